/*
 * Two-method callback contract for a claim outcome, either claimed or dismissed;
 * ClaimRewardListener implements it.
 */
package app.ads4;

public interface ClaimCallbacks {
    void onClaimed();

    void onDismissed();
}
