/*
 * Returns the same captured Session on every invocation.
 */
package app.teltevan.ui.main

import app.teltevan.core.model.Session

private class MainViewModelSessionLambda(private val session: Session): () -> Session {
    override fun invoke(): Session {
        return session
    }
}
