/*
 * Adapts an upstream flow by wrapping each downstream collector in a MappingCollector tagged with
 * an id, then collecting the upstream into it.
 */
package musicplayer.folderdetail;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import zl.r_2;

public final class MappedFlow implements ym.f_2 {
   public final int $id;
   public final ym.f_2 $upstream;

   public MappedFlow(zm.g_2 upstream, int id) {
      this.$id = id;
      this.$upstream = upstream;
   }

   @Override
   public final Object collect(ym.g_2 collector, dm.c_2 continuation) {
      Object unit = r_2.a;
      switch (this.$id) {
         case 0: {
            Object result = this.$upstream.collect(new MappingCollector(collector, 0), continuation);
            // If the upstream suspended, the suspension marker is returned so the coroutine
            // resumes later; otherwise collection finished and the value in r_2.a is returned.
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
         }
         // Any id other than 0 tags the collector with 1.
         default: {
            Object result = this.$upstream.collect(new MappingCollector(collector, 1), continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
         }
      }
   }
}
