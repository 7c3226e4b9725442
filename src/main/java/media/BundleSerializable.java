package media;

import android.os.Bundle;

/**
 * A value that writes itself into a Bundle, so it can cross a binder between session and
 * controller.
 */
public interface BundleSerializable {
    Bundle toBundle();
}
