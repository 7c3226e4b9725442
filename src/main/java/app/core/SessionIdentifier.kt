/*
 * Holds a string value tagged with a mode and acts as a PlayerResourceBuilder matcher:
 * matchSegment compares one slice of text with value, and toString formats value according to
 * mode. The no-argument constructor sets mode 2 and takes its value from k0_2.d. The BannerStorage
 * constructor sets mode 3 and reuses a CookieId kept in storage, writing a new one only when none
 * is stored, so every instance built from the same storage gets the same value.
 */
package app.core

import android.text.TextUtils

import app.ads4.BannerStorage
import app.ads4.CookieId
import app.ads4.StorageManager

import app.bridge.BridgeHelpers

import io.bidmachine.media3.common.k0_2
import io.tormera.sdk.va

import text.StringUtils

class SessionIdentifier : PlayerResourceBuilder {
    /**
     * Chooses the toString format: modes 1 and 5 have their own forms, and any other mode uses the
     * default.
     */
    @JvmField val mode: Int
    @JvmField var value: String?

    constructor() {
        mode = 2
        value = k0_2.d("randomUUID().toString()")
    }

    constructor(value: String, mode: Int) {
        this.mode = mode
        if (mode != 4) this.value = value else this.value = value
    }

    constructor(value: String?, mode: Int, isCaptured: Int) {
        this.mode = mode
        this.value = value
    }

    /**
     * Reads the cookie id stored under va.COOKIE_STORAGE_KEY. When it is absent, a new CookieId is
     * created and written back, so later reads return the same id.
     */
    constructor(impression: BannerStorage) {
        mode = 3
        val key = va.COOKIE_STORAGE_KEY
        val storage = impression as StorageManager
        var data = storage.read(key) as CookieId?
        if (data == null) {
            data = CookieId(k0_2.d("randomUUID().toString()"))
            storage.write(key, data)
        }
        value = data.getId()
    }

    /**
     * Returns true and leaves flags alone when the slice from start up to end differs from value;
     * a null value never matches. On a match it keeps only the two low bits of flags and sets bit
     * 4, then returns false. For example, flags 15 becomes (15 and 3) or 4 = 7.
     */
    override fun matchSegment(s: CharSequence, start: Int, end: Int, matcher: MatchState): Boolean {
        val actualValue = s.subSequence(start, end)
        if (!TextUtils.equals(actualValue, value)) return true
        matcher.flags = matcher.flags and 3 or 4
        return false
    }

    /**
     * The builder's result is this same object.
     */
    override fun getResult() = this

    override fun toString(): String {
        return when (mode) {
            // Mode 1 wraps value in Phase(' and '), and mode 5 wraps it in angle brackets.
            1 -> StringUtils.concat(StringBuilder("Phase('"), value, "')")
            5 -> BridgeHelpers.concatWith(StringBuilder("<"), value, '>')
            else -> super.toString()
        }
    }
}
