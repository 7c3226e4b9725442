package app.player;

import com.dortalor.global.domain.model.Song;

/**
 * Singleton collector. Each value is cast to Song, and zl.r_2.a is returned at once.
 */
public final class SongCollector implements ym.g_2 {


    public static final SongCollector INSTANCE = new SongCollector();

    @Override
    public final Object emit(Object value, dm.c_2 $completion) {
        Song song = (Song) value;
        return zl.r_2.a;
    }

}
