/*
 * Contract for receiving a window callback and a window title.
 */
package io.nn.lpop;

import android.view.Window;

public abstract interface WindowDecorHost
{
  public abstract void setWindowCallback(Window.Callback callback);
  
  public abstract void setWindowTitle(CharSequence title);
}
