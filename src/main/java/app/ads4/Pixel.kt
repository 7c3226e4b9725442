package app.ads4

/**
 * A tracking pixel: the URL, macros included, that is called when its ad event happens.
 */
internal typealias Pixel = String
