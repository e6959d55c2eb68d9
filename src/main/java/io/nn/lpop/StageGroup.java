/*
 * Creates six StageHandler instances, one per index from 0 to 5, and gives each the same owner and
 * this group. It also keeps the supplied clock as the scheduler.
 */
package io.nn.lpop;

public final class StageGroup
  implements Lifecycle, Disposable
{
  public final ClockSource scheduler;
  public final StageHandler stage0;
  public final StageHandler stage1;
  public final StageHandler stage2;
  public final StageHandler stage3;
  public final StageHandler stage4;
  public final StageHandler stage5;
  
  public StageGroup(StageOwner owner, StageOptions options, ClockSource clock)
  {
    scheduler = clock;
    // Each handler gets the index of the field it is stored in.
    stage0 = new StageHandler(owner, this, 0);
    stage1 = new StageHandler(owner, this, 1);
    stage2 = new StageHandler(owner, this, 2);
    stage3 = new StageHandler(owner, this, 3);
    stage4 = new StageHandler(owner, this, 4);
    stage5 = new StageHandler(owner, this, 5);
  }
}
