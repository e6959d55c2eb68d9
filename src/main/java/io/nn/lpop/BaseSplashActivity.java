package io.nn.lpop;

import androidx.appcompat.app.AppCompatActivity;

/** Splash's base: an AppCompat activity with its layout. */
public class BaseSplashActivity extends AppCompatActivity {
    public BaseSplashActivity(int layoutId, int kind) {
        super(layoutId);
    }
}
