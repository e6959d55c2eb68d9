/*
 * Drives the page screen's visibility from WebView callbacks. The progress bar shows from page
 * start until page finish. An error in the main frame hides the bar and the WebView and shows the
 * error layout. WebRetryListener reverses that swap.
 */
package io.nn.lpop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evvavex.unknown.databinding.ActivityWebBinding;

/** Shows pb_web while a page loads; a failed page shows the error layout instead of the page. */
public final class WebClient extends WebViewClient {
    private final ActivityWebBinding binding;
    private final WebView webView;

    public WebClient(ActivityWebBinding binding, WebView webView, Activity activity) {
        this.binding = binding;
        this.webView = webView;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Every navigation shows the bar again, including the reload that a retry triggers.
        binding.pbWeb.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        binding.pbWeb.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Errors for subresources such as images or scripts leave the page on screen. A null
        // request is handled as a main-frame error.
        if (request != null && !request.isForMainFrame()) return;
        binding.pbWeb.setVisibility(View.GONE);
        // Hides the WebView given at construction, not the view argument of the callback.
        webView.setVisibility(View.GONE);
        binding.errorLayout.rootView.setVisibility(View.VISIBLE);
    }
}
