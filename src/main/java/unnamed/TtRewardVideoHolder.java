/*
 * Fixes AdHolder's type parameter to TTRewardVideoAd and adds nothing else.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class TtRewardVideoHolder extends AdHolder<TTRewardVideoAd> {
}
