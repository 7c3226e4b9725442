/*
 * Supplies one value per integer id through Kotlin's no-argument function interface, so one class
 * can act as many small lazy producers. The id fixed at construction picks the branch in invoke():
 * ids 0 to 9 and 12 to 16 give fixed log message strings, 10 a main-thread Handler, 17 the
 * Firebase Remote Config instance, and the rest come from static SDK calls. Each call runs its
 * branch again, so nothing is cached here.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;
import com.dortalor.android.sdk.activity.IkmLoadingAdActivity;
import com.dortalor.android.sdk.mediation.admob.custom.aps.APSCustomEvent;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.dortalor.sdk.ik_sdk.ads.k0_2;
import com.dortalor.sdk.ik_sdk.ads.r_2;
import com.dortalor.sdk.ik_sdk.ads.y_2;
import com.dortalor.sdk.ik_sdk.billing.a1_2;

import kotlin.jvm.functions.Function0;

/**
 * Callers make one instance per id and pass it wherever a Function0 is expected; the return type
 * is Object, so each caller must cast to whatever its id yields.
 */
public final class ConfigValueSupplier implements Function0 {
   public final int $id;

   public ConfigValueSupplier(int id) {
      this.$id = id;
   }

   @Override
   public final Object invoke() {
      // The id never changes after construction, so repeated calls on one instance always take the
      // same case.
      switch (this.$id) {
         case 0: {
            ConsentManager instance = ConsentManager.INSTANCE;
            return "start";
         }
         case 1: {
            ConsentManager instance = ConsentManager.INSTANCE;
            return "No lib";
         }
         case 2: {
            ConsentManager instance = ConsentManager.INSTANCE;
            return "Context null";
         }
         case 3: {
            ConsentManager instance = ConsentManager.INSTANCE;
            return "No data";
         }
         case 4: {
            ConsentManager instance = ConsentManager.INSTANCE;
            return "connect fail";
         }
         case 5: {
            ConsentManager instance = ConsentManager.INSTANCE;
            return "cmp start run";
         }
         case 6: {
            ConsentManager instance = ConsentManager.INSTANCE;
            return "cmp check onFail";
         }
         case 7: {
            ConsentManager instance = ConsentManager.INSTANCE;
            return "cmp checkForm onUpdate";
         }
         case 8: {
            ConsentManager instance = ConsentManager.INSTANCE;
            return "cmp check showForm canLoadAd";
         }
         case 9: {
            ConsentManager instance = ConsentManager.INSTANCE;
            return "cmp check showForm disable";
         }
         case 10: {
            // A new Handler on the main looper is built on every call, so work posted through it
            // runs on the UI thread.
            int k = IkmLoadingAdActivity.k;
            return new Handler(Looper.getMainLooper());
         }
         case 11:
            return APSCustomEvent.a();
         case 12: {
            int c = IkmWidgetAdView.c;
            return "start run";
         }
         case 13: {
            int c = IkmWidgetAdView.c;
            return "start fail isAdLoading";
         }
         case 14: {
            int c = IkmWidgetAdView.c;
            return "start load f1";
         }
         // Ids 14 and 15 return the same text.
         case 15: {
            int c = IkmWidgetAdView.c;
            return "start load f1";
         }
         case 16: {
            int c = IkmWidgetAdView.c;
            return "start load";
         }
         case 17:
            return RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
         case 18:
            return k0_2.a();
         case 19:
            return k0_2.b();
         case 20:
            return k0_2.c();
         case 21:
            return k0_2.d();
         case 22:
            return r_2.a();
         case 23:
            return y_2.a();
         case 24:
            return y_2.b();
         case 25:
            return y_2.c();
         case 26:
            return y_2.e();
         case 27:
            return y_2.d();
         case 28:
            return com.dortalor.sdk.ik_sdk.b0.e_2.a();
         // Any id outside 0 to 28, negatives included, ends here; for example both 29 and -1 reach
         // this call.
         default:
            return a1_2.a();
      }
   }
}
