/*
 * Runs one quiz round. On first run it seeds the SQLite question table, then loads the questions
 * in shuffled order and shows them one at a time, each with its own countdown. Each answer handler
 * compares its option text with the stored answer. A wrong answer opens PlayAgain; a right answer
 * either shows a dialog whose Next button moves to the following question or, on the last
 * question, opens GameWon. The CountDownTimer in cdt is shared by displayQuestion, the dialog and
 * the lifecycle callbacks: it is cancelled while paused, stopped or showing the dialog, and
 * running out opens Time_Up. A native ad request is started in onCreate alongside the quiz, with
 * its results passed to listener objects that receive this activity.
 */
package com.obdelix.ali.mosabqa;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import app.download.MainNativeAdFailListener;
import app.download.NativeAdLoadedListener;
import app.download.Question;
import app.download.QuizDatabaseHelper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import ads.AdRequest;

import app.ads.NativeAdLoader;
import app.ads.PlaybackOptions;
import app.internal.AdLogger;
import app.internal.NativeOptionsParcel;
import app.nativeads.LoadedNativeAd;
import app.parcels.PlaybackOptionsParcel;

import info.hoang8f.widget.FButton;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Views and quiz state are public fields so the anonymous timer, the dialog's click listener and
 * the ad listeners built with this activity can all reach them.
 */
public class MainGameActivity extends AppCompatActivity {


    public CheckBox muteCheckBox;
    public LoadedNativeAd nativeAd;
    public TextView videoStatusText;
    public FButton answerButtonA, answerButtonB, answerButtonC, answerButtonD;
    public TextView questionText, resultText, quizTitleText, timeText, coinText;
    public QuizDatabaseHelper database;
    /**
     * Raw list filled from the helper and shuffled once in onCreate; elements are cast to Question
     * when read.
     */
    public ArrayList questions;
    public Question currentQuestion;
    /**
     * Single timer reused for every question; each start begins a fresh 22-second run rather than
     * resuming.
     */
    public CountDownTimer cdt;
    /**
     * The correct-answer dialog last shown; while it is open, onRestart leaves the countdown
     * stopped.
     */
    public Dialog correctDialog;
    /**
     * Index into the shuffled list of the question on screen; only the dialog's Next button
     * advances it.
     */
    public int questionNumber = 0;
    /**
     * Seconds shown on the timer label; onTick displays it before decrementing, so it reaches -1
     * just after the label has shown 0.
     */
    public int time = 20;
    /**
     * Value shown in coinText. displayQuestion shows it before incrementing, and only onCreate and
     * the Next button call displayQuestion, so the label equals the number of questions answered
     * correctly so far.
     */
    public int counter = 0;
    public Typeface titleFont, regularFont;

    /**
     * Correctness is an exact String.equals match between the option and the stored answer, so the
     * answer must repeat one option character for character.
     */
    public void buttonA(View view) {

        if (currentQuestion.optionA.equals(currentQuestion.answer)) {

            answerButtonA.setButtonColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
            // True while questions remain after this one: with 10 questions, indices 0 to 8 lead
            // to the dialog and index 9 leads to GameWon.
            if (questionNumber < questions.size() - 1) {

                // Buttons stay disabled until the dialog's Next button re-enables them, so the
                // answered question can't be tapped again.
                disableAnswerButtons();
                showCorrectDialog();
            } else {

                // Last question answered correctly; GameWon replaces this activity, so no dialog
                // or button reset is needed.
                showGameWon();
            }
        } else {

            // Any wrong answer ends the round at once; finishing the activity runs onPause and
            // onStop, which cancel the timer.
            showPlayAgain();
        }
    }

    /**
     * Same flow as buttonA, judged on optionB.
     */
    public void buttonB(View view) {

        if (currentQuestion.optionB.equals(currentQuestion.answer)) {

            answerButtonB.setButtonColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
            if (questionNumber < questions.size() - 1) {

                disableAnswerButtons();
                showCorrectDialog();

            } else {

                showGameWon();
            }
        } else {

            showPlayAgain();
        }
    }


