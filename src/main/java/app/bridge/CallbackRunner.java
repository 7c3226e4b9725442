/*
 * Defers one of twelve calls to a later run. The constructor stores a target, two arguments, a
 * boolean and a type code, and run() switches on the type to cast the stored objects and make the
 * matching call. Case 0 notifies a ConnectionTracker listener, and the other cases hand the values
 * to static helpers of other libraries. Casts happen only inside run(), so a value of the wrong
 * class fails with ClassCastException when the task runs, not when it is built.
 */
package app.bridge;

import com.applovin.impl.fc_2;
import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.impl.u7_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.inmobi.media.U7;
import com.inmobi.media.W7;
import com.inmobi.media.f8_2;
import com.vungle.ads.internal.presenter.MRAIDPresenter;

import java.util.Map;

public final class CallbackRunner implements Runnable {
    /**
     * type picks the branch in run(): 0 through 10 have their own cases, and every other value,
     * negatives included, reaches the MRAIDPresenter call.
     */
    public final int type;
    public final boolean flag;
    public final Object target;
    public final Object argument;
    public final Object extra;

    /**
     * The three constructors differ only in where the boolean sits in the parameter list, so call
     * sites can keep their own argument order; all of them fill the same fields.
     */
    public CallbackRunner(Object obj, Object obj2, Object obj3, boolean z, int type) {
        this.type = type;
        this.target = obj;
        this.argument = obj2;
        this.extra = obj3;
        this.flag = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ((ConnectionTracker) this.target).notifyListener((SessionHolder) this.argument, (ConnectionState) this.extra, this.flag);
                break;
            case 1:
                // Cases 1 to 6 pass the flag first and cases 7 and 8 pass it last, while cases 9,
                // 10 and the default pass it second.
                fc_2.z(this.flag, (MaxAdListener) this.target, (MaxAd) this.argument, (MaxError) this.extra);
                break;
            case 2:
                fc_2.E(this.flag, (MaxNativeAdListener) this.target, (String) this.argument, (MaxError) this.extra);
                break;
            case 3:
                fc_2.A(this.flag, (MaxAdListener) this.target, (String) this.argument, (MaxError) this.extra);
                break;
            case 4:
                fc_2.M(this.flag, (MaxNativeAdListener) this.target, (MaxNativeAdView) this.argument, (MaxAd) this.extra);
                break;
            case 5:
                fc_2.H(this.flag, (MaxAdExpirationListener) this.target, (MaxAd) this.argument, (MaxAd) this.extra);
                break;
            case 6:
                fc_2.o(this.flag, (MaxAdListener) this.target, (MaxAd) this.argument, (MaxReward) this.extra);
                break;
            case 7:
                EventServiceImpl.a((EventServiceImpl) this.target, (u7_2) this.argument, (Map) this.extra, this.flag);
                break;
            case 8:
                SessionReportingCoordinator.b((SessionReportingCoordinator) this.target, (CrashlyticsReport.Session.Event) this.argument, (String) this.extra, this.flag);
                break;
            case 9:
                U7.a((W7) this.target, this.flag, (U7) this.argument, (f8_2) this.extra);
                break;
            case 10:
                com.ironsource.sdk.controller.v_2.r_2.c((com.ironsource.sdk.controller.v_2.r_2) this.target, this.flag, (String) this.argument, (String) this.extra);
                break;
            default:
                MRAIDPresenter.g((MRAIDPresenter) this.target, this.flag, (String) this.argument, (String) this.extra);
                break;
        }
    }

    public CallbackRunner(Object obj, boolean z, Object obj2, Object obj3, int type) {
        this.type = type;
        this.target = obj;
        this.flag = z;
        this.argument = obj2;
        this.extra = obj3;
    }

    public CallbackRunner(boolean z, Object obj, Object obj2, Object obj3, int type) {
        this.type = type;
        this.flag = z;
        this.target = obj;
        this.argument = obj2;
        this.extra = obj3;
    }
}
