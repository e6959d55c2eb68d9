package io.nn.lpop;

import androidx.appcompat.app.AppCompatActivity;

/** An AppCompat activity with its layout. */
public class BaseActivity extends AppCompatActivity {
    public BaseActivity(int layoutId) {
        super(layoutId);
    }
}
