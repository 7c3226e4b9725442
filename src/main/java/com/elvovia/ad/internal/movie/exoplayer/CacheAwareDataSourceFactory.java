/*
 * Creates data sources whose buffer size follows the latest cache result: it starts at 250000, and
 * each CacheResult with a non-null mediaConfig replaces it.
 */
package com.elvovia.ad.internal.movie.exoplayer;

import com.elvovia.ad.internal.cache.CacheListener;
import com.elvovia.ad.internal.cache.CacheResult;
import com.elvovia.ad.internal.media_config.MediaConfig;

public final class CacheAwareDataSourceFactory implements k4.e_2, CacheListener {
    public int bufferSize = 250000;

    public CacheAwareDataSourceFactory() {
        this(0);
    }

    public CacheAwareDataSourceFactory(int i) {}

    @Override
    public k4.f_2 createDataSource() {
        // Sources made earlier keep the size they were given; only later ones see an update.
        return new ActivityRetainedComponentImpl(this.bufferSize);
    }

    @Override
    public void onCacheResult(CacheResult resultFromCache) {
        MediaConfig info = resultFromCache.mediaConfig;
        // A result without a mediaConfig leaves the size unchanged.
        if (info != null) {
            this.bufferSize = info.bufferSize;
        }
    }
}
