package app.dynamite;

import android.database.Cursor;

/**
 * Mutable holder for one cursor; the field may be null.
 */
public final class CursorHolder {

    public Cursor cursor;
}
