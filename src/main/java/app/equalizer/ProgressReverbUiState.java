package app.equalizer;

import util.StringUtils;

/**
 * Value object for two slider positions; equality and hash use both fields.
 */
public final class ProgressReverbUiState {

    public final int bassProgress;

    public final int virtualizerProgress;

    public ProgressReverbUiState(int bassProgress, int virtualizerProgress) {
        this.bassProgress = bassProgress;
        this.virtualizerProgress = virtualizerProgress;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressReverbUiState)) {
            return false;
        }
        ProgressReverbUiState progressReverbUiState = (ProgressReverbUiState) obj;
        if (this.bassProgress != progressReverbUiState.bassProgress || this.virtualizerProgress != progressReverbUiState.virtualizerProgress) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 * bass + virtualizer, since Integer.hashCode returns the value itself; bass 2
        // and virtualizer 5 give 67.
        return Integer.hashCode(this.virtualizerProgress) + (Integer.hashCode(this.bassProgress) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ProgressReverbUiState(bassProgress=");
        sb.append(this.bassProgress);
        sb.append(", virtualizerProgress=");
        return StringUtils.appendAndToString(sb, this.virtualizerProgress, ")");
    }
}
