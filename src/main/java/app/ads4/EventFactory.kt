/*
 * Mixes a small RxJava helper with unrelated static utilities. The instance acts as an identity
 * function, a no-op action and a predicate whose result, like its toString name, depends on code.
 * The companion builds show analytics events, checks list indices, converts string arrays to and
 * from JSON through the shared Gson instance, grows array capacities and stores the activity's
 * orientation in an Intent.
 */
package app.ads4

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import io.tormera.sdk.ShowError
import io.reactivex.functions.Action
import io.reactivex.functions.Predicate

internal class EventFactory(
    var code : Int
) : io.reactivex.functions.Function<Any, Any?>, Action, Predicate<Any> {


    override fun apply(`object`: Any): Any? {
        return `object`
    }

    override fun run() {
    }

    /**
     * Rejects only code 8; any other code passes every value.
     */
    override fun test(`object`: Any): Boolean {
        if (this.code != 8)
            return true
        return false
    }

    /**
     * Code 6 reports EmptyAction, code 9 IdentityFunction, and other codes the default Object
     * name.
     */
    override fun toString(): String {
        if (this.code != 6) {
            if (this.code != 9) {
                return super.toString()
            } else {
                return "IdentityFunction"
            }
        } else {
            return "EmptyAction"
        }

    }

    /**
     * The second argument is ignored; codes outside 13..29 become 12, e.g. 5 gives 12 and 20 stays
     * 20.
     */
    constructor(code: Int, ignored: Int) : this(
        if (code in 13..29) {
            code
        } else {
            12
        }
    )

    companion object {
        @JvmStatic
        fun showCompleteEvent(reason: String?): AnalyticEventMeta {
            return AnalyticEventMeta("show_complete", hashMapOf(Pair("reason", reason)))
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // Unlike checkElementIndex, index equal to size passes, as an insertion position.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
            // fromIndex equal to toIndex passes as an empty range; bounds are checked before
            // order, so (-1, -2, 5) throws IndexOutOfBoundsException.
            if (fromIndex >= 0 && toIndex <= size) {
                if (fromIndex > toIndex) {
                    throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
                }
            } else {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
        }

        @JvmStatic
        fun fromJsonArray(str: String?): Array<String>? {
            return if (str == null) null else GsonHolder.gson.fromJson(
                str,
                Array<String>::class.java
            )
        }

        @JvmStatic
        fun newCapacity(oldCapacity: Int, minCapacity: Int): Int {
            // Grows by half: old 10, min 12 gives 15; old 10, min 20 gives 20 because 15 falls
            // short.
            var capacity = oldCapacity
            var delta = capacity shr 1
            capacity = delta + capacity
            delta = capacity - minCapacity
            if (delta < 0) {
                capacity = minCapacity
            }
            // Results above 2147483639 are cut back to it, unless minCapacity itself exceeds it,
            // in which case Int.MAX_VALUE is returned.
            if (capacity - 2147483639 > 0) {
                capacity = if (minCapacity > 2147483639) {
                    Int.MAX_VALUE
                } else {
                    2147483639
                }
            }
            return capacity
        }

        @JvmStatic
        fun toJson(`object`: Array<String?>?): String? {
            return if (`object` == null) null else GsonHolder.gson.toJson(`object`)
        }

        @JvmStatic
        fun putOrientationExtra(activity: Activity, intent: Intent) {
            val currentOrientation = activity.resources.configuration.orientation
            // Any orientation other than landscape, including undefined, maps to sensor portrait.
            val orientation = if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            }

            intent.putExtra("pAOK", orientation)
        }

        @JvmStatic
        fun showFailedEvent(showError: ShowError): AnalyticEventMeta {
            val showFailedError = showError.type.nameKey
            return AnalyticEventMeta(
                "show_failed",
                hashMapOf(
                    Pair("reason", showFailedError),
                    Pair("detailed_reason", showError.message)
                )
            )
        }
    }
}
