// Stand-in for the Chartboost SDK's start callback (not served by any registry): only the members that the project's code calls.
package com.chartboost.sdk.callbacks;

public interface StartCallback {

}
