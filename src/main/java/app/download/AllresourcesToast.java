/*
 * Shows a toast through the given Allresources instance's application context, with the caller's
 * text and duration constant.
 */
package app.download;

import android.widget.Toast;

import com.obdelix.ali.mosabqa.Allresources;

public final class AllresourcesToast {
  public static void show(Allresources allresources,
                          String text,
                          int duration) {
    Toast.makeText(allresources.getApplicationContext(),   text, duration).show();
  }
}
