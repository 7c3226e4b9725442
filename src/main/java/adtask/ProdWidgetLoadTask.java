/*
 * A deferred call that stores a loader, a summary id, a screen name, a title, a listener and a
 * widget detail DTO. When invoked, it forwards all six unchanged and in that order to one of four
 * static functions and returns whatever that function returns. The int given at construction is
 * only a selector, and nothing is read or changed besides these fields.
 */
package adtask;

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto;
import com.dortalor.sdk.ik_sdk.ads4.a1_2;
import com.dortalor.sdk.ik_sdk.ads4.b1_2;
import com.dortalor.sdk.ik_sdk.ads4.l1_2;
import com.dortalor.sdk.ik_sdk.ads4.y0_2;
import com.dortalor.sdk.ik_sdk.ads4.z0_2;

import kotlin.jvm.functions.Function0;

import app.listener.BannerAdListener;

public final class ProdWidgetLoadTask implements Function0 {
    public final BannerAdListener callback;
    public final l1_2 loader;
    public final String screenName;
    public final String summaryId;
    public final String title;
    public final IKSdkProdWidgetDetailDto widgetDetail;
    public final int widgetSize;

    public ProdWidgetLoadTask(l1_2 loader, String summaryId, String screenName, String title, BannerAdListener callback, IKSdkProdWidgetDetailDto widgetDetail, int widgetSize) {
        this.widgetSize = widgetSize;
        this.loader = loader;
        this.summaryId = summaryId;
        this.screenName = screenName;
        this.title = title;
        this.callback = callback;
        this.widgetDetail = widgetDetail;
    }

    @Override
    public final Object invoke() {
        // Unlike the two-way detail task, this code does not cast the listener, so each target
        // takes the BannerAdListener as given. Values 0 to 2 each pick a fixed target, and every
        // other value picks z0_2.a.
        switch (this.widgetSize) {
            case 0:
                return a1_2.a(this.loader, this.summaryId, this.screenName, this.title, this.callback, this.widgetDetail);
            case 1:
                return b1_2.a(this.loader, this.summaryId, this.screenName, this.title, this.callback, this.widgetDetail);
            case 2:
                return y0_2.a(this.loader, this.summaryId, this.screenName, this.title, this.callback, this.widgetDetail);
            default:
                return z0_2.a(this.loader, this.summaryId, this.screenName, this.title, this.callback, this.widgetDetail);
        }
    }
}
