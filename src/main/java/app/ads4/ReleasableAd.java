/*
 * Extends Releasable without adding members, so implementers only need release().
 */
package app.ads4;

public interface ReleasableAd extends Releasable {
}
