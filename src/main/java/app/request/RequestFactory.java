/*
 * Builds AppStoreClient instances that share one IndexedCallback.
 */
package app.request;

import app.ads4.AppStoreClient;
import app.callbacks.IndexedCallback;
import app.keys.IntKey;

public abstract class RequestFactory {
   /**
    * A single instance, created when the class loads, goes to every client that newRequest builds.
    */
   public static final IndexedCallback scheduler = new IndexedCallback(14);

   public static  AppStoreClient newRequest(final int port,
                                                    final AppCoroutineDispatchers dispatchers) {
      final IntKey datafolder = new IntKey(port);
      return new AppStoreClient(datafolder, dispatchers, RequestFactory.scheduler);
   }

}
