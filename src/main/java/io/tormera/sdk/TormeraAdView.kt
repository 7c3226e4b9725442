/*
 * Banner view that inflates a fixed-size layout, fills it from an AdViewContext and sends clicks
 * to a BannerAdController. show and hide switch visibility through an atomic flag, so a repeated
 * call skips the controller and visibility work; otherwise they record the attempt with the
 * controller's analytics, then resume or pause it. If enableAutomaticNotchSupport ran before show,
 * show registers the view as a global layout listener, and onGlobalLayout moves the view away from
 * the display cutout once per orientation. destroy hides the view, drops its click listeners and
 * releases the controller and activity.
 */
package io.tormera.sdk

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.music.mp3.audio.musicplayer.R

import java.util.concurrent.atomic.AtomicBoolean

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.c_2

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.core.content.res.ResourcesCompat

import adcore.AdViewActionListener
import app.ads4.AdViewContext
import app.ads4.BannerAdController
import app.ads4.CompositeTracker
import app.ads4.CutoutPadding
import app.ads4.LogConfig
import app.ads4.ShowListener
import adcore.toOffset

/**
 * Takes its listeners and activity at construction; the activity is also the FrameLayout context,
 * and JvmOverloads lets attrs and defStyleAttr default.
 */
@SuppressLint("ViewConstructor")
public class TormeraAdView @kotlin.jvm.JvmOverloads constructor(
    adViewActionListener: AdViewActionListener?,
    adViewListener: ShowListener?,
    activity: Activity,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(activity, attrs, defStyleAttr), ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Set by show and cleared by hide and destroy; the click handlers pass its current value, so
     * after hide they pass null.
     */
    private var activity: Activity? = activity
    /**
     * hide, show and destroy cast this to BannerAdController before using it.
     */
    private var actionListener : AdViewActionListener? = adViewActionListener
    /**
     * Only stored here and replaced by updateListener.
     */
    private var listener : ShowListener? = adViewListener
    /**
     * getAndSet lets only the call that actually flips the state do the show or hide work.
     */
    private val isShowing = AtomicBoolean(false)

    private val logger = LogConfig()

    private lateinit var appNameView: TextView
    private lateinit var getButtonLayout: ViewGroup
    private lateinit var appIconView: ImageView
    private lateinit var getTextView: TextView
    private lateinit var getIconView: ImageView

    /**
     * Set once by enableAutomaticNotchSupport; while null, show adds no layout listener and
     * onGlobalLayout returns at once.
     */
    private var notchSupport: CutoutPadding? = null
    /**
     * Null until the first padding pass, so the first layout always runs the adjustment.
     */
    private var lastOrientation: Int? = null

    init {
        c_2.l(TormeraAdView::class.java)

        // With attachToRoot true, inflate returns this view itself, so the size and gravity below
        // apply to TormeraAdView.
        val view = LayoutInflater.from(context).inflate(R.layout.tormera_ad_view, this, true)
        // The !! makes construction fail at once if the layout lacks any of these ids.
        appNameView = view.findViewById<TextView>(R.id.app_name_tv)!!
        appIconView = view.findViewById<ImageView>(R.id.app_icon_tv)!!
        getButtonLayout = view.findViewById<ViewGroup>(R.id.get_fl)!!
        getTextView = view.findViewById<TextView>(R.id.get_tv)!!
        getIconView = view.findViewById<ImageView>(R.id.get_iv)!!

        // Both sizes come from dimension resources in pixels.
        val adWidth = view.context.resources.getDimensionPixelSize(R.dimen.banner_ad_width)
        val adHeight = view.context.resources.getDimensionPixelSize(R.dimen.banner_ad_height)
        val params = LayoutParams(adWidth, adHeight).apply { gravity = Gravity.CENTER_HORIZONTAL }
        view.layoutParams = params
    }

    /**
     * Does nothing once notch support is set, so a later call with another activity changes
     * nothing.
     */
    public fun enableAutomaticNotchSupport(activity: Activity) {
        if (notchSupport == null) {
            val cutoutPadding = CutoutPadding()
            val intent = activity.intent
            var cutoutMode: Int? = null
            // The mode is read only on Android R and later; on older versions cutoutMode stays
            // null and null goes into the intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Looks up the activity's window behind any context wrappers
                var current: Context = activity
                var window: Window? = null
                // Unwraps baseContext until it reaches an Activity, or stops at a context that is
                // not a ContextWrapper and leaves window null.
                while (true) {
                    if (current is Activity) {
                        window = current.window
                        break
                    }
                    if (current !is ContextWrapper) {
                        break
                    }
                    current = current.baseContext
                }
                cutoutMode = window?.attributes?.layoutInDisplayCutoutMode
            }
            // Passes the activity's display cutout mode on through its intent
            intent.putExtra("pAOKCM", cutoutMode)
            cutoutPadding.applyCutoutMode(activity)
            // This is stored only after applyCutoutMode returns, so if that call throws, notch
            // support stays off.
            notchSupport = cutoutPadding
        }
    }

    /**
     * hide runs first, so the controller is paused and the layout listener removed before the
     * controller is destroyed; clearing actionListener makes later show calls skip the controller.
     */
    public fun destroy() {
        hide()
        setOnClickListener(null)
        getButtonLayout.setOnClickListener(null)
        (actionListener as BannerAdController?)?.destroy()
        actionListener = null
        activity = null
    }

    public fun hide() {
        // getAndSet(false) returns the old state, so hiding a view that is already hidden returns
        // before touching the activity or controller.
        if (!isShowing.getAndSet(false)) {
            return
        }
        activity = null
        (actionListener as BannerAdController?)?.apply{
            (repository as CompositeTracker).analytics.trackHideAttempt(AdType.BANNER)
            pause()
        }
        // GONE also takes the banner out of layout, so it no longer takes up space.
        visibility = View.GONE
        // Undoes the registration made in show.
        viewTreeObserver.removeOnGlobalLayoutListener(this);
    }

    /**
     * The activity is stored even when the view is already showing, so the click handlers use the
     * newest one.
     */
    public fun show(activity: Activity) {
        this.activity = activity
        if (isShowing.getAndSet(true)) {
            return
        }
        (actionListener as BannerAdController?)?.apply {
            (repository as CompositeTracker).analytics.trackShowAttempt(AdType.BANNER)
            resume()
        }
        visibility = View.VISIBLE
        // Notch support enabled while the view is already showing takes effect only on the next
        // show after a hide.
        if (notchSupport != null) {
            viewTreeObserver.addOnGlobalLayoutListener(this)
        }
    }

    internal fun updateContent(adViewContext: AdViewContext) {
        appNameView.text = adViewContext.appName

        // Falls back to the bundled reward icon when no app icon is available
        val bitmap = adViewContext.localImage?.result?.getOrNull()?.let { (it as ImageBitmap).asAndroidBitmap() } ?: run {
            // Turns the reward drawable into a bitmap at its intrinsic size.
            val drawable = ResourcesCompat.getDrawable(context.resources, R.drawable.reward, null)!!
            val iconWidth = drawable.intrinsicWidth
            val iconHeight = drawable.intrinsicHeight
            if (drawable is BitmapDrawable) {
                if (drawable.bitmap == null) {
                    throw IllegalArgumentException("bitmap is null")
                }
                // A bitmap that already has the intrinsic size is used as is; otherwise it is
                // scaled, e.g. a 96x96 bitmap with a 48x48 intrinsic size becomes a 48x48 copy.
                if (iconWidth == drawable.bitmap.width && iconHeight == drawable.bitmap.height) {
                    drawable.bitmap
                } else {
                    Bitmap.createScaledBitmap(drawable.bitmap, iconWidth, iconHeight, true)
                }
            } else {
                // Other drawables are drawn onto a new ARGB_8888 bitmap; their bounds are saved so
                // they can be restored after drawing.
                val oldBounds = drawable.bounds
                val oldLeft = oldBounds.left
                val oldTop = oldBounds.top
                val oldRight = oldBounds.right
                val oldBottom = oldBounds.bottom
                Bitmap.createBitmap(iconWidth, iconHeight, Bitmap.Config.ARGB_8888).also { iconBitmap ->
                    drawable.setBounds(0, 0, iconWidth, iconHeight)
                    drawable.draw(Canvas(iconBitmap))
                    drawable.setBounds(oldLeft, oldTop, oldRight, oldBottom)
                }
            }
        }
        appIconView.setImageBitmap(bitmap)
        // Clips the icon to the outline of the view's background.
        appIconView.clipToOutline = true

        // Brings the get button in line with the stored check state.
        onInstallClickUpdateUI(adViewContext.isBannerCheckedState)
        // A tap anywhere on the banner opens the full-screen CTA; the get button has its own
        // listener and opens the banner CTA instead.
        setOnClickListener {
            (adViewContext.clickListener as BannerAdController).show(activity, CtaStyle.FULLSCREEN_CTA_BANNER)
        }

        getButtonLayout.setOnClickListener {
            (adViewContext.clickListener as BannerAdController).show(activity, CtaStyle.CTA_BANNER)
        }
    }

    internal fun updateListener (adViewActionListener: AdViewActionListener, listener: ShowListener){
        actionListener = adViewActionListener
        this.listener = listener
    }

    //layout listener
    override fun onGlobalLayout() {
        // Automatic notch support
        val cutoutPadding = notchSupport ?: return // Automatic notch support is disabled
        val newOrientation = resources.configuration.orientation
        // Runs at most once per orientation: portrait computes, a second portrait layout returns
        // early, and landscape computes again.
        if (lastOrientation != null && newOrientation == lastOrientation) {
            return
        }
        // get "safe area"
        val adViewLocationRect = with(x) {
            // Rect of the view in parent coordinates, built from its x and y (which include
            // translation) and its size.
            Rect(
                toInt(),
                y.toInt(),
                toInt() + width,
                y.toInt() + height
            )
        }
        val padding = cutoutPadding.computePadding(context, defaultPadding = Rect(0, 0, 0,0), adViewLocationRect)
        val gravityFilter = GravityFilterLambda(layoutParams as FrameLayout.LayoutParams)

        // A horizontally centred banner moves vertically: down by the top inset when top-aligned,
        // up by the bottom inset when bottom-aligned.
        if (gravityFilter(Gravity.CENTER_HORIZONTAL)) {
            if (gravityFilter(Gravity.TOP)) {
                y += padding.top.toOffset()
            } else if (gravityFilter(Gravity.BOTTOM)) {
                y -= padding.bottom.toOffset()
            }
        }
        else if (gravityFilter(Gravity.CENTER_VERTICAL)) {
            // A vertically centred banner moves sideways instead: right by the left inset at
            // start, left by the right inset at end.
            if (gravityFilter(Gravity.START)) {
                x += padding.left.toOffset()
            } else if (gravityFilter(Gravity.END)) {
                x -= padding.right.toOffset()
            }
        }

        // force view re-layout
        requestLayout()
        // Recorded only after the adjustment, so an early return leaves it unchanged.
        lastOrientation = newOrientation
    }

    /**
     * A checked state shows the icon instead of the text; INVISIBLE keeps both in the layout, so
     * the button keeps its size.
     */
    internal fun onInstallClickUpdateUI (isChecked: Boolean) {
        getTextView.visibility = if (isChecked) View.INVISIBLE else View.VISIBLE
        getIconView.visibility = if (isChecked) View.VISIBLE else View.INVISIBLE
    }
}
