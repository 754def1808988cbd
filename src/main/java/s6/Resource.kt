package s6

import app.teltevan.core.api.model.Status

/**
 * State of one request: its status, the data on success and the exception on error.
 */
data class Resource<out T>(val status: Status, val data: T?, val error: Throwable?)
