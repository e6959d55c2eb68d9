// Stand-in for Google Mobile Ads (not available here): the reward handed to a reward listener.
package com.google.android.gms.ads.rewarded;

/**
 * Has no members here; the Google Mobile Ads RewardItem has getAmount and getType.
 */
public interface RewardItem {
}
