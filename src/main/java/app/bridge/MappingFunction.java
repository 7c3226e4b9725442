/*
 * Selects, by a kind number fixed at construction, which static helper a call is routed to. The
 * same instance serves as a mapper, a consumer, a listener event and two callback interfaces, each
 * switching on kind on its own.
 */
package app.bridge;

import androidx.work.impl.model.WorkSpec;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.tl_2;
import com.applovin.impl.tr;
import com.applovin.impl.ub_2;
import com.fyber.fairbid.ads.Banner;
import com.fyber.fairbid.t5_2;

import common.ListenerEvent;
import functions.Mapper;
import playback.events.PlayerListener;
import playback.events.PlayerSession;

import java.util.List;

public final class MappingFunction implements androidx.transition.y_2, Mapper, ub_2.b_2, t5_2, ListenerEvent {
    public final int kind;

    public MappingFunction(int i) {
        this.kind = i;
    }

    public MappingFunction(final PlayerSession uri,
                    final String enabled,
                    final long cacheInvalidationTaskLastPerformedTimestampMs,
                    final long cacheInvalidationTaskDelayMs,
                    final int kind) {
        this.kind = kind;
    }

    @Override
    public void a(Object obj) {
        tr.d((com.applovin.impl.adview.b_2) obj);
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 28:
                // The Integer argument is unboxed, so a null value throws NullPointerException;
                // kind 28 picks b, every other kind picks a.
                Banner.b(((Integer) obj).intValue());
                return;
            default:
                Banner.a(((Integer) obj).intValue());
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Kind 14 maps a list through WorkSpec.a; kinds 17 to 26 each pick a different static
        // accessor on b_2 for a tl_2 input; any other kind, including 15, 16 and 27, falls to the
        // native ad class's x accessor.
        return switch (this.kind) {
            case 14 -> WorkSpec.a((List) obj);
            case 17 -> com.applovin.impl.sdk.ad.b_2.W((tl_2) obj);
            case 18 -> com.applovin.impl.sdk.ad.b_2.B((tl_2) obj);
            case 19 -> com.applovin.impl.sdk.ad.b_2.P((tl_2) obj);
            case 20 -> com.applovin.impl.sdk.ad.b_2.F((tl_2) obj);
            case 21 -> com.applovin.impl.sdk.ad.b_2.M((tl_2) obj);
            case 22 -> com.applovin.impl.sdk.ad.b_2.I((tl_2) obj);
            case 23 -> com.applovin.impl.sdk.ad.b_2.x((tl_2) obj);
            case 24 -> com.applovin.impl.sdk.ad.b_2.O((tl_2) obj);
            case 25 -> com.applovin.impl.sdk.ad.b_2.U((tl_2) obj);
            case 26 -> com.applovin.impl.sdk.ad.b_2.T((tl_2) obj);
            default -> AppLovinNativeAdImpl.x((tl_2) obj);
        };
    }


    @Override
    public void invoke(Object obj) {
        // Both branches only call getClass, so the only effect is an exception when the argument
        // is null or not a PlayerListener.
        switch (this.kind) {
            case 0: {
                ((PlayerListener) obj).getClass();
                return;
            }
            default: {
                ((PlayerListener) obj).getClass();
                return;
            }
        }
    }
}
