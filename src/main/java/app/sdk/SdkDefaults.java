package app.sdk;

public abstract class SdkDefaults {
    public static final int DEFAULT_MODE;

    static {
        // Always 0; static initialization runs once, so the construction below happens once.
        DEFAULT_MODE = 0;
        // Created only for the side effects of its construction
        new com.dortalor.sdk.ik_sdk.r.a_2();
    }
}
