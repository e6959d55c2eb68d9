package io.nn.lpop;

import com.evvavex.unknown.R;
import com.evvavex.unknown.databinding.FragmentUpdateBinding;

/** Ends an update download: when complete records isDownloaded and installs, on an error shows it. */
public final class UpdateDownloadListener {
    public final UpdateFragment fragment;

    public UpdateDownloadListener(UpdateFragment fragment) {
        this.fragment = fragment;
    }

    public void onDownloadComplete() {
        fragment.preferences.edit().putBoolean("isDownloaded", true).apply();
        fragment.getBinding().updateManageBtn.setText(R.string.update);
        fragment.installUpdate();
    }

    public void onError(Exception error) {
        FragmentUpdateBinding binding = fragment.getBinding();
        binding.updateManageBtn.setText(R.string.update);
        binding.progressTxt.setText(error.getMessage());
    }
}
