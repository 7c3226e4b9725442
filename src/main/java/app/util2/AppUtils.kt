/*
 * Stateless top-level helpers, each of which packs a fixed sequence of calls into one function.
 * They cover string building, hash arithmetic, text spans, parcel writes, logging, and set orders
 * of calls on a composer object. Every input arrives as a parameter. The append helpers change the
 * builder they are given, and their result includes whatever that builder already held.
 */
package app.util2

import android.os.Parcel
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.Pair
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.v.c_2
import coroutines.SuspendFunction2
import coroutines.context.CoroutineContext
import coroutines.context.NullableRef
import composition.ComposeResult
import scheduling.Delay
import logging.AdLogger
import io.bidmachine.media3.common.util.Log
import java.io.File
import java.util.ArrayList
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref
import concurrency.CoroutineDispatcherType
import node.ComposeNodeRef

/**
 * With an empty builder, list [1, 2] and ';', the result is "[1, 2];".
 */
internal fun appendListAndChar(builder: StringBuilder, list: List<*>, char: Char): String {
    builder.append(list)
    builder.append(char)
    return builder.toString()
}

internal fun recordBooleans(
    composer: androidx.compose.runtime.d_2,
    bool1: Boolean,
    bool2: Boolean,
    bool3: Boolean,
    bool4: Boolean,
) {
    // The four flags are passed to r in the order given, so swapping arguments changes what is
    // recorded.
    composer.r(bool1)
    composer.r(bool2)
    composer.r(bool3)
    composer.r(bool4)
}

internal fun trimString(string: String, endSkip: Int, startSkip: Int): String {
    // Keeps the text from startSkip up to length minus endSkip: "abcdef" with endSkip 1 and
    // startSkip 2 gives "cde". Bounds that cross throw StringIndexOutOfBoundsException.
    return string.substring(startSkip, string.length - endSkip)
}

internal fun combineIntHash(value: Int, multiplier: Int, offset: Int): Int {
    // Int.hashCode is the value itself, so value 3, multiplier 1 and offset 31 give 124. Overflow
    // wraps silently.
    return (value.hashCode() + multiplier) * offset
}

internal fun combineBooleanHash(value: Boolean, multiplier: Int, offset: Int): Int {
    // The Boolean hash is 1231 for true and 1237 for false, so true with 0 and 2 gives 2462.
    return (value.hashCode() + multiplier) * offset
}

internal fun combineFloatHash(value: Float, multiplier: Int, offset: Int): Int {
    return (value.hashCode() + multiplier) * offset
}

internal fun restoreValue(composer: androidx.compose.runtime.d_2, key1: Int, key2: Int): Any? {
    composer.S(key1)
    composer.S(key2)
    return composer.I()
}

internal fun buildErrorMessage(
    callback: c_2,
    message: String,
    ikAdError: IKAdError,
    tag: String,
    appOpenId: IKSdkErrorCode
): String {
    // The callback receives the message and error first. The returned string is tag followed by
    // appOpenId and does not include the message.
    callback.a(message, ikAdError)
    return StringBuilder(tag).append(appOpenId).toString()
}

internal fun appendBooleanAndChar(builder: StringBuilder, value: Boolean, char: Char): String {
    builder.append(value)
    builder.append(char)
    return builder.toString()
}

internal fun createScope(
    log: CoroutineDispatcherType?,
    context: String,
    pool: CoroutineDispatcherType
): CoroutineContext {
    // The caller supplies the parameter name reported when the check fails.
    Intrinsics.checkNotNullParameter(log, context)
    // log is only null-checked. The result comes from a_2.a applied to Delay.dispatcher() and
    // pool.
    return kotlin.coroutines.a_2.a(Delay.dispatcher(), pool)
}

internal fun concatWithFile(string: String, file: File): String {
    return StringBuilder(string).append(file).toString()
}

internal fun initComposition(
    composer: androidx.compose.runtime.d_2,
    node: ComposeNodeRef,
    composable: SuspendFunction2<*, *, *>,
    recomposer: androidx.compose.runtime.d_2,
): ComposeResult {
    androidx.compose.runtime.e_2.g(composer, node, composable)
    composer.q()
    // The result wraps recomposer, not the composer passed first.
    return ComposeResult(recomposer)
}

internal fun concatWithBoolean(string: String, flag: Boolean): String {
    return StringBuilder(string).append(flag).toString()
}

internal fun newArrayList(item: Any?): ArrayList<Any> {
    // The item goes only to b_2.b. The returned list is new and empty.
    kotlin.b_2.b(item)
    return ArrayList<Any>()
}

internal fun rejectNonNull(
    value: NullableRef?,
) {
    // Returns normally only for null. Any non-null value throws ClassCastException.
    if (value != null) {
        throw ClassCastException()
    }
}

internal fun appendExceptionMessage(exception: Throwable, builder: StringBuilder): String {
    builder.append(exception.message)
    return builder.toString()
}

internal fun concatWithError(string: String, error: IKAdError): String {
    return StringBuilder(string).append(error).toString()
}

internal fun invokeComposable(
    argument: Int,
    composable: androidx.compose.runtime.internal.a_2,
    result: ComposeResult,
    composer: androidx.compose.runtime.d_2,
    unmodifyFlag: Int,
) {
    composable.invoke(result, composer, argument)
    composer.S(unmodifyFlag)
}

internal fun appendLongAndChar(builder: StringBuilder, exception: Long, char: Char): String {
    builder.append(exception)
    builder.append(char)
    return builder.toString()
}

internal fun logMessage(message: String, tag: Int, appOpenId: String) {
    AdLogger.log(appOpenId, StringBuilder(message).append(tag).toString())
}

internal fun newObjectRef(trace: Any?): Ref.ObjectRef<Any> {
    // trace is not stored. The ref's element starts as null.
    kotlin.b_2.b(trace)
    return Ref.ObjectRef<Any>()
}

internal fun setStyleSpan(
    format: Int,
    builder: SpannableStringBuilder,
    start: Int,
    end: Int,
    char: Int,
) {
    // format selects the StyleSpan style and char holds the span flags. Positions outside the
    // builder's text throw IndexOutOfBoundsException.
    builder.setSpan(StyleSpan(format), start, end, char)
}

internal fun addPair(first: String, char: String, arrayList: ArrayList<Any?>) {
    arrayList.add(Pair(first, char))
}

internal fun writeBooleanToParcel(parcel: Parcel, value: Int, flag: Boolean?) {
    parcel.writeInt(value)
    // A null flag throws NullPointerException after value has already been written, so the parcel
    // can be left half-written.
    parcel.writeInt(if ( flag!!) 1 else 0)
}

internal fun setUnderlineSpan(builder: SpannableStringBuilder, start: Int, end: Int, char: Int) {
    builder.setSpan(UnderlineSpan(), start, end, char)
}

internal fun logWarning(message: String, tag: Int, appOpenId: String) {
    // appOpenId is the log tag, and the message ends with the number, so "retry " and 3 give
    // "retry 3".
    Log.w(appOpenId, StringBuilder(message).append(tag).toString())
}
