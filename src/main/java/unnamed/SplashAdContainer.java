/*
 * An AdHolder whose ad is a SplashAdHolder of any ad type.
 */
package unnamed;

public class SplashAdContainer extends AdHolder<SplashAdHolder<?>> {
}
