/*
 * Orders boxed Long values numerically for a raw Comparator, returning exactly -1, 0 or 1; the
 * single INSTANCE is shared.
 */
package io.nn.lpop;

import java.util.Comparator;

public final class LongComparator
  implements Comparator
{
  public static final LongComparator INSTANCE = new LongComparator();
  
  @Override
  public final int compare(Object first, Object second)
  {
    long l1 = ((Long)first).longValue();
    long l2 = ((Long)second).longValue();
    int result = 1;
    if (l1 < l2) {
      result = -1;
    }
    if (l1 == l2) {
      result = 0;
    }
    return result;
  }
}
