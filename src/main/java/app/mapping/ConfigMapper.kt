/*
 * Maps one argument to a result, with the operation chosen by the index fixed at construction, so
 * a single class can stand in for many different one-argument lambdas. Each branch casts the
 * untyped argument to the type its handler expects and returns whatever that handler returns.
 * Callers must pair each index with an argument of the matching type.
 */
package app.mapping

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.sdk.ik_sdk.remoteconfig.p2_2
import com.dortalor.sdk.ik_sdk.startup.b0_2
import com.dortalor.sdk.ik_sdk.startup.e_2
import com.dortalor.sdk.ik_sdk.startup.f1_2
import com.dortalor.sdk.ik_sdk.startup.m0_2
import com.dortalor.sdk.ik_sdk.startup.t_2
import com.dortalor.sdk.ik_sdk.startup.v1_2
import com.dortalor.sdk.ik_sdk.banner.n0_2
import com.dortalor.sdk.ik_sdk.banner.r1_2
import com.dortalor.sdk.ik_sdk.loader.s_2
import com.dortalor.sdk.ik_sdk.loader.u_2
import com.dortalor.sdk.ik_sdk.loader.w_2
import com.dortalor.sdk.ik_sdk.ads5.u0_2
import com.dortalor.sdk.ik_sdk.ads5.w0_2
import com.dortalor.sdk.ik_sdk.preload.g_2
import com.dortalor.sdk.ik_sdk.preload.q1_2

// Single-argument function whose body is picked by index.
class ConfigMapper(
    val index: Int
) : (Any?) -> Any? {
    /**
     * A mismatched argument type throws ClassCastException at the cast, before the handler runs; a
     * null argument fails the same way, because every cast target is non-null.
     */
    override fun invoke(p1: Any?): Any? {
        // Any index outside 0 to 28, negative ones included, falls through to the last branch and
        // is treated as an SDKAdPriorityDto.
        return when(index) {
            0 -> {
                // Sets a 300-second minimum fetch interval and a 30-second fetch timeout on the
                // Remote Config builder, and returns Unit rather than the builder.
                val builder = p1 as FirebaseRemoteConfigSettings.Builder
                builder.setMinimumFetchIntervalInSeconds(300)
                builder.setFetchTimeoutInSeconds(30)
                Unit
            }
            1 -> p2_2.a(p1 as FirebaseRemoteConfigSettings.Builder)
            2 -> b0_2.a(p1 as Map.Entry<*, *>)
            3 -> e_2.a(p1 as String)
            4 -> f1_2.a(p1 as Map.Entry<*, *>)
            5 -> m0_2.a(p1 as Map.Entry<*, *>)
            6 -> t_2.a(p1 as String)
            7 -> v1_2.a(p1 as Map.Entry<*, *>)
            8 -> n0_2.a(p1 as SDKAdPriorityDto)
            9 -> n0_2.b(p1 as SDKAdPriorityDto)
            10 -> r1_2.a(p1 as SDKAdPriorityDto)
            11 -> r1_2.b(p1 as SDKAdPriorityDto)
            12 -> com.dortalor.sdk.ik_sdk.m.e_2.a(p1 as IKSdkBaseLoadedAd)
            // Same target as index 12, but Kotlin resolves the call to a different overload
            // because the argument is cast to List rather than IKSdkBaseLoadedAd.
            13 -> com.dortalor.sdk.ik_sdk.m.e_2.a(p1 as List<*>)
            14 -> s_2.a(p1 as IKSdkBaseLoadedAd)
            15 -> com.dortalor.sdk.ik_sdk.m.t_2.a(p1 as IKSdkBaseLoadedAd)
            16 -> com.dortalor.sdk.ik_sdk.m.t_2.a(p1 as List<*>)
            17 -> com.dortalor.sdk.ik_sdk.m.t_2.b(p1 as IKSdkBaseLoadedAd)
            18 -> u_2.a(p1 as IKSdkBaseLoadedAd)
            19 -> u_2.b(p1 as IKSdkBaseLoadedAd)
            20 -> w_2.a(p1 as IKSdkBaseLoadedAd)
            21 -> com.dortalor.sdk.ik_sdk.n.n0_2.d(p1 as String)
            22 -> u0_2.b(p1 as String)
            23 -> w0_2.a(p1 as SDKAdPriorityDto)
            24 -> w0_2.b(p1 as SDKAdPriorityDto)
            25 -> g_2.a(p1 as IKSdkBaseLoadedAd)
            26 -> g_2.b(p1 as IKSdkBaseLoadedAd)
            27 -> com.dortalor.sdk.ik_sdk.p.m0_2.a(p1 as SDKAdPriorityDto)
            28 -> com.dortalor.sdk.ik_sdk.p.m0_2.b(p1 as SDKAdPriorityDto)
            else -> q1_2.a(p1 as SDKAdPriorityDto)
        }
    }
}
