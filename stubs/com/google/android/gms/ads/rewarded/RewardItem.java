// Stand-in for the Google Mobile Ads SDK's reward item: no reward is ever granted here.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
