/*
 * Builds the pet remote data source from the network module's own factories, but points Retrofit
 * at a local MockWebServer. It then checks one successful page and one error response. All three
 * dispatchers are Unconfined, so the call stays on the runBlocking thread. Each test queues a
 * response before calling, and the first test then reads the recorded request to check its path,
 * query and the x-api-key header.
 */
package com.dortalor.global.data.datasource.remote

import app.coroutine.AppCoroutineDispatchers
import com.dortalor.global.data.mapper.either.RemoteErrorMapperImpl_Factory
import com.dortalor.global.data.remote.di.NetworkModule_Companion_BookApiRetrofitFactory
import com.dortalor.global.data.remote.di.NetworkModule_Companion_BookApiServiceFactory
import com.dortalor.global.data.remote.di.NetworkModule_Companion_ErrorResponseJsonAdapterFactory
import com.dortalor.global.data.remote.di.NetworkModule_Companion_ProvideHttpLoggingInterceptorFactory
import com.dortalor.global.data.remote.di.NetworkModule_Companion_ProvideMoshiFactory
import com.dortalor.global.data.remote.di.NetworkModule_Companion_ProvideOkHttpClientFactory
import com.dortalor.global.data.remote.intercepter.AuthInterceptor_Factory
import com.dortalor.global.domain.model.AppError
import com.github.michaelbull.result.get
import com.github.michaelbull.result.getError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The pet API through the network module's factories, against a local MockWebServer. */
class PetRemoteDataSourceImplTest {
    /**
     * There is one server per test instance, and tearDown shuts it down after each test.
     */
    private val server = MockWebServer()

    /**
     * Because this is lazy, nothing is built, and no server URL is taken, until a test first uses
     * source.
     */
    private val source by lazy {
        val moshi = NetworkModule_Companion_ProvideMoshiFactory.provideMoshi()
        val client = NetworkModule_Companion_ProvideOkHttpClientFactory.provideOkHttpClient(
            NetworkModule_Companion_ProvideHttpLoggingInterceptorFactory.provideHttpLoggingInterceptor(),
            AuthInterceptor_Factory.newInstance("key-1"),
        )
        // The base URL ends in /v1/, so the relative search path resolves under it, as the
        // expected request path /v1/images/search shows.
        val retrofit = NetworkModule_Companion_BookApiRetrofitFactory.bookApiRetrofit(server.url("/v1/").toString(), moshi, client)
        // With every dispatcher Unconfined, the data source's context switches do not leave the
        // test thread.
        val dispatchers = object : AppCoroutineDispatchers {
            override val io = Dispatchers.Unconfined
            override val main = Dispatchers.Unconfined
            override val default = Dispatchers.Unconfined
        }
        PetRemoteDataSourceImpl(
            dispatchers,
            RemoteErrorMapperImpl_Factory.newInstance(NetworkModule_Companion_ErrorResponseJsonAdapterFactory.errorResponseJsonAdapter(moshi)),
            NetworkModule_Companion_BookApiServiceFactory.bookApiService(retrofit),
        )
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aPageOfPetsIsAskedForWithTheApiKey() = runBlocking {
        server.enqueue(MockResponse().setBody("""[{"id":"a1","url":"https://cdn.test/a1.jpg"}]"""))

        // get() yields null on failure, so a failed call shows up as a mismatch against the
        // expected list.
        val pets = source.getListPets(page = 2, limit = 10).get()

        assertEquals(listOf(mapOf("id" to "a1", "url" to "https://cdn.test/a1.jpg")), pets)
        val request = server.takeRequest()
        // page and limit are sent as query parameters, in that order.
        assertEquals("/v1/images/search?page=2&limit=10", request.path)
        // key-1 is the key given to the AuthInterceptor when the client was built.
        assertEquals("key-1", request.getHeader("x-api-key"))
    }

    @Test
    fun anErrorResponseComesBackAsAServerError() = runBlocking {
        // This is a 401 with a JSON error body. The test expects the message field to end up as
        // the thrown cause's message.
        server.enqueue(MockResponse().setResponseCode(401).setBody("""{"code":"AUTH","message":"bad key"}"""))

        val error = source.getListPets(page = 0, limit = 10).getError()

        assertTrue(error is AppError.ApiException.ServerException)
        assertEquals("bad key", (error as AppError.ApiException.ServerException).throwable.message)
    }
}
