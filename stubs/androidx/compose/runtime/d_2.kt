// Stands in for R8's name of androidx.compose.runtime.Applier in the decompiled composables, which
// check `composer.a_2 instanceof d_2` before they emit a layout node; it holds the real applier.
package androidx.compose.runtime

class d_2(@JvmField val applier: Applier<*>)
