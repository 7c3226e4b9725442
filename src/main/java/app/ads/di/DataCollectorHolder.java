/*
 * Holds one DataCollector, which is passed through Objects.requireNonNull before being stored in
 * the final field.
 */
package app.ads.di;

import com.smaato.sdk.core.datacollector.DataCollector;
import com.smaato.sdk.core.util.Objects;

public final class DataCollectorHolder {
    public final DataCollector dataCollector;

    public DataCollectorHolder(DataCollector dataCollector) {
        this.dataCollector = Objects.requireNonNull(dataCollector);
    }
}
