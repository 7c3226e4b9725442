package io.tormera.sdk

/**
 * Empty callback that does nothing
 */
fun EmptyUnitCallback() = { }
