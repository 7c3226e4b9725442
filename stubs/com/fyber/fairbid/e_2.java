// Stand-in for a FairBid SDK internal adapter start callback (not served by any registry): only the members that the project's code calls.
package com.fyber.fairbid;

public class e_2 implements d_2.a_2 {

}
