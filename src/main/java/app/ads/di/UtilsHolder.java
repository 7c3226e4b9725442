/*
 * Holds a DateFormatUtils and a RandomUtils together in final fields. Each is passed through
 * Objects.requireNonNull at construction.
 */
package app.ads.di;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.utils.DateFormatUtils;
import com.smaato.sdk.video.utils.RandomUtils;

public final class UtilsHolder {
    public final DateFormatUtils dateFormatUtils;
    public final RandomUtils randomUtils;

    public UtilsHolder(DateFormatUtils dateFormatUtils, RandomUtils randomUtils) {
        this.dateFormatUtils = Objects.requireNonNull(dateFormatUtils);
        this.randomUtils = Objects.requireNonNull(randomUtils);
    }
}
