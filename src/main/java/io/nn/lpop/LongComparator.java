package io.nn.lpop;

import java.util.Comparator;

public final class LongComparator
  implements Comparator
{
  public static final LongComparator INSTANCE = new LongComparator();
  
  /**
   * Compares without subtraction, so extreme values cannot overflow. Arguments that are not Long
   * throw ClassCastException.
   */
  @Override
  public final int compare(Object paramObject1, Object paramObject2)
  {
    paramObject1 = (Long)paramObject1;
    paramObject2 = (Long)paramObject2;
    long l1 = ((Long)paramObject1).longValue();
    long l2 = ((Long)paramObject2).longValue();
    int type = 1;
    if (l1 < l2) {
      type = -1;
    }
    if (l1 == l2) {
      type = 0;
    }
    return type;
  }
}
