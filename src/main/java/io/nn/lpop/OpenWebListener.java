/*
 * Each click reads the fragment's "link" argument and starts an ACTION_VIEW intent for it, leaving
 * the choice of app to the system.
 */
package io.nn.lpop;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Kind 6: opens the update's link in the browser, to download it from the website. */
public final class OpenWebListener implements View.OnClickListener {
    public final UpdateFragment fragment;

    public OpenWebListener(UpdateFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // requireArguments throws IllegalStateException if the fragment has no arguments.
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.requireArguments().getString("link"))));
    }
}
