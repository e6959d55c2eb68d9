package io.nn.lpop;

import android.app.Application;

public class BaseApplication extends Application {
}
