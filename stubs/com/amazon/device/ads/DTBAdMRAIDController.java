// Stand-in for Amazon Publisher Services' MRAID controller base (not served by any registry): only the members that the project's code calls.
package com.amazon.device.ads;

public abstract class DTBAdMRAIDController {
    protected DTBAdMRAIDController(Object adView) {
    }
}
