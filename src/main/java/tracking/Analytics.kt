package tracking

/** The app's one analytics class is analytics.Analytics; the files that import tracking.Analytics get that class. */
typealias Analytics = analytics.Analytics