    /**
     * Same flow as buttonA, judged on optionC; a question seeded with an empty optionC shows a
     * blank button whose tap counts as wrong.
     */
    public void buttonC(View view) {

        if (currentQuestion.optionC.equals(currentQuestion.answer)) {

            answerButtonC.setButtonColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
            if (questionNumber < questions.size() - 1) {

                disableAnswerButtons();
                showCorrectDialog();
            } else {

                showGameWon();
            }
        } else {

            showPlayAgain();
        }
    }

    /**
     * Same flow as buttonA, judged on optionD.
     */
    public void buttonD(View view) {

        if (currentQuestion.optionD.equals(currentQuestion.answer)) {

            answerButtonD.setButtonColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
            if (questionNumber < questions.size() - 1) {

                disableAnswerButtons();
                showCorrectDialog();
            } else {

                showGameWon();
            }
        } else {

            showPlayAgain();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity_game_main);



        // The checkbox is read only once, when the playback options are built, so toggling it
        // later has no effect on this ad request.
        muteCheckBox = findViewById(R.id.cb_start_muted);


        //Native Ad Loader
        videoStatusText = findViewById(R.id.tv_video_status);
        // The ad unit id comes from string resources, and the load listener is given this activity
        // so it can reach the fields above.
        NativeAdLoader.NativeAdLoaderBuilder builder = new NativeAdLoader.NativeAdLoaderBuilder(this, getString(R.string.nativeAdId));
        builder.withLoadListener(new NativeAdLoadedListener(this));

        PlaybackOptions.PlaybackOptionsBuilder options = new PlaybackOptions.PlaybackOptionsBuilder();

        // Copies the checkbox state into the builder before the immutable PlaybackOptions is made
        // from it.
        options.startMuted = muteCheckBox.isChecked();
        PlaybackOptions videoOptions = new PlaybackOptions(options);
        try {
            // If passing the options parcel fails, the error is only logged and the ad still loads
            // without these options.
            builder.remoteBuilder.applyNativeAdOptions(new NativeOptionsParcel(4, false, -1, false, 1, new PlaybackOptionsParcel(videoOptions), false, 0, 0, false));
        } catch (RemoteException e) {
            AdLogger.error("Failed to specify native ad options", e);
        }

        builder.withFailureListener(new MainNativeAdFailListener(this));

        // Build only after both listeners are attached, so the loader is created with both of
        // them.
        NativeAdLoader adLoader = builder.build();
        AdRequest.AdRequestBuilder adRequestBuilder = new AdRequest.AdRequestBuilder();
        adLoader.load(new AdRequest(adRequestBuilder));
        // Clears the status label when the request is sent.
        videoStatusText.setText("");



        //find the needed views
        questionText = findViewById(R.id.triviaQuestion);
        // Answer buttons are FButton widgets, which is why setButtonColor is available on them
        // later.
        answerButtonA = findViewById(R.id.buttonA);
        answerButtonB = findViewById(R.id.buttonB);
        answerButtonC = findViewById(R.id.buttonC);
        answerButtonD = findViewById(R.id.buttonD);
        quizTitleText = findViewById(R.id.triviaQuizText);
        timeText = findViewById(R.id.timeText);
        resultText = findViewById(R.id.resultText);
        coinText = findViewById(R.id.coinText);


        //declare typeface
        regularFont = Typeface.createFromAsset(getAssets(), "font/titillium.ttf");
        // Typeface.createFromAsset throws if a font file is missing from assets, so both files
        // must ship with the app.
        titleFont = Typeface.createFromAsset(getAssets(), "font/shablagooital.ttf");


        //set typeface
        quizTitleText.setTypeface(titleFont);
        questionText.setTypeface(regularFont);
        answerButtonA.setTypeface(regularFont);
        answerButtonB.setTypeface(regularFont);
        answerButtonC.setTypeface(regularFont);
        answerButtonD.setTypeface(regularFont);
        timeText.setTypeface(regularFont);
        // The result label uses the title font, unlike the other body text.
        resultText.setTypeface(titleFont);
        coinText.setTypeface(regularFont);




        //load the helper class
        database = new QuizDatabaseHelper(this);

        //check if database exists, if not create it
        database.getWritableDatabase();


        //add questions to the database

        if (database.getQuestions().size() == 0) {

            // Seeding runs only when the helper reports no stored questions, so it normally
            // happens once per install.
            SQLiteDatabase da = database.getWritableDatabase();

            // Every insert commits together; if anything throws before setTransactionSuccessful,
            // endTransaction rolls back and the next launch tries seeding again.
            da.beginTransaction();

            try {
                // Each entry holds a question, four option strings and an answer that repeats one
                // option verbatim, the form the button handlers rely on.
                ArrayList<Question> q = new ArrayList<>();

                q.add(new Question("من من التالي ليس من اسماء سورة الفاتحة", "الرحيمة", "الصلاة", " التفويض", "الدعاء", "الرحيمة"));

                // Empty option strings are stored as they are; displayQuestion then shows a blank
                // button that can still be tapped and never matches the answer.
                q.add(new Question("من القائل:انا ابن الذبيحين", "سيدنا ابا القاسم محمد بن عبدالله صلوات ربي وسلامه عليه وعلى آله,والذبيحين هما والده عبدالله بن عبدالمطلب واسماعيل ابن ابراهيم", " محمد بن عبدالله صلوات ربي وسلامه عليه وعلى آله,والذبيحين هما عمه ابو طالب واسماعيل ابن ابراهيم", "", "", "سيدنا ابا القاسم محمد بن عبدالله صلوات ربي وسلامه عليه وعلى آله,والذبيحين هما والده عبدالله بن عبدالمطلب واسماعيل ابن ابراهيم"));

                q.add(new Question("فى أية سنة ميلادية ولد النبى صلى الله عليه وسلم", "570م", "579م", "571م", "573م", "571م"));

                q.add(new Question("ماهو عدد مواضع السجود فى القرآن الكريم", "15", "14", "13", "12", "14"));

                q.add(new Question("من هى زوجة النبى صلى الله عليه وسلم الاولى", "حفصة", "خديجة", "ميمونة", "ام سلمه", "خديجة"));

                q.add(new Question("فى أية سنة ميلادية بدأ التاريخ الهجرى", "621م", "622م", "623م", "624م", "622م"));

                q.add(new Question("ماذا تعني كلم اندرويد", "المحرك", "المشغل", "النظام", "الروبوت", "الروبوت"));

                q.add(new Question("اي شركة مالكة للبريد الالكتروني الشهير جيميل", "امازون", "ابل", "جيميل", "جوجل", "جوجل"));

                q.add(new Question("كم تساوى صلاة المسلم فى المسجد الاقصى", "500 صلاة", "700 صلاة", "1000 صلاة", "صلاة واحدة", "500 صلاة"));

                q.add(new Question("كل الفيتامينات التاليه مهمه لمرضى السكري ولكن اهمهم هو فيتامين ...", "فيتامين بي", "فيتامين سي", "فيتامين دي", "فيتامين ايه", "فيتامين بي"));

                q.add(new Question("ما أسم قائد جيش الاسلام الذى استشهد فى غزوة مؤتة", "عمار بن ياسر ", "أسامه بن زيد", "خليل أبو عتادة", "ياسر بن عوف", "أسامه بن زيد"));

                q.add(new Question("على أى من الصحابة أطلق لقب أسد الله الغالب", "ابوبكر رضي الله عنه", "عمر رضي الله عنه", "عثمان رضي الله عنه", "الامام على كرم الله وجهه", "الامام على كرم الله وجهه"));

                q.add(new Question("ماهو الدعم اللوجستي؟", "الدعم العسكري", "الدعم الغير عسكري", "الدعم التقني", "الكل صحيح", "الدعم الغير عسكري"));

                q.add(new Question("بماذا نعت شهر شعبان", "بالمحرم", "بالمبارك", "بالشريف والمعظم", "بالجليل و الشريف", "بالشريف والمعظم"));

                q.add(new Question("فى أى بلد توفى بلال بن رباح", "دمشق", "الحبشة", "الشام", "مصر", "دمشق"));

                q.add(new Question("ما هو الاسم الذي يطلق على ذكر الضفدع ؟", "ضفضوع", "ضفدع", "الخرشوف", "العلجوم", "العلجوم"));

                q.add(new Question("ما هو أخف المعادن ؟", "الذهب", "الليثيوم", "النحاس", "الحديد", "الليثيوم"));

                q.add(new Question("في اي شهر من عام 2024 حدثت عملية طواف الاقصى؟", "يوليو", "اغسطس", "سبتمبر", "اكتوبر", "اكتوبر"));

                q.add(new Question("الريع كلمة اقتصادية فماذا تعني", "هو الدخل الإضافي المتأتي بانتظام عن الرأسمال والأرض أو الأملاك وغير المرتبط بعمل صاحبه", "تطلق كلمة ريع على الدخل الناجم عن الفوائد التي ينالها أصحاب الرساميل النقدية. أو حاملو الأوراق المالية ذات السعر الثابت أو سندات الدَين", "كل ما سبق صحيح", "", "كل ما سبق صحيح"));

                q.add(new Question("ما هو اقدم نادي كرة قدم في العالم", "نادي ليفربول ", " نادي انتر", "نادي ريال مدريد", "نادي شيفيلد", "نادي شيفيلد"));

                q.add(new Question("في اي مديرية من مديريات محافضة الضالع باليمن يوجد جبل مشوره", "يقع جبل مشورة في مديرية الازارق وعلى قمته الشاهقه المعلم الاثري للسيد محمد (بضم الميم)", "يقع جبل مشورة في مديرية جحاف ", "", "", "يقع جبل مشورة في مديرية الازارق وعلى قمته الشاهقه المعلم الاثري للسيد محمد (بضم الميم)"));

                q.add(new Question("ما هو الاسم العلمي للصداء", "اكسيد  الحديد", "اكسيد  النحاس", "", "", "اكسيد  الحديد"));

                q.add(new Question("ماذا تعني كلمة ديماغوجية", "كلمة يونانية في الأصل تعني العمل الشعبي أو العمل من أجل الشعب", "هي اليوم تأخذ معنى تجريحي، إذ تدل على مجموعة الأساليب والخطابات والمناورات والحيَل السياسية التي يلجأ إليها السياسيون لإغراء الشعب أو الجماهير بوعود كاذبة أو خدَاعة", "كل ماسبق", "", "كل ماسبق"));

                q.add(new Question("يقولون في السياسة حكومة تيكنوقراط فماذا تعني هذة الكلمة", "كلمة مأخوذة من كلمة تقنية الإنجليزية «تكنولوجي» وتستخدم لوصف السلطة التي يكون معظم أعضائها «وزراء وغيرهم» من التقنيين المبرزين في مجالاتهم الصناعية والتقنية", "كلمة مأخوذة من كلمة تقنية الإنجليزية «تكنولوجي» وتستخدم لوصف نضام الحكم", "", "", "كلمة مأخوذة من كلمة تقنية الإنجليزية «تكنولوجي» وتستخدم لوصف السلطة التي يكون معظم أعضائها «وزراء وغيرهم» من التقنيين المبرزين في مجالاتهم الصناعية والتقنية"));

                q.add(new Question("ماذا يعني غسيل الاموال", "وهو يعني أن يقوم  من حصل على اموال بطريقه غير مشروعه بشراء عقارات أو سلع تجارية بها بدلا من ان يودعها في البنوك", "وهو يعني أن يقوم  من حصل على اموال بطريقه مشروعه بشراء عقارات أو سلع تجارية بها بدلا من ان يودعها في البنوك", "", "", "وهو يعني أن يقوم  من حصل على اموال بطريقه غير مشروعه بشراء عقارات أو سلع تجارية بها بدلا من ان يودعها في البنوك"));

                q.add(new Question("كلمة إنتلجنسيا على اي فئة تطلق ", "هم الفئة المثقفة من التجار ورجال السياسة", "هم الفئة المثقفة من أناس يمارسون نشاطا فكريا بحكم مهنهم ، ومنهم رجال العلم والفن والمهندسون والأطباء", "", "", "هم الفئة المثقفة من أناس يمارسون نشاطا فكريا بحكم مهنهم ، ومنهم رجال العلم والفن والمهندسون والأطباء"));

                q.add(new Question("نسمع بان شخص ما يوصف بان لديه كاريزما فما معني كلمة كاريزما", "كلمة اغريقية تعني «موهبة ربانية أو منحة إلهية", " تشير إلى الجاذبية الكبيرة والحضور الطاغي الذي يتمتع به بعض الأشخاص", "كل ما سبق صحيح", "كل ما سبق ليس صحيحا", "كل ما سبق صحيح"));

                q.add(new Question("ما هو علم الاخلاق الحيوي", "علم يدرس المشاكل الاخلاقية الناجمة عن العلوم التقنية", "علم يدرس المشاكل الاخلاقية الناجمة عن العلوم البيولوجية", "", "", "علم يدرس المشاكل الاخلاقية الناجمة عن العلوم البيولوجية"));

                q.add(new Question("بالون اختبار نسمع به في الصحافة فماذا يعني", "مصطلح سياسي صحافي ، يقصد به نشر معلومات ، غالبا ما تكون صحيحة ، الى جهة إعلامية معينة ، بقصد إيصالها الى الرأي العام", "مصطلح سياسي صحافي ، يقصد به تسريب معلومات ، غالبا ما تكون خاطئة ، الى جهة إعلامية معينة ، بقصد إيصالها الى الرأي العام", "", "", "مصطلح سياسي صحافي ، يقصد به تسريب معلومات ، غالبا ما تكون خاطئة ، الى جهة إعلامية معينة ، بقصد إيصالها الى الرأي العام"));

                q.add(new Question("نسمع البعض يقول انا ليبرالي فماذا تعني الليبرالية", "مشتقة من كلمة الحرية الإنجليزية(liberty) وهي مذهب يرى حرية الأفراد والجماعات في اعتناق ما يشاؤون من أفكار والتعبير عنها بشكل مطلق", "مشتقة من الكلمة  الإنجليزية(freedom) وهي مذهب يرى حرية الأفراد والجماعات في اعتناق ما يشاؤون من أفكار والتعبير عنها بشكل مطلق", "", "", "مشتقة من كلمة الحرية الإنجليزية(liberty) وهي مذهب يرى حرية الأفراد والجماعات في اعتناق ما يشاؤون من أفكار والتعبير عنها بشكل مطلق"));

                q.add(new Question("نسمع في الاعلام مصلح قطبية ثنائية فما المقصود بذلك", "نظام دولي ذو قطبين اي يسيطر عليه قوتان عضميتان", "نظام دولي ذو اقطاب عدة اي يسيطر عليه اكثر من قوتان عضميتان", "", "", "نظام دولي ذو قطبين اي يسيطر عليه قوتان عضميتان"));

                q.add(new Question("ماذا يعني مصطلح تضخم مالي", "حين ترتفع أسعار السلع نتيجة لزيادة كمية النقود بالنسبة الى كمية السلع و الخدمات ، تتدهور قيمة النقود ، يسمى ذلك تضخما ماليا", "التضخم يظهر إذن كلما زادت وسائل الشراء لدى الأفراد دون أن تزيد كمية السلع بالنسبة نفسها", "كل ما سبق", "ليس كل ما سبق", "كل ما سبق"));

                q.add(new Question("طوباوية Utopianism مصلح يعني:", "نظام حكم مثالي حقيقي، فكر به الفلاسفة وكتبوا عنه وعن تصورهم لأسلوب تحقيقه منذ القدم", "نظام حكم مثالي خيالي، فكر به الفلاسفة وكتبوا عنه وعن تصورهم لأسلوب تحقيقه منذ القدم، مثل ما كتب أفلاطون (الجمهورية) وكتب الفارابي (المدينة الفاضلة)", "", "", "نظام حكم مثالي خيالي، فكر به الفلاسفة وكتبوا عنه وعن تصورهم لأسلوب تحقيقه منذ القدم، مثل ما كتب أفلاطون (الجمهورية) وكتب الفارابي (المدينة الفاضلة)"));

                q.add(new Question("ما هي الفيدرالية", "الفيدرالية هي أن تكون هناك ولايات «أو دول» تمثل هذا الاتحاد الفيدرالي بموجب دستور عام، وتتمتع هذه الولايات «أو الدول» بصلاحيات محدودة", "الفيدرالية هي أن تكون هناك ولايات «أو دول» تمثل هذا الاتحاد الفيدرالي بموجب دستور عام، وتتمتع هذه الولايات «أو الدول» بصلاحيات واسعة", "", "", "الفيدرالية هي أن تكون هناك ولايات «أو دول» تمثل هذا الاتحاد الفيدرالي بموجب دستور عام، وتتمتع هذه الولايات «أو الدول» بصلاحيات واسعة"));

                q.add(new Question("يوصف بعضهم بان برجماتي فما هي البرغماتية ", "براغماتية اسم مشتق من اللفظ اليوناني (براغم) ومعناه العمل، وهي مذهب فلسفي – سياسي يعتبر نجاح العمل المعيار الوحيد للحقيقة", "براغماتية اسم مشتق من اللفظ اليوناني \" براغم \" ومعناه العمل، وهي مصطلح اقتصادي يعتبر نجاح العمل المعيار الوحيد للحقيقة", "", "", "براغماتية اسم مشتق من اللفظ اليوناني (براغم) ومعناه العمل، وهي مذهب فلسفي – سياسي يعتبر نجاح العمل المعيار الوحيد للحقيقة"));

                q.add(new Question("دوغمائية Dogmatism : ماذا تعني", "نهج فكري يقوم على التزمت والإيمان المطلق بامتلاك الحقيقة. والكلمة تعني في الأصل (الحقيقة الكاملة)", "نهج فكري يقوم على التزمت والإيمان المطلق بامتلاك الحقيقة. والكلمة تعني في الأصل (الصحة المطلقة)", "", "", "نهج فكري يقوم على التزمت والإيمان المطلق بامتلاك الحقيقة. والكلمة تعني في الأصل (الصحة المطلقة)"));

                q.add(new Question("ما يعني مصلح الجمودية Ultra- Conservation :", "موقف سياسي واجتماعي، يدفع بصاحبه الى التشبث بالتقاليد ورفض التجديد والتقدم والإصلاح في السياسة والمجتمع ", "موقف سياسي واجتماعي، يدفع بصاحبه الى التشبث بالتجديد ورفض التقاليد ", "", "", "موقف سياسي واجتماعي، يدفع بصاحبه الى التشبث بالتقاليد ورفض التجديد والتقدم والإصلاح في السياسة والمجتمع "));

                q.add(new Question("من اول من اطلق مصطلح:العالم الثالث", "جواهر لال نهرو", "غاندي", "", "", "جواهر لال نهرو"));

                q.add(new Question("ما اصل كلمة الشوفينية وعلا ما تدل", "بالأصل الكلمة فرنسية، ترمز الى التعصب القومي المتطرف، نسبة الى جندي فرنسي ", "بالأصل الكلمة اغريقية، ترمز الى التعصب القومي المتطرف، نسبة الى جندي اغريقي ", "", "", "بالأصل الكلمة فرنسية، ترمز الى التعصب القومي المتطرف، نسبة الى جندي فرنسي "));

                q.add(new Question("ما اصل كلمة بيروقراطية وعلى ما تدل", "يأتي أصل كلمه بيروقراطيه من الفرنسية من كلمه بيرو (Bureau ) أي مكتب ، وترمز للمكاتب الحكومية التي كانت في القرن الثامن عشر", "يأتي أصل كلمه بيروقراطيه من الفرنسية من كلمه بيرو (Bureau ) أي مكتب ، وترمز للمكاتب الحكومية التي كانت في القرن التاسع عشر", "", "", "يأتي أصل كلمه بيروقراطيه من الفرنسية من كلمه بيرو (Bureau ) أي مكتب ، وترمز للمكاتب الحكومية التي كانت في القرن الثامن عشر"));

                q.add(new Question("ما هي السفسطة", " ابتغاء الإقناع عن طريق عن طريق المحاولة المتجردة لمعرفة الحقيقة ولا البراعة والخطابة والمجادلة", " ابتغاء الإقناع عن طريق البراعة والخطابة والمجادلة. وتطويع المنطق والنسبية، لا عن طريق المحاولة المتجردة لمعرفة الحقيقة. وهذا المعنى للتعبير ارتبط بما آل إليه السفسطائيون في اليونان زمن أفلاطون وأرسطو", "", "", " ابتغاء الإقناع عن طريق البراعة والخطابة والمجادلة. وتطويع المنطق والنسبية، لا عن طريق المحاولة المتجردة لمعرفة الحقيقة. وهذا المعنى للتعبير ارتبط بما آل إليه السفسطائيون في اليونان زمن أفلاطون وأرسطو"));

                q.add(new Question("الويندوز واللينكس من انضمة تشغيل الهواتف ام الكمبيوترات", "الهواتف", "الكمبيوترات", "", "", "الكمبيوترات"));

                q.add(new Question("من اي مادة تصنع رؤوس عيدان الكبريت", "الكبريت", "الفسفور", "", "", "الفسفور"));

                q.add(new Question("في الانترنت الاختصارwww مشتق من ثلاث كلمات هي", "World Wide Web", "World Wide Wifi", "", "", "World Wide Web"));

                q.add(new Question("ما هو جهاز قياس الضغط الجوي", "البارومتر", "البرومتر", "", "", "البارومتر"));

                q.add(new Question("اي دولة لها اطول نشيد وطني في العالم", "الاورغواي", "البروجواي", "البيرو", "اليمن", "الاورغواي"));

                q.add(new Question("ما هو الشجر الذي يطلق عليه قاتل ابيه ", "الجوز", "الموز", "العنب", "البطاطا", "الموز"));

                q.add(new Question("كم عدد ايات  سورة الاحزاب ", "60", "70", "72", "73", "73"));
                q.add(new Question("بأية لغة تكلم المسيح عليه السلام", "العربية", "الآرامية", "العبرية", "", "الآرامية"));

                q.add(new Question("ما هو اسم صوت المفتاح", "قلقلة", "قفللة", "قرفعة", "", "قلقلة"));

                q.add(new Question("ما هو اسم صوت الباب", "صرير", "قفللة", "زياط", "", "صرير"));

                q.add(new Question("ما أسم اليلد العربي الذى جاء ذكره فى القرآن", "الحجاز", "مصر", "اليمن", "العراق", "مصر"));

                q.add(new Question("لماذا تضاف عبارة كرم الله وجهه الى الامام علي دون غيره", "a", "لانه لم يسجد لصنم قط", "لانه اول من اسلم", "", "لانه لم يسجد لصنم قط"));

                q.add(new Question("فى أى بلد توفى بلال بن رباح\t", "بغداد", "دمشق", "مصر", "اليمن", "دمشق"));


                // One ContentValues object is reused; each loop pass puts the same six keys again,
                // replacing the previous question's values before the insert.
                ContentValues values = new ContentValues();
                for (Question question : q) {
                    values.put("QUESTION", question.question);
                    values.put("OPTA", question.optionA);
                    values.put("OPTB", question.optionB);
                    values.put("OPTC", question.optionC);
                    values.put("OPTD", question.optionD);
                    values.put("ANSWER", question.answer);
                    // The table and column names must match the helper's schema;
                    // SQLiteDatabase.insert reports a failed row by returning -1 rather than
                    // throwing, so a bad row is skipped.
                    da.insert("TQ", null, values);
                }
                // Marks the batch for commit; the actual commit happens in endTransaction.
                da.setTransactionSuccessful();

            } finally {
                // Always ends the transaction, committing or rolling back, before the handle is
                // closed.
                da.endTransaction();
                da.close();
            }
        }


        //create an array list for all the questions
        questions = (ArrayList) database.getQuestions();

        // Shuffling gives a new order for each round, and index 0 picks the first question of that
        // order.
        Collections.shuffle(questions);

        //get the current question so you know where on the quiz you are
        currentQuestion = (Question) questions.get(questionNumber);


        // CountDownTimer to check if time is up
        cdt = new CountDownTimer(22000, 1000) {

            // A 22000 ms run with 1000 ms ticks leaves room for the label to show 20 down to 0 and
            // then reach -1 before onFinish fires.
            @Override
            public void onTick(long millisUntilFinished) {
                timeText.setText(String.valueOf(time) + "\"");
                time--;
                // At -1 the label has just shown 0; answering is blocked, but the activity stays
                // open until onFinish moves on.
                if (time == -1) {
                    resultText.setText(getString(R.string.timeup));
                    disableAnswerButtons();
                }
            }

            @Override
            public void onFinish() {

                // Time_Up replaces this activity; finishing it means Back can't return to the
                // expired question.
                Intent intent = new Intent(MainGameActivity.this, Time_Up.class);
                startActivity(intent);
                finish();
            }
        }.start();

        // display the question
        displayQuestion();
    }

