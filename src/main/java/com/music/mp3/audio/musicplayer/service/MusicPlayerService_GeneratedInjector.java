/*
 * Declares the method through which the service-level component injects a MusicPlayerService's
 * fields; InstallIn attaches it to ServiceComponent, which therefore implements it.
 */
package com.music.mp3.audio.musicplayer.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
@OriginatingElement(topLevelClass = MusicPlayerService.class)
public interface MusicPlayerService_GeneratedInjector {
  void injectMusicPlayerService(MusicPlayerService unsafeCastedService);
}
