/*
 * Pairs an integer code with a message: code 1 for the shared no-internet value, and code 0 for
 * results built from messages or exceptions.
 */
package app.error;

import android.text.TextUtils;

public final class ErrorResult {

    public static final ErrorResult NO_INTERNET =
            new ErrorResult(1, "No internet connection");

    public final int code;
    public final String message;

    public ErrorResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static ErrorResult fromMessage(String message) {
        return new ErrorResult(0, message);
    }

    public static ErrorResult fromException(String label,
            Throwable throwable) {
        try {
            // Example: label Load and an IOException with message timeout give "Load -
            // java.io.IOException: timeout"; a null or empty message drops the colon part.
            StringBuilder builder = new StringBuilder(label);
            builder.append(" - ").append(throwable.getClass().getName());
            String msg = throwable.getMessage();
            if (!TextUtils.isEmpty(msg)) {
                builder.append(": ");
                builder.append(msg);
            }
            return fromMessage(builder.toString());
        } catch (Throwable e) {
            return fromMessage(label);
        }
    }

    @Override
    public String toString() {
        // NO_INTERNET prints as "(1) No internet connection".
        return String.format("(%s) %s", code, message);
    }

}
