/*
 * Is the list-carrying counterpart of SourceBillingErrorDispatchCall. It keeps a ResultCallback
 * and a list, and on invoke passes both to one of four static methods picked by selector,
 * returning that method's result.
 */
package app.garveno;

import app.listener.ResultCallback;

import com.dortalor.sdk.ik_sdk.billing.BillingCallbackAdapter;
import com.dortalor.sdk.ik_sdk.billing.ProductDetailsCallback4;
import com.dortalor.sdk.ik_sdk.billing.ProductDetailsResultHandler;
import com.dortalor.sdk.ik_sdk.billing.ProductQueryCallback;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class SourceListDispatchCall implements Function0 {
    public final int selector;
    public final ResultCallback source;
    /**
     * Stored by reference, so the target receives this same list object, including any changes
     * made to it before invoke.
     */
    public final List items;

    public SourceListDispatchCall(ResultCallback source, List items, int selector) {
        this.selector = selector;
        this.source = source;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        // Selector numbers line up with SourceBillingErrorDispatchCall, so a given number reaches
        // the same class on the error and list paths. Any value other than 0 to 2 goes to
        // ProductDetailsResultHandler.
        switch (this.selector) {
            case 0:
                return ProductQueryCallback.notifySuccess(this.source, this.items);
            case 1:
                return BillingCallbackAdapter.notifySuccess(this.source, this.items);
            case 2:
                return ProductDetailsCallback4.deliverSuccess(this.source, this.items);
            default:
                return ProductDetailsResultHandler.notifySuccess(this.source, this.items);
        }
    }
}
