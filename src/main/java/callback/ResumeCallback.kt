/*
 * Passes a ResultCallback result to a continuation, resuming it only while continuation.I()
 * returns false.
 */
package callback

import k8.ResultCallback
import vm.j_2
import vm.l_2

class ResumeCallback(continuation: l_2, private val mode: Int) :
    ResultCallback {

    private val continuation: j_2 = continuation

    override fun onResult(value: Any?) {
        when (mode) {
            0 -> {
                if (!continuation.I()) {
                    continuation.resumeWith(value)
                }
            }
            else -> {
                // Any mode other than 0 casts the value to Throwable, so a non-Throwable value
                // throws ClassCastException here.
                val throwable = value as Throwable
                if (!continuation.I()) {
                    continuation.resumeWith(Result.failure(throwable))
                }
            }
        }
    }
}
