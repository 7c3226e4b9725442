package com.dortalor.sdk.ik_sdk.ads

import app.listener.DataCallback

/**
 * Hands the SDK's remote-config result to the app's [callback].
 */
class c_2(private val callback: DataCallback) : DataCallback by callback
