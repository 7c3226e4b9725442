/*
 * Selects one of thirty argument-free static calls on billing classes by a stored integer, and
 * runs it only when invoke is called. The selector is the only state, so each instance repeats the
 * same call on every invoke and returns exactly what the target returns. The numbers callers pass
 * are bound to the case labels below, so renumbering any case changes what existing callers get.
 */
package app.garveno;

import com.dortalor.sdk.ik_sdk.billing.BillingConnectionCallback;
import com.dortalor.sdk.ik_sdk.billing.BillingCore;
import com.dortalor.sdk.ik_sdk.billing.BillingEventHandler;
import com.dortalor.sdk.ik_sdk.billing.BillingFailSuccessListener;
import com.dortalor.sdk.ik_sdk.billing.BillingHolder;
import com.dortalor.sdk.ik_sdk.billing.BillingInitListenerWrapper;
import com.dortalor.sdk.ik_sdk.billing.BillingSetupCallback;
import com.dortalor.sdk.ik_sdk.billing.CheckIapStarter;
import com.dortalor.sdk.ik_sdk.billing.ProcessPurchaseCoroutine;
import com.dortalor.sdk.ik_sdk.billing.PurchaseTrackingCoroutine;
import com.dortalor.sdk.ik_sdk.billing.ReCheckPurchaseCallback;

import kotlin.jvm.functions.Function0;

public final class NoArgDispatchCall implements Function0 {
    public final int selector;

    public NoArgDispatchCall(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Any selector outside 0 to 28 lands in the default branch and reaches
        // ReCheckPurchaseCallback.describeSuccess.
        switch (this.selector) {
            // BillingFailSuccessListener takes selectors 0 and 1.
            case 0:
                return BillingFailSuccessListener.successTag();
            case 1:
                return BillingFailSuccessListener.failTag();
            case 2:
                return CheckIapStarter.startLogMessage();
            // BillingCore takes the seven consecutive selectors 3 to 9.
            case 3:
                return BillingCore.connectStartMessage();
            case 4:
                return BillingCore.connectSuccessMessage();
            case 5:
                return BillingCore.connectFailMessage();
            case 6:
                return BillingCore.queryStartMessage();
            case 7:
                return BillingCore.querySuccessMessage();
            case 8:
                return BillingCore.queryFailMessage();
            case 9:
                return BillingCore.disconnectMessage();
            // BillingHolder takes 10 to 18 in groups of three: init at 10 to 12, restore at 13 to
            // 15, and purchase at 16 to 18.
            case 10:
                return BillingHolder.initStartMessage();
            case 11:
                return BillingHolder.initSuccessMessage();
            case 12:
                return BillingHolder.initFailMessage();
            case 13:
                return BillingHolder.restoreStartMessage();
            case 14:
                return BillingHolder.restoreSuccessMessage();
            case 15:
                return BillingHolder.restoreFailMessage();
            case 16:
                return BillingHolder.purchaseStartMessage();
            case 17:
                return BillingHolder.purchaseSuccessMessage();
            case 18:
                return BillingHolder.purchaseFailMessage();
            case 19:
                return PurchaseTrackingCoroutine.trackingStartMessage();
            // Selectors 20 and 21 both go to BillingEventHandler, and 22 goes to
            // BillingInitListenerWrapper.
            case 20:
                return BillingEventHandler.getBillingInitializedLog();
            case 21:
                return BillingEventHandler.getPurchaseHistoryRestoredLog();
            case 22:
                return BillingInitListenerWrapper.getInitializedLog();
            case 23:
                return BillingSetupCallback.startMessage();
            // BillingConnectionCallback owns 24 and 25, just after BillingSetupCallback at 23.
            case 24:
                return BillingConnectionCallback.startMessage();
            case 25:
                return BillingConnectionCallback.connectedMessage();
            // ProcessPurchaseCoroutine supplies selectors 26 to 28.
            case 26:
                return ProcessPurchaseCoroutine.logPurchaseDataEmpty();
            case 27:
                return ProcessPurchaseCoroutine.logStartAdjust();
            case 28:
                return ProcessPurchaseCoroutine.logNotGpaOrder();
            default:
                return ReCheckPurchaseCallback.describeSuccess();
        }
    }
}
