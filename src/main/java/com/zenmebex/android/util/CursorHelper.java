package com.zenmebex.android.util;

import android.database.Cursor;

/** Reads the cursor's current row by column name. */
public class CursorHelper {
    private final Cursor cursor;

    public CursorHelper(Cursor cursor) {
        this.cursor = cursor;
    }

    /** The column's value as a string, null for SQL NULL. */
    public String getString(String column) {
        // Throws IllegalArgumentException if the cursor has no such column.
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }
}
