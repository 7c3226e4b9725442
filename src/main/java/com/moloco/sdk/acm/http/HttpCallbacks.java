/*
 * Declares an empty interface with no methods for implementers to provide.
 */
package com.moloco.sdk.acm.http;

public interface HttpCallbacks {
}
