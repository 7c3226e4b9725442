package io.tormera.sdk

import app.ads4.CallbackRegistry

// Removes the callback stored under the key from the registry.
internal class CallbackRemover(
    private val owner: CallbackRegistry,
    private val key: String,
) : () -> Unit {
    /**
     * Only the entry under this key is removed; other callbacks stay registered.
     */
    override fun invoke() {
        owner.callbacks.remove(key)
    }
}
