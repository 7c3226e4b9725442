package vm

/**
 * The SDK's own coroutine scope (registered as "sdk").
 */
interface SdkCoroutineScope
