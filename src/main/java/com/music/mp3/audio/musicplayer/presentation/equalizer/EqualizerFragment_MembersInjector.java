/*
 * Fills the equalizerController field of an EqualizerFragment that already exists. injectMembers()
 * resolves one controller from the stored provider and hands it to the static
 * injectEqualizerController(), which assigns the field directly. The fragment is not constructed
 * here, so this must run on the created instance before code reads the field.
 */
package com.music.mp3.audio.musicplayer.presentation.equalizer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.equalizer.EqualizerController;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EqualizerFragment_MembersInjector implements MembersInjector<EqualizerFragment> {
  private final Provider<EqualizerController> equalizerControllerProvider;

  public EqualizerFragment_MembersInjector(
      Provider<EqualizerController> equalizerControllerProvider) {
    // The provider is stored once and queried on every injectMembers() call. So injecting two
    // fragments asks the provider twice.
    this.equalizerControllerProvider = equalizerControllerProvider;
  }

  public static MembersInjector<EqualizerFragment> create(
      Provider<EqualizerController> equalizerControllerProvider) {
    return new EqualizerFragment_MembersInjector(equalizerControllerProvider);
  }

  @Override
  public void injectMembers(EqualizerFragment instance) {
    // A single provider call per injection. Its result goes straight into the field.
    injectEqualizerController(instance, equalizerControllerProvider.get());
  }

  // The annotation records the fully qualified field this method writes, tying the method to
  // EqualizerFragment.equalizerController.
  @InjectedFieldSignature("com.music.mp3.audio.musicplayer.presentation.equalizer.EqualizerFragment.equalizerController")
  public static void injectEqualizerController(EqualizerFragment instance,
      EqualizerController equalizerController) {
    // A plain field write: the field must be visible from this package, and calling it again
    // replaces any earlier controller.
    instance.equalizerController = equalizerController;
  }
}
