package com.music.mp3.audio.musicplayer.presentation.player.option;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// @generated
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PlaySpeedDialog.class
)
@GeneratedEntryPoint
public interface PlaySpeedDialog_GeneratedInjector {
  void injectPlaySpeedDialog(PlaySpeedDialog playSpeedDialog);
}
