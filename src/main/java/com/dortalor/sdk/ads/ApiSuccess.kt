package com.dortalor.sdk.ads

/** A house-ad server call that answered with a body: [value] is that body. */
class ApiSuccess<T>(value: T) : KeyedResult<T>(value, null, null)
