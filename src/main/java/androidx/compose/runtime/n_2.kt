/*
 * Sorting keys for many unrelated types are gathered here behind one Comparator, and the int
 * passed at construction picks which ordering compare applies. Each branch casts both arguments to
 * the type it expects, so callers must pair each selector value with lists of that type. Selectors
 * 5 and 18 send views to the helper a, and the rest compare inline.
 */
package androidx.compose.runtime

import android.view.View
import androidx.datastore.preferences.protobuf.ByteString
import app.teltevan.core.model.BluetoothRecording
import app.teltevan.core.model.LinkSession
import app.teltevan.core.model.Tracking
import app.teltevan.core.model.WifiRecording
import checks.Checks
import com.google.android.gms.location.ActivityTransition
import java.lang.reflect.Field
import java.util.WeakHashMap
import ordering.OrderedValue
import ranking.RankedEntry

/**
 * a_2 is fixed for the life of the comparator, so one instance always applies the same ordering.
 * Any value not matched in compare falls to the final else branch.
 */
public class n_2(@JvmField public val a_2: Int) : Comparator<Any?> {

    /**
     * With selector 5 views are ordered by the value t0_2.m returns, larger first. Any other
     * selector orders by top, smaller first: tops 10 and 30 give 10 - 30 = -20, so the higher view
     * sorts ahead.
     */
    public fun a(view: View, view1: View): Int {
        return when (a_2) {
            5 -> {
                // Read only for the static initialization of the holder class.
                val viewMap: WeakHashMap<*, *> = androidx.core.view.f1_2.a
                val value = androidx.core.view.t0_2.m(view)
                val value1 = androidx.core.view.t0_2.m(view1)
                // Values 3 and 1 return -1, so the view with the larger value sorts first.
                if (value > value1) {
                    -1
                } else if (value < value1) {
                    1
                } else 0
            }
            else -> view.top - view1.top
        }
    }

