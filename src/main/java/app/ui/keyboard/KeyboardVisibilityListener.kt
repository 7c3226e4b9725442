/*
 * Watches an activity's layout passes and tells SongSelectFragment to show or hide its add button
 * as the soft keyboard appears or disappears. keyboardVisible keeps the last reported state, so
 * the fragment is called only on changes.
 */
package app.ui.keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity
import app.songselect.flow.SongSelectFlow
import com.moloco.sdk.internal.publisher.nativead.e_2
import com.music.mp3.audio.musicplayer.presentation.playlist.songselect.SongSelectFragment

class KeyboardVisibilityListener(
  activity: FragmentActivity,
  val host: SongSelectFlow,
) : ViewTreeObserver.OnGlobalLayoutListener {

  var keyboardVisible = false

  val activity: Activity = activity

  override fun onGlobalLayout() {
    val activityRoot = e_2.M(activity)
    val r = Rect()
    activityRoot.getWindowVisibleDisplayFrame(r)

    val location = IntArray(2)
    activity.findViewById<ViewGroup>(android.R.id.content).getLocationOnScreen(location)

    // The keyboard counts as shown when it covers more than 15% of the root view
    val heightDiff = activityRoot.rootView.height - r.height()
    // Subtracting the content view's top offset leaves only the covered height; e.g. root 2400,
    // visible 1500, top 100 gives 800, above 360.
    val keyboardTop = heightDiff - location[1]
    val isVisible = keyboardTop > activityRoot.rootView.height * 0.15

    if (isVisible != keyboardVisible) {
      keyboardVisible = isVisible
      SongSelectFragment.updateAddButtonVisibility(host.fragment, isVisible)
    }
  }
}
