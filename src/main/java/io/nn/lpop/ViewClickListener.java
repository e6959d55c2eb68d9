package io.nn.lpop;

import android.view.View;

import com.evvavex.unknown.databinding.FragmentUpdateBinding;

import java.io.File;

/** Kind 2: UpdateFragment's manage button, installing a downloaded update, else starting, pausing or resuming its download. */
public final class ViewClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object target;
    public final Object binding;
    public final int kind;

    public ViewClickListener(Object owner, Object target, Object binding, int kind) {
        this.owner = owner;
        this.target = target;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        UpdateFragment fragment = (UpdateFragment) owner;
        if (((File) target).exists() && fragment.preferences.getBoolean("isDownloaded", false)) {
            fragment.installUpdate();
            return;
        }
        ((FragmentUpdateBinding) binding).downloadLayout.setVisibility(View.VISIBLE);
        fragment.startDownload();
    }
}
