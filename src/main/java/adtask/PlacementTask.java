/*
 * A deferred call that pairs an ad format with a screen name. On invoke it passes both to one of
 * six static functions spread over three classes and returns the result.
 */
package adtask;

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat;
import com.dortalor.sdk.ik_sdk.ads4.l1_2;
import com.dortalor.sdk.ik_sdk.ads4.x_2;
import com.dortalor.sdk.ik_sdk.ads4.y_2;

import kotlin.jvm.functions.Function0;

public final class PlacementTask implements Function0 {
    public final IKAdFormat adFormat;
    public final String screenName;
    public final int widgetSize;

    public PlacementTask(IKAdFormat adFormat, String screenName, int widgetSize) {
        this.widgetSize = widgetSize;
        this.adFormat = adFormat;
        this.screenName = screenName;
    }

    @Override
    public final Object invoke() {
        // Selector values 0 to 4 each map to one fixed function; anything else, including 5 and
        // negatives, uses y_2.c. For example, 3 calls y_2.a.
        switch (this.widgetSize) {
            case 0:
                return l1_2.a(this.adFormat, this.screenName);
            case 1:
                return x_2.a(this.adFormat, this.screenName);
            case 2:
                return x_2.b(this.adFormat, this.screenName);
            case 3:
                return y_2.a(this.adFormat, this.screenName);
            case 4:
                return y_2.b(this.adFormat, this.screenName);
            default:
                return y_2.c(this.adFormat, this.screenName);
        }
    }
}
