/*
 * Receives the ads SDK's reward-earned callback. The handler ignores the reward item.
 */
package io.nn.lpop;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class UserEarnedRewardListener implements OnUserEarnedRewardListener {
    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
    }
}
