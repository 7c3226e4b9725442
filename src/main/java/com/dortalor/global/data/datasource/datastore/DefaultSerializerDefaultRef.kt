/*
 * Same protobuf serializer as DefaultSerializer, except that DataStore falls back to the message
 * passed in, not getDefaultInstance, when no file exists; parsing still uses the shared reflective
 * parseFrom.
 */
package com.dortalor.global.data.datasource.datastore

import androidx.datastore.core.Serializer
import com.google.protobuf.GeneratedMessageLite
import java.io.InputStream
import java.io.OutputStream

class DefaultSerializerDefaultRef<T : GeneratedMessageLite<T, *>>(
    private val clazz: Class<T>,
    private val default: T
) : Serializer<T> {

    override val defaultValue: T
        get() = default

    override suspend fun writeTo(t: T, output: OutputStream) {
        t.writeTo(output)
    }

    override suspend fun readFrom(input: InputStream): T {
        return getParseFromMethod(clazz)(input)
    }
}
