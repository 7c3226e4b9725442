// Stand-in for the Moloco SDK's entry object (not served by any registry): only the app key and mediation
// details that the project's code reads, unset until something sets them.
package com.moloco.sdk.publisher

object Moloco {
    var appKey: String? = null
    var mediationInfo: Any? = null
}
