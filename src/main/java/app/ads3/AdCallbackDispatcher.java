/*
 * Routes ad-SDK callbacks to static handlers, choosing the handler by an integer kind that is
 * fixed at construction. As a paid-event listener, kinds 0, 1 and 2 go to the interstitial, banner
 * and core loaders' trackPaidEvent, and every other kind goes to the rewarded manager. As a
 * consumer, kinds 4 and 5 go to the video view factory and the VAST tree builder, and every other
 * kind goes to the player creator. The three stored objects are cast to whatever the chosen
 * handler expects, so a wrong kind or object type only fails when a callback fires.
 */
package app.ads3;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.dortalor.sdk.ik_sdk.ads7.AdMobLoader;
import com.dortalor.sdk.ik_sdk.ads7.BannerAdLoader;
import com.dortalor.sdk.ik_sdk.ads7.CoreAdLoader;
import com.dortalor.sdk.ik_sdk.ads7.RewardedAdManager;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.video.ad.VideoAdViewFactory;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.buildlight.VastTreeBuilder;
import com.smaato.sdk.video.vast.model.VastScenario;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerCreator;

public final class AdCallbackDispatcher implements OnPaidEventListener, NonNullConsumer {

    /**
     * Read by both switches; each switch treats any value it does not list as its default case.
     */
    public final int kind;
    /**
     * Always the handler's first argument, cast to that handler's own class.
     */
    public final Object owner;
    /**
     * Required type depends on kind: InterstitialAd for kind 0 and AdView for kinds 1 and 2, but
     * in accept's default case it must be a Logger.
     */
    public final Object callback;
    /**
     * A String ad identifier for paid events, but for accept kind 5 a Logger and for accept's
     * default a NonNullConsumer, swapped with callback.
     */
    public final Object extra;

    /**
     * Takes owner before kind, unlike the field order.
     */
    public AdCallbackDispatcher(Object owner, int kind, Object callback, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
        this.extra = extra;
    }

    /**
     * Passes adValue through with the stored objects; kind 3, or 4, falls to the default and needs
     * a RewardedAdManager owner and a RewardedAd callback.
     */
    @Override
    public final void onPaidEvent(AdValue adValue) {
        final Object extraData = this.extra;
        final Object callbackObj = this.callback;
        final Object ownerObj = this.owner;
        switch (this.kind) {
            case 0:
                AdMobLoader.trackPaidEvent((AdMobLoader) ownerObj, (InterstitialAd) callbackObj, (String) extraData, adValue);
                return;
            case 1:
                BannerAdLoader.trackPaidEvent((BannerAdLoader) ownerObj, (AdView) callbackObj, (String) extraData, adValue);
                return;
            case 2:
                CoreAdLoader.trackPaidEvent((com.dortalor.sdk.ik_sdk.ads7.CoreAdLoader) ownerObj, (AdView) callbackObj, (String) extraData, adValue);
                return;
            default:
                RewardedAdManager.trackPaidEvent((RewardedAdManager) ownerObj, (RewardedAd) callbackObj, (String) extraData, adValue);
                return;
        }
    }

    /**
     * The result must be a ParseResult for kind 5 and an Either for every other kind.
     */
    @Override
    public final void accept(Object result) {
        final Object extraData = this.extra;
        final Object callbackObj = this.callback;
        final Object ownerObj = this.owner;
        switch (this.kind) {
            case 4:
                VideoAdViewFactory.a((VideoAdViewFactory) ownerObj, (VideoAdViewFactory.VideoPlayerListener) callbackObj, (VastScenario) extraData, (Either) result);
                return;
            case 5:
                VastTreeBuilder.b((VastTreeBuilder) ownerObj, (NonNullConsumer) callbackObj, (Logger) extraData, (ParseResult) result);
                return;
            default:
                VastVideoPlayerCreator.a((VastVideoPlayerCreator) ownerObj, (Logger) callbackObj, (NonNullConsumer) extraData, (Either) result);
                return;
        }
    }
}
