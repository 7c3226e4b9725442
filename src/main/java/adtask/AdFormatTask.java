/*
 * A deferred call that, when invoked, hands the stored IKAdFormat to one of three static functions
 * and returns that function's result unchanged; the int given at construction picks which one.
 */
package adtask;

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat;
import com.dortalor.sdk.ik_sdk.ads4.d1_2;
import com.dortalor.sdk.ik_sdk.ads4.l1_2;

import kotlin.jvm.functions.Function0;

public final class AdFormatTask implements Function0 {
    public final IKAdFormat adFormat;
    public final int widgetSize;

    public AdFormatTask(IKAdFormat adFormat, int widgetSize) {
        this.widgetSize = widgetSize;
        this.adFormat = adFormat;
    }

    @Override
    public final Object invoke() {
        // Any value above 1 or below 0 lands on the default branch.
        switch (this.widgetSize) {
            case 0:
                return d1_2.a(this.adFormat);
            case 1:
                return d1_2.b(this.adFormat);
            default:
                return l1_2.b(this.adFormat);
        }
    }
}
