/*
 * Declares an empty final class with no members of its own.
 */
package com.dortalor.sdk.ik_sdk.startup;

public final class SdkConfigHolder {
}
