/*
 * Delegates view model creation to AndroidX's ViewModelLazy, which on the first getValue asks the
 * producers for store, factory and extras and caches the result.
 */
package io.nn.lpop;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** A view model got lazily from a store, as AndroidX's (final) ViewModelLazy does, whose work it hands on. */
public final class LazyValue<VM extends ViewModel> implements Lazy<VM> {
    private final ViewModelLazy<VM> lazy;

    public LazyValue(KClass<VM> viewModelClass, Function0<? extends ViewModelStore> storeProducer,
                     Function0<? extends ViewModelProvider.Factory> factoryProducer,
                     Function0<? extends CreationExtras> extrasProducer) {
        lazy = new ViewModelLazy<>(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public VM getValue() {
        // Later calls return the cached instance; the producers run only on the first call, so the
        // store must be available then, not at construction.
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
