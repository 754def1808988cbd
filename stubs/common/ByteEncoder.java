package common;

/**
 * Stands in for EditValueDialog's companion object, which R8 merged into the shared helper
 * app.teltevan.misc.ByteEncoder (its member showEditValueDialog lives there); EditValueDialog only
 * holds the instance.
 */
public final class ByteEncoder {
}
