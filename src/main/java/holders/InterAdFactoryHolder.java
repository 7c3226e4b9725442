package holders;

import com.music.mp3.audio.musicplayer.di.AppModule_ProvideInterAdFactory;

/**
 * The one AppModule_ProvideInterAdFactory: the factory has no state, so every caller shares it.
 */
public final class InterAdFactoryHolder {
  public static final AppModule_ProvideInterAdFactory instance = new AppModule_ProvideInterAdFactory();

  private InterAdFactoryHolder() {
  }
}
