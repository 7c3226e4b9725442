package com.dortalor.global.domain.model

/** The errors the data layer hands to the screens inside a failed result. */
sealed class AppError(cause: Throwable?) : Throwable(cause?.message, cause) {

    /** A read or write of the local storage (database, DataStore, files) failed. */
    sealed class LocalStorageException(cause: Throwable?) : AppError(cause) {
        class DatabaseException(val throwable: Throwable) : LocalStorageException(throwable)
        class UnknownException(val throwable: Throwable) : LocalStorageException(throwable)
    }

    /** A call to a remote API failed: no connection, an error response, or anything else. */
    sealed class ApiException(cause: Throwable?) : AppError(cause) {
        class NetworkException(val throwable: Throwable) : ApiException(throwable)
        class ServerException(val throwable: Throwable) : ApiException(throwable)
        class UnknownException(val throwable: Throwable) : ApiException(throwable)
    }
}
