/*
 * Wraps a ClientCall so that each start merges the stored extra headers into the outgoing metadata
 * before delegating; every other call passes straight to the wrapped call.
 */
package app.grpc;

import io.grpc.ClientCall;
import io.grpc.ForwardingClientCall;
import io.grpc.Metadata;

/** An implementation of {@link ClientInterceptor} that adds extra headers to calls. */
public final class HeaderClientInterceptor extends ForwardingClientCall {

  public final ExtraHeaders extraHeaders;
  public final ClientCall next;

  public HeaderClientInterceptor(ExtraHeaders extraHeaders, ClientCall next) {
    this.extraHeaders = extraHeaders;
    this.next = next;
  }

  @Override
  public final ClientCall delegate() {
    return next;
  }

  @Override
  public final void start(final ClientCall.Listener responseListener, Metadata headers) {
    // Merging happens before delegation because the wrapped call receives its metadata at start.
    headers.merge(extraHeaders.headers);
    this.next.start(responseListener, headers);
  }
}
