/*
 * Hands every OkHttp interception to ApiManager.intercept and returns whatever response that
 * static call produces for the chain.
 */
package ads;

import com.dortalor.sdk.ads.ApiManager;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class RequestInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) {
        return ApiManager.intercept(chain);
    }
}
