/*
 * Builds protobuf serializers from just a message class by finding its static
 * parseFrom(InputStream) and getDefaultInstance() through reflection. The reified helpers capture
 * the class for the two serializer types. Those serializers call the returned lambdas, which
 * resolve the method on each call through a per-class cache and turn parse failures into
 * DataStore's CorruptionException.
 */
package com.dortalor.global.data.datasource.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import androidx.collection.ArrayMap
import com.google.protobuf.GeneratedMessageLite
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Reified T supplies the Class at the call site, so callers can write
 * getDefaultSerializer<QueueState>() without passing the class.
 */
inline fun <reified T : GeneratedMessageLite<T, *>> getDefaultSerializer(): Serializer<T> {
    return DefaultSerializer(T::class.java)
}

inline fun <reified T : GeneratedMessageLite<T, *>> getDefaultSerializer(default: T): Serializer<T> {
    return DefaultSerializerDefaultRef(T::class.java, default)
}

@PublishedApi
internal fun <T : GeneratedMessageLite<T, *>> getDefaultInstanceMethod(
    clazz: Class<T>
): () -> T {
    return {
        invokeDefaultInstance(clazz) as T
    }
}


@PublishedApi
internal fun <T : GeneratedMessageLite<T, *>> getParseFromMethod(
    clazz: Class<T>
): (InputStream) -> T {
    return { inputStream ->
        invokeParseFrom(clazz, inputStream) as T
    }
}

// Reflective "parseFrom" lookups, cached per message class
private val parseFromMethodCache = ArrayMap<Class<*>, Method>()

private fun invokeParseFrom(c: Class<*>, inputStream: InputStream): GeneratedMessageLite<*, *> {
    // On a cache miss, getMethod throws NoSuchMethodException if the class has no public
    // parseFrom(InputStream); that happens before the try, so it is not converted.
    val parseFromMethod = parseFromMethodCache[c] ?: c.getMethod(
        "parseFrom",
        InputStream::class.java
    ).also {
        parseFromMethodCache[c] = it
    }
    try {
        return parseFromMethod.invoke(null, inputStream) as GeneratedMessageLite<*, *>
    } catch (exception: InvalidProtocolBufferException) {
        throw CorruptionException("Cannot read proto.", exception)
    } catch (exception: InvocationTargetException) {
        // Method.invoke wraps whatever the target throws, so the parse error arrives as the cause;
        // rewrapping it as CorruptionException lets DataStore treat the file as corrupt.
        val cause = exception.cause
        if (cause is InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", cause)
        }
        throw exception
    }
}


// Reflective "getDefaultInstance" lookups, cached per message class
private val getDefaultInstanceMethodCache = ArrayMap<Class<*>, Method>()

private fun invokeDefaultInstance(c: Class<*>): GeneratedMessageLite<*, *> {
    try {
        val defaultInstanceMethod = getDefaultInstanceMethodCache[c] ?: c.getMethod(
            "getDefaultInstance"
        ).also {
            getDefaultInstanceMethodCache[c] = it
        }
        return defaultInstanceMethod.invoke(null) as GeneratedMessageLite<*, *>
    } catch (exception: Exception) {
        // Every failure here, including a missing getDefaultInstance method, surfaces as
        // CorruptionException.
        throw CorruptionException("Cannot read proto.", exception)
    }
}
