/*
 * Immutable holder that pairs a coroutine scope with an a_2 observer, both set once in the
 * constructor.
 */
package app.image.network;

import coil.network.a_2;

import coroutines.CoroutineScope;

public final class ImageLoadComponents {
    public final CoroutineScope scope;
    public final a_2 networkObserver;

    public ImageLoadComponents(CoroutineScope coroutineScope, a_2 observer) {
        this.scope = coroutineScope;
        this.networkObserver = observer;
    }
}
