// Helper for the stand-ins of the decompiled Compose code (not a library class): the decompiled
// code passes TextUnit values as their packed Long (unit type in bits 32-39, the float's bits
// below), so the stand-ins turn them back into TextUnit and back again.
package androidx.compose.ui.unit

private const val SP = 0x1_0000_0000L
private const val EM = 0x2_0000_0000L

fun Long.asTextUnit(): TextUnit = when (this and 0xFF_0000_0000L) {
    SP -> Float.fromBits(toInt()).sp
    EM -> Float.fromBits(toInt()).em
    else -> TextUnit.Unspecified
}

fun TextUnit.packed(): Long = when {
    isSp -> SP or (value.toRawBits().toLong() and 0xFFFF_FFFFL)
    isEm -> EM or (value.toRawBits().toLong() and 0xFFFF_FFFFL)
    else -> 0L
}
