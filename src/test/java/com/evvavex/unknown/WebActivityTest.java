/*
 * Checks WebActivity under Robolectric. The url extra must be loaded into its WebView with
 * JavaScript and DOM storage on. The error is raised by calling the installed WebViewClient
 * directly, because ShadowWebView performs no real load. mainFrame builds the request object that
 * callback needs.
 */
package com.evvavex.unknown;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.test.core.app.ApplicationProvider;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** WebActivity loads its url; a failed load shows the error layout and Retry reloads. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void loadsItsUrlAndRetriesAfterAnError() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WebActivity.class)
                .putExtra("url", "https://example.org/live");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView web = activity.getBinding().web;
        ShadowWebView shadow = shadowOf(web);
        assertEquals("https://example.org/live", shadow.getLastLoadedUrl());
        assertEquals(true, web.getSettings().getJavaScriptEnabled());
        assertEquals(true, web.getSettings().getDomStorageEnabled());

        // A host lookup failure reported for the page itself rather than a sub-resource. It must
        // show the error layout with the connection_error text.
        shadow.getWebViewClient().onReceivedError(web, mainFrame("https://example.org/live"), new WebResourceError() {
            @Override public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            @Override public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        });
        View error = activity.getBinding().errorLayout.rootView;
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(activity.getString(R.string.connection_error), activity.getBinding().errorLayout.errorDes.getText().toString());

        // Counting against the value before the click checks for exactly one new reload, whatever
        // setup did.
        int reloads = shadow.getReloadInvocations();
        activity.getBinding().errorLayout.retryBtn.performClick();
        // Retry must hide the error layout again and reload the WebView instead of loading the url
        // anew.
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(reloads + 1, shadow.getReloadInvocations());
    }

    /**
     * An anonymous request carrying only plain values: the url, main frame true, no redirect or
     * gesture, GET and no headers.
     */
    private static WebResourceRequest mainFrame(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}
