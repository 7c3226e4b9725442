package com.dortalor.sdk.ads

import org.xml.sax.InputSource
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory

/** Reads a VAST document; null when the text is not XML. */
internal class VastHandlerParser {
    fun parseVastSchedule(xmlData: String): VastModel? = runCatching {
        VastModel(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(InputSource(StringReader(xmlData))))
    }.getOrNull()
}
