/*
 * Abstract task whose subclasses supply execute; every instance also carries delayMillis, fixed at
 * 1000.
 */
package app.listener;

public abstract class RetryTask {
    public final long delayMillis = 1000L;
    public abstract void execute();
}
