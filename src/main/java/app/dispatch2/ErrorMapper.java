/*
 * Defers turning an IKAdError into a result until invoke() is called. The index picks which
 * class's static a(IKAdError) does the work. Indexes 0 to 5 each name one class, and any other
 * value uses w0_2.
 */
package app.dispatch2;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.sdk.ik_sdk.preload.p0_2;
import com.dortalor.sdk.ik_sdk.preload.q_2;
import com.dortalor.sdk.ik_sdk.preload.r1_2;
import com.dortalor.sdk.ik_sdk.preload.v_2;
import com.dortalor.sdk.ik_sdk.preload.z_2;
import com.dortalor.sdk.ik_sdk.bootstrap2.w0_2;

import kotlin.jvm.functions.Function0;

public final class ErrorMapper implements Function0 {
    public final IKAdError error;
    public final int index;

    public ErrorMapper(IKAdError error, int index) {
        this.index = index;
        this.error = error;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        IKAdError error = this.error;
        switch (index) {
            case 0:
                return p0_2.a(error);
            case 1:
                return q_2.a(error);
            case 2:
                return r1_2.a(error);
            case 3:
                return v_2.a(error);
            case 4:
                return z_2.a(error);
            // This q_2 is written with its full package name because another class named q_2, from
            // the preload package, is imported for case 1.
            case 5:
                return com.dortalor.sdk.ik_sdk.q.q_2.a(error);
            default:
                return w0_2.a(error);
        }
    }
}
