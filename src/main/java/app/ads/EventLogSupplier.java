/*
 * Produces a log message for a screen name lazily, through Kotlin's Function0 interface. The id
 * chosen at construction selects one of thirty branches: id 0 builds the text inline, and every
 * other id passes the stored screen name to a static SDK helper and returns its result unchanged.
 * The screen name is captured once, so a supplier always reports the screen it was created for.
 */
package app.ads;

import util.StringUtils;

import com.dortalor.sdk.ik_sdk.ads.a0_2;
import com.dortalor.sdk.ik_sdk.ads.b0_2;
import com.dortalor.sdk.ik_sdk.ads.c0_2;
import com.dortalor.sdk.ik_sdk.ads.s_2;
import com.dortalor.sdk.ik_sdk.ads.z_2;
import com.dortalor.sdk.ik_sdk.billing.a2_2;
import com.dortalor.sdk.ik_sdk.billing.d1_2;
import com.dortalor.sdk.ik_sdk.billing.e2_2;
import com.dortalor.sdk.ik_sdk.billing.n1_2;
import com.dortalor.sdk.ik_sdk.billing.s1_2;
import com.dortalor.sdk.ik_sdk.billing.w1_2;
import com.dortalor.sdk.ik_sdk.billing.x0_2;
import com.dortalor.sdk.ik_sdk.bootstrap.k_2;
import com.dortalor.sdk.ik_sdk.bootstrap.y_2;
import com.dortalor.sdk.ik_sdk.remoteconfig.g1_2;
import com.dortalor.sdk.ik_sdk.remoteconfig.l_2;
import com.dortalor.sdk.ik_sdk.remoteconfig.r0_2;
import com.dortalor.sdk.ik_sdk.remoteconfig.t0_2;
import com.dortalor.sdk.ik_sdk.startup.p0_2;
import com.dortalor.sdk.ik_sdk.ads4.l1_2;
import com.dortalor.sdk.ik_sdk.ads4.u_2;

import kotlin.jvm.functions.Function0;

public final class EventLogSupplier implements Function0 {
   public final String $screenName;
   public final int $id;

   /**
    * Takes the screen name first and the id second, the reverse of the field order; swapping them
    * would not compile because the types differ.
    */
   public EventLogSupplier(String screenName, int id) {
      this.$id = id;
      this.$screenName = screenName;
   }

   @Override
   public final Object invoke() {
      // Dispatch is on the immutable id, so every call on one instance takes the same branch.
      switch (this.$id) {
         case 0:
            // The pieces are passed as prefix, screen name, suffix; for screen "home" they are
            // "screen = ", "home" and " start run".
            return StringUtils.concat("screen = ", this.$screenName, " start run");
         case 1:
            return a0_2.a(this.$screenName);
         case 2:
            return b0_2.a(this.$screenName);
         case 3:
            return c0_2.a(this.$screenName);
         case 4:
            return s_2.a(this.$screenName);
         case 5:
            return z_2.a(this.$screenName);
         case 6:
            return a2_2.a(this.$screenName);
         case 7:
            return d1_2.a(this.$screenName);
         case 8:
            return e2_2.i(this.$screenName);
         case 9:
            return e2_2.j(this.$screenName);
         case 10:
            return e2_2.e(this.$screenName);
         case 11:
            return e2_2.g(this.$screenName);
         case 12:
            return e2_2.h(this.$screenName);
         case 13:
            return e2_2.f(this.$screenName);
         case 14:
            return e2_2.d(this.$screenName);
         case 15:
            return e2_2.k(this.$screenName);
         case 16:
            return n1_2.a(this.$screenName);
         case 17:
            return s1_2.a(this.$screenName);
         case 18:
            return w1_2.a(this.$screenName);
         case 19:
            return x0_2.a(this.$screenName);
         case 20:
            return com.dortalor.sdk.ik_sdk.d0.g_2.a(this.$screenName);
         case 21:
            return k_2.a(this.$screenName);
         case 22:
            return y_2.a(this.$screenName);
         case 23:
            return g1_2.a(this.$screenName);
         case 24:
            return l_2.a(this.$screenName);
         case 25:
            return r0_2.a(this.$screenName);
         case 26:
            return t0_2.a(this.$screenName);
         case 27:
            return p0_2.a(this.$screenName);
         case 28:
            return l1_2.a(this.$screenName);
         // Ids 29 and above and every negative id land here.
         default:
            return u_2.b(this.$screenName);
      }
   }
}
