package app.download;

import android.app.DownloadManager;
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

  /**
   * True when the download has no row (it was cancelled or removed) or its status is
   * DownloadManager.STATUS_FAILED. Otherwise the cursor is left on its first row.
   */
  public static boolean failed(Cursor cursor) {
    return !cursor.moveToFirst() || getColumnInt(cursor, DownloadManager.COLUMN_STATUS) == DownloadManager.STATUS_FAILED;
  }

  /**
   * Divides by a download's total_size, which is -1 until the server reports it and 0 for an
   * empty file: with no size to divide by, the result is 0.
   */
  public static long divideByTotal(long dividend, long totalSize) {
    return totalSize > 0 ? dividend / totalSize : 0;
  }
}
