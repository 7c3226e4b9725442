package app.json

/**
 * The value of a constructor argument that the JSON did not give, so that its default is used.
 */
@JvmField
val ABSENT_ARGUMENT: Any = Any()
