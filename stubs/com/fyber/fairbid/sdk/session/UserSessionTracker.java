// Stand-in for the FairBid SDK's user-session tracker (not served by any registry): only the members that the project's code calls.
package com.fyber.fairbid.sdk.session;

public class UserSessionTracker {
    public static void a(UserSessionTracker tracker, Boolean result, Throwable error) {}
    public static void b(UserSessionTracker tracker, Boolean result, Throwable error) {}
    public static void a(UserSessionTracker tracker, com.fyber.fairbid.internal.Constants.AdType adType, Boolean result, Throwable error) {}
    public static void b(UserSessionTracker tracker, com.fyber.fairbid.internal.Constants.AdType adType, Boolean result, Throwable error) {}
}
