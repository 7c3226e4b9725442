/*
 * Reads and writes a protobuf lite message for DataStore by reflectively calling the message
 * class's static parseFrom and getDefaultInstance, using that empty instance when no file exists.
 */
package com.dortalor.global.data.datasource.datastore

import androidx.datastore.core.Serializer
import com.google.protobuf.GeneratedMessageLite
import java.io.InputStream
import java.io.OutputStream

class DefaultSerializer<T : GeneratedMessageLite<T, *>>(
    private val clazz: Class<T>
) : Serializer<T> {

    override val defaultValue: T
        get() = getDefaultInstanceMethod(clazz)()

    override suspend fun writeTo(t: T, output: OutputStream) {
        t.writeTo(output)
    }

    override suspend fun readFrom(input: InputStream): T {
        return getParseFromMethod(clazz)(input)
    }
}
