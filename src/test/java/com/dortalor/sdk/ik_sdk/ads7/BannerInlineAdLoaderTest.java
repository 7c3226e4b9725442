/*
 * Loads an inline banner waterfall of one enabled AdMob adapter, with preload on and a single unit
 * at priority 1, on a Default-dispatcher scope. The test thread idles the main looper until the
 * listener has answered and the loader's cache is non-empty. It then inspects the first cached
 * ad's network, format, view type, unit ID and size.
 */
package com.dortalor.sdk.ik_sdk.ads7;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto;
import com.dortalor.sdk.ik_sdk.banner.AdSizeUtils;
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider;
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Pair;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BannerInlineAdLoaderTest {
    /** The AdMob inline banner's waterfall caches an AdView of the trimmed unit, sized (no widget config) to the screen's width. */
    @Test
    public void waterfallCachesAnInlineAdMobBannerAtTheScreenWidth() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextProvider.INSTANCE.set(app);
        BannerInlineAdLoader loader = new BannerInlineAdLoader();
        IKAdUnitDto unit = new IKAdUnitDto();
        // The surrounding spaces are deliberate: the cached view's unit ID is later compared with
        // the bare string.
        unit.setAdUnitId(" banner-unit ");
        unit.setAdPriority(1);
        IKAdapterDto adapter = new IKAdapterDto();
        adapter.setAdNetwork("admob");
        adapter.setShowPriority(1);
        adapter.setAdData(Collections.singletonList(unit));
        adapter.setEnablePreload(true);
        // Holds either the string loaded or the IKAdError passed to the failure callback. An
        // atomic reference is used because the listener can be called off the test thread.
        AtomicReference<Object> outcome = new AtomicReference<>();
        loader.loadAd(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), app, adapter, new AdLoadListener() {
            @Override
            public void onAdLoaded() {
                outcome.set("loaded");
            }

            @Override
            public void onAdLoadFail(IKAdError error) {
                outcome.set(error);
            }
        });
        long deadline = System.currentTimeMillis() + 5000;
        // Both signals are required, since the listener's answer and the cache entry are separate.
        // The loop gives up after five seconds and leaves the assertions to report what is
        // missing.
        while ((outcome.get() == null || loader.getLoadedAds().isEmpty()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals("loaded", outcome.get());
        IKSdkBaseLoadedAd ad = loader.getLoadedAds().get(0);
        assertEquals("admob", ad.getAdNetwork());
        assertEquals("banner_inline", ad.getAdFormat());
        // The cast fails with an exception if the loader cached anything but an AdView.
        AdView view = (AdView) ad.getLoadedAd();
        assertEquals("banner-unit", view.getAdUnitId());
        // The expected width is the first screen metric divided by the second, truncated to an
        // int. For example, 1080 divided by 2.625 gives 411.
        Pair<Integer, Float> metrics = AdSizeUtils.Companion.getScreenMetrics(app);
        assertEquals(AdSize.Companion.getCurrentOrientationInlineAdaptiveBannerAdSize(app, (int) (metrics.getFirst() / metrics.getSecond())),
                view.getAdSize());
    }
}
