/*
 * Robolectric tests of MainGameActivity's quiz and the database behind it, which read and set the
 * activity's public fields directly. A new game loads its questions from QuizDatabaseHelper. A
 * right answer opens a dialog whose Next advances, while a wrong answer or running out of time
 * leads to an end screen whose button starts a new game. Other tests cover a restart with the
 * dialog open, the native ad's callbacks and the TQ table schema.
 */
package com.obdelix.ali.mosabqa;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.download.Question;
import app.download.QuizDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    private static MainGameActivity game() {
        return Robolectric.buildActivity(MainGameActivity.class).setup().get();
    }

    /**
     * Returns the first of the four buttons whose label does, or does not, equal the current
     * answer; throws if none fits.
     */
    private static Button answer(MainGameActivity a, boolean right) {
        for (Button b : new Button[]{a.answerButtonA, a.answerButtonB, a.answerButtonC, a.answerButtonD}) {
            if (b.getText().toString().equals(a.currentQuestion.answer) == right) return b;
        }
        throw new AssertionError("no such answer");
    }

    /**
     * Consumes the next started intent, so each call checks one start; the source must also be
     * finishing.
     */
    private static void expectNext(Activity from, Class<?> to) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    /** Seeded once; right -> dialog -> Next moves on; last right -> GameWon; wrong -> PlayAgain. */
    @Test
    public void quizSeedsOnceAndFollowsAnswers() {
        MainGameActivity a = game();
        assertEquals(54, a.database.getQuestions().size());
        // A second game on the same database still finds 54 rows, so seeding does not repeat.
        MainGameActivity b = game();
        assertEquals(54, b.database.getQuestions().size());
        assertEquals(54, a.questions.size());

        assertEquals("0", a.coinText.getText().toString());
        assertEquals(a.currentQuestion.question, a.questionText.getText().toString());
        answer(a, true).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Answer buttons stay disabled while the dialog is up and are enabled again after Next.
        assertFalse(a.answerButtonA.isEnabled());
        dialog.findViewById(R.id.dialogNext).performClick();
        assertFalse(dialog.isShowing());
        assertSame(a.questions.get(1), a.currentQuestion);
        assertEquals(a.currentQuestion.question, a.questionText.getText().toString());
        assertEquals("1", a.coinText.getText().toString());
        assertTrue(a.answerButtonA.isEnabled());

        // Jumps straight to the last question by setting the index and the question and then
        // redrawing, so one right answer ends the quiz.
        a.questionNumber = a.questions.size() - 1;
        a.currentQuestion = (Question) a.questions.get(a.questionNumber);
        a.displayQuestion();
        answer(a, true).performClick();
        expectNext(a, GameWon.class);

        // b is still on its first question, so its wrong answer ends that game.
        answer(b, false).performClick();
        expectNext(b, PlayAgain.class);
    }

    /** After 22 s without an answer the quiz shows time up and starts Time_Up. */
    @Test
    public void timeOutStartsTimeUp() {
        MainGameActivity a = game();
        // Virtual main-looper time; 22 s with nothing answered runs past the countdown's end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(22));
        assertEquals(a.getString(R.string.timeup), a.resultText.getText().toString());
        expectNext(a, Time_Up.class);
    }

    /** Leaving and coming back while the correct-answer dialog is open starts no countdown. */
    @Test
    public void correctDialogKeepsTimerStoppedAcrossRestart() {
        ActivityController<MainGameActivity> c = Robolectric.buildActivity(MainGameActivity.class).setup();
        answer(c.get(), true).performClick();
        // A full stop-and-restart cycle; 30 s later, any restarted countdown would have started
        // Time_Up.
        c.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }

    /** Play again on Time_Up, PlayAgain and GameWon starts a new game; Time_Up's link opens VIEW. */
    @Test
    public void endScreensStartNewGame() {
        for (Class<? extends Activity> c : java.util.Arrays.asList(Time_Up.class, PlayAgain.class, GameWon.class)) {
            Activity s = Robolectric.buildActivity(c).setup().get();
            s.findViewById(R.id.playAgainButton).performClick();
            expectNext(s, MainGameActivity.class);
        }
        // Child 2 of the play button's parent is taken as the link, so this depends on layout
        // order.
        Time_Up t = Robolectric.buildActivity(Time_Up.class).setup().get();
        ((ViewGroup) t.playAgainButton.getParent()).getChildAt(2).performClick();
        Intent view = shadowOf(t).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https", view.getData().getScheme());
    }

    /** The loaded ad's video end writes the status; offline the failure is toasted. */
    @Test
    public void nativeAdLoadsOrToastsFailure() {
        MainGameActivity a = game();
        // Lets the ad load complete on the main looper before its video callbacks are driven by
        // hand.
        shadowOf(Looper.getMainLooper()).idle();
        a.nativeAd.getVideoPlayback().getCallbacks().onVideoEnded();
        assertEquals("Video status: Video playback has ended.",
                ((TextView) a.findViewById(R.id.tv_video_status)).getText().toString());

        Context app = RuntimeEnvironment.getApplication();
        // No active network makes the next game's ad load fail with the network error that the
        // toast reports.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainGameActivity off = game();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(off.nativeAd);
        assertEquals("Failed to load native ad with error domain: ads, code: 2, message: Network error",
                ShadowToast.getTextOfLatestToast());
    }

    /** getQuestions reads back every column the seed writes; onUpgrade empties TQ. */
    @Test
    public void questionTableSchemaAndUpgrade() {
        QuizDatabaseHelper h = new QuizDatabaseHelper(RuntimeEnvironment.getApplication());
        ContentValues v = new ContentValues();
        // Each column holds its own name, so a field read from the wrong column shows up in the
        // joined string.
        for (String col : new String[]{"QUESTION", "OPTA", "OPTB", "OPTC", "OPTD", "ANSWER"}) v.put(col, col);
        assertTrue(h.getWritableDatabase().insert("TQ", null, v) > 0);
        Question q = h.getQuestions().get(0);
        assertEquals("QUESTION OPTA OPTB OPTC OPTD ANSWER",
                String.join(" ", q.question, q.optionA, q.optionB, q.optionC, q.optionD, q.answer));
        // Upgrading from version 3 to 4 leaves TQ with no rows.
        h.onUpgrade(h.getWritableDatabase(), 3, 4);
        assertTrue(h.getQuestions().isEmpty());
    }
}
