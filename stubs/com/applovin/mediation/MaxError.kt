// Stand-in for AppLovin MAX's MaxError (not served by any registry): a failed load's or show's
// code and message.
package com.applovin.mediation

interface MaxError {
    val code: Int
    val message: String
}

internal class PlaceholderMaxError(override val code: Int, override val message: String) : MaxError
