/*
 * Sizes a VAST icon or companion element for the device and hands the resource URI and pixel size
 * to the element view. Each constructor fixes the kind and stores the matching scenario. prepare
 * reads the system display metrics, derives a pixel size, and asks the converter for a URI fitting
 * that size. A missing URI goes to the consumer as a VastElementLoadingException, and in that case
 * the view is never loaded.
 */
package app.ads.vast;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.Size;
import com.smaato.sdk.core.util.TextUtils;
import com.smaato.sdk.core.util.UIUtils;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.VastCompanionScenario;
import com.smaato.sdk.video.vast.model.VastIconScenario;
import com.smaato.sdk.video.vast.model.VastScenarioResourceData;
import com.smaato.sdk.video.vast.utils.VastScenarioResourceDataConverter;
import com.smaato.sdk.video.vast.widget.element.VastElementLoadingException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresentationManager;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class VastElementPresenter2 implements VastElementPresentationManager {
    // 0 = companion scenario, 1 = icon scenario
    public final int kind;
    public final VastScenarioResourceDataConverter converter;
    /**
     * Holds either a VastIconScenario or a VastCompanionScenario; prepare casts it according to
     * kind, so the two fields must stay consistent.
     */
    public final Object scenario;

    /**
     * All three arguments must be non-null, because Objects.requireNonNull throws otherwise; kind
     * 1 sends prepare down the icon branch.
     */
    public VastElementPresenter2(Logger logger, VastIconScenario vastIconScenario, VastScenarioResourceDataConverter vastScenarioResourceDataConverter) {
        super();
        this.kind = 1;
        Logger checkedLogger = Objects.requireNonNull(logger);
        this.scenario = Objects.requireNonNull(vastIconScenario);
        this.converter = Objects.requireNonNull(vastScenarioResourceDataConverter);
    }

    /**
     * Same null rules as the icon constructor; kind 0 selects the companion branch.
     */
    public VastElementPresenter2(Logger logger, VastCompanionScenario vastCompanionScenario, VastScenarioResourceDataConverter vastScenarioResourceDataConverter) {
        super();
        this.kind = 0;
        Logger checkedLogger = Objects.requireNonNull(logger);
        this.scenario = Objects.requireNonNull(vastCompanionScenario);
        this.converter = Objects.requireNonNull(vastScenarioResourceDataConverter);
    }

    @Override
    public final void prepare(VastElementView vastElementView, Consumer consumer) {
        if (this.kind != 0) {
            VastIconScenario vastIconScenario = (VastIconScenario) this.scenario;
            float density = Resources.getSystem().getDisplayMetrics().density;
            // Icon sizes are clamped to 12–50 dp, so an 8 dp icon becomes 12 dp and a 100 dp icon
            // becomes 50 dp; at density 2 that is roughly 24 and 100 px.
            float iconWidthDp = Math.max(Math.min(UIUtils.getNormalizedSize(vastIconScenario.width), 50.0f), 12.0f);
            float iconHeightDp = Math.max(Math.min(UIUtils.getNormalizedSize(vastIconScenario.height), 50.0f), 12.0f);
            int iconWidthPx = UIUtils.dpToPx(iconWidthDp, density);
            int iconHeightPx = UIUtils.dpToPx(iconHeightDp, density);
            VastScenarioResourceData vastScenarioResourceData = vastIconScenario.resourceData;
            VastScenarioResourceDataConverter vastScenarioResourceDataConverter = this.converter;
            String uriFromResources = vastScenarioResourceDataConverter.getUriFromResources(vastScenarioResourceData, iconWidthPx, iconHeightPx);
            // An empty or null URI means the resource could not be matched; the error goes to the
            // consumer and the view is left untouched.
            if (TextUtils.isEmpty(uriFromResources)) {
                consumer.accept(new VastElementLoadingException(String.format("Error while preparing Icon. Unable to convert Icon resource: %s", uriFromResources)));
                return;
            }
            vastElementView.load(uriFromResources);
            vastElementView.setSize(iconWidthPx, iconHeightPx);
            return;
        }
        // Screen size comes from the system resources, not the view's own context, so it is the
        // whole display.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        float density = displayMetrics.density;
        VastCompanionScenario vastCompanionScenario = (VastCompanionScenario) this.scenario;
        float width = UIUtils.dpToPx(UIUtils.getNormalizedSize(vastCompanionScenario.width), density);
        float height = UIUtils.dpToPx(UIUtils.getNormalizedSize(vastCompanionScenario.height), density);
        // A companion with no usable size falls back to the full screen dimension on that axis.
        if (width <= 0.0f) {
            width = screenWidth;
        }
        if (height <= 0.0f) {
            height = screenHeight;
        }
        // scale down to fit the screen, keeping the aspect ratio
        if (width > screenWidth) {
            height = height / width * screenWidth;
            width = screenWidth;
        }
        // This runs after the width fit, so both bounds hold. Example on a 1080×1920 screen with a
        // 2160×1000 px companion: the width step gives 1080×500, and this step is skipped.
        if (height > screenHeight) {
            width = width / height * screenHeight;
            height = screenHeight;
        }
        // The int cast truncates any fractional pixels left over from scaling.
        Size size = new Size((int) width, (int) height);
        VastScenarioResourceData vastScenarioResourceData2 = vastCompanionScenario.resourceData;
        String uriFromResources2 = this.converter.getUriFromResources(vastScenarioResourceData2, size.width, size.height);
        if (TextUtils.isEmpty(uriFromResources2)) {
            consumer.accept(new VastElementLoadingException(String.format("Error while preparing Companion. Unable to convert Companion resource: %s", vastScenarioResourceData2)));
            return;
        }
        vastElementView.load(uriFromResources2);
        vastElementView.setSize(size.width, size.height);
    }
}
