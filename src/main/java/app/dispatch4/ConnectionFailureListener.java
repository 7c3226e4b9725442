/*
 * Forwards every failed Google API client connection result unchanged to the static P5.a call.
 */
package app.dispatch4;

import com.inmobi.media.P5;

public final class ConnectionFailureListener implements com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener {

	@Override
	public final void onConnectionFailed(com.google.android.gms.common.ConnectionResult result) {
		P5.a(result);
	}
}
