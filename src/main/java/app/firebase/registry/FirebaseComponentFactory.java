/*
 * Acts as a Firebase ComponentFactory whose create method hands the ComponentContainer to one of
 * eleven static registrar methods chosen by index and returns the object built. Each instance is
 * fixed to one target when constructed, and create holds no state beyond that index.
 */
package app.firebase.registry;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

public final class FirebaseComponentFactory implements ComponentFactory {
    public final int index;

    /**
     * The argument is stored as index and is used only to choose the branch in create.
     */
    public FirebaseComponentFactory(
            int count
    ) {
        index = count;
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Index 0 calls AbtRegistrar; 1–4 call ExecutorsRegistrar h, a, f, e in that order; 5–7
        // call TransportRegistrar b, c, a; 8 calls installations; 9 calls performance; 10 and any
        // other value call DefaultUserAgentPublisher.
        switch (index) {
            case 0:
                return AbtRegistrar.a(container);
            case 1:
                return ExecutorsRegistrar.h(container);
            case 2:
                return ExecutorsRegistrar.a(container);
            case 3:
                return ExecutorsRegistrar.f(container);
            case 4:
                return ExecutorsRegistrar.e(container);
            case 5:
                return TransportRegistrar.b(container);
            case 6:
                return TransportRegistrar.c(container);
            case 7:
                return TransportRegistrar.a(container);
            case 8:
                return FirebaseInstallationsRegistrar.a(container);
            case 9:
                return FirebasePerfRegistrar.a(container);
            default:
                return DefaultUserAgentPublisher.a(container);
        }
    }
}
