package app.network;

import android.system.ErrnoException;
import android.system.OsConstants;

import androidx.annotation.Nullable;

/** Checks for errno values in exceptions. */
public final class ErrnoChecks {

  /** Checks whether a {@link Throwable} is a {@link ErrnoException} with error code EACCES. */
  public static boolean isPermissionError(@Nullable Throwable t) {
    // Returns false for null or any other exception type. Causes are not inspected.
    return t instanceof ErrnoException && ((ErrnoException) t).errno == OsConstants.EACCES;
  }

  private ErrnoChecks() {
    // No instantiation.
  }
}
