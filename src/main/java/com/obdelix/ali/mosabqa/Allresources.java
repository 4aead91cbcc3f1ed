/*
 * Presents twelve PDF chapters, letting the user download those missing from external storage and
 * open the ones present in an embedded viewer. onCreate fills three parallel twelve-slot arrays of
 * download buttons, progress bars and chapter cards, where slot i is chapter i + 1, then checks
 * each chapter file and shows either its download button or a tappable card. onClick maps a
 * download button through chapterIndexes to a link in downloadUrls and starts that row's task with
 * the system DownloadManager, and downloadFailed restores a row. The chapter handlers call
 * loadPdf, which shows pdfLayout, and onBackPressed hides it again.
 */
package com.obdelix.ali.mosabqa;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import ads.AdRequest;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import source.FileSource;

import util.FileNameBuilder;

import java.io.File;

import loading.LoadListener;

import app.download.AllresourcesDownloadTask5;
import app.download.AllresourcesDownloadTask6;
import app.download.AllresourcesDownloadTask7;
import app.download.AllresourcesDownloadTask8;
import app.download.AllresourcesDownloadTask9;
import app.download.AllresourcesDownloadTask0;
import app.download.AllresourcesDownloadTask1;
import app.download.AllresourcesDownloadTask10;
import app.download.AllresourcesDownloadTask11;
import app.download.AllresourcesDownloadTask2;
import app.download.AllresourcesToast;
import app.download.AllresourcesDownloadTask3;
import app.download.AllresourcesDownloadTask4;

import policy.FitPolicy;

/**
 * The activity itself is registered in onCreate as the click listener for all twelve download
 * buttons.
 */
