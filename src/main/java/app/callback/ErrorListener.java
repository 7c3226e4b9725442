package app.callback;

/**
 * Takes no arguments, so a listener learns only that an error happened, not which one.
 */
public interface ErrorListener {
    public void onError();
}
