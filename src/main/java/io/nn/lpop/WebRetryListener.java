/*
 * Undoes WebClient's error state: the error layout goes, the WebView comes back and the current
 * page reloads. The reload makes WebClient's onPageStarted show the progress bar again.
 */
package io.nn.lpop;

import android.view.View;

import com.evvavex.unknown.WebActivity;
import com.evvavex.unknown.databinding.ActivityWebBinding;

/** Retry: hides the error and loads the page again. */
public final class WebRetryListener implements View.OnClickListener {
    private final ActivityWebBinding binding;

    public WebRetryListener(WebActivity activity, int kind, ActivityWebBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        binding.errorLayout.rootView.setVisibility(View.GONE);
        binding.web.setVisibility(View.VISIBLE);
        binding.web.reload();
    }
}
