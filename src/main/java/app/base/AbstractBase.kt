/*
 * Declares an abstract class extending m_2 that adds no members and cannot be instantiated
 * directly.
 */
package app.base

import kotlin.jvm.internal.m_2

abstract class AbstractBase : m_2()
