/*
 * Empty final class with no fields or methods beyond its default constructor.
 */
package com.dortalor.sdk.ik_sdk.db;

public final class AdDataPlaceholder {
}
