package com.dortalor.sdk.ads

import org.w3c.dom.Document
import org.w3c.dom.NodeList
import javax.xml.xpath.XPathConstants
import javax.xml.xpath.XPathFactory

/** A parsed VAST document of a video house ad. */
class VastModel(private val document: Document) {
    /** The trimmed texts of the nodes that [expression] (XPath, e.g. "//Impression") selects, or null if it fails. */
    fun selectNodes(expression: String): ArrayList<String>? = runCatching {
        val nodes = XPathFactory.newInstance().newXPath().evaluate(expression, document, XPathConstants.NODESET) as NodeList
        ArrayList((0 until nodes.length).map { nodes.item(it).textContent.trim() })
    }.getOrNull()
}
