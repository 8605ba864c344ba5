/*
 * An AdHolder whose ad is an InteractionAd.
 */
package unnamed;

public class InteractionAdHolder extends AdHolder<InteractionAd> {
}
