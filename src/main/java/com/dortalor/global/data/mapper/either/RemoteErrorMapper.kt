package com.dortalor.global.data.mapper.either

import com.dortalor.global.domain.model.AppError

/**
 * Like LocalErrorMapper, an instance can be invoked directly as mapper(throwable).
 */
interface RemoteErrorMapper : (Throwable) -> AppError.ApiException
