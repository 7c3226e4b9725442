package image

import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.ui.BlurTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * Loads artwork into image views with Glide. [placeholder] shows while loading and stays when
 * there is no image ([uri] null or unreadable).
 */
object ImageLoader {

    fun load(imageView: ImageView, uri: Any?, @DrawableRes placeholder: Int) {
        if (uri == null) {
            Glide.with(imageView).clear(imageView)
            imageView.setImageResource(placeholder)
            return
        }
        Glide.with(imageView)
            .load(uri)
            .placeholder(placeholder)
            .error(placeholder)
            .into(imageView)
    }

    fun loadImage(imageView: ImageView, uri: Any?, @DrawableRes placeholder: Int) = load(imageView, uri, placeholder)

    /** The image blurred, as a background; nothing is loaded when [uri] is null. */
    fun loadBackground(imageView: ImageView, uri: Any?) {
        if (uri == null) return
        Glide.with(imageView)
            .load(uri)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(BACKGROUND_BLUR_RADIUS)))
            .into(imageView)
    }

    private const val BACKGROUND_BLUR_RADIUS = 6
}

fun ImageView.load(uri: Any?, @DrawableRes placeholder: Int) = ImageLoader.load(this, uri, placeholder)

fun ImageView.loadFromLink(uri: Any?, @DrawableRes placeholder: Int) = ImageLoader.load(this, uri, placeholder)

fun ImageView.loadSongImage(uri: Any?, @DrawableRes placeholder: Int) = ImageLoader.load(this, uri, placeholder)
