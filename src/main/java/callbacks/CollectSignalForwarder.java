/*
 * Adapts an AdLoader and one CollectSignalCallback to the n_2 and o_2 listener interfaces, passing
 * each incoming listener object back to the loader together with the stored callback.
 */
package callbacks;

import com.elvovia.ad.AdLoader;
import com.elvovia.ad.internal.context.n_2;
import com.elvovia.ad.internal.context.o_2;
import com.elvovia.ad.internal.context.q_2;
import com.elvovia.ad.internal.s_2;

public final class CollectSignalForwarder implements n_2, o_2 {

    public final AdLoader loader;
    public final AdLoader.CollectSignalCallback callback;

    public CollectSignalForwarder(AdLoader loader, AdLoader.CollectSignalCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    /**
     * The argument type picks the overload: a q_2 goes to loader.a and an s_2 goes to loader.b,
     * both times with the same callback.
     */
    @Override
    public final void a(final q_2 listener) {
        this.loader.a(this.callback, listener);
    }

    @Override
    public final void a(final s_2 listener) {
        this.loader.b(this.callback, listener);
    }
}
