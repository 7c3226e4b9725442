package com.dortalor.sdk.ik_sdk.startup

/**
 * Splits a value into the 100-character pieces an analytics parameter can hold.
 */
fun String.chunkedUS(): List<String> = chunked(100)
