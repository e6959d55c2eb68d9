/*
 * Ends an update download. On success it saves isDownloaded, then resets the button and installs.
 * On error it resets the button and shows the message.
 */
package io.nn.lpop;

import com.evvavex.unknown.R;
import com.evvavex.unknown.databinding.FragmentUpdateBinding;

/** Ends an update download: when complete records isDownloaded and installs, on an error shows it (both only while the fragment has a view). */
public final class UpdateDownloadListener {
    public final UpdateFragment fragment;

    public UpdateDownloadListener(UpdateFragment fragment) {
        this.fragment = fragment;
    }

    public void onDownloadComplete() {
        // Saved before the view check, so the flag is recorded even when the fragment's view is
        // already gone.
        fragment.preferences.edit().putBoolean("isDownloaded", true).apply();
        if (fragment.getView() == null) return;
        fragment.getBinding().updateManageBtn.setText(R.string.update);
        fragment.installUpdate();
    }

    public void onError(Exception error) {
        if (fragment.getView() == null) return;
        FragmentUpdateBinding binding = fragment.getBinding();
        binding.updateManageBtn.setText(R.string.update);
        // A null message shows as empty text.
        binding.progressTxt.setText(error.getMessage());
    }
}
