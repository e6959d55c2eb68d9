package io.nn.lpop;

import android.widget.Toast;

import com.evvavex.unknown.R;

/** The update's download ended: recorded and installed when complete; a failure is told and can be retried. */
public final class UpdateDownloadListener implements OnDownloadListener {
    private final UpdateFragment fragment;

    public UpdateDownloadListener(UpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDownloadComplete() {
        if (fragment.preferences != null) fragment.preferences.edit().putBoolean("isDownloaded", true).apply();
        if (fragment.getView() == null) return;
        fragment.getBinding().downloadProgress.setIndeterminate(false);
        fragment.getBinding().downloadProgress.setProgress(100);
        fragment.getBinding().progressPercent.setText("100%");
        fragment.getBinding().updateManageBtn.setText(R.string.update);
        fragment.installUpdate();
    }

    @Override
    public void onError(Exception error) {
        error.printStackTrace();
        if (fragment.getContext() == null) return;
        Toast.makeText(fragment.getContext(), R.string.connection_error, Toast.LENGTH_SHORT).show();
        fragment.downloadId = null;
        if (fragment.getView() != null) fragment.getBinding().updateManageBtn.setText(R.string.retry);
    }
}
