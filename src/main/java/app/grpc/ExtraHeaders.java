package app.grpc;

import com.google.common.base.Preconditions;

import app.network.grpc.HeaderProvider;
import io.grpc.Metadata;

/** Holds extra headers that are merged into calls. */
public final class ExtraHeaders implements HeaderProvider {
  public final Metadata headers;

  public ExtraHeaders(Metadata extraHeaders) {
    // A null argument fails here with a NullPointerException naming extraHeaders.
    headers = Preconditions.checkNotNull(extraHeaders, "extraHeaders");
  }
}
