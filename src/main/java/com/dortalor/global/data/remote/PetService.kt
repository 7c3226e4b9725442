package com.dortalor.global.data.remote

import retrofit2.http.GET
import retrofit2.http.Query

/** The pet API (BuildConfig.API_DOMAIN): one page of pet images, each as its JSON fields. */
interface PetService {
    @GET("images/search")
    suspend fun getListPets(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): List<Map<String, Any?>>
}
