/*
 * Fetches one page of pets from petService on the io dispatcher and turns any thrown exception
 * into an error result through remoteErrorMapper.
 */
package com.dortalor.global.data.datasource.remote

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.runSuspendCatching
import com.github.michaelbull.result.mapError
import com.dortalor.global.data.mapper.either.RemoteErrorMapper
import com.dortalor.global.data.remote.PetService
import app.coroutine.AppCoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.withContext

class PetRemoteDataSourceImpl @Inject constructor(
    private val coroutineDispatchers: AppCoroutineDispatchers,
    private val remoteErrorMapper: RemoteErrorMapper,
    private val petService: PetService
) : PetRemoteDataSource {
    override suspend fun getListPets(
        page: Int,
        limit: Int,
    ): Result<List<*>, *> {
        return withContext(context = coroutineDispatchers.io) {
                        // runSuspendCatching rethrows CancellationException, so cancellation still
                        // propagates, and remoteErrorMapper is passed directly as the mapError
                        // transform.
                        runSuspendCatching { petService.getListPets(page, limit) }
                .mapError(remoteErrorMapper)
        }
    }
}
