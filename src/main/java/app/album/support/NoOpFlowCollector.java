/*
 * A flow collector that casts each emitted value to AlbumWithSongs, discards it and returns Unit
 * without suspending; a static shared instance is provided.
 */
package app.album.support;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import model.AlbumWithSongs;

public final class NoOpFlowCollector implements FlowCollector {
   public static final NoOpFlowCollector INSTANCE = new NoOpFlowCollector();

   @Override
   public final Object emit(Object obj, Continuation continuation) {
      // The cast is the only work done. A value of another type throws ClassCastException.
      AlbumWithSongs albumWithSongs = (AlbumWithSongs) obj;
      return Unit.INSTANCE;
   }
}