    /**
     * Expects currentQuestion to be set already; it fills the texts, restarts the countdown and
     * updates the coin label.
     */
    public final void displayQuestion() {

        questionText.setText(currentQuestion.question);
        answerButtonA.setText(currentQuestion.optionA);
        answerButtonB.setText(currentQuestion.optionB);
        answerButtonC.setText(currentQuestion.optionC);
        answerButtonD.setText(currentQuestion.optionD);

        // Reset before restarting so the first tick of the new run shows 20.
        time = 20;
        // Cancel first so the previous run's schedule is dropped before start begins a fresh
        // 22-second run.
        cdt.cancel();
        cdt.start();

        // Show the count first, then increment it: the first question shows 0, and after one
        // correct answer the next question shows 1.
        coinText.setText(String.valueOf(counter));
        counter++;
    }

    public final void showCorrectDialog() {
        // A new dialog is built each time a question is answered correctly; the field keeps a
        // reference to the latest one.
        final Dialog dialog = new Dialog(this);
        // Stored so onRestart can tell whether this dialog is still open.
        correctDialog = dialog;
        // Must come before setContentView, because window features can't be requested once content
        // is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            // A transparent window background lets the dialog layout's own shape show instead of
            // the default frame.
            dialog.getWindow().setBackgroundDrawable(colorDrawable);
        }
        dialog.setContentView(R.layout.dialog_correct);

