// Stand-in for a FairBid SDK internal (an ad controller that the on-screen tracker's completions name; not served by any registry): only the members that the project's code calls.
package com.fyber.fairbid;

public class fj_2 {
}
