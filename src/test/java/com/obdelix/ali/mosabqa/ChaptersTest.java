/*
 * Robolectric tests of the chapter screens Allresources and Resource. They cover opening a chapter
 * file already on disk in the PDF panel, downloading a missing one through a scripted
 * DownloadManager, the failed and cancelled cases, and CursorUtil's first-row read. @Before makes
 * AsyncTask work run inline, so a click runs its task at once and only main-looper posts wait for
 * idle(). dm installs a fresh Dm as the activity's download service, and the helpers click rows by
 * building view IDs from their numbers.
 */
package com.obdelix.ali.mosabqa;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.download.CursorUtil;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChaptersTest {

    /**
     * Scripted DownloadManager: enqueue always returns id 1 and restarts the poll count, and each
     * query returns a fresh cursor holding one row on the first poll and one or no rows after
     * that.
     */
    static class Dm extends DownloadManager {
        int queries;
        CircularProgressBar bar;
        /**
         * Holds the progress the bar showed during the second poll; it stays -1 if the bar was
         * hidden, unset, or that poll never came.
         */
        float seen = -1;
        /** The status the second poll reports; 0 leaves no row, as a cancelled download does. */
        int end = 8;

        Dm() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public long enqueue(Request r) {
            queries = 0;
            return 1;
        }

        @Override
        public Cursor query(Query q) {
            // More than five polls means the task kept polling after the status it got was final.
            assertTrue("polled past the download's end", queries < 5);
            // Post-increment: the first poll sees 0 and the second sees 1, so only the second
            // drains the main looper, applying progress posted after the first poll before the bar
            // is read.
            if (queries++ == 1 && bar != null) {
                shadowOf(Looper.getMainLooper()).idle();
                seen = bar.getVisibility() == View.VISIBLE ? bar.getProgress() : -1;
            }
            MatrixCursor c = new MatrixCursor(new String[]{"bytes_so_far", "total_size", "status"});
            // After the increment queries is 1 on the first poll; later polls return no row when
            // end is 0, which the failure test expects to end as a failure.
            if (queries == 1 || end != 0) {
                // Status 2 is DownloadManager.STATUS_RUNNING at 50 of 100 bytes; the default end 8
                // is STATUS_SUCCESSFUL, and 16, used below, is STATUS_FAILED.
                c.addRow(queries == 1 ? new Object[]{50, 100, 2} : new Object[]{100, 100, end});
            }
            return c;
        }
    }

    @Before
    public void directTasks() {
        // Runs each AsyncTask body on the calling thread, so execute() finishes before the click
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * A chapter already on disk opens in the PDF panel, and an unreadable one after it shows
     * an empty panel; Back closes the panel, then the screen.
     */
    @Test
    public void allresourcesOpensChapterOnDisk() throws Exception {
        panel(Allresources.class);
    }

    /** The same for Resource, which reads the folder its own downloads fill. */
    @Test
    public void resourceOpensChapterOnDisk() throws Exception {
        panel(Resource.class);
    }

    /** A missing chapter's download button runs its task to a clickable card. */
    @Test
    public void allresourcesDownloadsMissingChapter() {
        download(Allresources.class, 1);
    }

    /** The same for one of Resource's rows. */
    @Test
    public void resourceDownloadsMissingChapter() {
        download(Resource.class, 6);
    }

    /** A chapter whose file can't be read opens the panel empty and logs the error. */
    @Test
    public void unreadableChapterOpensEmptyPanel() {
        for (Class<? extends Activity> cls : java.util.List.of(Allresources.class, Resource.class)) {
            // Clears the logs so a message from the first class cannot satisfy the second pass.
            ShadowLog.clear();
            Activity a = Robolectric.buildActivity(cls).setup().get();
            assertTrue(v(a, "chpt3_card").performClick());
            assertEquals(View.VISIBLE, v(a, "pdfshow").getVisibility());
            assertNull(((PDFView) v(a, "pdfView")).document);
            // Both screens log the same file name for chapter 3.
            assertTrue(ShadowLog.getLogsForTag("Nadir _ error :  ___  ").stream()
                    .anyMatch(l -> l.type == Log.DEBUG && l.msg.contains("Allresources 3.pdf")));
            assertNull(ShadowToast.getLatestToast());
        }
    }

    /** Every row's task downloads "Allresources N.pdf" for its own row N. */
    @Test
    public void eachRowsTaskNamesItsOwnFile() {
        // Allresources is checked up to row 6 and Resource up to row 11; Allresources' rows 7-12
        // have no link and are covered by the failure test instead.
        names(Allresources.class, 6);
        names(Resource.class, 11);
    }

    /**
     * A download that fails or is cancelled, and Allresources' chapters 7-12 that have no
     * link, leave every row with its download button and a closed card.
     */
    @Test
    public void failedDownloadKeepsDownloadButton() {
        // 16 is STATUS_FAILED; 0 makes the second poll return no row, as for a removed download.
        for (int end : new int[]{16, 0}) {
            fails(Allresources.class, 12, end);
            fails(Resource.class, 11, end);
        }
    }

    /** The tasks' cursor reader reads the first row from before it and stays there. */
    @Test
    public void cursorUtilReadsFirstRow() {
        MatrixCursor c = new MatrixCursor(new String[]{"bytes_so_far"});
        c.addRow(new Object[]{5});
        c.addRow(new Object[]{9});
        assertEquals(5, CursorUtil.getColumnInt(c, "bytes_so_far"));
        // Position 0 shows the reader moved from -1 to the first row and did not step on to the
        // second.
        assertEquals(0, c.getPosition());
    }

    private static void panel(Class<? extends Activity> cls) throws Exception {
        // Chapter 2 is placed where the screens look for their files; chapter 3 is left absent.
        File f = new File(Environment.getExternalStorageDirectory(),
                "/Android/data/com.example.mosabqa/files/Download/Allresources 2.pdf");
        f.getParentFile().mkdirs();
        // Four bytes are enough, because the checks compare the File the viewer received, not its
        // rendering.
        Files.write(f.toPath(), new byte[]{37, 80, 68, 70});
        Activity a = Robolectric.buildActivity(cls).setup().get();
        View card = v(a, "chpt2_card"), panel = v(a, "pdfshow");
        assertEquals(View.GONE, v(a, "imgdwnld2").getVisibility());
        assertTrue(card.isClickable());
        assertFalse(v(a, "chpt3_card").isClickable());
        assertTrue(card.performClick());
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(f, ((PDFView) v(a, "pdfView")).document);
        a.onBackPressed();
        assertEquals(View.GONE, panel.getVisibility());
        // performClick runs the card's listener even though the card is not clickable, which
        // reaches the unreadable-file path.
        assertTrue(v(a, "chpt3_card").performClick());
        assertNull(((PDFView) v(a, "pdfView")).document);
        // Back first closes the panel; only the next Back finishes the screen.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    private static void download(Class<? extends Activity> cls, int row) {
        Activity a = Robolectric.buildActivity(cls).setup().get();
        // Installed after setup but before the click, so the download task finds this fake.
        Dm dm = dm(a);
        View button = v(a, "imgdwnld" + row), card = v(a, "chpt" + row + "_card");
        // Handing the fake the bar lets its second poll record the progress shown mid-download.
        dm.bar = (CircularProgressBar) v(a, "progress_bar" + row);
        assertFalse(card.isClickable());
        assertTrue(button.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, button.getVisibility());
        // 50 of 100 bytes was visible during the run; afterwards the bar reads 100 and is hidden.
        assertEquals(50f, dm.seen, 0);
        assertEquals(100f, dm.bar.getProgress(), 0);
        assertEquals(View.GONE, dm.bar.getVisibility());
        assertTrue(card.isClickable());
        assertEquals("اكتمل التنزيل ..", ShadowToast.getTextOfLatestToast());
    }

    private static void names(Class<? extends Activity> cls, int rows) {
        Activity a = Robolectric.buildActivity(cls).setup().get();
        dm(a);
        for (int n = 1; n <= rows; n++) {
            // Has the form DownloadDestinations.log writes: dirType, separator, file name.
            String name = "Download/Allresources " + n + ".pdf";
            // Cleared per row, so an earlier row's message cannot satisfy this one.
            ShadowLog.clear();
            assertTrue(v(a, "imgdwnld" + n).performClick());
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(name, ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals(name)));
            assertTrue(v(a, "chpt" + n + "_card").isClickable());
        }
    }

    private static void fails(Class<? extends Activity> cls, int rows, int end) {
        Activity a = Robolectric.buildActivity(cls).setup().get();
        for (int n = 1; n <= rows; n++) {
            // A new fake per row carries the chosen end status; enqueue alone would reset only the
            // poll count.
            dm(a).end = end;
            assertTrue(v(a, "imgdwnld" + n).performClick());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, v(a, "imgdwnld" + n).getVisibility());
            assertEquals(View.GONE, v(a, "progress_bar" + n).getVisibility());
            assertFalse(v(a, "chpt" + n + "_card").isClickable());
            assertEquals("فشل التنزيل ..", ShadowToast.getTextOfLatestToast());
        }
    }

    private static Dm dm(Activity a) {
        Context c = a;
        // Unwraps to the base ContextImpl, whose shadow can override system services; the
        // activity's getSystemService reaches it through the wrappers.
        while (c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        Dm dm = new Dm();
        ((ShadowContextImpl) Shadow.extract(c)).setSystemService(Context.DOWNLOAD_SERVICE, dm);
        return dm;
    }

    private static View v(Activity a, String id) {
        // Resolves the ID by name at run time, so row numbers can be spliced into the name.
        return a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
    }
}
