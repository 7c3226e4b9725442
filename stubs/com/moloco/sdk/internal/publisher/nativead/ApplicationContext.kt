// Stand-in for the Moloco SDK (not served by any registry): ApplicationContext(context), which hands back the
// application's Context. The first context given is kept; a call with null returns the kept one.
package com.moloco.sdk.internal.publisher.nativead

import android.content.Context

private var applicationContext: Context? = null

fun ApplicationContext(context: Context?): Context {
    if (context != null && applicationContext == null) applicationContext = context.applicationContext ?: context
    return applicationContext ?: throw IllegalStateException("Moloco SDK: no application context yet")
}
