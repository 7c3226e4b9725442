package com.dortalor.sdk.ik_sdk.remoteconfig

import app.listener.DataCallback
import com.dortalor.sdk.ik_sdk.ads.c_2

/**
 * The app's remote-config listener as p2_2 keeps it.
 */
class i_2(private val listener: c_2) : DataCallback by listener
