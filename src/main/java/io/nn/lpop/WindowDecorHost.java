package io.nn.lpop;

import android.view.Window;

public abstract interface WindowDecorHost
{
  /**
   * Lets a window host take the window callback and title.
   */
  public abstract void setWindowCallback(Window.Callback paramCallback);
  
  public abstract void setWindowTitle(CharSequence paramCharSequence);
}
