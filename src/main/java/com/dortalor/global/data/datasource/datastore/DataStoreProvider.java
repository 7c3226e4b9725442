/*
 * Chooses the backing file for a data store when invoked, as a Kotlin no-argument function that
 * captures a Context and a selector.
 */
package com.dortalor.global.data.datasource.datastore;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class DataStoreProvider implements Function0 {
   // Selects which data store file is produced.
   public final int kind;
   public final Context context;

   public DataStoreProvider(Context context, int kind) {
      this.kind = kind;
      this.context = context;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Context context = this.context;
      // Only 0 maps to the queue state file. Every other value, negatives included, falls through
      // to the local preferences file.
      switch (kind) {
         case 0:
            return DataStoreModule.queueStateFile(context);
         default:
            return DataStoreModule.localPreferencesFile(context);
      }
   }
}
