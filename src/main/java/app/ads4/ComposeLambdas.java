/*
 * Builds once, at class load, one shared Compose lambda wrapper around the end screen install icon
 * lambda and exposes it as overlayLambda.
 */
package app.ads4;

import io.tormera.sdk.EndScreenInstallIconLambda;

public abstract class ComposeLambdas {
    public static final androidx.compose.runtime.internal.a_2 overlayLambda;

    static {
        EndScreenInstallIconLambda lambda = EndScreenInstallIconLambda.INSTANCE;
        // Read only so that o0.a_2 is initialized here.
        Object marker = o0.a_2.a;
        overlayLambda = new androidx.compose.runtime.internal.a_2(-985536568, lambda, false);
    }
}
