package app.ads4;

import com.google.gson.annotations.SerializedName;


/**
 * Provides statistics for various API calls.
 */
public final class UsageStat {
    /**
     * Gson uses this no-arg path, so keys missing from the JSON leave their counters at 0.
     */
    public UsageStat() {
        this(0);
    }

    /**
     * The argument is ignored; every counter starts at 0 either way.
     */
    public UsageStat(int unused) {
    }

    /**
     * value is the key Gson writes. Alternate names are also accepted when reading, so a payload
     * keyed "a" still fills this field.
     */
    @SerializedName(alternate = "a", value = "initialize_attempt") private int initializeAttempt = 0;
    /**
     * Read from show_attempt_rewarded, c or show_attempt; always written as show_attempt_rewarded.
     */
    @SerializedName(alternate = {"c", "show_attempt"}, value = "show_attempt_rewarded") private int showRewardedAttempt = 0;
    /**
     * This field and the next two accept only their single key.
     */
    @SerializedName(value = "show_attempt_interstitial") private int showInterstitialAttempt = 0;
    @SerializedName(value = "show_attempt_banner") private int showBannerAttempt = 0;
    @SerializedName(value = "hide_attempt_banner") private int hideBannerAttempt = 0;
    /**
     * Reads claim_reward_attempt or d.
     */
    @SerializedName(alternate = "d", value = "claim_reward_attempt") private int claimRewardAttempt = 0;

    /**
     * Gets the number of ClaimReward attempts.
     */
    public final int getClaimRewardAttempt() {
        return this.claimRewardAttempt;
    }

    /**
     * Sets the number of ClaimReward attempts.
     */
    public final void setClaimRewardAttempt(int count) {
        // No range check; negative or overflowed counts are stored as given.
        this.claimRewardAttempt = count;
    }

    /**
     * Gets the number of times HideBanner has been called.
     */
    public final int getHideBannerAttempt() {
        return this.hideBannerAttempt;
    }

    /**
     * Sets the number of times HideBanner has been called.
     */
    public final void setHideBannerAttempt(int count) {
        this.hideBannerAttempt = count;
    }

    /**
     * Gets the number of times Initialize has been called.
     */
    public final int getInitializeAttempt() {
        return this.initializeAttempt;
    }

    /**
     * Sets the number of times Initialize has been called.
     */
    public final void setInitializeAttempt(int count) {
        // Like every setter here, this only stores the value. Callers do their own counting.
        this.initializeAttempt = count;
    }

    /**
     * Gets the number of times ShowBanner has been called.
     */
    public final int getShowBannerAttempt() {
        return this.showBannerAttempt;
    }

    /**
     * Sets the number of times ShowBanner has been called.
     */
    public final void setShowBannerAttempt(int count) {
        this.showBannerAttempt = count;
    }

    /**
     * Gets the number of times ShowInterstitial has been called.
     */
    public final int getShowInterstitialAttempt() {
        return this.showInterstitialAttempt;
    }

    /**
     * Sets the number of times ShowInterstitial has been called.
     */
    public final void setShowInterstitialAttempt(int count) {
        this.showInterstitialAttempt = count;
    }

    /**
     * Gets the number of times ShowRewarded has been called.
     */
    public final int getShowRewardedAttempt() {
        return this.showRewardedAttempt;
    }

    /**
     * Sets the number of times ShowRewarded has been called.
     */
    public final void setShowRewardedAttempt(int count) {
        this.showRewardedAttempt = count;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof UsageStat)) return false;

        UsageStat target = (UsageStat) other;
        // All six counters must match. Keep equals, hashCode and toString covering the same
        // fields.
        if ((int) this.initializeAttempt != target.initializeAttempt) return false;
        if ((int) this.showRewardedAttempt != target.showRewardedAttempt) return false;
        if ((int) this.showInterstitialAttempt != target.showInterstitialAttempt) return false;
        if ((int) this.showBannerAttempt != target.showBannerAttempt) return false;
        if ((int) this.hideBannerAttempt != target.hideBannerAttempt) return false;
        if ((int) this.claimRewardAttempt != target.claimRewardAttempt) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from initializeAttempt times 31. claimRewardAttempt is added last, with
        // no further multiply.
        int byte1 = ((Integer) this.initializeAttempt).hashCode();
        byte1 *= 31;
        byte1 = (((Integer) this.showRewardedAttempt).hashCode() + byte1) * 31;
        byte1 = (((Integer) this.showInterstitialAttempt).hashCode() + byte1) * 31;
        byte1 = (((Integer) this.showBannerAttempt).hashCode() + byte1) * 31;
        byte1 = (((Integer) this.hideBannerAttempt).hashCode() + byte1) * 31;
        return ((Integer) this.claimRewardAttempt).hashCode() + byte1;
    }

    @Override
    public final String toString() {
        // Lists all six counters in field order.
        return new StringBuilder("UsageStat(initializeAttempt=")
                .append(this.initializeAttempt).append(", showRewardedAttempt=").append(this.showRewardedAttempt)
                .append(", showInterstitialAttempt=").append(this.showInterstitialAttempt).append(", showBannerAttempt=")
                .append(this.showBannerAttempt).append(", hideBannerAttempt=").append(this.hideBannerAttempt)
                .append(", claimRewardAttempt=").append(this.claimRewardAttempt).append(')').toString();
    }
}
