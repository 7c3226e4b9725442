package app.equalizer

/** The listener that SeekArcKt takes for changes of its arc's progress. */
interface OnSeekArcChangeListener
