package app.ads4;

import java.util.List;
import java.util.Map;

import kotlinx.coroutines.Job;

public interface AppsFlyerProvider {

    boolean isSupported(String eventType);

    Map<String,Object> getParams(String eventType);

    /**
     * Takes a whole list of stored ad events and returns one job for it (null when none is
     * this tracker's).
     */
    Job launchJob(List<AdvertisingEvent> eventTypes);
}
