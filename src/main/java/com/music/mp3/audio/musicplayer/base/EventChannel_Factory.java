/*
 * Stateless Dagger factory for EventChannel. Every get builds a new channel through newInstance.
 * create does not allocate: it returns the one shared instance from EventChannelFactories,
 * unchecked-cast to the requested element type.
 */
package com.music.mp3.audio.musicplayer.base;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EventChannel_Factory<E> implements Factory<EventChannel<E>> {
  @Override
  public EventChannel<E> get() {
    return newInstance();
  }

  public static <E> EventChannel_Factory<E> create() {
    return EventChannelFactories.instance;
  }

  public static <E> EventChannel<E> newInstance() {
    return new EventChannel<>();
  }
}
