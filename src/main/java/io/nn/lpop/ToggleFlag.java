/*
 * Fixed boolean flag: isEnabled and isEnabledFor return the same field for any key. isMainThread
 * compares the calling thread's Looper with the main one.
 */
package io.nn.lpop;

import android.os.Looper;

public final class ToggleFlag
  implements FlagSource
{
  public boolean enabled;


    public ToggleFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public static boolean isMainThread()
  {
    return Looper.myLooper() == Looper.getMainLooper();
  }
  
  @Override
  public boolean isEnabled()
  {
    return enabled;
  }
  
  @Override
  public boolean isEnabledFor(FlagKey key)
  {
    return enabled;
  }
  
  public ToggleFlag() {}
}
