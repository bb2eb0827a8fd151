/*
 * Builds a fixed help screen. It inflates the layout, tints the status bar white, binds the FAQ
 * views, fills in the question and answer texts, and picks store-specific wording from the code
 * returned by WhichMyket. Questions one, two, four and five are set for every store code. The
 * third card is made visible only for code "ba" and hidden for "my". Each creation of the screen
 * also increments a usage counter through DatabaseHelper. The WhatsApp and email rows each get a
 * ContactClickListener, and the two listeners differ only in the number passed with them.
 */
package com.example.jazireh.Main;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.click.ContactClickListener;
import app.listeners.BaseActivity;
import com.example.jazireh.Class.WhichMyket;
import com.example.jazireh.R;
import app.database.DatabaseHelper;

public class Contact_Us extends BaseActivity {

    public RelativeLayout emailLayout,whatsappLayout;
    public TextView question1Text,question2Text,question3Text,answer1Text,answer2Text,answer3Text,question4Text,question5Text,answer4Text,answer5Text;
    public CardView question3Card;
    /**
     * Starts as an empty string, so the field is non-null before onCreate assigns it. An empty or
     * unknown code matches neither store branch below.
     */
    public String storeCode = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact__us);
        //******************************** Color Status Bar ************************************************
        Window window = this.getWindow();
        // The status bar color set below shows only when system bar background drawing is enabled
        // and the translucent status flag is cleared. Both steps have to come before
        // setStatusBarColor.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(this.getResources().getColor(R.color.white));

        emailLayout = (RelativeLayout) findViewById(R.id.rl_contactUs_email);
        whatsappLayout = (RelativeLayout) findViewById(R.id.rl_contactUs_whatsup);
        question1Text = (TextView) findViewById(R.id.txt_question1);
        question2Text = (TextView) findViewById(R.id.txt_question2);
        question3Text = (TextView) findViewById(R.id.txt_question3);
        answer1Text = (TextView) findViewById(R.id.txt_answer1);
        answer2Text = (TextView) findViewById(R.id.txt_answer2);
        answer3Text = (TextView) findViewById(R.id.txt_answer3);
        question3Card = (CardView) findViewById(R.id.cv_contactus_q3);
        question4Text = (TextView) findViewById(R.id.txt_question4);
        question5Text = (TextView) findViewById(R.id.txt_question5);
        answer4Text = (TextView) findViewById(R.id.txt_answer4);
        answer5Text = (TextView) findViewById(R.id.txt_answer5);
        // The store code is read once per onCreate and alone decides which branch below runs. A
        // different code is reflected only when the activity is created again.
        storeCode = new WhichMyket(Contact_Us.this).whichMyket;

        question1Text.setText("چرا نمیتوانم اشتراک تهیه کنم ؟");

        question2Text.setText("من اشتراک خریداری کرده ام چرا برنامه قفل هست ؟");
        answer2Text.setText("برای حل این مشکل ابتدا از وصل بودن اینترنت خود مطمئن شوید و دقت کنید که از فیلتر شکن استفاده نمیکنید حال کافیست به صفحه ی خرید اشتراک بروید ( برای این کار میتوانید روی قفل ضربه بزنید ) در آنجا لازم است حداقل 30 ثانیه صبر کنید تا اطلاعات خرید شما برای ما ارسال شود ، به محض دریافت اطلاعات اشتراک برای شما فعال خواهد شد و میتوانید از برنامه استفاده نمایید .");


        // Only this branch makes the third question card visible and fills question3Text and
        // answer3Text. On every other path those two texts stay unset.
        if (storeCode.equals("ba")) {// Cafe Bazaar

            question3Card.setVisibility(View.VISIBLE);

            answer1Text.setText("برای خرید اشتراک در بازار لازم است روش پرداخت با کیف پول را انتخاب نمایید ، همچنین اگر موجودی کافی ندارید افزایش موجودی را انتخاب کنید تا مستقیم به درگاه پرداخت متصل شوید تا بتوانید اشتراک تهیه کنید .");

            question3Text.setText("چگونه تمدید خودکار بازار را لغو کنیم ؟");
            answer3Text.setText("سیستم تمدید خودکار مربوط به اپلیکیشن جزیره و یا دیگر برنامه ها نیست و مربوط به کافه بازار هست . لطفا برای مدیریت ( فعال و غیر فعال کردن تمدید خودکار ) به بازار من بروید و وارد بخش بازار من بشوید . در قسمت پرداخت وارد بخش اشتراک ها شوید، در آنجا میتوانید تمدید خودکار تمام برنامه هایتان را مدیریت کنید .");

        } else if (storeCode.equals("my")) {// Myket

            // For code "my" the third card is hidden, since its texts are not filled on this path.
            // For any code other than "ba" or "my", neither branch runs, so answer1Text and the
            // card's visibility keep whatever the layout defines.
            question3Card.setVisibility(View.GONE);

            answer1Text.setText("برای خرید اشتراک لازم است ابتدا وارد حساب کاربری خود در مایکت شوید، سپس اقدام به خرید کنید ، در صورتی که باز هم موفق به خرید نشدید با عنوان خرید مستقیم به پشتیبانی جزیره پیام دهید تا شما را راهنمایی کنیم.");
        }

        question4Text.setText("برش 10 * 10 نان و 8 + 80 درصد قاشق غذاخوری در جزیره معادل چیست ؟");
        question5Text.setText("چه غذاهایی را میتوانیم خارج از رژیم و به صورت آزاد مصرف کنیم ؟");
        answer4Text.setText("این مقدار به معنی برش 10cm در 10cm است که معادل گردی کف دست بدون انگشتان می باشد و 8 + 80 درصد معادل 8 قاشق غذاخوری + 80 درصد یک قاشق غذاخوری دیگر است .");
        answer5Text.setText("خیار ، کاهو ، کلم فندقی ، کرفس ، تره ، اسفناج ( به طور کلی انواع سبزیجات ) کدو ، بادمجان ، شلغم ، گل کلم ، آب ویتامین ها ، مواد معدنی ، گوجه ، چای ، قهوه ، پیاز ، پیازچه ، هویج ( نه آب هویج ) ، لوبیا سبز ( فرنگی ) ، ریواس ، قارچ ، ادویه ، عرقیجات ، ترب و جعفری .");

        // Opens the helper with the number 1 and adds one to the COL_POSHTIBANICOUNT column. Every
        // creation of this activity counts, including a recreation after a configuration change
        // such as rotation.
        DatabaseHelper databaseHelper = new DatabaseHelper(Contact_Us.this , 1);
        databaseHelper.incrementTrackerCounter("COL_POSHTIBANICOUNT");

        SharedPreferences preferences = getSharedPreferences("update", MODE_PRIVATE);
        String phone = preferences.getString("tell" , null);

        // The two listeners are built the same way and differ only in the index: 0 for the
        // WhatsApp row and 1 for the email row. Swapping the numbers would swap the action each
        // row triggers.
        whatsappLayout.setOnClickListener(new ContactClickListener(Contact_Us.this, 0));
        emailLayout.setOnClickListener(new ContactClickListener(Contact_Us.this, 1));

    }


}
