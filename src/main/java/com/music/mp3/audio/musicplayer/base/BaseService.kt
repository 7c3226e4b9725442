/*
 * Hilt-injected service that adds no members to its parent class.
 */
package com.music.mp3.audio.musicplayer.base

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BaseService : ComponentManagedService()
