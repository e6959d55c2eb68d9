/*
 * Turns an activity result into onSplashLoaded: the default onActivityResult forwards the
 * SplashEvent unchanged, so implementers write only that one method.
 */
package io.nn.lpop;

import androidx.activity.result.ActivityResultCallback;

/** Gets an activity result (AndroidX ActivityResultCallback). */
public interface ActionListener extends ActivityResultCallback<SplashEvent> {
    void onSplashLoaded(Object event);

    @Override
    default void onActivityResult(SplashEvent result) {
        onSplashLoaded(result);
    }
}
