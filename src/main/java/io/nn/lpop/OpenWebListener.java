package io.nn.lpop;

import android.view.View;


/** UpdateFragment's website button: opens the update website of the app data. */
public final class OpenWebListener implements View.OnClickListener {
    private final UpdateFragment fragment;

    public OpenWebListener(UpdateFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String link = AdManager.INSTANCE.appData != null ? AdManager.INSTANCE.appData.getUpdate_web() : "";
        UrlUtils.openUrl(fragment.requireContext(), link, true);
    }
}
