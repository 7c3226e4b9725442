/*
 * Defers one of four static SDK calls, each given the same action name and Bundle, behind Kotlin's
 * Function0. Ids 0, 1 and 2 pick fixed targets; any other id uses the fourth.
 */
package dortalor.bundle;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

public final class BundleActionSupplier implements Function0 {
   public final Bundle $bundle;
   public final String $actionName;
   public final int $id;

   /**
    * The Bundle is held by reference, so changes made to it before invoke() runs are what the call
    * sees.
    */
   public BundleActionSupplier(String actionName, int id, Bundle bundle) {
      this.$id = id;
      this.$actionName = actionName;
      this.$bundle = bundle;
   }

   @Override
   public final Object invoke() {
      switch (this.$id) {
         case 0:
            return com.dortalor.sdk.ik_sdk.h0.a_2.g(this.$actionName, this.$bundle);
         case 1:
            return com.dortalor.sdk.ik_sdk.h0.a_2.f(this.$actionName, this.$bundle);
         case 2:
            return com.dortalor.sdk.ik_sdk.h0.a_2.c(this.$actionName, this.$bundle);
         default:
            return com.dortalor.sdk.ik_sdk.h0.a_2.d(this.$actionName, this.$bundle);
      }
   }
}
