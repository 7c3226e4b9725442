// Stand-in for the Moloco SDK's crash-handler type (not served by any registry): only the members that the project's code calls.
package com.moloco.sdk.internal.error.crash;

public interface CrashHandlerApi {
}
