package app.teltevan.core.repository

/** The sessions repository of the older view model is the sessions data source. */
typealias SessionsRepository = app.teltevan.core.database.SessionsDataSource
