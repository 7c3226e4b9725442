package io.tormera.sdk

/**
 * Click handler that forwards the "policy" annotation at the clicked offset
 */
fun PolicyItemClickHandler(
    policies: r1.c_2,
    onClick: (String) -> Unit
) = { offset: Int ->
    val element = policies.a(offset, offset, "policy").firstOrNull()
    if (element != null) {
        // Only the first annotation at offset is forwarded, and no match means onClick is not
        // called.
        onClick.invoke(element.a)
    }
}
