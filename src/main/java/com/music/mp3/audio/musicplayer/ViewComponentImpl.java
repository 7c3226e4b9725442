/*
 * Empty view-level component that holds no bindings and takes no constructor arguments.
 */
package com.music.mp3.audio.musicplayer;

 public final class ViewComponentImpl extends ShowCaseApplication_HiltComponents.ViewC {
   public ViewComponentImpl() {

   }
 }
