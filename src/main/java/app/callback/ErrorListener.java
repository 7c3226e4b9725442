package app.callback;

/**
 * Takes no arguments, so a listener learns only that an error happened, not which one.
 */
public interface ErrorListener {
    public void onError();

    /** A product's price: its store text (or the number with its currency) and the number as text. */
    public void onSuccess(String price, String priceValue);
}
