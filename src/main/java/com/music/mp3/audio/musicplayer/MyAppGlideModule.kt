/*
 * Gives Glide an app-wide module that keeps all default settings.
 */
package com.music.mp3.audio.musicplayer

import com.bumptech.glide.module.AppGlideModule

class MyAppGlideModule : AppGlideModule()
