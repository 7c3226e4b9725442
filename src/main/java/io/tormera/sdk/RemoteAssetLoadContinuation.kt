/*
 * Resumes a suspension by calling loader.load with a null argument.
 */
package io.tormera.sdk

import app.ads4.AssetLoader2

internal class RemoteAssetLoadContinuation(private val loader: AssetLoader2) {
    suspend fun invokeSuspend(result: Any?): Any? {
        return loader.load(null)
    }
}
