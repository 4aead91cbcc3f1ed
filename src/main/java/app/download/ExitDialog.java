/*
 * A dialog that loads a banner ad and offers two buttons. Yes finishes the activity given to the
 * constructor, and no only dismisses the dialog.
 */
package app.download;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.obdelix.ali.mosabqa.R;
import com.google.android.gms.ads.AdView;

import ads.AdRequest;

public final class ExitDialog extends Dialog {
    /**
     * Kept so the yes button can finish the activity that opened the dialog.
     */
    public Activity activity;

    public ExitDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // It must be requested before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialogexit);
        // findViewById searches the dialog's own content, so it finds views only after
        // setContentView above.
        AdView adView = findViewById(R.id.adView);
        //noinspection ConstantConditions
        adView.loadAd(new AdRequest(new AdRequest.AdRequestBuilder()));
        Button button =  findViewById(R.id.btn_yes);
        Button button2 =  findViewById(R.id.btn_no);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                activity.finish();
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // dismiss closes only the dialog and leaves the activity running.
                dismiss();
            }
        });
    }
}
