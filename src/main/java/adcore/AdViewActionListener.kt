package adcore

/**
 * What a Tormera ad view hands its actions to (its show, hide, clicks and destroy): the banner's
 * roller, app.ads4.BannerAdController.
 */
interface AdViewActionListener

/** A padding in pixels as the view's x/y offset. */
fun Int.toOffset(): Float = toFloat()
