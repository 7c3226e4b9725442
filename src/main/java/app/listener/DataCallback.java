/*
 * Delivers either a string-keyed result map or an error object to the caller.
 */
package app.listener;

import com.dortalor.android.sdk.data.dto.pub.IKError;

import java.util.HashMap;

public interface DataCallback {
    void onSuccess(HashMap<String, Object> data);
    void onFail(IKError error);
}
