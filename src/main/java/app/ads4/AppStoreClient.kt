package app.ads4

import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.HttpRequestClient

/**
 * The client that Moloco's crash and error handlers report through (`CrashHandlerFactory`,
 * `ErrorHandlerFactory`): the service bundle and the persistent transport that its reports go out on.
 */
class AppStoreClient(val serviceBundle: Any, val persistentTransport: HttpRequestClient)
