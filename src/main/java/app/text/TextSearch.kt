package app.text

/** Replaces every occurrence of [oldValue] in [text]. */
fun replace(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)
