/*
 * Pairs an Advertising with a VideoAdPlayer, which it stores through its AdSlot type.
 */
package app.ads4;

public final class PickCandidate {
    public final Advertising advertising;
    public final AdSlot slot;

    public PickCandidate(Advertising advertising, VideoAdPlayer slot) {
        this.advertising = advertising;
        this.slot = slot;
    }
}
