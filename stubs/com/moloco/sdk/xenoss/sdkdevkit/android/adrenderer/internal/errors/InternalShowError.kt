// Stand-in for the Moloco SDK's internal show error (not served by any registry): the error that a show listener
// is handed.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

class InternalShowError(val message: String)
