/*
 * Holds an immutable string key together with a long timestamp, both set once in the constructor.
 */
package app.cache;

public final class CacheEntry {

    public final String key;
    public final long timestamp;

    public CacheEntry(String s, long l)
    {
        key = s;
        timestamp = l;
    }
}
