// Stand-in for the FairBid test suite's activity (not served by any registry): only the members that the project's code calls.
package com.fyber.fairbid.sdk.testsuite.views;

public class TestSuiteActivity extends android.app.Activity {
    public static boolean a(TestSuiteActivity activity, android.os.Message message) { return false; }
    public static boolean b(TestSuiteActivity activity, android.os.Message message) { return false; }
    public static boolean c(TestSuiteActivity activity, android.os.Message message) { return false; }
}
