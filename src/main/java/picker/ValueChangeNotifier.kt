package picker

/** Something that tells its own listener when one of its pickers changed. */
interface ValueChangeNotifier {
    fun notifyValueChanged()
}
