// Stand-in for Firebase Performance's URL-connection instrumentation: no tracing here, the connection is handed back as it is (not served by any registry): only the members that the project's code calls.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) { return connection; }
}
