/*
 * A plain holder for one quiz question, its four options and its answer. It is filled either by
 * the six-argument constructor or field by field, as QuizDatabaseHelper does.
 */
package app.download;

import android.app.Activity;

public final class Question extends Activity {
    /**
     * Each field starts as an empty string until it is assigned.
     */
    public String question = "";
    public String optionA = "";
    public String optionB = "";
    public String optionC = "";
    public String optionD = "";
    public String answer = "";

    public Question(String question, String optionA, String optionB, String optionC, String optionD, String answer) {
        this.question = question;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        this.answer = answer;
    }

    public Question() {
    }
}
