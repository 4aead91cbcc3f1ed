/*
 * Shows eleven downloadable PDF chapters under two banner ads. onCreate loads the banners, binds
 * the night-mode switch, and for each row i from 0 to 10 checks whether "Allresources (i+1).pdf"
 * is readable in one fixed external-storage folder. A readable row hides its download button and
 * opens its card; any other row shows the button and keeps the card closed. A button tap starts
 * that row's download task with the URL picked through urlIndices, and downloadFailed puts the row
 * back if the download does not finish. A chapter handler passes its file name to loadPdf, which
 * opens the PDF layout over the list; back closes that layout before it leaves the activity.
 */
package com.obdelix.ali.mosabqa;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import ads.AdRequest;

import app.download.ResourceToast;
import app.download.ResourceDownloadTask8;
import app.download.ResourceDownloadTask9;
import app.download.ResourceDownloadTask10;
import app.download.ResourceDownloadTask0;
import app.download.ResourceDownloadTask1;
import app.download.ResourceDownloadTask2;
import app.download.ResourceDownloadTask3;
import app.download.ResourceDownloadTask4;
import app.download.ResourceDownloadTask5;
import app.download.ResourceDownloadTask6;
import app.download.ResourceDownloadTask7;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import source.FileSource;

import java.io.File;

