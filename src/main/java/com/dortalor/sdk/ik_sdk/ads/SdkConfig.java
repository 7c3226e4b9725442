/*
 * Gathers fixed settings for the ad SDK. These are five encoded configuration strings, several
 * empty strings and the open ad format name. The class also holds the environment and app token
 * returned by its two getters, the names of the paid ad impression events, five timeout values and
 * a default first-ad settings object. Every field is static and final and the class is abstract,
 * so only its constants and getters are used.
 */
package com.dortalor.sdk.ik_sdk.ads;

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto;

public abstract class SdkConfig {

    public static final String firstEmptyValue = "";

    /**
     * Kept as opaque encoded text; nothing in this class decodes or checks these strings.
     */
    public static final String firstEncodedConfig = "RHBZYujnVcBrQQhAiVsFqvPBBR4aAALa3cIqiXZu4uS2AvKP9fWn5mHnK4CZ5fhD8aA/UJjCFstSGVvI01OONpSztLdhXJNniYhC/b/TDmAIt1xWKiknrr/pJEYhnqDXDmoxQhCMareXgfF4h3wLhrCy+BmuJfOcqMfVWmnxYrBdmLwTWR0OSv1S5H+xJK+1Ax1Fakw3rJ34Rnpy0gqHhqs77ElpNUqhTawSO0BOrdXQqM+fcn7BfZXsPF2dvoYYj8WL1VqzJ49zP4DRKxvzWIcXA9A9cz4PsQwDMdl343Y=";

    public static final String secondEncodedConfig = "RHBZYujnVcBrQQhAiVsFqvPBBR4aAALa3cIqiXZu4uS2AvKP9fWn5mHnK4CZ5fhD8aA/UJjCFstSGVvI01OONpSztLdhXJNniYhC/b/TDmAIt1xWKiknrr/pJEYhnqDXDmoxQhCMareXgfF4h3wLhrCy+BmuJfOcqMfVWmnxYrBbwGWwgTD0long9W/TsxtTAx1Fakw3rJ34Rnpy0gqHhqs77ElpNUqhTawSO0BOrdXQqM+fcn7BfZXsPF2dvoYYj8WL1VqzJ49zP4DRKxvzWIcXA9A9cz4PsQwDMdl343Y=";

    public static final String thirdEncodedConfig = "RHBZYujnVcBrQQhAiVsFqvPBBR4aAALa3cIqiXZu4uS2AvKP9fWn5mHnK4CZ5fhD8aA/UJjCFstSGVvI01OONpSztLdhXJNniYhC/b/TDmAIt1xWKiknrr/pJEYhnqDXDmoxQhCMareXgfF4h3wLhrCy+BmuJfOcqMfVWmnxYrAJfKdXsLLALhgWThjNhO8yAx1Fakw3rJ34Rnpy0gqHhqs77ElpNUqhTawSO0BOrdXQqM+fcn7BfZXsPF2dvoYYj8WL1VqzJ49zP4DRKxvzWIcXA9A9cz4PsQwDMdl343Y=";

    public static final String fourthEncodedConfig = "RHBZYujnVcBrQQhAiVsFqvPBBR4aAALa3cIqiXZu4uS2AvKP9fWn5mHnK4CZ5fhD8aA/UJjCFstSGVvI01OONpSztLdhXJNniYhC/b/TDmAIt1xWKiknrr/pJEYhnqDXDmoxQhCMareXgfF4h3wLhrCy+BmuJfOcqMfVWmnxYrDqMlrP1ndBtr/g145fYGNyAx1Fakw3rJ34Rnpy0gqHhqs77ElpNUqhTawSO0BOrdXQqM+fcn7BfZXsPF2dvoYYj8WL1VqzJ49zP4DRKxvzWIcXA9A9cz4PsQwDMdl343Y=";

    public static final String fifthEncodedConfig = "RHBZYujnVcBrQQhAiVsFqvPBBR4aAALa3cIqiXZu4uS2AvKP9fWn5mHnK4CZ5fhD8aA/UJjCFstSGVvI01OONpSztLdhXJNniYhC/b/TDmAIt1xWKiknrr/pJEYhnqDXDmoxQhCMareXgfF4h3wLhrCy+BmuJfOcqMfVWmnxYrDZPTr7olZu7emmU7WhtFNwAx1Fakw3rJ34Rnpy0gqHhqs77ElpNUqhTawSO0BOrdXQqM+fcn7BfZXsPF2dvoYYj8WL1VqzJ49zP4DRKxvzWIcXA9A9cz4PsQwDMdl343Y=";

    public static final String secondEmptyValue = "";

    public static final String thirdEmptyValue = "";

    /**
     * Static final strings are compile-time constants that Java copies into the code that reads
     * them, so changing a value here also needs those callers recompiled.
     */
    public static final String openAdFormat = "open";

    public static final String environment = "sandbox";

    public static final String appToken = "YourAppToken new";

    public static final String fourthEmptyValue = "";

    /**
     * Three event names for paid ad impressions, told apart by their suffix: none, custom and all.
     */
    public static final String paidAdImpressionEvent = "paid_ad_impression";

    public static final String paidAdImpressionCustomEvent = "paid_ad_impression_custom";

    public static final String paidAdImpressionAllEvent = "paid_ad_impression_all";
    public static final long firstTimeout = 12000;
    public static final long secondTimeout = 12000;
    public static final long thirdTimeout = 9500;
    public static final long fourthTimeout = 5000;
    public static final long fifthTimeout = 3000;

    /** How long the first ad may take to appear once shown: logged after one wait, dismissed after two. */
    public static final long startShowTimeout = 3000;

    /**
     * Built from literal values when the class loads, so editing the timeout constants above
     * leaves these defaults unchanged; its 12000, 12000, 9500 and 5000 match the first four
     * timeouts.
     */
    public static final IKSdkFirstAdDto defaultFirstAd = new IKSdkFirstAdDto(0, "open", "admob", "open", true, 12000L, 12000L, 9500L, 5000L, 5000L, true, null, true, null);

    public static String getEnvironment() {
        return environment;
    }

    public static String getAppToken() {
        return appToken;
    }
}
