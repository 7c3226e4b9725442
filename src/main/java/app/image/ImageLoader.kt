/*
 * Exposes image.ImageLoader here; both extensions pass the view, data and a drawable resource to
 * its load.
 */
package app.image

import android.widget.ImageView
import androidx.annotation.DrawableRes

typealias ImageLoader = image.ImageLoader

fun ImageView.load(uri: Any?, @DrawableRes placeholder: Int) = ImageLoader.load(this, uri, placeholder)

fun ImageView.loadFrom(data: Any?, @DrawableRes errorRes: Int) = ImageLoader.load(this, data, errorRes)
