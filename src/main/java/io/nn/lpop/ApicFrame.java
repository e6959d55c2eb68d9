/*
 * Holds one embedded picture from audio tag metadata (MIME type, description, picture type, raw
 * bytes) as an immutable, parcelable frame with the fixed id "APIC". The two constructors build it
 * from values or from a Parcel, and writeToParcel writes the fields in that same order so the pair
 * round-trips. It can copy the picture bytes and type into a media metadata builder as artwork.
 */
package io.nn.lpop;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import com.google.android.exoplayer2.metadata.id3.Id3Frame;
import com.google.android.exoplayer2.util.Util;

public final class ApicFrame extends Id3Frame {
    public static final Parcelable.Creator<ApicFrame> CREATOR = new ParcelCreator(27);
    public final String description;
    public final String mimeType;
    public final byte[] pictureData;
    public final int pictureType;

    public ApicFrame(String mimeType, String description, int pictureType, byte[] pictureData) {
        super("APIC");
        this.mimeType = mimeType;
        this.description = description;
        this.pictureType = pictureType;
        this.pictureData = pictureData;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them (mimeType, description,
     * pictureType, pictureData); reordering either side corrupts the round-trip.
     */
    public ApicFrame(Parcel in) {
        super("APIC");
        this.mimeType = in.readString();
        this.description = in.readString();
        this.pictureType = in.readInt();
        this.pictureData = in.createByteArray();
    }

    @Override
    public final void populateMediaMetadata(com.google.android.exoplayer2.MediaMetadata.Builder builder) {
        builder.maybeSetArtworkData(this.pictureData, this.pictureType);
    }

    /**
     * Two frames are equal only if both are exactly ApicFrame; strings compare null-safely and
     * picture bytes compare by content, not by array identity.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ApicFrame.class != obj.getClass()) {
            return false;
        }
        ApicFrame other = (ApicFrame) obj;
        return this.pictureType == other.pictureType && Util.areEqual(this.mimeType, other.mimeType) && Util.areEqual(this.description, other.description) && Arrays.equals(this.pictureData, other.pictureData);
    }

    @Override
    public final int hashCode() {
        // Folds pictureType, mimeType, description, then the bytes, multiplying by 31 each step;
        // with type 3 and all-null fields it gives (527+3)*31=16430, then 509330, then 15789230,
        // plus Arrays.hashCode(null)=0.
        int typeHash = (527 + this.pictureType) * 31;
        String mimeType = this.mimeType;
        int hashCode = (typeHash + (mimeType != null ? mimeType.hashCode() : 0)) * 31;
        String description = this.description;
        return Arrays.hashCode(this.pictureData) + ((hashCode + (description != null ? description.hashCode() : 0)) * 31);
    }

    /**
     * Leaves out the picture bytes, so large images never end up in log output.
     */
    public final String toString() {
        return this.id + ": mimeType=" + this.mimeType + ", description=" + this.description;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.mimeType);
        parcel.writeString(this.description);
        parcel.writeInt(this.pictureType);
        parcel.writeByteArray(this.pictureData);
    }
}
