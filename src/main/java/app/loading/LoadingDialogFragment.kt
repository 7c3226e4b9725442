/*
 * Shows a full-screen, transparent, undimmed loading dialog built from the dialog_ads_loading
 * layout, and runs a DelayedInvokeTask for it once its view exists. show adds the dialog under the
 * tag SDKDialogLoading only when the activity and FragmentManager can still accept a transaction
 * and no fragment with that tag exists. Both safeDismiss and onDismiss set the dismissed flag.
 */
package app.loading

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.music.mp3.audio.musicplayer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.dortalor.sdk.ik_sdk.timer.DelayedInvokeTask

class LoadingDialogFragment : DialogFragment() {
    private var dismissed = false

    companion object {
        const val defaultValue = 0
    }

    /**
     * Sets the flag before closing the dialog. If dismissing throws, it retries with
     * dismissAllowingStateLoss, and a second failure is swallowed.
     */
    fun safeDismiss() {
        dismissed = true
        try {
            dismiss()
            dismissAllowingStateLoss()
        } catch (e: Throwable) {
            try {
                dismissAllowingStateLoss()
            } catch (ex: Throwable) {
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_ads_loading, container, false)
        // The empty click listener and the touch listener that returns true consume every tap and
        // touch on the root view.
        view?.setOnClickListener { }
        view?.setOnTouchListener { _, _ -> true }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        dismissed = true
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val attr = dialog?.window?.attributes
            attr?.dimAmount = 0f
            dialog?.setCancelable(true)
            dialog?.setCanceledOnTouchOutside(true)
            // -1 is MATCH_PARENT for both dimensions and 17 is Gravity.CENTER, and the transparent
            // ColorDrawable clears the window background.
            dialog?.window?.setLayout(-1, -1)
            dialog?.window?.setGravity(17)
            dialog?.window?.attributes = attr
            dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on the main dispatcher in the fragment's lifecycleScope, so the task is cancelled
        // when the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            DelayedInvokeTask(this@LoadingDialogFragment).run()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val oldFragment = manager.findFragmentByTag("SDKDialogLoading")

        val activity = this.activity
        // Skips showing once state is saved or the activity or manager is going away, because a
        // commit then would throw.
        if (activity?.isDestroyed == true || activity?.isFinishing == true ||
            manager.isDestroyed || manager.isStateSaved
        ) {
            return
        }

        if (oldFragment != null && oldFragment.isAdded) {
            return
        }

        if (oldFragment == null) {
            try {
                val ft = manager.beginTransaction()
                ft.add(this, "SDKDialogLoading")
                ft.commit()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

}
