/*
 * Packs several unrelated one-argument callbacks into one function class, where id picks the
 * branch and first and second are captured values cast to what that branch needs. Branch 0 passes
 * a clicked view to the fragment's select-all handler and 1 is a playlist row click. Branches 2 to
 * 7 hand the argument to static helpers in the rewarded-ad package, 8 touches a dispatcher's
 * handler, and every other id calls g on a lock with a waiter's owner. A mismatched id and
 * captured values throw ClassCastException at the cast.
 */
package presentation.songs.select

import android.app.Activity
import android.content.Context
import android.view.View
import binding.SelectSongDetailBinding
import com.ogury.ad.OguryRewardedAd
import com.ogury.ad.OguryRewardedAdListener
import com.ogury.ad.common.a_2
import com.ogury.ad.internal.d4_2
import com.ogury.ad.internal.e_2
import com.ogury.ad.internal.g8_2
import com.ogury.ad.internal.s6_2
import com.ogury.ad.internal.v_2
import com.ogury.ad.internal.x2_2
import com.ogury.ad.internal.z7_2
import handler.HandlerDispatcher
import lock.LockWaiter
import app.songs.sheet.PlaylistCountAdapter
import app.songs.sheet.PlaylistViewHolder
import zl.r_2

/** One-argument callback shared by several call sites; [id] selects the behaviour. */
class SelectSongDetailLambda(
    val id: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        val unit = r_2.a
        when (id) {
            0 -> return SelectSongDetailFragment.selectAllClick(first as SelectSongDetailFragment, second as SelectSongDetailBinding, value as View)
            1 -> {
                val holder = first as PlaylistViewHolder
                val adapter = second as PlaylistCountAdapter
                // -1 is RecyclerView.NO_POSITION, which bindingAdapterPosition returns once the
                // holder is no longer bound to an item. Such a click is dropped rather than
                // calling getItem with -1.
                val position = holder.bindingAdapterPosition.takeIf { it != -1 }
                if (position != null) {
                    adapter.onItemClick.invoke(adapter.getItem(position))
                }
                return unit
            }
            2 -> return OguryRewardedAd.a(first as OguryRewardedAdListener, second as OguryRewardedAd, value as g8_2)
            3 -> return a_2.a(first as a_2, second as Context, value as z7_2)
            4 -> return a_2.a(first as a_2, second as v_2, value as Throwable)
            5 -> return d4_2.a(first as d4_2, second as List<*>, value as Throwable)
            6 -> return s6_2.a(first as s6_2, second as Activity, value as z7_2.e_2)
            7 -> return x2_2.a(first as x2_2, second as View, value as e_2)
            8 -> {
                val dispatcher = first as HandlerDispatcher
                val block = second as Runnable
                // Asks the dispatcher's handler to remove block from its pending callbacks; value
                // is ignored.
                dispatcher.handler.removeCallbacks(block)
                return unit
            }
            else -> {
                val mutex = first as kotlinx.coroutines.sync.a_2
                val waiter = second as LockWaiter
                mutex.g(waiter.owner)
                return unit
            }
        }
    }
}
