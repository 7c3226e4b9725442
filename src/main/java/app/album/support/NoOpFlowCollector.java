package app.album.support;

import common.Unit;
import coroutines.context.Continuation2;
import kotlinx.coroutines.flow.FlowCollector;
import model.AlbumWithSongs;

/**
 * Casts each value to AlbumWithSongs and drops it. A value of any other type throws
 * ClassCastException.
 */
public final class NoOpFlowCollector implements FlowCollector {
   public static final NoOpFlowCollector INSTANCE = new NoOpFlowCollector();

   @Override
   public final Object emit(Object obj, Continuation2 continuation) {
      AlbumWithSongs albumWithSongs = (AlbumWithSongs) obj;
      return Unit.INSTANCE;
   }
}