public class Resource extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds the first banner until onCreate points it at adView1, so after onCreate it refers to
     * the second banner.
     */
    public AdView adView;
    public CardView card_ad1, card_ad2;

    public PDFView pdfView;
    /**
     * downloadButtons, progressBars and chapterCards are parallel arrays: index i is the same row
     * in all three, from 0 to 10, and the same index picks the row's entry in urlIndices.
     */
    public ImageView[] downloadButtons;
    public CircularProgressBar[] progressBars;
    public CardView[] chapterCards;
    public LinearLayout pdfLayout;
    /**
     * One download source per row, in row order; its length must stay equal to the eleven slots
     * that the arrays and loops in onCreate are hard-coded to.
     */
    public final String[] downloadUrls = {

            "https://drive.google.com/uc?export=download&id=164czHW9uQzKc2sX_xpvGbDmHJ-irpZbw",
            "https://drive.google.com/uc?export=download&id=195YKqQiM_HroUyeWsSKxMug44-mc8BYP",
            "https://drive.google.com/uc?export=download&id=1vIrmf7csBNg8ATb7wB7qQC9MLd4mNv_F",
            "https://drive.google.com/uc?export=download&id=1lPE5Zn7bxHjipR0O_94uGUtzX28Eo0BV",
            "https://drive.google.com/uc?export=download&id=1nczrdtYIDnDxaT-eJHE0yxioUoBBwR66",
            "https://drive.google.com/uc?export=download&id=173Cz2N8h3ktF969E1VL54gtQlxYpn8VQ",
            "https://drive.google.com/uc?export=download&id=16fUyi93MEj-4WzEVok4ORecc7m5Ga8ix",
            "https://drive.google.com/uc?export=download&id=1ONQ9Og-wLepa06Jl7iN7ppntAHgKsdqH",
            "https://drive.google.com/uc?export=download&id=125lTghkRbMFQ9mShuh5xhQ2mj1yY57Zz",
            "https://drive.google.com/uc?export=download&id=1usvJ7oLlQRfnc6t241Yzr0JvZOO2Z6NY",
            "https://drive.google.com/uc?export=download&id=1J8tQQQ2xTQg95tvrFuyEPT9w_oUiH6Gw",

    };

    /**
     * Maps a row to its index in downloadUrls. It is the identity, so row 6 downloads
     * downloadUrls[6]; changing an entry reroutes that row's button without touching onClick.
     */
    public int[] urlIndices = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10}; // مصفوفة لتخزين أرقام الروابط

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resource);

        card_ad1 = findViewById(R.id.cardad1);
        card_ad2 = findViewById(R.id.cardad2);

        adView = findViewById(R.id.adView);
        AdRequest adRequest;

        // Each banner gets its own request from a fresh builder, and loadAd on the first view runs
        // before the field is pointed at the second view.
        AdRequest.AdRequestBuilder builder1 = new AdRequest.AdRequestBuilder();
        adRequest = new AdRequest(builder1);
        adView.loadAd(adRequest);

        card_ad1.setVisibility(View.VISIBLE);

        // The first banner stays in the layout with its request already passed to loadAd; only the
        // field moves on.
        adView = findViewById(R.id.adView1);

        AdRequest.AdRequestBuilder builder2 = new AdRequest.AdRequestBuilder();
        adRequest = new AdRequest(builder2);
        adView.loadAd(adRequest);

        card_ad2.setVisibility(View.VISIBLE);

        Switch switchButton = new Switch(this);
        switchButton.setTextOff("OFF");
        switchButton.setTextOn("ON");
        switchButton.setChecked(false);
        pdfView = findViewById(R.id.pdfView);
        switchButton = findViewById(R.id.switch1);
        // Only the layout's switch1 gets this listener, and each change of its checked state goes
        // straight to pdfView.setNightMode.
        switchButton.setOnCheckedChangeListener((compoundButton, isNightMode) -> pdfView.setNightMode(isNightMode));

        pdfLayout = findViewById(R.id.pdfshow);
        // The three lookups below must list their layout ids in row order; a swap would make the
        // loop hide one row's button because of another row's file.
        downloadButtons = new ImageView[11];
        downloadButtons[0] = findViewById(R.id.imgdwnld1);
        downloadButtons[1] = findViewById(R.id.imgdwnld2);
        downloadButtons[2] = findViewById(R.id.imgdwnld3);
        downloadButtons[3] = findViewById(R.id.imgdwnld4);
        downloadButtons[4] = findViewById(R.id.imgdwnld5);
        downloadButtons[5] = findViewById(R.id.imgdwnld6);
        downloadButtons[6] = findViewById(R.id.imgdwnld7);
        downloadButtons[7] = findViewById(R.id.imgdwnld8);
        downloadButtons[8] = findViewById(R.id.imgdwnld9);
        downloadButtons[9] = findViewById(R.id.imgdwnld10);
        downloadButtons[10] = findViewById(R.id.imgdwnld11);

        progressBars = new CircularProgressBar[11];
        progressBars[0] = findViewById(R.id.progress_bar1);
        progressBars[1] = findViewById(R.id.progress_bar2);
        progressBars[2] = findViewById(R.id.progress_bar3);
        progressBars[3] = findViewById(R.id.progress_bar4);
        progressBars[4] = findViewById(R.id.progress_bar5);
        progressBars[5] = findViewById(R.id.progress_bar6);
        progressBars[6] = findViewById(R.id.progress_bar7);
        progressBars[7] = findViewById(R.id.progress_bar8);
        progressBars[8] = findViewById(R.id.progress_bar9);
        progressBars[9] = findViewById(R.id.progress_bar10);
        progressBars[10] = findViewById(R.id.progress_bar11);

        chapterCards = new CardView[11];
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

        // For example, i = 4 is chapter 5, so the name is "Allresources 5.pdf". If that file is
        // readable, downloadButtons[4] and progressBars[4] are hidden and chapterCards[4] becomes
        // clickable.
        for (int i = 0; i < 11; i++) {
            int chapterIndex = i + 1;
            String pdfFileName = "Allresources " + chapterIndex + ".pdf";
            Log.d("chapter___ ", pdfFileName);

            // The path is the app's files Download folder, as in Allresources. It must match the
            // names the chpt handlers pass to loadPdf.
            File pdfFile = new File(Environment.getExternalStorageDirectory(),
                    "/Android/data/com.example.mosabqa/files/Download/" + pdfFileName);

            // canRead is false both when the file is missing and when it cannot be read, so either
            // case shows the download button. The progress bar is hidden in both branches because
            // no download is running when the activity starts.
            if (pdfFile.canRead()) {
                downloadButtons[i].setVisibility(View.GONE);
                progressBars[i].setVisibility(View.GONE);
                chapterCards[i].setClickable(true);
            } else {
                chapterCards[i].setClickable(false);
                progressBars[i].setVisibility(View.GONE);
                downloadButtons[i].setVisibility(View.VISIBLE);
            }
        }

        for (int i = 0; i < 11; i++) {
            // Every button goes to onClick, which tells the rows apart by view id, not by array
            // index.
            downloadButtons[i].setOnClickListener(this);
        }


    }

    /**
     * Each handler passes the name that onCreate checked for its row; chptr5 reads "Allresources
     * 5.pdf", which is row 4. None of them checks the file again.
     */
    public void chpt1(View view) {
        loadPdf("Allresources 1.pdf");
    }

    public void chptr2(View view) {
        loadPdf("Allresources 2.pdf");
    }

    public void chptr3(View view) {
        loadPdf("Allresources 3.pdf");
    }

    public void chptr4(View view) {
        loadPdf("Allresources 4.pdf");
    }

    public void chptr5(View view) {
        loadPdf("Allresources 5.pdf");
    }

    public void chptr6(View view) {
        loadPdf("Allresources 6.pdf");
    }

    public void chptr7(View view) {
        loadPdf("Allresources 7.pdf");
    }

    public void chpt8(View view) {
        loadPdf("Allresources 8.pdf");
    }

    public void chpt9(View view) {
        loadPdf("Allresources 9.pdf");
    }

    public void chpt10(View view) {
        loadPdf("Allresources 10.pdf");
    }

    public void chpt11(View view) {
        loadPdf("Allresources 11.pdf");
    }

    public final void loadPdf(String pdfFileName) {
        // The layout is shown before loading starts, so it stays open even when the load throws
        // and the toast appears; back hides it again.
        pdfLayout.setVisibility(View.VISIBLE);
        try {
            File pdfFile = new File(Environment.getExternalStorageDirectory(),
                    "/Android/data/com.example.mosabqa/files/Download/" + pdfFileName);
            // pdf view
            PDFView.Configurator configurator = pdfView.new Configurator(new FileSource(pdfFile, 1));
            // The configurator is filled in one field at a time, and only load() starts the work,
            // so every setting has to be assigned before that call.
            configurator.errorHandler = new ErrorLogger();
            configurator.h = true;
            configurator.fitPolicy = policy.FitPolicy.WIDTH;
            configurator.k = true;
            configurator.j = true;
            configurator.l = false;
            configurator.c = true;
            configurator.loadListener = new loading.LoadListener(this);
            configurator.load();

        } catch (Exception e) {
            // Only exceptions thrown while the configurator is built and load() is called land
            // here; the message shows for Toast.LENGTH_LONG.
            ResourceToast.show(this, "Something wrong to load Allresources...", Toast.LENGTH_LONG);
        }
    }

    /**
     * The download of row failed or was cancelled: the row shows its download button again, and
     * its card stays closed.
     */
    public final void downloadFailed(int row) {
        // The duration 1 is the value of Toast.LENGTH_LONG.
        ResourceToast.show(this, "فشل التنزيل ..", 1);
        // The card keeps the clickable state that onCreate gave it, which is false for a row that
        // had no readable file.
        progressBars[row].setVisibility(View.GONE);
        downloadButtons[row].setVisibility(View.VISIBLE);
    }

    @Override
    public final void onBackPressed() {
        // isShown is true only while pdfLayout and all its ancestors are visible, so the first
        // back press closes an open PDF and the next one leaves the activity.
        if (pdfLayout.isShown()) {
            pdfLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onClick(View v) {
        // Arrow cases do not fall through. Task class suffixes are zero-based: button n uses the
        // task for slot n-1, e.g. imgdwnld6 uses ResourceDownloadTask5.
        switch (v.getId()) {
            case R.id.imgdwnld1 -> {
                // Every case follows the same three steps: fetch the system DownloadManager, parse
                // the row's URL, and run a new task with this activity and the manager. onClick
                // itself changes no view, so the row's progress bar and button are left to the
                // task and to downloadFailed.
                DownloadManager downloadManager1 = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                Uri fileUri1 = Uri.parse(downloadUrls[urlIndices[0]]);
                ResourceDownloadTask0 downloadTask1 = new ResourceDownloadTask0(this, downloadManager1);
                downloadTask1.execute(fileUri1);
            }
            case R.id.imgdwnld2 -> {
                DownloadManager downloadManager2 = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                Uri fileUri2 = Uri.parse(downloadUrls[urlIndices[1]]);
                ResourceDownloadTask1 downloadTask2 = new ResourceDownloadTask1(this, downloadManager2);
                downloadTask2.execute(fileUri2);
            }
            case R.id.imgdwnld3 -> {
                DownloadManager downloadManager3 = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                Uri fileUri3 = Uri.parse(downloadUrls[urlIndices[2]]);
                ResourceDownloadTask2 downloadTask3 = new ResourceDownloadTask2(this, downloadManager3);
                downloadTask3.execute(fileUri3);
            }
            case R.id.imgdwnld4 -> {
                DownloadManager downloadManager4 = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                Uri fileUri4 = Uri.parse(downloadUrls[urlIndices[3]]);
                ResourceDownloadTask3 downloadTask4 = new ResourceDownloadTask3(this, downloadManager4);
                downloadTask4.execute(fileUri4);
            }
            case R.id.imgdwnld5 -> {
                DownloadManager downloadManager5 = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                Uri fileUri5 = Uri.parse(downloadUrls[urlIndices[4]]);
                ResourceDownloadTask4 downloadTask5 = new ResourceDownloadTask4(this, downloadManager5);
                downloadTask5.execute(fileUri5);
            }
            case R.id.imgdwnld6 -> {
                DownloadManager downloadManager6 = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                Uri fileUri6 = Uri.parse(downloadUrls[urlIndices[5]]);
                ResourceDownloadTask5 downloadTask6 = new ResourceDownloadTask5(this, downloadManager6);
                downloadTask6.execute(fileUri6);
            }
            case R.id.imgdwnld7 -> {
                DownloadManager downloadManager7 = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                Uri fileUri7 = Uri.parse(downloadUrls[urlIndices[6]]);
                ResourceDownloadTask6 downloadTask7 = new ResourceDownloadTask6(this, downloadManager7);
                downloadTask7.execute(fileUri7);
            }
            case R.id.imgdwnld8 -> {
                DownloadManager downloadManager8 = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                Uri fileUri8 = Uri.parse(downloadUrls[urlIndices[7]]);
                ResourceDownloadTask7 downloadTask8 = new ResourceDownloadTask7(this, downloadManager8);
                downloadTask8.execute(fileUri8);
            }
            case R.id.imgdwnld9 -> {
                DownloadManager downloadManager9 = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                Uri fileUri9 = Uri.parse(downloadUrls[urlIndices[8]]);
                ResourceDownloadTask8 downloadTask9 = new ResourceDownloadTask8(this, downloadManager9);
                downloadTask9.execute(fileUri9);
            }
            case R.id.imgdwnld10 -> {
                DownloadManager downloadManager10 = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                Uri fileUri10 = Uri.parse(downloadUrls[urlIndices[9]]);
                ResourceDownloadTask9 downloadTask10 = new ResourceDownloadTask9(this, downloadManager10);
                downloadTask10.execute(fileUri10);
            }
            // This is the last row; a view id that matches none of these cases does nothing.
            case R.id.imgdwnld11 -> {
                DownloadManager downloadManager11 = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                Uri fileUri11 = Uri.parse(downloadUrls[urlIndices[10]]);
                ResourceDownloadTask10 downloadTask11 = new ResourceDownloadTask10(this, downloadManager11);
                downloadTask11.execute(fileUri11);
            }
        }
    }
}
