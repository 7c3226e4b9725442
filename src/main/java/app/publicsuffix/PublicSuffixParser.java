package app.publicsuffix;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Queues;
import com.google.thirdparty.publicsuffix.PublicSuffixType;

import java.util.ArrayDeque;

/**
 * Parser for a public-suffix list rule set.
 */
public abstract class PublicSuffixParser {

  public static final Joiner JOINER = Joiner.on("");

  /** Returns a map of domains to their classification types. */
  public static ImmutableMap<String, PublicSuffixType> parseRules(CharSequence... inputs) {
    String input = JOINER.join(inputs);
    ImmutableMap.Builder<String, PublicSuffixType> builder = ImmutableMap.builder();
    // Each pass consumes one top-level rule together with all of its nested rules.
    for (int i = 0, len = input.length(); i < len;) {
      i += parseRule(Queues.newArrayDeque(), input, i, builder);
    }
    // Throws IllegalArgumentException if two rules produced the same domain.
    return builder.buildOrThrow();
  }

  /**
   * Parses one rule: a reversed domain label ended by one of the terminators
   * '&amp;', '?', '!', ':' or ','. Unless the terminator is '?' or ',', nested
   * rules follow until one of them ends with '?' or ','.
   *
   * @return the number of character consumed
   */
  public static int parseRule(ArrayDeque<StringBuilder> labels,
      String input, int offset, ImmutableMap.Builder<String, PublicSuffixType> builder) {
    int len = input.length();
    int bound = offset;
    char line_end;
    while (bound < len) {
      line_end = input.charAt(bound);
      if (line_end == '&'
          || line_end == '?'
          || line_end == '!'
          || line_end == ':'
          || line_end == ',') {
        break;
      }
      bound++;
    }
    StringBuilder label =
        new StringBuilder(input.subSequence(offset, bound)).reverse();
    // Input ending without a terminator gives 0. That adds no entry, and the nested loop is
    // skipped because bound then passes len.
    line_end = bound < len ? input.charAt(bound) : 0;
    // Labels go to the front, so joining reads the innermost first. For example, "moc&.elpmaxe??"
    // puts "example.com" under the '?' type and puts nothing for "com".
    labels.push(label);
    if (line_end == ':' || line_end == ',' || line_end == '!' || line_end == '?') {
      String domain = JOINER.join(labels);
      // Handle reversed domain of length 0.
      // NOTE: This check requires emptiness of String JOINER.
      if (domain.length() > 0) {
        PublicSuffixType type = null;
        for (PublicSuffixType candidate : PublicSuffixType.values()) {
          // The first type whose b or c equals the terminator wins. An unmatched terminator
          // throws.
          if (candidate.b == line_end || candidate.c == line_end) {
            type = candidate;
            break;
          }
        }
        if (type == null) {
          throw new IllegalArgumentException("No enum corresponding to given code: " + line_end);
        }
        builder.put(domain, type);
      }
    }
    bound++;
    // Nested rules continue until one is followed by '?' or ','. That closing character is
    // consumed here.
    if (line_end != ',' && line_end != '?') {
      while (bound < len) {
        bound += parseRule(labels, input, bound, builder);
        if (input.charAt(bound) == '?' || input.charAt(bound) == ',') {
          bound++;
          break;
        }
      }
    }
    // Popping here means sibling rules see only their parent labels.
    labels.pop();
    return bound - offset;
  }
}
