/*
 * Routes Handler messages to one of three static TestSuiteActivity methods, each given the
 * activity and the message. caseIndex 0 calls c, 1 calls b, and anything else calls a.
 */
package app.testsuite.handler;

import android.os.Handler;
import android.os.Message;

import com.fyber.fairbid.sdk.testsuite.views.TestSuiteActivity;

public final class MessageHandler implements Handler.Callback {
    public final int caseIndex;
    public final TestSuiteActivity activity;

    public MessageHandler(TestSuiteActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int caseIndex = this.caseIndex;
        TestSuiteActivity activity = this.activity;
        switch (caseIndex) {
            case 0:
                return TestSuiteActivity.c(activity, message);
            case 1:
                return TestSuiteActivity.b(activity, message);
            default:
                return TestSuiteActivity.a(activity, message);
        }
    }
}