        // Back and outside touches can't dismiss it, so the Next button is the only way to
        // continue.
        dialog.setCancelable(false);
        dialog.show();
        // Cancels the countdown while the dialog is open; displayQuestion restarts it when Next is
        // pressed.
        onPause();

        // The dialog's views exist only after setContentView on the dialog, so they are looked up
        // here.
        TextView dialogText = dialog.findViewById(R.id.correctText);
        FButton nextButton = dialog.findViewById(R.id.dialogNext);

        dialogText.setTypeface(titleFont);
        nextButton.setTypeface(titleFont);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // move to next question
                dialog.dismiss();
                // The dialog is shown only when questionNumber < size - 1, so the incremented
                // index is always in range.
                questionNumber++;
                currentQuestion = (Question) questions.get(questionNumber);
                // Restarts the timer at 20 and bumps the coin counter for the new question.
                displayQuestion();

                //set colors back to original
                answerButtonA.setButtonColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark));
                // Restores the default color on all four buttons, since the correct one was set to
                // colorPrimary.
                answerButtonB.setButtonColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark));
                answerButtonC.setButtonColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark));
                answerButtonD.setButtonColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark));

                //re enable buttons
                answerButtonA.setEnabled(true);
                // Undoes the disableAnswerButtons call made before the dialog opened.
                answerButtonB.setEnabled(true);
                answerButtonC.setEnabled(true);
                answerButtonD.setEnabled(true);
            }
        });

    }

    /**
     * Used both after a correct answer and when time runs out; only the Next button turns the
     * buttons back on.
     */
    public final void disableAnswerButtons() {
        answerButtonA.setEnabled(false);
        answerButtonB.setEnabled(false);
        answerButtonC.setEnabled(false);
        answerButtonD.setEnabled(false);
    }

    public final void showPlayAgain() {
        // PlayAgain replaces this activity, so Back won't return to the failed question.
        Intent i = new Intent(MainGameActivity.this, PlayAgain.class);
        startActivity(i);
        finish();
    }

    public final void showGameWon() {
        // Opens GameWon and finishes this activity, the same way as PlayAgain.
        Intent i = new Intent(MainGameActivity.this, GameWon.class);
        startActivity(i);
        finish();
    }

    @Override
    public final void onPause() {

        super.onPause();
        // Stops the countdown whenever the activity leaves the foreground; showCorrectDialog also
        // calls this method directly.
        cdt.cancel();
    }

    @Override
    public final void onRestart() {
        // Runs when returning after onStop, which cancelled the timer.
        super.onRestart();
        // While the correct-answer dialog is open, the timer stays stopped; the Next button
        // restarts it through displayQuestion.
        if (correctDialog != null && correctDialog.isShowing()) {
            return;
        }
        // time is reset as in displayQuestion, so the label counts down with the fresh full 22 s run.
        time = 20;
        // Starts a full new run, so leaving and returning gives the current question a fresh 20
        // seconds.
        cdt.start();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Also cancels here, so a stopped activity never keeps counting down or reaches onFinish
        // in the background.
        cdt.cancel();
    }
}
