package com.music.mp3.audio.musicplayer.presentation.permission;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// @generated
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PermissionRequiredDialog.class
)
@GeneratedEntryPoint
public interface PermissionRequiredDialog_GeneratedInjector {
  void injectPermissionRequiredDialog(PermissionRequiredDialog permissionRequiredDialog);
}
