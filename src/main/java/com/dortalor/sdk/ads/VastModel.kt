package com.dortalor.sdk.ads

import org.w3c.dom.Document
import org.w3c.dom.Element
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

    /** The document's MediaFile entries with their attributes (a missing number stays null). */
    fun mediaFiles(): ArrayList<MediaFile2> {
        val nodes = document.getElementsByTagName("MediaFile")
        return ArrayList((0 until nodes.length).map { nodes.item(it) as Element }.map { node ->
            MediaFile2().apply {
                setValue(node.textContent.trim())
                setId(node.getAttribute("id"))
                setDelivery(node.getAttribute("delivery"))
                setType(node.getAttribute("type"))
                setBitrate(node.getAttribute("bitrate").toBigIntegerOrNull())
                setWidth(node.getAttribute("width").toBigIntegerOrNull())
                setHeight(node.getAttribute("height").toBigIntegerOrNull())
                setApiFramework(node.getAttribute("apiFramework"))
            }
        })
    }
}
