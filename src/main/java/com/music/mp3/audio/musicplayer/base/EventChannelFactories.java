/*
 * Holds one raw EventChannel_Factory that EventChannel_Factory.create returns for every element
 * type.
 */
package com.music.mp3.audio.musicplayer.base;

public abstract class EventChannelFactories {
  public static final EventChannel_Factory instance = new EventChannel_Factory<>();
}
