// Stand-in for the Moloco SDK's error handler (not served by any registry): built by the service locator's
// ErrorHandlerFactory from the config service and the client that reports errors; it holds what it is given.
package com.moloco.sdk.internal.error

class ErrorHandler(val configService: Any, val errorReportingApi: Any)
