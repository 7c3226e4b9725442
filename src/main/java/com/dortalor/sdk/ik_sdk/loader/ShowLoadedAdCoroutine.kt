package com.dortalor.sdk.ik_sdk.loader
