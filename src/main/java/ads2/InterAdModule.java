/*
 * Holds one static factory instance, created once when the class initializes.
 */
package ads2;

import com.music.mp3.audio.musicplayer.di.AppModule_ProvideInterAdFactory;

public abstract class InterAdModule {

    public static final AppModule_ProvideInterAdFactory interAdFactory = new AppModule_ProvideInterAdFactory();
}
