/*
 * Gathers device facts from an Android context: an identifier, a bucketed screen size class from
 * configuration dp values, and display metrics packed into an a_2. The kind, fixed at
 * construction, picks the identifier source and whether the given or application context is kept.
 * initialize hands the callback to a DispatchRunnable on a one-thread executor. Companion helpers
 * are stateless: one loads a Glide module by class name through reflection, the other maps a file
 * name to a MIME type, ending at "text/plain".
 */
package app.device

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.content.getSystemService
import app.core.DispatchRunnable
import app.core.Initializer
import app.core.NamedThreadFactory
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.moloco.sdk.common_adapter_internal.a_2
import com.moloco.sdk.internal.publisher.h_2
import java.lang.reflect.InvocationTargetException
import java.net.URLConnection
import java.util.Locale
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class DeviceInfoProvider : Initializer {

  val kind: Int

  val context: Context

  constructor(context: Context, kind: Int, marker: Int) {
    this.kind = kind
    this.context = context
  }

  constructor(initialContext: Context, kind: Int) {
    this.kind = kind
    // Kinds 4, 5 and 6 keep the caller's context; every other kind stores its application context
    // instead.
    this.context =
      if (kind != 4 && kind != 5 && kind != 6) {
        initialContext.applicationContext
      } else {
        initialContext
      }
  }

  override fun initialize(callback: h_2) {
    val ci = NamedThreadFactory("EmojiCompatInitializer", 0)
    // Core size 0, maximum 1 and an unbounded queue run tasks one at a time on a single thread,
    // which ends after 15 idle seconds.
    val executor = ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque(), ci)
    executor.allowCoreThreadTimeOut(true)
    // This method does not shut the executor down; its thread is released by the idle timeout.
    executor.execute(DispatchRunnable(this, 0, callback, executor))
  }

  fun getDeviceId(): String = when (kind) {
    5 -> {
      // Falls back to an empty id when the advertising id is unavailable
      var id = ""
      try {
        // getAdvertisingIdInfo blocks and throws if called on the main thread; that and any other
        // exception is swallowed, leaving the empty id.
        val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
        val adId = advertisingIdInfo.id
        if (adId != null) {
          id = adId
        }
      } catch (e: Exception) {
      }
      id
    }

    else -> Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
  }

  fun getScreenSizeClass(): Int {
    var screenLayout = context.resources.configuration
    val smallestWidth = screenLayout.smallestScreenWidthDp
    val width = screenLayout.screenWidthDp
    val height = screenLayout.screenHeightDp

    // Smallest width or current width above 600 dp yields 5; e.g. a tablet with 800 dp smallest
    // width gives 5.
    return if (
      smallestWidth <= 600 &&
      width <= 600 &&
      !(width > 960 && height > 720) &&
      !(width > 720 && height > 960)
    ) {
      // Inside 600 dp, widths under 500 split at 360: 411 dp gives 3, 320 dp gives 2, and 550 dp
      // gives 4.
      when {
        width < 500 && !(width > 640 && height > 480) && !(width > 480 && height > 640) ->
          if (width >= 360) 3 else 2
        else -> 4
      }
    } else {
      5
    }
  }

  fun getScreenMetrics(): a_2 {
    // Without a WindowManager, an all-zero a_2 is returned rather than null.
    val wm = context.getSystemService<WindowManager>() ?: return a_2(0f, 0, 0, 0f, 0f, 0)
    // From API 30 the pixel size comes from the current window bounds; earlier versions read the
    // full real size of the default display.
    val my = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      DisplayMetrics().apply {
        this.density = context.resources.displayMetrics.density
        this.densityDpi = context.resources.displayMetrics.densityDpi
        widthPixels = wm.currentWindowMetrics.bounds.width()
        heightPixels = wm.currentWindowMetrics.bounds.height()
      }
    } else {
      DisplayMetrics().apply { wm.defaultDisplay.getRealMetrics(this) }
    }

    val w = my.widthPixels
    val h = my.heightPixels
    val d = my.density
    val dpi = my.densityDpi

    // Arguments are dp width, px width, px height, dp height, density, dpi; e.g. 1080 px at
    // density 2.625 gives 411.4 dp.
    return a_2(w / d, w, h, h / d, d, dpi)
  }

  companion object {
    @JvmStatic
    fun loadGlideModule(name: String): OkHttpGlideModule {
      val clazz = try {
        Class.forName(name)
      } catch (e: ClassNotFoundException) {
        throw IllegalArgumentException("Unable to find GlideModule implementation", e)
      }

      var module: Any? = null
      try {
        // Needs a no-argument constructor; its absence, an abstract class, an inaccessible
        // constructor or one that throws all end in throwModuleError.
        val constructor = clazz.getDeclaredConstructor()
        module = constructor.newInstance()
      } catch (e: InstantiationException) {
        throwModuleError(clazz, e)
      } catch (e: IllegalAccessException) {
        throwModuleError(clazz, e)
      } catch (e: NoSuchMethodException) {
        throwModuleError(clazz, e)
      } catch (e: InvocationTargetException) {
        throwModuleError(clazz, e)
      }

      if (module !is OkHttpGlideModule) {
        throw RuntimeException("Expected instanceof GlideModule, but found: $module")
      }

      return module
    }

    @JvmStatic
    fun throwModuleError(clazz: Class<*>, e: ReflectiveOperationException): Nothing {
      throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", e)
    }

    @JvmStatic
    fun mimeTypeFromName(s: String?): String =
      s?.let { name ->
        URLConnection.guessContentTypeFromName(name) ?: run {
          // Not smart enough to guess the content type, just resort to the most obvious types
          val i = name.lastIndexOf('.')
          // When no guess is made, only text after the last dot is used, lower-cased: "Song.MP3"
          // gives "mp3" and audio/mpeg; a trailing dot, a missing dot or null input ends at
          // "text/plain".
          if (i != -1) {
            when (name.substring(i + 1).lowercase(Locale.getDefault())) {
              "gif" -> "image/gif"
              "jfif", "jpeg", "jpg", "pjp", "pjpeg" -> "image/jpeg"
              "apng" -> "image/apng"
              "png" -> "image/png"
              "svg", "svgz" -> "image/svg+xml"
              "tif", "tiff" -> "image/tiff"
              "webp" -> "image/webp"
              "bmp" -> "image/bmp"
              "ico" -> "image/x-icon"
              "css" -> "text/css"
              "js", "mjs" -> "text/javascript"
              "json" -> "application/json"
              "ehtml", "htm", "html", "shtm", "shtml" -> "text/html"
              "mhtml", "mht" -> "multipart/related"
              "xht", "xhtm", "xhtml" -> "application/xhtml+xml"
              "xml" -> "text/xml"
              "mp3" -> "audio/mpeg"
              "oga", "ogg", "opus" -> "audio/ogg"
              "wav" -> "audio/wav"
              "m4a" -> "audio/x-m4a"
              "flac" -> "audio/flac"
              "mpeg", "mpg" -> "video/mpeg"
              "m4v", "mp4" -> "video/mp4"
              "ogm", "ogv" -> "video/ogg"
              "webm" -> "video/webm"
              "pdf" -> "application/pdf"
              "gz", "tgz" -> "application/gzip"
              "wasm" -> "application/wasm"
              "woff" -> "application/font-woff"
              "zip" -> "application/zip"
              else -> null
            }
          } else {
            null
          }
        }
      } ?: "text/plain"
  }
}
