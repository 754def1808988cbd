/*
 * Returns the same captured User on every invocation.
 */
package app.teltevan.ui.main

import app.teltevan.core.model.User

private class MainViewModelUserLambda(private val user: User): () -> User {
    override fun invoke(): User {
        return user
    }
}
