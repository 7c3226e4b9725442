package app.scanmusic;

import strings.StringUtils;

import app.util2.AppUtils;

/**
 * Size choice. Its value is compared with the stored size query to decide whether it is selected.
 */
public final class ScanMusicOptionWithSize implements ScanOption {
    public final int contentRes;
    public final boolean isSelected;
    public final long value;

    public ScanMusicOptionWithSize(int contentRes, long value, boolean isSelected) {
        this.contentRes = contentRes;
        this.isSelected = isSelected;
        this.value = value;
    }

    @Override // app.scanmusic.ScanOption
    public final int getContentRes() {
        return this.contentRes;
    }

    @Override // app.scanmusic.ScanOption
    public final boolean isSelected() {
        return this.isSelected;
    }

    /**
     * Equality covers all three fields. The same option with a different selection therefore
     * counts as a different item.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScanMusicOptionWithSize)) {
            return false;
        }
        ScanMusicOptionWithSize scanMusicOptionWithSize = (ScanMusicOptionWithSize) obj;
        return this.contentRes == scanMusicOptionWithSize.contentRes && this.isSelected == scanMusicOptionWithSize.isSelected && this.value == scanMusicOptionWithSize.value;
    }

    @Override
    public final int hashCode() {
        // The hash combines the same three fields that equals compares, so equal options hash
        // alike.
        return Long.hashCode(this.value) + AppUtils.combineBooleanHash(this.isSelected, Integer.hashCode(this.contentRes) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ScanMusicOptionWithSize(contentRes=");
        sb.append(this.contentRes);
        sb.append(", isSelected=");
        sb.append(this.isSelected);
        sb.append(", value=");
        return StringUtils.appendLong(sb, this.value, ")");
    }
}
