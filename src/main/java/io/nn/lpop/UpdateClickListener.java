/*
 * Click handler on Splash's update prompt. Kind 1 opens the update web page in a new task. Any
 * other kind builds an UpdateFragment with the download link and size as arguments, gives it the
 * splash view model's preferences, and places it in update_container.
 */
package io.nn.lpop;

import android.os.Bundle;
import android.view.View;

import com.evvavex.unknown.R;
import com.evvavex.unknown.Splash;
import com.evvavex.unknown.models.AppData;
import com.evvavex.unknown.viewmodels.ViewModelSplash;

/** The update prompt: kind 0 shows UpdateFragment (link, size) in update_container; kind 1 opens update_web. */
public final class UpdateClickListener implements View.OnClickListener {
    private final Splash splash;
    private final AppData appData;
    private final int kind;

    public UpdateClickListener(Splash splash, AppData appData, int kind) {
        this.splash = splash;
        this.appData = appData;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Returns early, so the web path never creates a fragment.
        if (kind == 1) {
            UrlUtils.openUrl(splash, appData.getUpdate_web(), true);
            return;
        }
        UpdateFragment fragment = new UpdateFragment();
        Bundle arguments = new Bundle();
        arguments.putString("link", appData.getUpdateLink());
        arguments.putString("size", appData.getUpdateSize());
        fragment.setArguments(arguments);
        // preferences is assigned on the fragment object itself, outside the arguments Bundle.
        fragment.preferences = ((ViewModelSplash) splash.viewModel.getValue()).preferences;
        // replace removes any fragment already in update_container, so repeated clicks leave a
        // single update fragment.
        splash.getSupportFragmentManager().beginTransaction().replace(R.id.update_container, fragment).commit();
    }
}
