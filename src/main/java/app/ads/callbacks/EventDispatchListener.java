/*
 * Wraps an ad-lifecycle event listener that, on each event, dispatches by an integer kind to one
 * static handler, passing two stored objects, the fj_2 controller and the event payload. The two
 * public constructors fix kind 2 or 1 and the order in which their arguments land in first and
 * second; the four-argument constructor lets a caller choose any kind and order.
 */
package app.ads.callbacks;

import com.fyber.fairbid.common.banner.BannerWrapper;
import com.fyber.fairbid.common.lifecycle.AdDisplay;
import com.fyber.fairbid.common.lifecycle.DisplayResult;
import com.fyber.fairbid.common.lifecycle.EventStream;
import com.fyber.fairbid.common.lifecycle.OnScreenAdTracker;
import com.fyber.fairbid.fj_2;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;

public final class EventDispatchListener
        implements EventStream.EventListener {
    /**
     * Selects the branch in onEvent: 0, 1 and 2 each have their own branch, and every other value
     * takes the default branch, which reads second as a Constants.AdType.
     */
    public final int kind;

    // The types held in first and second depend on kind.
    public final Object first;

    public final Object second;

    public final fj_2 target;

    public EventDispatchListener(
            NetworkAdapter networkAdapter,
            AdDisplay adProvider,
            fj_2 controller
    ) {
        // Puts the AdDisplay in first and the adapter in second, the order that branch 2 casts
        // them back in.
        this(adProvider, networkAdapter, controller, 2);
    }

    public EventDispatchListener(
            NetworkAdapter networkAdapter,
            fj_2 controller,
            BannerWrapper bannerWrapper
    ) {
        // Puts the adapter in first and the banner in second, matching the casts in branch 1.
        this(networkAdapter, bannerWrapper, controller, 1);
    }

    /**
     * Within this class, kind 0 and the default branch can only be reached through this
     * constructor.
     */
    public EventDispatchListener(Object primary, Object secondary, fj_2 controller, int kindCode) {
        kind = kindCode;
        first = primary;
        second = secondary;
        target = controller;
    }

    @Override
    public final void onEvent(Object eventPayload) {
        int k = kind;
        fj_2 ctrl = target;
        Object f = first;
        Object sec = second;
        // The payload is cast to the handler's type: a DisplayResult for kinds 0 and 2, a Boolean
        // otherwise; a payload of another type throws ClassCastException before any handler runs.
        switch (k) {
            case 0:
                OnScreenAdTracker.a(
                        (AdDisplay) f,
                        (OnScreenAdTracker) sec,
                        ctrl,
                        (DisplayResult) eventPayload
                );
                break;
            case 1:
                NetworkAdapter.a((NetworkAdapter) f, ctrl, (BannerWrapper) sec, (Boolean) eventPayload);
                break;
            case 2:
                NetworkAdapter.a((NetworkAdapter) sec, (AdDisplay) f, ctrl, (DisplayResult) eventPayload);
                break;
            default:
                NetworkAdapter.a((NetworkAdapter) f, (Constants.AdType) sec, ctrl, (Boolean) eventPayload);
                break;
        }
    }
}
