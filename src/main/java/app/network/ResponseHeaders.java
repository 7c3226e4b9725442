/*
 * Wraps a header map so that a null key is invisible: lookups, membership, size, emptiness and the
 * key and entry views all skip it. Equality, hashing and value search use Guava's standard
 * implementations, which walk the filtered entry set and therefore stay consistent with it.
 */
package app.network;

import androidx.annotation.Nullable;

import com.google.common.collect.ForwardingMap;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Map;
import java.util.Set;

/** Header map view that hides a null key. */
public final class ResponseHeaders extends ForwardingMap<String, List<String>> {
  private final Map<String, List<String>> headers;

  public ResponseHeaders(Map<String, List<String>> headers) {
    this.headers = headers;
  }

  @Override
  public Map<String, List<String>> delegate() {
    return headers;
  }

  @Nullable
  @Override
  public List<String> get(@Nullable Object key) {
    // A null key returns null without consulting the wrapped map, even if that map holds an entry
    // under null.
    return key == null ? null : super.get(key);
  }

  @Override
  public boolean containsKey(@Nullable Object key) {
    return key != null && super.containsKey(key);
  }

  @Override
  public boolean containsValue(@Nullable Object value) {
    return super.standardContainsValue(value);
  }

  @Override
  public Set<Map.Entry<String, List<String>>> entrySet() {
    // Sets.filter returns a live view, so later changes to the wrapped map show through, still
    // without the null key.
    return Sets.filter(super.entrySet(), entry -> entry.getKey() != null);
  }

  @Override
  public boolean equals(@Nullable Object object) {
    // null is never equal; any other object goes through standard map equality over the filtered
    // entries.
    return object != null && super.standardEquals(object);
  }

  @Override
  public int hashCode() {
    return super.standardHashCode();
  }

  @Override
  public boolean isEmpty() {
    // Also reports empty when the only key is null: a map holding just a null-keyed entry counts
    // as empty.
    return super.isEmpty() || (super.size() == 1 && super.containsKey(null));
  }

  @Override
  public Set<String> keySet() {
    return Sets.filter(super.keySet(), (String key) -> key != null);
  }

  @Override
  public int size() {
    // For example, three entries with one under a null key report size 2.
    return super.size() - (super.containsKey(null) ? 1 : 0);
  }
}
