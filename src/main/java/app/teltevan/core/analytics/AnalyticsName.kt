package app.teltevan.core.analytics

/**
 * The app's one analytics class is analytics.Analytics; this package's Analytics.kt is its older
 * Kotlin twin (it stays out of the build), and the files that import the name from here get that class.
 */
typealias Analytics = analytics.Analytics
