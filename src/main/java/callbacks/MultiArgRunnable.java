/*
 * Packs six untyped arguments and an opcode into a Runnable that, when run, casts them to the
 * parameter types of one of four calls and invokes it. Each branch gives the arguments their roles
 * through its casts; the constructor's parameter names do not describe them. A caller must fill
 * every slot with an object of the type the matching branch casts that position to, otherwise run
 * throws ClassCastException.
 */
package callbacks;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.elvovia.ad.AdLoader;
import com.elvovia.ad.internal.ad.d_2;
import com.elvovia.ad.internal.s_2;
import com.fyber.fairbid.fj_2;
import com.fyber.fairbid.mediation.request.MediationRequest;
import com.fyber.fairbid.z6_2;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.l_2;
import com.ironsource.v7_2;
import com.vungle.ads.internal.ui.i_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import lm.o_2;

public final class MultiArgRunnable implements Runnable {

    // Selects which target call this instance dispatches to.
    public final int opcode;
    /**
     * In branch 0, firstArg is the AdLoader that receives the call; in the other branches it is
     * the first argument of a static call. The remaining five slots keep their constructor order
     * in every branch.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    public final Object sixthArg;

    public MultiArgRunnable(Object callback, Object listener, Object adPlacementKey, Object vastRequestEventListener, Object backgroundAdSpace, Object e, int opcode) {
        this.opcode = opcode;
        this.firstArg = callback;
        this.secondArg = listener;
        this.thirdArg = adPlacementKey;
        this.fourthArg = vastRequestEventListener;
        this.fifthArg = backgroundAdSpace;
        this.sixthArg = e;
    }

    @Override
    public final void run() {
        // Opcode 3, or any value other than 0, 1 or 2, takes the default, which calls i_2.a with
        // the first slot cast to ri.g_2.
        switch (this.opcode) {
            case 0:
                ((AdLoader)this.firstArg).a((s_2)secondArg, (d_2)thirdArg, (com.elvovia.ad.internal.context.f_2)fourthArg, (com.elvovia.ad.internal.context.e_2)fifthArg, (com.elvovia.ad.h_2)sixthArg);
                break;
            case 1:
                fj_2.a((z6_2)this.firstArg, (fj_2)this.secondArg, (o_2)this.thirdArg, (Function1)this.fourthArg, (List)this.fifthArg, (MediationRequest)this.sixthArg);
                break;
            case 2:
                l_2.b((IronSourceBannerLayout)firstArg, (View)secondArg, (ISBannerSize)thirdArg, (Context)fourthArg, (FrameLayout.LayoutParams)fifthArg, (v7_2)sixthArg);
                break;
            default:
                i_2.a((ri.g_2)this.firstArg, (String)this.secondArg, (kotlinx.serialization.json.d_2)this.thirdArg, (Handler)this.fourthArg, (i_2)this.fifthArg, (WebView)this.sixthArg);
        }
    }
}
