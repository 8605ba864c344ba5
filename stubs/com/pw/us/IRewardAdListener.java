// Stand-in for the bundled ad SDK (an ad service, see README): what a reward video reports.
package com.pw.us;

public interface IRewardAdListener extends IInterstitialAdListener {
    void onVideoComplete();
}
