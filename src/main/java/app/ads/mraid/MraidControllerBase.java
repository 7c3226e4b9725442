/*
 * Abstract base over DTBAdMRAIDController that passes null to the superclass constructor.
 */
package app.ads.mraid;

import com.amazon.device.ads.DTBAdMRAIDController;

public abstract class MraidControllerBase extends DTBAdMRAIDController {
    public static final int DEFAULT_MODE = 0;

    protected MraidControllerBase() {
        super(null);
    }
}
