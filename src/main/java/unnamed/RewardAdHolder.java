package unnamed;

/**
 * An AdHolder whose ad is a RewardAd.
 */
public class RewardAdHolder extends AdHolder<RewardAd> {
}
