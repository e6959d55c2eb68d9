package io.nn.lpop;

import android.view.View;

import com.evvavex.unknown.R;
import com.evvavex.unknown.databinding.FragmentUpdateBinding;

/** Shows the update's download on UpdateFragment: the layout on start, then bar, percent and sizes. */
public final class UpdateDownloadCallback implements OnStartListener, OnProgressListener {
    private final UpdateFragment fragment;

    public UpdateDownloadCallback(UpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        if (fragment.getView() == null) return;
        FragmentUpdateBinding binding = fragment.getBinding();
        binding.downloadLayout.setVisibility(View.VISIBLE);
        binding.downloadProgress.setIndeterminate(true);
        binding.updateManageBtn.setText(R.string.cancel);
    }

    @Override
    public void onProgress(long downloaded, long total) {
        if (fragment.getView() == null) return;
        FragmentUpdateBinding binding = fragment.getBinding();
        if (total > 0) {
            int percent = (int) (downloaded * 100 / total);
            binding.downloadProgress.setIndeterminate(false);
            binding.downloadProgress.setProgress(percent);
            binding.progressPercent.setText(percent + "%");
            binding.progressTxt.setText(UpdateFragment.formatFileSize(downloaded) + " / " + UpdateFragment.formatFileSize(total));
        } else {
            binding.progressTxt.setText(UpdateFragment.formatFileSize(downloaded));
        }
    }
}
