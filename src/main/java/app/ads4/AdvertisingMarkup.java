/*
 * Subclasses RewardClickTarget without adding anything; it only forwards the Advertising context
 * upward.
 */
package app.ads4;

public final class AdvertisingMarkup extends RewardClickTarget {
    public AdvertisingMarkup(Advertising ctx) {
        super(ctx);
    }
}
