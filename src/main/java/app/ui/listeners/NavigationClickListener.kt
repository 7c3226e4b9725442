/*
 * Click listener that either finishes the activity or launches nextActivity.element, decided by
 * type and finishOnClick.
 */
package app.ui.listeners

import android.app.Activity
import android.view.View
import com.dortalor.android.sdk.activity.IkmASideC
import kotlin.jvm.internal.Ref

class NavigationClickListener(
    val finishOnClick: Boolean,
    val activity: IkmASideC,
    val nextActivity: Ref.ObjectRef<Class<Activity>>,
    val type: Int

) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            // Type 0 finishes when the flag is set and launches otherwise; any other type launches
            // only when the flag is set.
            0 -> {
                if (finishOnClick) {
                    activity.finish()
                } else {
                    // element is read at click time, so changes to the shared Ref after
                    // construction take effect.
                    activity.launchActivity(
                        nextActivity.element
                    )
                }
                return
            }
            else -> {
                if (finishOnClick) {
                    activity.launchActivity(
                        nextActivity.element
                    )
                }
            }
        }
    }


}
