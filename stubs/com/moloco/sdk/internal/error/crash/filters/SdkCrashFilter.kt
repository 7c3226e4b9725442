// Stand-in for the Moloco SDK's crash filter (not served by any registry): the filter that the service locator's
// CrashHandlerFactory hands to the crash handler; it holds nothing.
package com.moloco.sdk.internal.error.crash.filters

class SdkCrashFilter
