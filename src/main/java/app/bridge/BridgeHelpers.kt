/*
 * Static helpers, exposed to Java callers through @JvmStatic, that each run a short fixed sequence
 * of steps. The steps are appending values to a StringBuilder, writing entries into a HashMap,
 * simple Int arithmetic for hash mixing, reading a Bundle or list entry, or handing arguments on
 * to another object. No helper keeps state, so each result depends only on the arguments and the
 * objects they refer to. Several append helpers change the StringBuilder passed in and return its
 * whole contents, not just the part they added.
 */
package app.bridge

import android.os.Bundle
import android.os.Parcel
import androidx.fragment.app.Fragment
import app.dbschema.ColumnSchema
import app.dbschema.TableSchema
import app.events.EventDispatcher
import app.images.ImageLoader
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

object BridgeHelpers {
    @JvmStatic
    fun requireNull(value: Any?) {
        // Throws for any non-null value, so the call completes only when value is null; the
        // exception has no message.
        if (value != null) throw ClassCastException()
    }

    @JvmStatic
    fun appendAll(sb: StringBuilder, a: Int, b: String?, c: String?, d: String?) {
        // StringBuilder appends a null String as "null", so (sb, 5, "a", null, "b") adds
        // "5anullb".
        sb.append(a).append(b)
        sb.append(c).append(d)
    }

    @JvmStatic
    fun putBoth(map: HashMap<String, Any?>, k: String, vA: Int?, vB: Int, k2: String) {
        // A null vA is stored as a null mapping rather than skipped; if k equals k2, the second
        // put wins and the key ends up holding vB.
        map[k] = vA
        map[k2] = vB
    }

    @JvmStatic
    fun appendThenFail(sb: StringBuilder, a: Int, b: String?, c: String?, d: String?) {
        sb.append(a).append(b)
        sb.append(c).append(d)
        // The assembled text is passed to this call first; the method then throws unconditionally,
        // so it never returns normally.
        kotlin.jvm.internal.h_2.x(sb.toString())
        throw NullPointerException()
    }

    @JvmStatic
    fun subtractProduct(a: Int, b: Int, c: Int, base: Int): Int {
        // Example: a=2, b=3, c=4, base=30 gives 30 - (5 * 4) = 10; Int overflow wraps without an
        // error.
        return base - ((a + b) * c)
    }

    @JvmStatic
    fun hashLong(a: Long, seed: Int, mul: Int): Int {
        // Long.hashCode folds the two 32-bit halves together; a=5, seed=31, mul=17 gives 17 * (31
        // + 5) = 612, and overflow wraps.
        return mul * (seed + a.hashCode())
    }

    @JvmStatic
    fun hashString(s: String, seed: Int, mul: Int): Int {
        // Same mixing as hashLong but seeded with String.hashCode, so equal strings always give
        // equal results for the same seed and mul.
        return mul * (seed + s.hashCode())
    }

    @JvmStatic
    fun asInterface(parcel: android.os.Parcel, descriptor: String?): PlayerResourceBuilder {
        // enforceInterface throws SecurityException when the parcel's interface token does not
        // match descriptor, and it must run first because the token sits ahead of the binder in
        // the parcel.
        parcel.enforceInterface(descriptor)
        return SdkState.asInterface(parcel.readStrongBinder())
    }

    // b and c are null-checked through their non-null parameter types
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getBundleValue(b: Bundle, @Suppress("UNUSED_PARAMETER") a: String?, @Suppress("UNUSED_PARAMETER") c: String, @Suppress("UNUSED_PARAMETER") d: String?, key: String?): Any? {
        // Returns null both for a missing key and for a key mapped to null; a, c and d are never
        // read.
        return b.get(key)
    }

    @JvmStatic
    fun getFromEnd(list: List<Any?>, indexFromEnd: Int): Any? {
        // indexFromEnd 1 picks the last element (size 5, indexFromEnd 2 gives index 3); 0 or
        // anything above size throws IndexOutOfBoundsException.
        return list[list.size - indexFromEnd]
    }

    @JvmStatic
    fun classNameWith(value: Number, suffix: String): String {
        // Uses the runtime boxed class, so an Int gives "java.lang.Integer" followed by suffix.
        return value.javaClass.name + suffix
    }

    @JvmStatic
    fun concatIntString(prefix: String, value: Int, suffix: String?): String {
        // A null suffix is appended as the text "null", not skipped; the same holds for the other
        // concat helpers.
        return StringBuilder(prefix).append(value).append(suffix).toString()
    }

