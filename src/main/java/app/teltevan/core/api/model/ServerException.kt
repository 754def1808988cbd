package app.teltevan.core.api.model

/**
 * Failures of a backend call, each with the message shown to the user.
 */
sealed class ServerException(message: String) : Exception(message) {
    class ServerUnreachableException(message: String) : ServerException(message)
    class NoConnectionException(message: String) : ServerException(message)
    class UnknownServerException(message: String) : ServerException(message)
    class CancelledException(message: String) : ServerException(message)
}
