// Stand-in for the Moloco SDK's native-ad asset links (not served by any registry): each holds the id of the asset
// that its click reports.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead

class NativeAssetLink(val assetId: Int?)

class NativeLink(val assetId: Int?)
