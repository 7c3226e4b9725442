/*
 * ImageView shortcuts into image.ImageLoader: load with a drawable placeholder, or loadBackground.
 */
package app.imageloader

import android.widget.ImageView
import androidx.annotation.DrawableRes
import image.ImageLoader

fun ImageView.loadImage(uri: Any?, @DrawableRes placeholder: Int) = ImageLoader.load(this, uri, placeholder)

fun ImageView.loadBackground(uri: Any?) = ImageLoader.loadBackground(this, uri)
