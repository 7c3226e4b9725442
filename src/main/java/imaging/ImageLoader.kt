/*
 * Exposes image.ImageLoader under this package's name as a type alias.
 */
package imaging

typealias ImageLoader = image.ImageLoader
