/*
 * kind picks the type for both methods: 6 reads an IntentSenderRequest field by field, and any
 * other kind builds an ApicFrame from the parcel, so the two methods always agree.
 */
package io.nn.lpop;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable creator shared by several classes; kind 6 makes IntentSenderRequest, kind 27 ApicFrame. */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        if (kind == 6) {
            // Read in the order IntentSenderRequest.writeToParcel writes.
            IntentSender intentSender = in.readParcelable(IntentSender.class.getClassLoader());
            Intent fillInIntent = in.readParcelable(Intent.class.getClassLoader());
            // Arguments are evaluated left to right, so the first int read becomes the third
            // constructor argument; reordering them breaks the match with the writer.
            return new IntentSenderRequest(intentSender, fillInIntent, in.readInt(), in.readInt());
        }
        return new ApicFrame(in);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind == 6) {
            return new IntentSenderRequest[size];
        }
        return new ApicFrame[size];
    }
}
