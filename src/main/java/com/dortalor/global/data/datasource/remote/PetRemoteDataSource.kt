/*
 * Declares a paged pet fetch whose kotlin-result success and error types are star-projected.
 */
package com.dortalor.global.data.datasource.remote

import com.github.michaelbull.result.Result

interface PetRemoteDataSource {
    suspend fun getListPets(page: Int, limit: Int): Result<List<*>, *>
}
