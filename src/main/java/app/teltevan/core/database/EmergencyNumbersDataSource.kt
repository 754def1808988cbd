package app.teltevan.core.database

/** The emergency numbers data source is EmergencyNumbersCache (the name R8 left on its stream lambda). */
typealias EmergencyNumbersDataSource = EmergencyNumbersCache
