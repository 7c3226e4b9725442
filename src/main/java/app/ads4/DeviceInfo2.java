/*
 * Captures the device manufacturer and model from Build once, when the class loads.
 */
package app.ads4;

import android.os.Build;

public abstract class DeviceInfo2 {
    public static final String manufacturer = Build.MANUFACTURER;
    public static final String model = Build.MODEL;
}
