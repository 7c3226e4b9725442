// Stand-in for a FairBid SDK internal adapter start hook (not served by any registry): only the members that the project's code calls.
package com.fyber.fairbid;

public interface d_2 {
    interface a_2 {}
}
