// Stand-in for the Google Mobile Ads SDK's rewarded-ad show callback.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {
    public abstract void onRewardedAdOpened();

    public abstract void onRewardedAdClosed();

    public abstract void onRewardedAdFailedToShow(int errorCode);

    public abstract void onUserEarnedReward(RewardItem reward);
}
