/*
 * Provides a future completed by a gRPC call listener. Cancelling it with interruption cancels the
 * underlying ClientCall, and its pending description names that call.
 */
package app.grpc;

import com.google.common.base.MoreObjects;
import com.google.common.util.concurrent.AbstractFuture;

import io.grpc.ClientCall;

/** Custom future with reference to {@link ClientCall}. */
public final class GrpcFuture extends AbstractFuture<Object> {

  public final ClientCall clientCall;

  public GrpcFuture(ClientCall clientCall) {
    this.clientCall = clientCall;
  }

  @Override
  public final void interruptTask() {
    clientCall.cancel("GrpcFuture was cancelled", null);
  }

  @Override
  public final String pendingToString() {
    return MoreObjects.toStringHelper(this).add("clientCall", clientCall).toString();
  }

  /**
   * set and setException are overridden only to make them public; each returns false when the
   * future was already completed or cancelled, leaving it unchanged.
   */
  @Override
  public final boolean set(Object resp) {
    return super.set(resp);
  }

  @Override
  public final boolean setException(Throwable throwable) {
    return super.setException(throwable);
  }
}
