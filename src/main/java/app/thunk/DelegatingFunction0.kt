/*
 * Wraps one of three describe calls as a no-argument function, selected by kind: 0 goes to the
 * default open-data loader, 1 to the cache loader, and any other kind to AdController, each
 * receiving the same ref.
 */
package app.thunk

import com.dortalor.sdk.ik_sdk.ads4.AdController
import com.dortalor.sdk.ik_sdk.remoteconfig.DefaultCacheLoader
import com.dortalor.sdk.ik_sdk.remoteconfig.DefaultOpenDataLoader
import kotlin.jvm.internal.Ref

internal class DelegatingFunction0(
    val kind: Int,
    val ref: Ref.ObjectRef<*>,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> DefaultOpenDataLoader.describeOpenDefaultDto(ref)
        1 -> DefaultCacheLoader.describeCacheDto(ref)
        else -> AdController.describeAd(ref)
    }
}
