package io.nn.lpop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evvavex.unknown.PlayerActivity;

import com.evvavex.unknown.databinding.FragmentUpdateBinding;

import java.io.File;

/**
 * Kind 0: the network stream dialog's Play button: plays the typed URL as a stream and closes the
 * dialog; an empty entry keeps it open.
 * Kind 2: UpdateFragment's manage button, installing a downloaded update, else starting, pausing or resuming its download. */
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
        if (kind == 0) {
            TextView input = (TextView) owner;
            Activity activity = (Activity) target;
            String url = input.getText().toString().trim();
            if (url.isEmpty()) {
                input.setError(activity.getString(com.evvavex.unknown.R.string.input_hint));
                return;
            }
            Intent intent = new Intent(activity, PlayerActivity.class);
            intent.putExtra("query", url);
            intent.putExtra("isStream", true);
            activity.startActivity(intent);
            ((AlertDialogImpl) binding).dismiss();
            return;
        }
        UpdateFragment fragment = (UpdateFragment) owner;
        if (((File) target).exists() && fragment.preferences.getBoolean("isDownloaded", false)) {
            fragment.installUpdate();
            return;
        }
        ((FragmentUpdateBinding) binding).downloadLayout.setVisibility(View.VISIBLE);
        fragment.startDownload();
    }
}
