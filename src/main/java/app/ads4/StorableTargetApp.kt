/*
 * Data holder for a target app's store id, optional icon URL and name.
 */
package app.ads4

data class StorableTargetApp(val storeId: String, val iconUrl: String?, val storeName: String?)
