/*
 * Three-valued status for a result: success, error or still loading.
 */
package app.teltevan.core.api.model

enum class Status {
    SUCCESS, ERROR, LOADING
}
