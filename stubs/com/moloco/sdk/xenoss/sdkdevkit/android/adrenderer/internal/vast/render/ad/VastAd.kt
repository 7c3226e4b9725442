// Stand-in for the Moloco SDK's VAST ad model and its view model (not served by any registry): the types that a
// native ad's VAST data holds.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

interface VastAdModel

class VastAdViewModel : VastAdModel
