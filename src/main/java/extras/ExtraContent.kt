package extras

/** What the main screen shows a free user below its cards: the native ad banner. */
object ExtraContent
