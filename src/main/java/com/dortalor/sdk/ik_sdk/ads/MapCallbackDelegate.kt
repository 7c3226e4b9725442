/*
 * Implements DataCallback by forwarding every call to the wrapped callback through Kotlin
 * delegation.
 */
package com.dortalor.sdk.ik_sdk.ads

import app.listener.DataCallback

internal class MapCallbackDelegate(private val callback: DataCallback) : DataCallback by callback
