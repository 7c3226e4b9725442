/*
 * Resumes a suspended step by returning the owner's pick result.
 */
package io.tormera.sdk

import app.ads4.AdPicker

internal class AdPickerSuitableAdContinuation(private val owner: AdPicker) {
    suspend fun invokeSuspend(result: Any?): Any? {
        return owner.pick()
    }
}
