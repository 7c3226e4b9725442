/*
 * Packs many one-argument SDK callbacks into a single Consumer type. The constructor captures a
 * target object and a kind, and accept switches on kind, casts the target and the received object
 * to the types that case expects, and forwards them. Most cases do one of four things: hand a DI
 * registry to a module's registration method, feed an MRAID property value to an interactor
 * callback, set one field on a VAST model builder, or tear down a view, dialog or renderer.
 * Nothing is checked before the casts, so a mismatched target or argument fails with
 * ClassCastException inside accept.
 */
package app.ads2;

import android.app.Dialog;
import android.widget.TextView;

import com.smaato.sdk.banner.injections.BannerModuleInterface;
import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.openmeasurement.DiOMLayer;
import com.smaato.sdk.core.openmeasurement.ViewabilityPlugin;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialRequestError;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.interstitial.view.f_2;
import com.smaato.sdk.interstitial.view.i_2;
import com.smaato.sdk.nativead.NativeAdRenderer;
import com.smaato.sdk.nativead.injections.NativeModuleInterface;
import com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface;
import com.smaato.sdk.richmedia.mraid.RepeatableActionScheduler;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAppOrientation;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAudioVolumeLevel;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidExposureProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidLocationProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory;
import com.smaato.sdk.richmedia.mraid.dataprovider.PlacementType;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.richmedia.widget.e_2;
import com.smaato.sdk.video.vast.model.CompanionAds;
import com.smaato.sdk.video.vast.model.Extension;
import com.smaato.sdk.video.vast.model.IconClicks;
import com.smaato.sdk.video.vast.model.VastTree;
import com.smaato.sdk.video.vast.model.ViewableImpression;

import scheduling.ScheduledAction;

import browser.BrowserEvent;

import nativead.NativeAdHolder;
import richmedia.RichMediaViewHolder;

/** Consumer callbacks for the Smaato SDK, chosen by {@code kind}. */
public final class SdkCallbackConsumer implements Consumer {
    /**
     * Selects the branch in accept; 0 to 28 have their own branches, and every other value takes
     * the final ViewableImpression branch.
     */
    public final int kind;

    /**
     * Its required type depends on kind. In some cases it is the receiver, and in others, such as
     * 5, 7 and 14 to 21, it is data passed along with the accepted object.
     */
    public final Object target;

    public SdkCallbackConsumer(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                BannerModuleInterface.a((BannerModuleInterface) target, (DiRegistry) obj);
                return;
            case 1:
                SmaatoSdkBrowserActivity.b((SmaatoSdkBrowserActivity) target, (BrowserEvent) obj);
                return;
            case 2:
                CoreModuleInterface.G((CoreModuleInterface) target, (DiRegistry) obj);
                return;
            case 3:
                SmaatoSdkViewModel.d((SmaatoSdkViewModel) target, (String) obj);
                return;
            case 4:
                DiOMLayer.b((DiRegistry) target, (ViewabilityPlugin) obj);
                return;
            case 5:
                // Roles are reversed here: the captured target is the error, and the accepted
                // object is the listener that is told the load failed.
                InterstitialRequestError error = (InterstitialRequestError) target;
                ((EventListener) obj).onAdFailedToLoad(error);
                return;
            case 6:
                InterstitialModuleInterface.a((InterstitialModuleInterface) target, (DiRegistry) obj);
                return;
            case 7:
                // Passes the captured Long together with the accepted TextView to the activity's
                // static helper.
                InterstitialAdActivity.d((Long) target, (TextView) obj);
                return;
            case 8: {
                f_2 holder = (f_2) target;
                SmaatoSdkViewDelegate.VideoActivityLifecycleListener listener =
                        (SmaatoSdkViewDelegate.VideoActivityLifecycleListener) obj;
                // Stores the accepted listener in the object reached through the holder's a field.
                holder.a.videoActivityLifecycleListener = listener;
                return;
            }
            case 9:
                i_2.a((i_2) target, (Consumer) obj);
                return;
            case 10:
                NativeModuleInterface.e((NativeModuleInterface) target, (DiRegistry) obj);
                return;
            case 11: {
                NativeAdHolder holder = (NativeAdHolder) target;
                NativeAdRenderer renderer = (NativeAdRenderer) obj;
                // The holder's renderer reference is cleared before the renderer's view is
                // destroyed.
                holder.nativeAd.nativeAdRendererRef.clear();
                renderer.onDestroyView();
                return;
            }
            case 12:
                RewardedAdsModuleInterface.a((RewardedAdsModuleInterface) target, (DiRegistry) obj);
                return;
            case 13: {
                // Runs the action, then schedules its next repetition
                ScheduledAction action = (ScheduledAction) target;
                Runnable runnable = (Runnable) obj;
                // Because run comes first, the next repetition is queued only after this run
                // returns; if run throws, schedule is never reached.
                runnable.run();
                ((RepeatableActionScheduler) action.scheduler).schedule();
                return;
            }
            case 14:
                // Cases 14 to 20 each pass a captured MRAID property value and the accepted
                // callback to a static MraidInteractor method.
                MraidInteractor.E((MraidAudioVolumeLevel) target, (MraidInteractor.Callback) obj);
                return;
            case 15:
                MraidInteractor.D((MraidLocationProperties) target, (MraidInteractor.Callback) obj);
                return;
            case 16:
                MraidInteractor.z((MraidStateMachineFactory.State) target, (MraidInteractor.Callback) obj);
                return;
            case 17:
                MraidInteractor.f((MraidOrientationProperties) target, (MraidInteractor.Callback) obj);
                return;
            case 18:
                MraidInteractor.w((MraidExposureProperties) target, (MraidInteractor.Callback) obj);
                return;
            case 19:
                MraidInteractor.a((PlacementType) target, (MraidInteractor.Callback) obj);
                return;
            case 20:
                MraidInteractor.c((MraidAppOrientation) target, (MraidInteractor.Callback) obj);
                return;
            case 21:
                MraidPresenterImpl.k((Whatever) target, (Consumer) obj);
                return;
            case 22: {
                RichMediaViewHolder holder = (RichMediaViewHolder) target;
                RichMediaAdContentView view = (RichMediaAdContentView) obj;
                // The accepted view supplies the Context used to restore the orientation held by
                // the holder's owner.
                holder.owner.orientationManager.restoreOriginalOrientation(view.getContext());
                return;
            }
            case 23: {
                e_2 holder = (e_2) target;
                Dialog dialog = (Dialog) obj;
                // getClass throws NullPointerException when the holder is null, so a null holder
                // fails before the dialog is dismissed and before its a field is cleared.
                holder.getClass();
                dialog.dismiss();
                holder.a = null;
                return;
            }
            case 24:
                ((RichMediaAdContentView.Callback) target).onUseCustomClose((Boolean) obj);
                return;
            case 25:
                ((CompanionAds.Builder) target).setRequired((CompanionAds.Required) obj);
                return;
            case 26:
                ((Extension.Builder) target).setType((String) obj);
                return;
            case 27:
                ((IconClicks.Builder) target).setIconClickThrough((String) obj);
                return;
            case 28:
                ((VastTree.Builder) target).setVersion((String) obj);
                return;
            case 29:
            // Default shares this branch with 29, so any unlisted kind, including negatives, is
            // treated as a ViewableImpression builder and has its id set.
            default:
                ((ViewableImpression.Builder) target).setId((String) obj);
        }
    }
}
