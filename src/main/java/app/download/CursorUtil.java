package app.download;

import android.database.Cursor;

public final class CursorUtil {
  /**
   * Moves to the first row before reading. Later reads on the same cursor then use that row.
   */
  public static int getColumnInt(Cursor cursor,
                                 String columnName) {
    cursor.moveToFirst();
    return cursor.getInt(cursor.getColumnIndex(columnName));
  }
}
