/*
 * Wraps a function object as a FunctionAdapter whose equality and hash code follow the wrapped
 * delegate.
 */
package app.teltevan.ui.main

import kotlin.jvm.internal.FunctionAdapter

class FunctionWrapper(
    private val function: MainActivityAppBarConfigurationDefault1,
): FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Only another FunctionWrapper holding an equal delegate counts as equal.
     */
    override fun equals(other: Any?): Boolean {
        val sameClass = other is FunctionWrapper
        return sameClass
                && other is FunctionAdapter
                && function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
