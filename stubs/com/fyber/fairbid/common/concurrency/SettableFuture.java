// Stand-in for the FairBid SDK's settable future: listeners hear the value or the error once it is set (not served by any registry): only the members that the project's code calls.
package com.fyber.fairbid.common.concurrency;

public class SettableFuture<V> {
    public interface Listener<V> { void onComplete(V value, Throwable error); }
    private final java.util.List<Listener<V>> listeners = new java.util.ArrayList<>();
    private boolean done;
    private V value;
    private Throwable error;
    public static <V> SettableFuture<V> create() { return new SettableFuture<>(); }
    public synchronized boolean set(V value) { if (done) return false; this.value = value; done = true; notifyListeners(); return true; }
    public synchronized boolean setException(Throwable error) { if (done) return false; this.error = error; done = true; notifyListeners(); return true; }
    public synchronized void addListener(Listener<V> listener, java.util.concurrent.Executor executor) { listeners.add(listener); if (done) listener.onComplete(value, error); }
    private void notifyListeners() { for (Listener<V> l : listeners) l.onComplete(value, error); }
}
