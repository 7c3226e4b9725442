/*
 * Provides static holders for shared services. The mutable fields start null and nothing here
 * assigns them. The Gson instance and the start time, read from the elapsed-since-boot clock, are
 * fixed at class load.
 */
package app.ads4;

import android.os.SystemClock;

import com.google.gson.Gson;

import app.device.HttpRequest;
import app.net.JsonBodyConverter;

public abstract class SdkState {

    public static HttpRequest httpRequest;

    public static NetworkMonitor2 networkMonitor;

    public static BannerStorage bannerViewModel;

    public static CompositeTracker tracker;

    public static JsonBodyConverter jsonConverter;

    public static ValueAdapter valueAdapter;

    public static final Gson gson = new Gson();

    public static final long startTime = SystemClock.elapsedRealtime();
}
