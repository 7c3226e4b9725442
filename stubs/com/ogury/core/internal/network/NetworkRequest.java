// Stand-in for the Ogury SDK's network request (not served by any registry): only the members that the project's code calls.
package com.ogury.core.internal.network;

public class NetworkRequest {

}
