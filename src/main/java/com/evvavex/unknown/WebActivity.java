/*
 * Shows a web page in a WebView, taking the URL from WebActivityArgs, which are read lazily from
 * the activity's launch extras. WebClient receives the binding, the WebView and this activity, and
 * the retry button is wired to the same binding; the WebView is destroyed in onDestroy.
 */
package com.evvavex.unknown;

import android.os.Bundle;
import android.webkit.WebView;

import com.evvavex.unknown.databinding.ActivityWebBinding;

import io.nn.lpop.UrlUtils;
import io.nn.lpop.BindingDelegate;
import io.nn.lpop.NavArgsLazy;
import io.nn.lpop.PropertyReference;
import io.nn.lpop.WebClient;
import io.nn.lpop.WebActivityArgs;
import io.nn.lpop.WebRetryListener;
import io.nn.lpop.ReflectionHelper;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.reflect.KProperty;
import io.nn.lpop.ActivityProducer;
import kotlin.jvm.internal.Reflection;

/**
 * WebView activity that loads the URL passed in its arguments.
 */
public final class WebActivity extends AppCompatActivity {

    public final BindingDelegate binding = UrlUtils.viewBinding(this, ActivityWebBinding.class);

    /**
     * The args are resolved on the first args.getValue(), which happens in onCreate when the URL
     * is loaded.
     */
    public final NavArgsLazy args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(WebActivityArgs.class),
            new ActivityProducer(this, 10));

    public WebActivity() {
        super(R.layout.activity_web);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityWebBinding b = getBinding();

        // The connection-error text is set in advance; showing and hiding the error layout is left
        // to WebClient and the retry listener.
        getBinding().errorLayout.errorDes.setText(R.string.connection_error);

        getBinding().errorLayout.retryBtn.setOnClickListener(new WebRetryListener(this, 2, b));

        WebView webView = b.web;

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        // DOM storage is turned on along with JavaScript.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebViewClient(new WebClient(b, webView, this));

        webView.loadUrl(((WebActivityArgs) args.getValue()).url);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after super.onDestroy; getBinding() still resolves at this
        // point because the binding delegate holds the views.
        getBinding().web.destroy();
    }

    public final ActivityWebBinding getBinding() {
        return (ActivityWebBinding) binding.getValue(this, delegates[0]);
    }

    public static final KProperty[] delegates;

    static {
        PropertyReference property = new PropertyReference(WebActivity.class, "getBinding()Lcom/evvavex/unknown/databinding/ActivityWebBinding;");
        ReflectionHelper.factory.getClass();
        delegates = new KProperty[]{property};
    }

}
