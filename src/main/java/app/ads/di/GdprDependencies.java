/*
 * Bundles the GDPR data source, the data collector and the COPPA supplier into one holder with
 * final fields. Each argument is passed through Objects.requireNonNull before it is stored.
 */
package app.ads.di;

import com.smaato.sdk.core.datacollector.DataCollector;
import com.smaato.sdk.core.gdpr.SomaGdprDataSource;
import com.smaato.sdk.core.util.Objects;

public final class GdprDependencies {
    public final CoppaSupplier coppaSupplier;
    public final DataCollector dataCollector;
    public final SomaGdprDataSource gdprDataSource;

    /**
     * The arguments come in the order data source, collector, COPPA supplier, which differs from
     * the field order.
     */
    public GdprDependencies(SomaGdprDataSource gdprDataSource, DataCollector dataCollector, CoppaSupplier coppaSupplier) {
        this.gdprDataSource = Objects.requireNonNull(gdprDataSource);
        this.dataCollector = Objects.requireNonNull(dataCollector);
        this.coppaSupplier = Objects.requireNonNull(coppaSupplier);
    }
}
