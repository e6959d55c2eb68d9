/*
 * Loads a link taken from the navigation arguments into the WebView of the fragment_web layout.
 * Before the load, onViewCreated enables JavaScript, DOM storage and script-opened windows and
 * sets the web client. The arguments are resolved lazily when the link is read. The binding goes
 * through a delegate keyed by the property reference from the static block, and the WebView is
 * destroyed in onDestroyView.
 */
package com.evvavex.unknown.fragments;

import android.view.View;
import android.webkit.WebView;

import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.evvavex.unknown.R;
import com.evvavex.unknown.databinding.FragmentWebBinding;

import io.nn.lpop.BaseFragment;
import io.nn.lpop.BindingDelegates;
import io.nn.lpop.BindingWebViewClient;
import io.nn.lpop.ReflectionHelper;
import io.nn.lpop.FragmentProducer;
import kotlin.jvm.internal.Intrinsics;
import io.nn.lpop.NavArgsLazy;
import kotlin.reflect.KProperty;
import io.nn.lpop.PropertyReference;
import io.nn.lpop.WebFragmentArgs;
import kotlin.jvm.internal.Reflection;

public final class WebFragment extends BaseFragment {
    public static final KProperty[] delegatedProperties;

    /**
     * The navigation arguments (WebFragmentArgs).
     */
    public final NavArgsLazy args;
    public final ViewBindingProperty binding;

    public WebFragment() {
        super(R.layout.fragment_web);
        // Both delegates are created in the constructor but resolve only when first read.
        this.binding = BindingDelegates.viewBinding(this, FragmentWebBinding.class);
        this.args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(WebFragmentArgs.class), new FragmentProducer(8, this));
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNull(view, "view");

        FragmentWebBinding webBinding = getBinding();
        WebView web = webBinding.web;
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        web.setWebViewClient(new BindingWebViewClient(webBinding, 1));
        // The link is passed to loadUrl unchanged, so the page loaded is exactly the value given
        // at navigation.
        String url = ((WebFragmentArgs) args.getValue()).link;
        web.loadUrl(url);
    }

    public final FragmentWebBinding getBinding() {
        return (FragmentWebBinding) binding.getValue(this, delegatedProperties[0]);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The WebView is destroyed with the view, while the binding still holds it.
        getBinding().web.destroy();
    }

    static {
        KProperty[] properties = new KProperty[1];
        // Same getter signature string as in RadioFragment, but owned by WebFragment.
        PropertyReference property = new PropertyReference(WebFragment.class, "getBinding()Lcom/evvavex/unknown/databinding/FragmentWebBinding;");
        properties[0] = property;
        delegatedProperties = properties;
    }

}
