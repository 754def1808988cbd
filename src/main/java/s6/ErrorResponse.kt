package s6

/**
 * Error body of a failed backend answer.
 */
data class ErrorResponse(val message: String?)
