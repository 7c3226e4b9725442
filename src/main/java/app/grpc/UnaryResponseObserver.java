/*
 * Collects the single response of a unary gRPC call and completes the shared GrpcFuture when the
 * call closes. onMessage stores the value, and onClose turns the status into either a result or a
 * StatusRuntimeException carrying the trailers.
 */
package app.grpc;

import io.grpc.StatusRuntimeException;

import io.grpc.ClientCall;
import io.grpc.Metadata;
import io.grpc.Status;

/** Listener which forwards the unary call result to a {@link GrpcFuture}. */
public final class UnaryResponseObserver extends ClientCall.Listener {
  public final GrpcFuture future;
  public Object value;
  /**
   * Receipt is tracked apart from value, so a null message still counts as received.
   */
  public boolean hasValue = false;

  public UnaryResponseObserver(GrpcFuture future) {
    this.future = future;
  }

  @Override
  public void onHeaders(Metadata headers) {}

  @Override
  public void onMessage(Object message) {
    // A second message throws UNKNOWN from the listener instead of overwriting the first value.
    if (hasValue) {
      throw Status.UNKNOWN
          .withDescription("More than one value received for unary call")
          .asRuntimeException();
    }
    value = message;
    hasValue = true;
  }

  @Override
  public void onClose(Status status, Metadata trailers) {
    if (status.isOk()) {
      if (!hasValue) {
        // No value received so mark the future as an error
        status = Status.UNKNOWN.withDescription("No value received for unary call");
        future.setException(new StatusRuntimeException(status, trailers));
      }
      future.set(value);
    } else {
      // A non-OK status fails the future even when a value already arrived, so the stored value is
      // discarded.
      future.setException(new StatusRuntimeException(status, trailers));
    }
  }
}
