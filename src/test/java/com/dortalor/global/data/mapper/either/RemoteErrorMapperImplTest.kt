/*
 * Calls RemoteErrorMapperImpl directly to check three cases: an IOException becomes a network
 * error, any other throwable becomes an unknown error, and an AppError.ApiException that is
 * already mapped comes back as the same object. catchingApiException runs a block and turns a
 * throw into a failed Result holding the mapped error, and a returned value into a success.
 */
package com.dortalor.global.data.mapper.either

import com.dortalor.global.domain.model.AppError
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** Error mapping for remote calls; an error response is covered by PetRemoteDataSourceImplTest. */
class RemoteErrorMapperImplTest {
    /**
     * The adapter reads a plain string-keyed map. These tests never send an error body for it to
     * parse.
     */
    private val mapper = RemoteErrorMapperImpl(
        Moshi.Builder().build().adapter<Map<String, Any?>>(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
        )
    )

    @Test
    fun connectionFailuresOtherFailuresAndMappedErrors() {
        assertTrue(mapper(IOException("offline")) is AppError.ApiException.NetworkException)
        assertTrue(mapper(IllegalStateException()) is AppError.ApiException.UnknownException)
        val mapped = AppError.ApiException.NetworkException(IOException())
        // This uses assertSame rather than assertEquals: the mapper has to hand back the very
        // instance, not wrap it again.
        assertSame(mapped, mapper(mapped))
    }

    @Test
    fun catchingApiExceptionReturnsTheMappedFailure() = runBlocking {
        val failed = catchingApiException(mapper) { throw IOException("offline") }
        assertTrue(failed.exceptionOrNull() is AppError.ApiException.NetworkException)
        assertEquals(3, catchingApiException(mapper) { 3 }.getOrNull())
    }
}
