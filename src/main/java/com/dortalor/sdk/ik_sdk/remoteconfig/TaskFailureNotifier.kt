/*
 * Reports a failed Play services Task to a DataCallback by wrapping the task's exception in
 * IKError and calling onFail.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import app.listener.DataCallback
import com.google.android.gms.tasks.Task
import com.dortalor.android.sdk.data.dto.pub.IKError

class TaskFailureNotifier(
    private val callback: DataCallback,
    private val task: Task<*>
) {
    suspend operator fun invoke() {
        callback.onFail(IKError(task.exception))
    }
}
