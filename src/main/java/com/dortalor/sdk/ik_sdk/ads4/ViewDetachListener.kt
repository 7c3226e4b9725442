package com.dortalor.sdk.ik_sdk.ads4

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

// Hủy job đang giữ khi anchor view rời khỏi cửa sổ, sau khi đã tự gỡ listener.
internal class ViewDetachListener(
    private val view: View,
    private val holder: Ref.ObjectRef<Job?>,
) : View.OnAttachStateChangeListener {
    override fun onViewDetachedFromWindow(v: View) {
        // Unregister first, so a later detach of the same view cannot cancel a job stored
        // afterwards.
        view.removeOnAttachStateChangeListener(this)
        holder.element?.cancel()
    }

    override fun onViewAttachedToWindow(v: View) = Unit
}
