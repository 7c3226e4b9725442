/*
 * Binds one string argument to a type code and exposes it through four interfaces at once, so one
 * small object can serve as a session task, a supplier of a value and a predicate. Each interface
 * method switches on type on its own, and the code ranges differ: get() handles 9 to 27, test()
 * handles 2 to 7, and every other value falls to that method's default branch. A single instance
 * is therefore meaningful only for the interface its type was chosen for.
 */
package app.bridge;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.smaato.sdk.banner.csm.SMABannerNetworkEvent;
import com.smaato.sdk.banner.model.csm.BannerCsmAdLoader;
import com.smaato.sdk.core.dnsbasedresource.VersionBasedDnsResourceCache;
import com.smaato.sdk.core.util.fi.Predicate;
import com.smaato.sdk.interstitial.csm.SMAInterstitialNetworkEvent;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmAdLoader;
import com.smaato.sdk.rewarded.csm.SMARewardedNetworkEvent;
import com.smaato.sdk.rewarded.model.csm.RewardedCsmAdLoader;

import io.bidmachine.BidMachine;
import io.bidmachine.BidMachineFetcher;
import io.bidmachine.UrlProvider;
import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.Map;

import provider.ValueProvider;
import trigger.TriggerCondition;

public final class LazyPredicate implements SessionTask, ValueProvider, Predicate, LazyValue {
    public final String argument;
    public final int type;

    public LazyPredicate(String str, int type) {
        this.type = type;
        this.argument = str;
    }

    @Override
    public final Object notifyPlayer(SessionImpl session, ControllerInfo controller, int index) {
        switch (this.type) {
            case 0:
                SessionChecks.unsupported(session);
                throw null;
            default:
                SessionChecks.unsupported(session);
                throw null;
        }
    }

    @Override
    public final Object get() {
        // Types below 9 or above 27 all land on the default VisibilityTrackerImpl call and never
        // raise an error here.
        String str = this.argument;
        switch (this.type) {
            case 9:
                return BidMachine.i(str);
            case 10:
                return BidMachine.g(str);
            case 11:
                return BidMachine.h(str);
            case 12:
                return BidMachine.b(str);
            case 13:
                return BidMachineFetcher.a(str);
            case 14:
                return io.bidmachine.k2_2.a(str);
            case 15:
                return io.bidmachine.k2_2.b(str);
            case 16:
                return io.bidmachine.q3_2.e(str);
            case 17:
                return io.bidmachine.q3_2.a(str);
            case 18:
                return io.bidmachine.q3_2.b(str);
            case 19:
                return io.bidmachine.q3_2.d(str);
            case 20:
                return io.bidmachine.u3_2.a(str);
            case 21:
                return UrlProvider.a(str);
            case 22:
                return VisibilityTrackerImpl.d(str);
            case 23:
                return VisibilityTrackerImpl.h(str);
            case 24:
                return VisibilityTrackerImpl.b(str);
            case 25:
                return VisibilityTrackerImpl.c(str);
            case 26:
                return VisibilityTrackerImpl.e(str);
            case 27:
                return VisibilityTrackerImpl.f(str);
            default:
                return VisibilityTrackerImpl.i(str);
        }
    }

    @Override
    public final boolean test(Object obj) {
        String str = this.argument;
        switch (this.type) {
            case 2:
                return InAppMessageStreamManager.k(str, (TriggerCondition) obj);
            case 3:
                return BannerCsmAdLoader.b(str, (SMABannerNetworkEvent) obj);
            case 4:
                // Type 4 needs an exact match, while the default compares ignoring case: with
                // argument "Mp4", the input "mp4" fails under type 4 but passes under type 8. A
                // null input returns false in both, since the stored argument is the receiver.
                return str.equals((String) obj);
            case 5:
                return VersionBasedDnsResourceCache.a(str, (Map) obj);
            case 6:
                return InterstitialCsmAdLoader.c(str, (SMAInterstitialNetworkEvent) obj);
            case 7:
                return RewardedCsmAdLoader.c(str, (SMARewardedNetworkEvent) obj);
            default:
                return str.equalsIgnoreCase((String) obj);
        }
    }
}
