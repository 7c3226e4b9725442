/*
 * Iterates the reader's lines, reading one line ahead.
 */
package app.filewalk

import app.collections.LinesSequence

class LineIterator(private val reader: LinesSequence) : Iterator<String> {
	private var nextLine: String? = null
	private var done = false
	override fun hasNext(): Boolean {
		// The cached line keeps repeated hasNext calls from reading again; done stops reads after
		// null.
		if (nextLine == null && !done) {
			val line = reader.reader.readLine()
			nextLine = line
			if (line == null) {
				done = true
			}
		}

		return nextLine != null
	}

	override fun next(): String {
		if (!hasNext()) {
			throw NoSuchElementException()
		}
		val line = nextLine
		nextLine = null
		return line!!
	}
}
