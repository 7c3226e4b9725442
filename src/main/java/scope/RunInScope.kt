package scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** The SDK's background scope for its start work; one failing task leaves the others running. */
private val startScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

/** Runs [function] in the SDK's background scope, off the caller's thread; the caller does not wait for it. */
fun runInScope(function: () -> Unit) {
    startScope.launch { function() }
}
