/*
 * Shows a toast through the given Resource instance's application context, with the caller's text
 * and duration.
 */
package app.download;

import android.widget.Toast;

import com.obdelix.ali.mosabqa.Resource;

public final class ResourceToast {
  public static void show(Resource resource,
                          String text,
                          int duration) {
    Toast.makeText(resource.getApplicationContext(), text, duration).show();
  }
}
