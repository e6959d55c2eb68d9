/*
 * Shows a fixed web page in the WebView of the fragment_web layout. In onCreate it binds the
 * activity through the main view model. Once the view exists, it enables JavaScript, DOM storage
 * and script-opened windows, installs a client built from the binding, and loads the page. The
 * WebView is destroyed with the view. The binding is read through a delegate, using the property
 * reference made in the static block.
 */
package com.evvavex.unknown.fragments;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.evvavex.unknown.R;
import com.evvavex.unknown.databinding.FragmentWebBinding;
import com.evvavex.unknown.viewmodels.ViewModelMain;

import io.nn.lpop.BaseFragment;
import io.nn.lpop.BindingDelegates;
import io.nn.lpop.BindingWebViewClient;
import io.nn.lpop.ReflectionHelper;
import io.nn.lpop.FragmentExtrasProducer;
import io.nn.lpop.FragmentProducer;
import kotlin.jvm.internal.Intrinsics;
import io.nn.lpop.LazyValue;
import kotlin.reflect.KProperty;
import io.nn.lpop.PropertyReference;
import io.nn.lpop.UrlUtils;
import kotlin.jvm.internal.Reflection;

public final class RadioFragment extends BaseFragment {
    public static final KProperty[] delegatedProperties;
    public final LazyValue viewModel;
    /**
     * The binding is read only through getBinding(), which passes the property in delegatedProperties[0].
     */
    public final ViewBindingProperty binding = BindingDelegates.viewBinding(this, FragmentWebBinding.class);

    public RadioFragment() {
        super(R.layout.fragment_web);
        // The view model is created only on the first getValue call, which happens in onCreate.
        this.viewModel = UrlUtils.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ViewModelMain.class), new FragmentProducer(5, this), new FragmentExtrasProducer(this, 1), new FragmentProducer(6, this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        ((ViewModelMain) viewModel.getValue()).activityBinder.bind(requireActivity());
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNull(view, "view");

        FragmentWebBinding webBinding = getBinding();
        WebView web = webBinding.web;

        // All three settings are applied before the client and URL are set, so the first load
        // already runs with them.
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // WebFragment builds the same client class with 1 in place of 0.
        web.setWebViewClient(new BindingWebViewClient(webBinding, 0));

        web.loadUrl("https://radio.net.bd/");
    }

    public final FragmentWebBinding getBinding() {
        // Reads the binding through the delegate, passing the single property reference built in
        // the static block.
        return (FragmentWebBinding) binding.getValue(this, delegatedProperties[0]);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the WebView with the view that holds it; onViewCreated makes and loads a new one.
        getBinding().web.destroy();
    }

    static {
        KProperty[] properties = new KProperty[1];
        // The string is the getter's JVM signature, which names the property that the delegate is
        // read through.
        PropertyReference property = new PropertyReference(RadioFragment.class, "getBinding()Lcom/evvavex/unknown/databinding/FragmentWebBinding;");

        properties[0] = property;
        delegatedProperties = properties;
    }

}
