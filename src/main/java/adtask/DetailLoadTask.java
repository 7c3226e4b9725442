/*
 * A deferred call that holds a loader, two identifiers, a title, a listener and a widget detail
 * DTO. On invoke it passes all six to one of two static functions and returns their result. The
 * stored int picks the target, and the listener is downcast to the parameter type that target
 * expects.
 */
package adtask;

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto;
import com.dortalor.sdk.ik_sdk.ads4.a0_2;
import com.dortalor.sdk.ik_sdk.ads4.e0_2;
import com.dortalor.sdk.ik_sdk.ads4.f1_2;
import com.dortalor.sdk.ik_sdk.ads4.j1_2;
import com.dortalor.sdk.ik_sdk.ads4.l1_2;

import kotlin.jvm.functions.Function0;

import app.listener.BannerAdListener;

public final class DetailLoadTask implements Function0 {
    public final BannerAdListener callback;
    public final l1_2 loader;
    public final String screenName;
    public final String summaryId;
    public final String title;
    public final IKSdkProdWidgetDetailDto widgetDetail;
    public final int widgetSize;

    public DetailLoadTask(l1_2 loader, String summaryId, String screenName, String title, BannerAdListener callback, IKSdkProdWidgetDetailDto widgetDetail, int widgetSize) {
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
        switch (this.widgetSize) {
            case 0:
                // If the listener stored for selector 0 is not an e0_2, this cast throws
                // ClassCastException when invoke runs, not at construction.
                return a0_2.a(this.loader, this.summaryId, this.screenName, this.title, (e0_2)this.callback, this.widgetDetail);
            default:
                // For the same reason, any non-zero selector needs a listener that is a j1_2.
                return f1_2.a(this.loader, this.summaryId, this.screenName, this.title, (j1_2)this.callback, this.widgetDetail);
        }
    }
}
