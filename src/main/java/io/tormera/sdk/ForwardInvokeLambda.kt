package io.tormera.sdk

/**
 * Lambda callback that simply invokes the provided callback
 */
fun ForwardInvokeLambda(callback: () -> Any?): () -> Unit = { callback.invoke() }
