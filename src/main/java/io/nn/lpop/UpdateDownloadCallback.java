/*
 * Reports an update download's progress. Each callback first checks that the fragment still has a
 * view, then writes to its binding, so a callback after the view is destroyed does nothing.
 */
package io.nn.lpop;

import com.evvavex.unknown.R;
import com.evvavex.unknown.databinding.FragmentUpdateBinding;

/** Shows an update download's start and progress (bar, percent, bytes) in its UpdateFragment, while it has a view. */
public final class UpdateDownloadCallback {
    public final UpdateFragment fragment;

    public UpdateDownloadCallback(UpdateFragment fragment) {
        this.fragment = fragment;
    }

    public void onStartOrResume() {
        if (fragment.getView() == null) return;
        FragmentUpdateBinding binding = fragment.getBinding();
        // Switches the bar from indeterminate to determinate and turns the button into Cancel.
        binding.downloadProgress.setIndeterminate(false);
        binding.updateManageBtn.setText(R.string.cancel);
    }

    public void onProgress(long downloaded, long total) {
        if (fragment.getView() == null) return;
        FragmentUpdateBinding binding = fragment.getBinding();
        // Whole-number percent, multiplied before dividing so small fractions are not lost, and 0
        // when total is 0 or negative. For example, 512 of 2048 bytes gives 25.
        int percent = total > 0 ? (int) (downloaded * 100 / total) : 0;
        binding.downloadProgress.setProgress(percent);
        binding.progressPercent.setText(percent + "%");
        binding.progressTxt.setText(UpdateFragment.formatFileSize(downloaded) + " / " + UpdateFragment.formatFileSize(total));
    }
}
