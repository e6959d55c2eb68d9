/*
 * Ties a WebView's page loading to the progress bar in its FragmentWebBinding.
 */
package io.nn.lpop;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evvavex.unknown.databinding.FragmentWebBinding;

/** Shows the page's progress bar while a page loads (kind 0 radio, 1 web page). */
public final class BindingWebViewClient extends WebViewClient {
    /**
     * The binding must outlive the WebView's loading, because both callbacks write to its progress
     * bar.
     */
    private final FragmentWebBinding binding;

    public BindingWebViewClient(FragmentWebBinding binding, int kind) {
        this.binding = binding;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Start and finish each run for every main-frame navigation, redirects included, so the
        // bar reflects the latest of them.
        binding.pbWeb.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The bar is hidden with GONE, so it takes no layout space between loads.
        binding.pbWeb.setVisibility(View.GONE);
    }
}