    /**
     * The branch runs on a_2, not on the argument types, so a mismatched element fails at its cast
     * with ClassCastException.
     */
    override fun compare(a: Any?, b: Any?): Int {
        return when (this.a_2) {
            0 -> kotlin.jvm.internal.m_2.h((a as s0_2).b, (b as s0_2).b)
            1 -> {
                a as androidx.compose.ui.node.e0_2
                b as androidx.compose.ui.node.e0_2
                // Equal x values fall back to hashCode so that distinct nodes with the same x
                // still get an order.
                a.x.compareTo(b.x).let {
                    if (it == 0) a.hashCode().compareTo(b.hashCode()) else it
                }
            }
            2 -> {
                kotlin.jvm.internal.m_2.h(
                    kotlin.io.a.d(a as androidx.compose.ui.semantics.p_2),
                    kotlin.io.a.d(b as androidx.compose.ui.semantics.p_2)
                )
            }
            3 -> {
                kotlin.jvm.internal.m_2.h(
                    (a as androidx.compose.ui.text.e_2).b,
                    (b as androidx.compose.ui.text.e_2).b
                )
            }
            4 -> {
                kotlin.jvm.internal.m_2.h((a as Field).name, (b as Field).name)
            }
            5 -> {
                this.a(a as View, b as View)
            }
            6 -> {
                a as ByteString
                b as ByteString

                val aIterator = a.iterator()
                val bIterator = b.iterator()

                var cmp = 0

                while (aIterator.hasNext() && bIterator.hasNext()) {
                    // Bytes are widened as unsigned, so 0x80 counts as 128 and sorts after 0x01,
                    // where a signed compare would give -128.
                    cmp = (aIterator.b().toUByte()).compareTo((bIterator.b().toUByte()))

                    if (cmp != 0) {
                        return cmp
                    }
                }

                // All shared bytes matched, so the shorter string sorts first; a prefix comes
                // before any longer string that starts with it.
                a.size().compareTo(b.size())
            }
            7 -> {
                a as RankedEntry
                b as RankedEntry

                // Lower rank sorts first.
                a.rank - b.rank
            }
            8 -> {
                // Arguments are passed as b, a, which reverses the order so higher levels come
                // first; selectors 9, 10, 12 to 15 swap the same way.
                kotlin.jvm.internal.m_2.h((b as BluetoothRecording).level, (a as BluetoothRecording).level)
            }
            9 -> {
                kotlin.jvm.internal.m_2.h((b as WifiRecording).level, (a as WifiRecording).level)
            }
            10 -> {
                kotlin.jvm.internal.m_2.h((b as Tracking).id, (a as Tracking).id)
            }
            11 -> {
                // Unlike 10, 14 and 15, this passes a before b, so ids keep their ascending order.
                kotlin.jvm.internal.m_2.h((a as Tracking).id, (b as Tracking).id)
            }
            12 -> {
                kotlin.jvm.internal.m_2.h((b as LinkSession).startedAt, (a as LinkSession).startedAt)
            }
            13 -> {
                kotlin.jvm.internal.m_2.h((b as LinkSession).startedAt, (a as LinkSession).startedAt)
            }
            14 -> {
                kotlin.jvm.internal.m_2.h((b as Tracking).id, (a as Tracking).id)
            }
            15 -> {
                kotlin.jvm.internal.m_2.h((b as Tracking).id, (a as Tracking).id)
            }
            16 -> {
                a as ByteArray
                b as ByteArray

                // Only lengths are compared, so arrays of equal size count as equal whatever their
                // bytes hold.
                a.size - b.size
            }
            17 -> {
                a as ActivityTransition
                b as ActivityTransition
                Checks.checkNotNull(a)
                Checks.checkNotNull(b)
                val a1 = a.a_2
                val a2 = b.a_2
                // The a_2 field orders first, and the b field only decides ties.
                if (a1 != a2) {
                    return if (a1 < a2) {
                        -1
                    } else {
                        1
                    }
                }
                return Integer.compare(
                    /* x = */ a.b,
                    /* y = */ b.b
                )
            }
            18 -> {
                this.a(a as View, b as View)
            }
            19 -> {
                a as com.google.crypto.tink.shaded.protobuf.ByteString
                b as com.google.crypto.tink.shaded.protobuf.ByteString

                val aIterator = a.iterator()
                val bIterator = b.iterator()

                var cmp = 0

                while (aIterator.hasNext() && bIterator.hasNext()) {
                    // Same unsigned, then length, ordering as selector 6, applied to this
                    // ByteString type.
                    cmp = (aIterator.b().toUByte()).compareTo((bIterator.b().toUByte()))

                    if (cmp != 0) {
                        return cmp
                    }
                }

                a.size().compareTo(b.size())
            }
            20 -> {
                a as OrderedValue
                b as OrderedValue
                a.compareWith(b)
            }
            21 -> {
                @Suppress("UNCHECKED_CAST")
                a as Comparable<Any?>
                // Only a is cast, so the order is whatever a's own compareTo gives when handed b.
                a.compareTo(b)
            }
            22 -> {
                a as com.google.protobuf.ByteString
                b as com.google.protobuf.ByteString

                val aIterator = a.iterator()
                val bIterator = b.iterator()

                var cmp = 0

                while (aIterator.hasNext() && bIterator.hasNext()) {
                    cmp = (aIterator.b().toUByte()).compareTo((bIterator.b().toUByte()))

                    if (cmp != 0) {
                        return cmp
                    }
                }

                a.size().compareTo(b.size())
            }
            23 -> {
                a as String
                b as String
                val min = Math.min(a.length, b.length)

                // The first four characters are not compared.
                for (i in 4 until min) {
                    val charA = a[i]
                    val charB = b[i]
                    if (charA != charB) {
                        return if (charA < charB) -1 else 1
                    }
                }
                // Strings of five characters or fewer that differ only in their first four are
                // ordered by length alone: "ab" against "zzz" returns -1.
                if (a.length == b.length) {
                    0
                } else if (a.length < b.length) {
                    -1
                } else {
                    1
                }
            }
            else -> {
                // Any selector from 24 up, or below 0, ends here.
                kotlin.jvm.internal.m_2.h((a as okio.internal.e_2).a, (b as okio.internal.e_2).a)
            }
        }
    }
}
