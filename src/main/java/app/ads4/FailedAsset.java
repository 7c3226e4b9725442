package app.ads4;

/**
 * A result for a failed asset.
 */
public final class FailedAsset extends BaseResult {
    public final String assetId;

    public FailedAsset(String assetId) {
        super();
        // Stored as given; null is not rejected.
        this.assetId = assetId;
    }
}
