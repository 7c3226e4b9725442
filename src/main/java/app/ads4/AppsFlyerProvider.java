package app.ads4;

import java.util.List;
import java.util.Map;

import kotlinx.coroutines.Job;

public interface AppsFlyerProvider {

    boolean isSupported(String eventType);

    Map<String,Object> getParams(String eventType);

    /**
     * Takes a whole list of event types and returns one job for it.
     */
    Job launchJob(List<String> eventTypes);
}
