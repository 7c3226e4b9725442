/*
 * Captures every argument for one of two j_2.a overloads, so the load can run later through
 * invoke. The two constructors differ by the type of payload, an n6_2 or a String, and each fixes
 * caseIndex to record which overload it matches. invoke casts payload back to that type and
 * forwards the other fields unchanged.
 */
package app.ogury.factory;

import com.ogury.ad.common.OguryMediation;
import com.ogury.ad.internal.d_2;
import com.ogury.ad.internal.j_2;
import com.ogury.ad.internal.n6_2;
import com.ogury.ad.internal.o_2;

import kotlin.jvm.functions.Function0;

public final class OguryAdLoader implements Function0 {
    public final int caseIndex;
    public final j_2 adLoader;
    public final o_2 config;
    public final d_2 listener;
    /**
     * Typed as Object so both constructors can share it. Its real type is given by caseIndex: 0
     * means n6_2 and 1 means String.
     */
    public final Object payload;
    public final String adUnitId;
    public final OguryMediation mediation;
    public final boolean enabled;

    public OguryAdLoader(j_2 adLoader, o_2 config, d_2 listener, n6_2 payload, String adUnitId, OguryMediation mediation, boolean enabled) {
        // Set here rather than passed in, so caseIndex cannot disagree with the type stored in
        // payload.
        this.caseIndex = 0;
        this.adLoader = adLoader;
        this.config = config;
        this.listener = listener;
        this.payload = payload;
        this.adUnitId = adUnitId;
        this.mediation = mediation;
        this.enabled = enabled;
    }

    /**
     * payload comes last here, matching where the String sits in the second j_2.a overload.
     */
    public OguryAdLoader(j_2 adLoader, o_2 config, d_2 listener, String adUnitId, OguryMediation mediation, boolean enabled, String payload) {
        this.caseIndex = 1;
        this.adLoader = adLoader;
        this.config = config;
        this.listener = listener;
        this.adUnitId = adUnitId;
        this.mediation = mediation;
        this.enabled = enabled;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        Object obj = this.payload;
        switch (caseIndex) {
            case 0:
                return j_2.a(this.adLoader, this.config, this.listener, (n6_2) obj, this.adUnitId, this.mediation, this.enabled);
            default:
                // Any caseIndex other than 0 lands here. Only the String constructor sets 1, so
                // the cast holds for instances made by these constructors.
                return j_2.a(this.adLoader, this.config, this.listener, this.adUnitId, this.mediation, this.enabled, (String) obj);
        }
    }
}
