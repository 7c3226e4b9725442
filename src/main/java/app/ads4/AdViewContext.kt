/*
 * Groups what an ad view needs: name, image, banner state and click controller.
 */
package app.ads4

internal data class AdViewContext(
    val appName: String,
    val localImage: LocalImage?,
    val isBannerCheckedState: Boolean,
    val clickListener: BannerAdController
)
