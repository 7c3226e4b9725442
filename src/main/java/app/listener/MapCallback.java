/*
 * Delivers a raw HashMap on success, or a failure signal that carries no details.
 */
package app.listener;

import java.util.HashMap;

public interface MapCallback {
    void onSuccess(HashMap unit);

    void onFail();
}
