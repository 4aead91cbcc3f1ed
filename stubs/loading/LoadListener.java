package loading;

import android.content.Context;

/**
 * Stand-in for the PDF view's load listener, made from the screen that shows the document.
 */
public class LoadListener {
    public final Context context;

    public LoadListener(Context context) {
        this.context = context;
    }
}
