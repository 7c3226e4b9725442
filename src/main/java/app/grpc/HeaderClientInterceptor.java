package app.grpc;

import app.network.grpc.ClientCallListener;
import app.network.grpc.ClientCall;
import app.network.grpc.ClientInterceptor;
import app.network.grpc.Metadata;

/** An implementation of {@link ClientInterceptor} that adds extra headers to calls. */
public final class HeaderClientInterceptor extends ClientInterceptor {

  public final ExtraHeaders extraHeaders;
  public final ClientCall next;

  public HeaderClientInterceptor(ExtraHeaders extraHeaders, ClientCall next) {
    this.extraHeaders = extraHeaders;
    this.next = next;
  }

  @Override
  public final ClientCall getNext() {
    return next;
  }

  @Override
  public final void start(final ClientCallListener responseListener, Metadata headers) {
    // This mutates the caller's Metadata object and runs before start is forwarded, so the next
    // call receives the extra headers.
    headers.merge(extraHeaders.headers);
    this.next.start(responseListener, headers);
  }
}