public class Allresources extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds the last banner assigned in onCreate, which is the adView1 banner once onCreate
     * returns.
     */
    public AdView adView;

    public CardView cardAd1;
    public CardView cardAd2;

    /**
     * Runs before onCreate, so downloadUrls and chapterIndexes are set before any download button
     * can be clicked.
     */
    public Allresources() {
        new AdRequest.AdRequestBuilder().build();
        // Six links, at positions 0 to 5. With chapterIndexes as filled below, download button 4
        // reads chapterIndexes[3] = 3 and fetches downloadUrls[3], and only buttons 1 to 6 land on
        // a link.
        downloadUrls = new String[]{"https://drive.google.com/uc?export=download&id=1MyCmy8lCt0kSTAbxJs0HG3p1Q_hGdMVU",
                "https://drive.google.com/uc?export=download&id=1vq7bFFfwOyIr8uid-3xhU2_H6TAH2YaM",
                "https://drive.google.com/uc?export=download&id=1jZkbbulbJ4YndKCCmIkA_2i5THvrZJLj",
                "https://drive.google.com/uc?export=download&id=1MyCmy8lCt0kSTAbxJs0HG3p1Q_hGdMVU",
                "https://drive.google.com/uc?export=download&id=1SRlnTQExvr62t-UJ8WWW4toyjfCeUHm5",
                "https://drive.google.com/uc?export=download&id=1jZkbbulbJ4YndKCCmIkA_2i5THvrZJLj"
        };

        // Entry i is the position in downloadUrls used by download button i + 1 in onClick; a
        // position past downloadUrls has no link, and onClick reports that download as failed.
        chapterIndexes = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
    }
    /**
     * The embedded PDF viewer: loadPdf builds its configurator and switch1 toggles its night mode.
     */
    public PDFView pdfView;
    /**
     * Container of the viewer: loadPdf makes it visible and onBackPressed hides it, which is how
     * back first closes an open chapter.
     */
    public LinearLayout pdfLayout;
    /**
     * Row i belongs to chapter i + 1 in this array, and the same holds in progressBarsArra and
     * chapterCards.
     */
    public ImageView[] DownloadImageBtn;

    public CircularProgressBar[] progressBarsArra;
    public CardView[] chapterCards;

    public int[] chapterIndexes;
    /**
     * Final and set only in the constructor; its length is the bound onClick checks before
     * indexing it.
     */
    public final String[] downloadUrls;

    /**
     * folderdst is a bare file name such as "Allresources 3.pdf", appended to the fixed download
     * path under external storage. pdfLayout is shown before the load is attempted, so it stays
     * visible even when the catch below reports a failure.
     */
    public final void loadPdf(String folderdst) {

        pdfLayout.setVisibility(View.VISIBLE);

        // Allresources file  must be already downloaded in external storage
        File storageDir = new File(Environment.getExternalStorageDirectory(),
                "/Android/data/com.example.mosabqa/files/Download/" + folderdst);

        // Only exceptions thrown while building the configurator or during the load() call itself
        // reach this catch, which shows a long toast instead of crashing.
        try {

            // configure the viewer for this file, then load it
            PDFView.Configurator configurator = pdfView.new Configurator(new FileSource(storageDir, 1));
            configurator.errorHandler = new ErrorLogger();
            configurator.h = true;
            configurator.fitPolicy = FitPolicy.WIDTH;
            configurator.k = true;
            configurator.j = true;
            configurator.l = false;
            configurator.c = true;
            configurator.loadListener = new LoadListener(Allresources.this);
            configurator.load();

        } catch (Exception e) {
            AllresourcesToast.show(Allresources.this, "Something wrong to load Allresources...", Toast.LENGTH_LONG);
        }
    }


    /**
     * This and the eleven handlers below each open one chapter. 'A' is a char, but added to a
     * String it joins as text, so this call passes "Allresources 1.pdf". The single View parameter
     * is the shape a layout android:onClick attribute requires.
     */
    public void chpt1(View view){

        loadPdf(('A' + "llresources " + 1 + ".pdf"));

    }

    public void chptr2(View view){

        loadPdf('A' + "llresources " + 2 + ".pdf");

    }

    public void chptr3(View view){

        loadPdf('A' + "llresources " + 3 + ".pdf");

    }

    public void chptr4(View view){

        loadPdf('A' + "llresources " + 4 + ".pdf");

    }

    public void chptr5(View view){

        loadPdf('A' + "llresources " + 5 + ".pdf");

    }
    public void chptr6(View view){

        loadPdf('A' + "llresources " + 6 + ".pdf");

    }
    public void chptr7(View view){

        loadPdf('A' + "llresources " + 7 + ".pdf");

    }
    public void chpt8(View view){

        loadPdf('A' + "llresources " + 8 + ".pdf");

    }
    public void chpt9(View view){

        loadPdf('A' + "llresources " + 9 + ".pdf");

    }
    /**
     * Two-digit numbers join the same way, giving "Allresources 10.pdf", the name onCreate checks
     * for i = 9.
     */
    public void chpt10(View view){

        loadPdf('A' + "llresources " + 10 + ".pdf");

    }
    public void chpt11(View view){

        loadPdf('A' + "llresources " + 11 + ".pdf");

    }
    public void chpt12(View view){

        // The last chapter, matching row 11 of the availability loop in onCreate, where (i + 1)
        // yields 12.
        loadPdf('A' + "llresources " + 12 + ".pdf");

    }



	/**
	 * Order matters: views can only be found after setContentView, and the three row arrays must
	 * be filled before the availability loop and the listeners, since both index them by row.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.allresources);

        // Runtime permission requests exist only from API 23. requestPermissions returns at once,
        // so the file checks below run before the user has answered the request with code 100.
        if (Build.VERSION.SDK_INT >= 23){
            String[] PERMISSIONS = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };

            if (checkSelfPermission(PERMISSIONS[0]) != PackageManager.PERMISSION_GRANTED){
                requestPermissions(PERMISSIONS, 100);
            }
        }

        adView = findViewById(R.id.adView);
        AdRequest request = new AdRequest(new AdRequest.AdRequestBuilder());
        adView.loadAd(request);

        CheckBox btnMute = this.findViewById(R.id.cb_start_muted);


        final TextView btnDownloadFile = this.findViewById(R.id.btnDownloadFile);
        btnDownloadFile.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Allresources.this.findViewById(R.id.btnDownloadFile);

            }
        });

        final TextView moreaboutme = this.findViewById(R.id.moreaboutme);
        moreaboutme.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(Allresources.this, AllOutBooksLoader.class);
                startActivity(intent);

            }
        });

        // Despite its id, this text only opens the Resource screen; it starts no download itself.
        final TextView btnDownload = this.findViewById(R.id.downloadfiletointernal);
        btnDownload.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(Allresources.this, Resource.class);
                startActivity(intent);

            }
        });

        cardAd1 = findViewById(R.id.cardad1);
        cardAd2 = findViewById(R.id.cardad2);

        adView = findViewById(R.id.adView);
        request = new AdRequest(new AdRequest.AdRequestBuilder());
        adView.loadAd(request);
        // The ad cards are made visible as soon as the requests are sent, not when an ad arrives.
        cardAd1.setVisibility(View.VISIBLE);

        adView = findViewById(R.id.adView1);

        request = new AdRequest(new AdRequest.AdRequestBuilder());
        adView.loadAd(request);

        cardAd2.setVisibility(View.VISIBLE);

        Switch sb = new Switch(this);
        sb.setTextOff("OFF");
        sb.setTextOn("ON");
        sb.setChecked(false);


        // Assigned before switch1's listener is attached, since that listener reads pdfView each
        // time the switch changes.
        pdfView = findViewById(R.id.pdfView);

        ((Switch) findViewById(R.id.switch1)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Night mode follows the switch state directly: checked turns it on and unchecked
                // turns it off, for whatever chapter the viewer holds.
                pdfView.setNightMode(isChecked);
            }
        });

        pdfLayout = findViewById(R.id.pdfshow);

        // Button slot i gets id imgdwnld(i + 1), and the two arrays below use progress_bar(i + 1)
        // and chpt(i + 1)_card, so a slot index names the same row everywhere.
        DownloadImageBtn = new ImageView[12];
        DownloadImageBtn[0] = findViewById(R.id.imgdwnld1);
        DownloadImageBtn[1] = findViewById(R.id.imgdwnld2);
        DownloadImageBtn[2] = findViewById(R.id.imgdwnld3);
        DownloadImageBtn[3] = findViewById(R.id.imgdwnld4);
        DownloadImageBtn[4] = findViewById(R.id.imgdwnld5);
        DownloadImageBtn[5] = findViewById(R.id.imgdwnld6);
        DownloadImageBtn[6] = findViewById(R.id.imgdwnld7);
        DownloadImageBtn[7] = findViewById(R.id.imgdwnld8);
        DownloadImageBtn[8] = findViewById(R.id.imgdwnld9);
        DownloadImageBtn[9] = findViewById(R.id.imgdwnld10);
        DownloadImageBtn[10] = findViewById(R.id.imgdwnld11);
        DownloadImageBtn[11] = findViewById(R.id.imgdwnld12);




        progressBarsArra = new CircularProgressBar[12];
        progressBarsArra[0] = findViewById(R.id.progress_bar1);
        progressBarsArra[1] = findViewById(R.id.progress_bar2);
        progressBarsArra[2] = findViewById(R.id.progress_bar3);
        progressBarsArra[3] = findViewById(R.id.progress_bar4);
        progressBarsArra[4] = findViewById(R.id.progress_bar5);
        progressBarsArra[5] = findViewById(R.id.progress_bar6);
        progressBarsArra[6] = findViewById(R.id.progress_bar7);
        progressBarsArra[7] = findViewById(R.id.progress_bar8);
        progressBarsArra[8] = findViewById(R.id.progress_bar9);
        progressBarsArra[9] = findViewById(R.id.progress_bar10);
        progressBarsArra[10] = findViewById(R.id.progress_bar11);
        progressBarsArra[11] = findViewById(R.id.progress_bar12);



        chapterCards = new CardView[12];
        chapterCards[0] = findViewById(R.id.chpt1_card);
        chapterCards[1] = findViewById(R.id.chpt2_card);
        chapterCards[2] = findViewById(R.id.chpt3_card);
        chapterCards[3] = findViewById(R.id.chpt4_card);
        chapterCards[4] = findViewById(R.id.chpt5_card);
        chapterCards[5] = findViewById(R.id.chpt6_card);
        chapterCards[6] = findViewById(R.id.chpt7_card);
        chapterCards[7] = findViewById(R.id.chpt8_card);
        chapterCards[8] = findViewById(R.id.chpt9_card);
        chapterCards[9] = findViewById(R.id.chpt10_card);
        chapterCards[10] = findViewById(R.id.chpt11_card);
        chapterCards[11] = findViewById(R.id.chpt12_card);

        // Each pass builds the file name for chapter i + 1 (i = 0 gives "Allresources 1.pdf") and
        // passes it to FileNameBuilder.build with the same download prefix that loadPdf uses.
        for (int i= 0; i < 12; i++){

            String chptr = ('A' + "llresources " + (i + 1) + ".pdf");
            Log.d("chapter___ ", chptr);

            File storageDir = new File(Environment.getExternalStorageDirectory(),
                    FileNameBuilder.build("/Android/data/com.example.mosabqa/files/Download/", chptr));

            // A readable file counts as downloaded, so its download controls are hidden and its
            // card can be tapped. Otherwise the card cannot be tapped and only the download button
            // shows; both branches hide the progress bar.
            if(storageDir.canRead()){

                DownloadImageBtn[i].setVisibility(View.GONE);
                progressBarsArra[i].setVisibility(View.GONE);
                chapterCards[i].setClickable(true);
            }
            else {

                chapterCards[i].setClickable(false);
                progressBarsArra[i].setVisibility(View.GONE);
                DownloadImageBtn[i].setVisibility(View.VISIBLE);
            }

        }

        // Only these twelve views get this activity as listener, so in onClick indexOf always
        // finds a row from 0 to 11.
        for (int i = 0; i < 12; i++)
        {
            DownloadImageBtn[i].setOnClickListener(this);
        }



	}

    @Override
    public void onClick(View view) {
        // Button imgdwnldN fetches downloadUrls[chapterIndexes[N - 1]] with its own task class,
        // which gets this activity and the system DownloadManager.
        // A chapter with no entry in downloadUrls has nothing to fetch.
        int row = java.util.Arrays.asList(DownloadImageBtn).indexOf(view);
        // Worked case: button 7 gives row 6, and chapterIndexes[6] = 6 equals downloadUrls.length,
        // so the row fails at once; only buttons 1 to 6 reach the switch.
        if (chapterIndexes[row] >= downloadUrls.length) {
            downloadFailed(row);
            return;
        }
        // Each case fetches its own DownloadManager and uses the task class numbered one below the
        // button, e.g. imgdwnld3 runs AllresourcesDownloadTask2 on
        // downloadUrls[chapterIndexes[2]].
        switch (view.getId()) {
            case R.id.imgdwnld1:
                DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                Uri uri1 = Uri.parse(downloadUrls[chapterIndexes[0]]);
                new AllresourcesDownloadTask0(this,downloadManager).execute(uri1);
                break;
            case R.id.imgdwnld2:
                DownloadManager downloadManager1 = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                Uri uri2 = Uri.parse(downloadUrls[chapterIndexes[1]]);
                new AllresourcesDownloadTask1(this,downloadManager1).execute(uri2);
                break;

            case R.id.imgdwnld3:
                DownloadManager downloadManager2 = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                Uri uri3 = Uri.parse(downloadUrls[chapterIndexes[2]]);
                new AllresourcesDownloadTask2(this,downloadManager2).execute(uri3);
                break;

            case R.id.imgdwnld4:
                DownloadManager downloadManager3 = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                Uri uri4 = Uri.parse(downloadUrls[chapterIndexes[3]]);
                new AllresourcesDownloadTask3(this,downloadManager3).execute(uri4);
                break;

            case R.id.imgdwnld5:
                DownloadManager downloadManager4 = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                Uri uri5 = Uri.parse(downloadUrls[chapterIndexes[4]]);
                new AllresourcesDownloadTask4(this,downloadManager4).execute(uri5);
                break;

            case R.id.imgdwnld6:
                DownloadManager downloadManager5 = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                Uri uri6 = Uri.parse(downloadUrls[chapterIndexes[5]]);
                new AllresourcesDownloadTask5(this,downloadManager5).execute(uri6);
                break;

            case R.id.imgdwnld7:
                DownloadManager downloadManager6 = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                Uri uri7 = Uri.parse(downloadUrls[chapterIndexes[6]]);
                new AllresourcesDownloadTask6(this,downloadManager6).execute(uri7);
                break;

            case R.id.imgdwnld8:
                DownloadManager downloadManager7 = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                Uri uri8 = Uri.parse(downloadUrls[chapterIndexes[7]]);
                new AllresourcesDownloadTask7(this,downloadManager7).execute(uri8);
                break;

            case R.id.imgdwnld9:
                DownloadManager downloadManager8 = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                Uri uri9 = Uri.parse(downloadUrls[chapterIndexes[8]]);
                new AllresourcesDownloadTask8(this,downloadManager8).execute(uri9);
                break;

            case R.id.imgdwnld10:
                DownloadManager downloadManager9 = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                Uri uri10 = Uri.parse(downloadUrls[chapterIndexes[9]]);
                new AllresourcesDownloadTask9(this,downloadManager9).execute(uri10);
                break;

            case R.id.imgdwnld11:
                DownloadManager downloadManager10 = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                Uri uri11 = Uri.parse(downloadUrls[chapterIndexes[10]]);
                new AllresourcesDownloadTask10(this,downloadManager10).execute(uri11);
                break;

            // Row 11 fails the bounds check first while downloadUrls has six entries, so this case
            // runs only if more links are added.
            case R.id.imgdwnld12:
                DownloadManager downloadManager11 = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                Uri uri12 = Uri.parse(downloadUrls[chapterIndexes[11]]);
                new AllresourcesDownloadTask11(this,downloadManager11).execute(uri12);
                break;
            // Every view registered with this listener has a case above.
            default:break;

        }

    }

    /**
     * The download of row failed, was cancelled or has no link: the row shows its download button
     * again, and its card stays closed.
     */
    public final void downloadFailed(int row) {
        // The duration 1 equals Toast.LENGTH_LONG, the constant loadPdf passes for its own error
        // toast.
        AllresourcesToast.show(this, "فشل التنزيل ..", 1);
        // Hiding the bar and showing the button again lets the user retry from the same row.
        progressBarsArra[row].setVisibility(View.GONE);
        DownloadImageBtn[row].setVisibility(View.VISIBLE);
    }

    /**
     * isShown is true only while pdfLayout and all its ancestors are visible, so one back press
     * closes an open chapter and the next leaves the activity.
     */
    @Override
    public final void onBackPressed() {
        // If the PDF viewer is showing, hide it; otherwise leave the screen
        if (pdfLayout.isShown()) {
            pdfLayout.setVisibility(View.GONE); // hide the PDF viewer
        } else {
            super.onBackPressed();
        }
    }
}
