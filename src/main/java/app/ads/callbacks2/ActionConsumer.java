/*
 * Bundles many one-argument actions into one Consumer class. The int passed at construction picks
 * the action that accept runs on each element it is given. Some kinds call a method on the element
 * itself, such as stopping a ViewabilityTracker, destroying an AdContentView or running a
 * Runnable. Others hand the element to a static method of an SDK class such as
 * SmaatoSdkRepository, SmaatoSdkViewModel or InterstitialAdBaseDelegate. The kind is final, so one
 * instance always does the same action.
 */
package app.ads.callbacks2;

import android.view.View;
import android.widget.ImageButton;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.mvvm.view.ViewVisibilityObserver;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.openmeasurement.OMViewabilityPlugin;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.ub.UbCommonInterface;
import com.smaato.sdk.core.ui.AdContentView;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.util.fi.FunctionUtils;
import com.smaato.sdk.core.violationreporter.DiAdQualityViolationReporterLayer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.core.webview.DiWebViewLayer;
import com.smaato.sdk.iahb.IahbModuleInterface;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.interstitial.view.b_2;
import com.smaato.sdk.interstitial.view.i_2;

/**
 * Each kind must be paired with an element of the type its branch casts to; a mismatched element
 * fails with ClassCastException at the cast, before any call is made.
 */
public final class ActionConsumer implements Consumer {
    /**
     * Values 0 to 28 pick a listed case, and every other value, including negatives, goes to the
     * default branch.
     */
    public final int kind;

    public ActionConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object element) {
        // Every case returns straight after its single action, so one call to accept does exactly
        // one thing.
        switch (this.kind) {
            case 0:
                ((ViewabilityTracker) element).stopTracking();
                return;
            // Kinds 1 to 3 pass the element, as a Consumer, to static methods of
            // SmaatoSdkRepository rather than calling anything on it.
            case 1:
                SmaatoSdkRepository.i((Consumer) element);
                return;
            case 2:
                SmaatoSdkRepository.b((Consumer) element);
                return;
            case 3:
                SmaatoSdkRepository.p((Consumer) element);
                return;
            case 4:
                ((AdContentView) element).destroy();
                return;
            case 5:
                ((ViewVisibilityObserver) element).finishObserving();
                return;
            case 6:
                SmaatoSdkViewModel.a((Consumer) element);
                return;
            case 7:
                SmaatoSdkViewModel.f((Consumer) element);
                return;
            // Kinds 8 and 27 behave the same: each runs the element as a Runnable on the calling
            // thread.
            case 8:
                ((Runnable) element).run();
                return;
            // Kinds 9, 10, 12, 14 and 15 each hand a DiRegistry element to a different static
            // method.
            case 9:
                OMViewabilityPlugin.d((DiRegistry) element);
                return;
            case 10:
                UbCommonInterface.d((DiRegistry) element);
                return;
            // The element goes through uncast here, so any type is accepted at this point.
            case 11:
                FunctionUtils.a(element);
                return;
            case 12:
                DiAdQualityViolationReporterLayer.b((DiRegistry) element);
                return;
            case 13:
                ((BaseWebViewClient.WebViewClientCallback) element).onRenderProcessGone();
                return;
            case 14:
                DiWebViewLayer.b((DiRegistry) element);
                return;
            case 15:
                IahbModuleInterface.b((DiRegistry) element);
                return;
            // Kinds 16 to 19 forward pause, close click, finishing and resume events to an
            // InterstitialAdBaseDelegate element.
            case 16:
                ((InterstitialAdBaseDelegate) element).onActivityPause();
                return;
            case 17:
                ((InterstitialAdBaseDelegate) element).onCloseClicked();
                return;
            case 18:
                ((InterstitialAdBaseDelegate) element).onActivityFinishing();
                return;
            case 19:
                ((InterstitialAdBaseDelegate) element).onActivityResume();
                return;
            case 20:
                // The element must be an ImageButton, and it is shown only after the b_2 field
                // read below has run.
                final ImageButton closeButton = (ImageButton) element;
                // static field read forces initialization of b_2
                int viewStaticValue = b_2.d;
                closeButton.setVisibility(View.VISIBLE);
                return;
            // Kinds 21 to 26 pass a Consumer to static InterstitialAdBaseDelegate methods, which
            // decide what is delivered to it.
            case 21:
                InterstitialAdBaseDelegate.j((Consumer) element);
                return;
            case 22:
                InterstitialAdBaseDelegate.i((Consumer) element);
                return;
            case 23:
                InterstitialAdBaseDelegate.k((Consumer) element);
                return;
            case 24:
                InterstitialAdBaseDelegate.f((Consumer) element);
                return;
            case 25:
                InterstitialAdBaseDelegate.e((Consumer) element);
                return;
            case 26:
                InterstitialAdBaseDelegate.g((Consumer) element);
                return;
            case 27:
                ((Runnable) element).run();
                return;
            case 28:
                // Kind 28 reports false and the default branch reports true, so the kind alone
                // decides the flag the Consumer receives.
                Consumer<Boolean> consumer = (Consumer) element;
                // static field read forces initialization of i_2
                int falseStaticValue = i_2.b;
                consumer.accept(false);
                return;
            // Reached for any kind outside 0 to 28; for example 29 and -1 both deliver true.
            default:
                Consumer<Boolean> consumer2 = (Consumer) element;
                // static field read forces initialization of i_2
                int trueStaticValue = i_2.b;
                consumer2.accept(true);
                return;
        }
    }
}