    @JvmStatic
    fun concatLong(prefix: String, value: Long): String {
        return prefix + value
    }

    @JvmStatic
    fun concatLongString(prefix: String, value: Long, suffix: String?): String {
        return StringBuilder(prefix).append(value).append(suffix).toString()
    }

    @JvmStatic
    fun concatFragment(prefix: String, value: Fragment?, suffix: String?): String {
        // The Fragment goes in through its toString, or as "null" when absent.
        return StringBuilder(prefix).append(value).append(suffix).toString()
    }

    @JvmStatic
    fun concatErrorCode(prefix: String, value: IKSdkErrorCode?): String {
        return StringBuilder(prefix).append(value).toString()
    }

    @JvmStatic
    fun concatChar(prefix: String, mid: String?, suffix: Char): String {
        return StringBuilder(prefix).append(mid).append(suffix).toString()
    }

    @JvmStatic
    fun concatPair(prefix: String, left: TableSchema?, mid: String?, right: TableSchema?): String {
        // Both schema objects are rendered through toString, left before right, with mid between
        // them.
        return StringBuilder(prefix).append(left).append(mid).append(right).toString()
    }

    @JvmStatic
    fun appendFloatChar(sb: StringBuilder, num: Float, ch: Char): String {
        sb.append(num)
        sb.append(ch)
        // The returned string also holds whatever sb contained before the call, and sb keeps the
        // added text afterwards.
        return sb.toString()
    }

    @JvmStatic
    fun appendIntChar(sb: StringBuilder, num: Int, suffix: Char): String {
        sb.append(num)
        sb.append(suffix)
        return sb.toString()
    }

    @JvmStatic
    fun appendObjectString(sb: StringBuilder, value: Any?, suffix: String?): String {
        sb.append(value)
        sb.append(suffix)
        return sb.toString()
    }

    @JvmStatic
    fun appendStringChar(sb: StringBuilder, str: String?, ch: Char): String {
        sb.append(str)
        sb.append(ch)
        return sb.toString()
    }

    @JvmStatic
    fun appendMapChar(sb: StringBuilder, value: Map<*, *>?, ch: Char): String {
        sb.append(value)
        sb.append(ch)
        return sb.toString()
    }

    // value is null-checked through its non-null parameter type
    @JvmStatic
    fun newBuilderChecked(@Suppress("UNUSED_PARAMETER") value: String, @Suppress("UNUSED_PARAMETER") expression: String?): StringBuilder {
        // Always returns a new empty builder; expression is never read.
        return StringBuilder()
    }

    @JvmStatic
    fun builderOf(prefix: String, mid: String?, suffix: String?): StringBuilder {
        return StringBuilder(prefix).append(mid).append(suffix)
    }

    @JvmStatic
    fun putAndCreateSet(
        map: HashMap<String, Any?>,
        key: String,
        value: ColumnSchema?,
        expectedSize: Int
    ): HashSet<Any?> {
        map[key] = value
        // The put happens before the set is created; expectedSize is only an initial capacity, the
        // returned set is empty and unrelated to map, and a negative size throws
        // IllegalArgumentException.
        return HashSet(expectedSize)
    }

    @JvmStatic
    fun validateAll(a: Int, b: Int, c: Int, d: Int, i: Int) {
        // Each value goes to ImageLoader.check in parameter order a, b, c, d, i, one call per
        // value.
        ImageLoader.check(a)
        ImageLoader.check(b)
        ImageLoader.check(c)
        ImageLoader.check(d)
        ImageLoader.check(i)
    }

    @JvmStatic
    fun putIntPair(a: Int, map: HashMap<String, Any?>, k1: String, b: Int, k2: String) {
        // Like putBoth but both values are non-null Ints; with k1 equal to k2 only b remains.
        map[k1] = a
        map[k2] = b
    }

    @JvmStatic
    fun bindStrings(
        stmt: androidx.sqlite.db.framework.a_2,
        a: String?,
        b: String?,
        c: String?,
        d: String?
    ) {
        // Each string is passed to M once, in order a, b, c, d, with nulls passed through
        // unchanged.
        stmt.M(a)
        stmt.M(b)
        stmt.M(c)
        stmt.M(d)
    }

    @JvmStatic
    fun scheduleWithIndex(
        parent: PlayerSnapshot?,
        index: Int,
        handler: EventDispatcher,
        eventId: Int
    ) {
        // The event object is built before queuing, so parent and index are captured as they are
        // at call time.
        val event = BannerManager(parent, index)
        handler.queueEvent(eventId, event)
    }

}
