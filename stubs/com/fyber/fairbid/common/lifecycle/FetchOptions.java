// Stand-in for the FairBid SDK's fetch options (not served by any registry): only the members that the project's code calls.
package com.fyber.fairbid.common.lifecycle;

public class FetchOptions {

}
