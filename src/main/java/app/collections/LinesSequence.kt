package app.collections

import app.filewalk.LineIterator
import java.io.BufferedReader

/**
 * The lines of a reader, read one at a time as the sequence is iterated (once).
 */
class LinesSequence(val reader: BufferedReader) : Sequence<String> {
    override fun iterator(): Iterator<String> = LineIterator(this)
}
