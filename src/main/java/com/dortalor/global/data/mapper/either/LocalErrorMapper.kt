/*
 * A function type that turns any throwable into a local storage error.
 */
package com.dortalor.global.data.mapper.either

import com.dortalor.global.domain.model.AppError

interface LocalErrorMapper : (Throwable) -> AppError.LocalStorageException
