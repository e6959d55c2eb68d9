/*
 * A click handler whose three untyped slots are cast according to kind, so the caller must pass
 * matching objects or onClick throws ClassCastException. Kind 0 expects a TextView, an Activity
 * and an AlertDialogImpl. Any other kind takes the update path and expects an UpdateFragment, a
 * File and a FragmentUpdateBinding. On that path the fragment's preferences decide between
 * installing and downloading.
 */
package io.nn.lpop;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evvavex.unknown.PlayerActivity;
import com.evvavex.unknown.databinding.FragmentUpdateBinding;

import java.io.File;

/**
 * Kind 0: the network stream dialog's Play button: plays the typed URL as a stream and closes the
 * dialog; an empty entry keeps it open. Kind 2: the update's manage button: installs a finished
 * download, else starts, pauses or resumes it.
 */
public final class ViewClickListener implements View.OnClickListener {
    private final Object first;
    private final Object second;
    private final Object third;
    private final int kind;

    public ViewClickListener(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            TextView input = (TextView) first;
            android.app.Activity activity = (android.app.Activity) second;
            // The text is trimmed first, so an entry of only spaces counts as empty: it shows the
            // hint as a field error and starts nothing.
            String url = input.getText().toString().trim();
            if (url.isEmpty()) {
                input.setError(activity.getString(com.evvavex.unknown.R.string.input_hint));
                return;
            }
            // PlayerActivity receives the URL under query with isStream true, and the dialog is
            // dismissed only after the start.
            Intent intent = new Intent(activity, PlayerActivity.class);
            intent.putExtra("query", url);
            intent.putExtra("isStream", true);
            activity.startActivity(intent);
            ((AlertDialogImpl) third).dismiss();
            return;
        }
        UpdateFragment fragment = (UpdateFragment) first;
        // Installs only when the file exists and the isDownloaded preference is true. If either is
        // missing, the download layout is shown and startDownload runs.
        if (((File) second).exists() && fragment.preferences.getBoolean("isDownloaded", false)) {
            fragment.installUpdate();
            return;
        }
        ((FragmentUpdateBinding) third).downloadLayout.setVisibility(View.VISIBLE);
        fragment.startDownload();
    }
}
