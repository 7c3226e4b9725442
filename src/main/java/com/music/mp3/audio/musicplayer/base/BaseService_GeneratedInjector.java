/*
 * Hilt entry point for the service component; its one method injects fields into a BaseService,
 * and ComponentManagedService.inject calls it.
 */
package com.music.mp3.audio.musicplayer.base;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ServiceComponent.class)
@OriginatingElement(
    topLevelClass = BaseService.class
)
@GeneratedEntryPoint
public interface BaseService_GeneratedInjector {
  void injectBaseService(BaseService baseService);
}
