package app.teltevan.core.model

/** What a recording holds, which picks how Crypto encrypts and decrypts it. */
enum class EncryptDataType { LOCATION, WIFI, BLUETOOTH, FILE }
