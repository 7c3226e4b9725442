package io.tormera.sdk

/**
 * Click handler that forwards the "policy" annotation at the clicked offset
 */
fun PolicyItemClickHandler(
    policies: androidx.compose.ui.text.AnnotatedString,
    onClick: (String) -> Unit
) = { offset: Int ->
    val element = policies.getStringAnnotations("policy", offset, offset).firstOrNull()
    if (element != null) {
        // Only the first annotation at offset is forwarded, and no match means onClick is not
        // called.
        onClick.invoke(element.item)
    }
}
