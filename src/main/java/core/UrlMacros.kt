package core

import java.net.URLEncoder

/**
 * A tracking URL with each of its macros (keys of [values], such as "{gaid}") replaced by its value,
 * URL-encoded. Macros the URL does not hold are left out.
 */
internal fun buildUrl(url: String, values: Map<String, String>): String =
    values.entries.fold(url) { acc, (macro, value) -> acc.replace(macro, URLEncoder.encode(value, "UTF-8")) }
