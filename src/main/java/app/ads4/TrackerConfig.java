/*
 * Gson-mapped tracker settings with JSON keys timeout and limit, and value equality over both
 * fields.
 */
package app.ads4;

import com.google.gson.annotations.SerializedName;

public final class TrackerConfig {

    @SerializedName("timeout")
    private final long timeout;

    @SerializedName("limit")
    private final int limit;

    /**
     * Defaults are 30 and 20; Gson uses this no-argument constructor, so a key missing from the
     * JSON keeps its default here.
     */
    public TrackerConfig() {
        this.timeout = 30L;
        this.limit = 20;
    }

    public final long getTimeout() {
        return this.timeout;
    }

    public final int getLimit() {
        return this.limit;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TrackerConfig)) {
            return false;
        }
        TrackerConfig other = (TrackerConfig) o;
        if (this.timeout != other.timeout) {
            return false;
        }
        return this.limit == other.limit;
    }

    @Override
    public final int hashCode() {
        // Combines as 31 times the timeout hash plus the limit hash; for the defaults
        // Long.hashCode(30) is 30, giving 930 + 20 = 950.
        int result = Long.hashCode(this.timeout) * 31;
        return Integer.hashCode(this.limit) + result;
    }

    @Override
    public final String toString() {
        // The defaults print as TrackerConfigDTO(timeout=30, limit=20).
        return new StringBuilder("TrackerConfigDTO(timeout=").append(this.timeout)
                .append(", limit=").append(this.limit).append(')').toString();
    }
}
