package app.network;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.PlaceholderDataSource;

/** A {@link DataSource.Factory} that supplies a placeholder data source. */
public final class PlaceholderDataSourceFactory implements DataSource.Factory {
  @Override
  public DataSource createDataSource() {
    // Keeps no state; each call returns whatever PlaceholderDataSource.INSTANCE supplies.
    return PlaceholderDataSource.INSTANCE;
  }
}
