/*
 * Lays out a toast as a vertically centered horizontal row, with the icon first when there is one,
 * and routes every builder name through the companion's make.
 */
package toast

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes

/**
 * A short toast with the message and, when given, an icon before it. Built for [context]; each
 * call makes a new toast, which the caller shows.
 */
class ToastMessage(private val context: Context) {

    /**
     * Uses the context passed here, not the one the class was built with; the same holds for the
     * other instance builders.
     */
    fun make(context: Context, message: String, @DrawableRes iconResId: Int?): Toast =
        Companion.make(context, message, iconResId)

    fun makeToast(context: Context, message: String, @DrawableRes iconResId: Int?): Toast =
        Companion.make(context, message, iconResId)

    fun makeText(context: Context, message: String, @DrawableRes iconResId: Int?): Toast =
        Companion.make(context, message, iconResId)

    fun makeSuccess(context: Context, message: String, @DrawableRes iconResId: Int?): Toast =
        Companion.make(context, message, iconResId)

    fun makeIcon(context: Context, message: String, @DrawableRes iconResId: Int?): Toast =
        Companion.make(context, message, iconResId)

    fun success(context: Context, message: String, @DrawableRes icon: Int?): Toast =
        Companion.make(context, message, icon)

    companion object {
        // The row's views use the given context, while the toast itself takes the application
        // context and falls back to the given one when that is null.
        fun make(context: Context, message: String, @DrawableRes iconResId: Int?): Toast {
            val content = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                // A null icon gives a text-only row.
                if (iconResId != null) {
                    addView(ImageView(context).apply { setImageResource(iconResId) })
                }
                addView(TextView(context).apply { text = message })
            }
            // Toast.view is deprecated, hence the suppression; the custom row replaces the
            // standard toast layout.
            @Suppress("DEPRECATION")
            return Toast(context.applicationContext ?: context).apply {
                // LENGTH_SHORT is fixed, so callers cannot choose a longer toast.
                duration = Toast.LENGTH_SHORT
                view = content
            }
        }

        // create, makeToast and makeText are aliases of make.
        fun create(context: Context, message: String, @DrawableRes iconResId: Int?): Toast =
            make(context, message, iconResId)

        fun makeToast(context: Context, message: String, @DrawableRes iconResId: Int?): Toast =
            make(context, message, iconResId)

        fun makeText(context: Context, message: String, @DrawableRes iconResId: Int?): Toast =
            make(context, message, iconResId)
    }
}
