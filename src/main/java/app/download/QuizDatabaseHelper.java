/*
 * Opens the TQuiz.db SQLite database at schema version 3, creates table TQ with one row per
 * question, and reads every row back as Question objects. onUpgrade drops the table and creates it
 * again, so all stored questions are lost when the version rises.
 */
package app.download;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public final class QuizDatabaseHelper extends SQLiteOpenHelper {

    /**
     * No orderBy is passed, so rows come back in the order the query returns them, and an empty
     * table gives an empty list. The database is closed before returning, so each call opens it
     * again.
     */
    public final List<Question> getQuestions() {
        List<Question> questionList = new ArrayList<>();
        SQLiteDatabase readableDatabase = getWritableDatabase();
        readableDatabase.beginTransaction();
        // The order of this column array fixes the indexes 1 to 6 read below.
        Cursor cursor = readableDatabase.query("TQ", new String[]{"_UID", "QUESTION", "OPTA", "OPTB", "OPTC", "OPTD", "ANSWER"}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            Question question = new Question();
            cursor.getInt(0);
            question.question = cursor.getString(1);
            question.optionA = cursor.getString(2);
            question.optionB = cursor.getString(3);
            question.optionC = cursor.getString(4);
            question.optionD = cursor.getString(5);
            question.answer = cursor.getString(6);
            questionList.add(question);
        }

        // The transaction must be marked successful before endTransaction, or it is rolled back.
        readableDatabase.setTransactionSuccessful();
        readableDatabase.endTransaction();

        cursor.close();
        readableDatabase.close();
        return questionList;
    }

    public QuizDatabaseHelper(Context context) {
        // SQLiteOpenHelper compares this 3 with the stored version, and a higher value triggers
        // onUpgrade.
        super(context, "TQuiz.db", null, 3);
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE TQ ( _UID INTEGER PRIMARY KEY AUTOINCREMENT , QUESTION VARCHAR(255), OPTA VARCHAR(255), OPTB VARCHAR(255), OPTC VARCHAR(255), OPTD VARCHAR(255), ANSWER VARCHAR(255));");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int i, int i2) {
        // IF EXISTS lets the drop succeed even when the table is missing.
        database.execSQL("DROP TABLE IF EXISTS TQ");
        database.execSQL("CREATE TABLE TQ ( _UID INTEGER PRIMARY KEY AUTOINCREMENT , QUESTION VARCHAR(255), OPTA VARCHAR(255), OPTB VARCHAR(255), OPTC VARCHAR(255), OPTD VARCHAR(255), ANSWER VARCHAR(255));");
    }
}
