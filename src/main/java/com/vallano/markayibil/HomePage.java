/*
 * Runs the game's start screen. It first shows a loading layout and, unless the user has bought
 * premium, fetches one promoted app from a server on a background thread. It then builds the main
 * layout with the level and coin counts, navigation buttons, a sound toggle, a language picker and
 * the promo block. Settings, progress, coins and daily-reward state are read from and written to
 * DatabaseHandler, and some of them are cached in fields in onCreate before the task starts. After
 * the main layout is built, checkGunlukAltin decides whether to open the daily-gold dialog, whose
 * collect button advances a six-day reward streak and adds coins to the balances of all three
 * languages.
 */
package com.vallano.markayibil;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import library.AppFunctions;
import library.DatabaseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import pojo.Uygulama;

public class HomePage extends Activity{

    /**
     * Static because the static MySpinnerAdapter reads font2 and cannot reach instance fields;
     * both are created again on every onCreate.
     */
    static Typeface font2,font3;
    Typeface font1,font4,font5,font6,font7,font8,font9;
    TextView txt_title,txtuyari,txt_iptalbtn,txt_resetbtn,txt_resettxt,txtLevel,txtLevel_yazi,txtUygulamaisim,MarulCreativetxt,hint2_txt,hint3_txt;
    TextView txtCoin,txtload,txtResetBut,txtSoundBut,txtShopBut,uygulamaBaslik,uygulamaAciklama;
    Button uygulamaButton,btnDigeroyunlar,btnBasla,btnTekrarDene,btnCoinPage,but_topla;
    ImageButton btnReset,btnSound,btnShop;
    /**
     * Holds the dialog most recently built by onCreateDialog. That method returns this field, and
     * the cancel and collect handlers dismiss the dialog through it rather than through a local
     * reference.
     */
    AlertDialog dialogDetails = null;
    ImageView uygulamaImage,iconImage,loadImage;
    Spinner s;
    /**
     * Display name that is matched against the spinner entries so the current language is
     * preselected.
     */
    String language_long;
    /**
     * Language code picked in the spinner; it is saved to the database and becomes the default
     * locale.
     */
    String language_short;
    /**
     * Language code read from the database in onCreate. It chooses which promo texts are parsed
     * and which per-language level, coin and logo counts are shown; tr, en and fr are the codes
     * handled here.
     */
    String user_language;
    /**
     * 1 means sound is on, as stored in the database; each click handler checks it before playing
     * a sound, except the sound toggle itself.
     */
    int userSound=0;
    /**
     * Promoted app parsed in doInBackground; it is set only when the server answers with success 1
     * and the language is tr, en or fr.
     */
    Uygulama _uygulama;
    RelativeLayout reluygulama_reklam;
    private static String KEY_SUCCESS = "success";
    DatabaseHandler db;
    /**
     * 1 when premium has been bought; it skips the promo request and hides the promo block.
     */
    int ispremium=0;
    /**
     * Total logos for the user's language, shown as the right-hand number of the level counter.
     */
    int logoscount=0;
    /**
     * Set to 1 by doInBackground when the response is null, not successful or malformed.
     * onPostExecute then collapses the promo block. It stays 0 when premium users skip the fetch.
     */
    int serverhata=0;

    /**
     * Plays one stream at a time on the music stream; soundIds[0] is the click sound and
     * soundIds[1] the coin sound, both filled by prepareSounds.
     */
    SoundPool sp=new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
    int[] soundIds = new int[2];
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // All nine typefaces are created from asset files on every onCreate, including the static
        // font2 and font3 that the spinner adapter uses.
        font1=Typeface.createFromAsset(getAssets(), "Chunkfive.otf");
        font2=Typeface.createFromAsset(getAssets(), "AlegreyaSans-Bold.otf");
        font3=Typeface.createFromAsset(getAssets(), "AlegreyaSans-Medium.otf");
        font4=Typeface.createFromAsset(getAssets(), "AlegreyaSans-Regular.otf");
        font5=Typeface.createFromAsset(getAssets(), "beyfont_semibold.ttf");
        font6=Typeface.createFromAsset(getAssets(), "AlegreyaSans-Black.otf");
        font7=Typeface.createFromAsset(getAssets(), "CaviarDreams_Bold.ttf");
        font8=Typeface.createFromAsset(getAssets(), "beyfont_semibold_it.ttf");
        font9=Typeface.createFromAsset(getAssets(), "beyfont_bold.ttf");
        // The background task and its UI callbacks read these cached values, so they must be
        // loaded before execute is called.
        db = new DatabaseHandler(this);
        userSound=db.getUserSound();
        ispremium=db.getPurchasePremium();
        user_language=db.getUserLanguage();
        logoscount=db.getLogosCount(user_language);
        // No content view is set here: the task sets the loading layout in onPreExecute and swaps
        // in the main layout in onPostExecute.
        new HomePageLoaderTask().execute();
    }

    /**
     * onPreExecute shows the loading screen on the UI thread, doInBackground does the network work
     * off it, and onPostExecute replaces the layout and wires every view. Views found in the
     * loading layout are not used after the swap.
     */
    private class HomePageLoaderTask extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected void onPreExecute(){
            super.onPreExecute();

            // Colouring the status bar needs the window methods added in Lollipop, so older
            // devices keep their default bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                Window window = HomePage.this.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(HomePage.this.getResources().getColor(R.color.textbaslayalim));
            }
            setContentView(R.layout.load);
            MarulCreativetxt = (TextView) findViewById(R.id.textView1);
            MarulCreativetxt.setTypeface(font7);
            txtuyari=(TextView) findViewById(R.id.textView2);
            txtuyari.setTypeface(font3);
            btnTekrarDene = (Button)findViewById(R.id.button1);
            btnTekrarDene.setTypeface(font2);


            iconImage = (ImageView) findViewById(R.id.imgLogo);
            loadImage = (ImageView) findViewById(R.id.load_Logo);

            // Shows the blank drawable in the logo slot while loading.
            iconImage.setImageResource(R.drawable.bos);
            txtload=(TextView) findViewById(R.id.load_text);
            txtload.setTypeface(font6);
        }
        @Override
        protected Void doInBackground(Void... params) {
            // Premium users skip the request entirely, so _uygulama stays null and serverhata
            // stays 0; onPostExecute checks ispremium before it touches _uygulama.
            if(ispremium==0){
                AppFunctions appFunctions = new AppFunctions();
                JSONObject json = appFunctions.getHomePageUygulama(getResources().getString(R.string.uygulama_diger_oyunlar_id),user_language, getApplicationContext());
                JSONObject tmp;
                try{
                    // A null response, a success other than 1 or a malformed answer sets
                    // serverhata, which makes onPostExecute hide the promo block.
                    if(json!=null){
                        if (json.getString(KEY_SUCCESS) != null) {
                            String res = json.getString(KEY_SUCCESS);
                            // Only the value 1 counts as success; for example "0" sets serverhata
                            // to 1 in the else branch.
                            if(Integer.parseInt(res) == 1){
                                tmp = json.getJSONObject("uygulama");
                                // Name and description come from keys with the language as suffix,
                                // while link and foto_name are shared by every language.
                                if(user_language.equals("tr")){
                                    _uygulama = new Uygulama(tmp.getString("uygulama_adi_tr"), tmp.getString("aciklama_tr"), tmp.getString("link"), tmp.getString("foto_name"));
                                }
                                if(user_language.equals("en")){
                                    _uygulama = new Uygulama(tmp.getString("uygulama_adi_en"), tmp.getString("aciklama_en"), tmp.getString("link"), tmp.getString("foto_name"));
                                }
                                if(user_language.equals("fr")){
                                    _uygulama = new Uygulama(tmp.getString("uygulama_adi_fr"), tmp.getString("aciklama_fr"), tmp.getString("link"), tmp.getString("foto_name"));
                                }
                                // An empty foto_name means the app has no image. Otherwise the
                                // image is fetched synchronously with Picasso's get, which must
                                // not run on the UI thread. A failure is only logged, so the promo
                                // text still shows.
                                if(!_uygulama.getFotoName().equals("")){
                                    String dosyayolu = "http://apps.example/uygulamalar/"+_uygulama.getFotoName();
                                    try{
                                        Picasso.with(HomePage.this)
                                                .load(dosyayolu)
                                                .get();
                                    }catch(Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            }else serverhata=1;
                        }
                    }else serverhata=1;
                }catch (JSONException e) {
                    serverhata=1;
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Replaces the loading layout; every findViewById below resolves against the main
            // layout.
            setContentView(R.layout.homepage);

            // Loads both sounds before any click handler that plays them can run.
            prepareSounds();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                Window window = HomePage.this.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(HomePage.this.getResources().getColor(R.color.textbaslayalim));
            }
            // May open the daily-gold dialog at once. Its collect button writes to txtCoin, which
            // is assigned a few lines below, before the user can press that button.
            checkGunlukAltin();
            txtLevel_yazi=(TextView) findViewById(R.id.textLevel_yazi);
            txtLevel_yazi.setTypeface(font1);
            txtLevel=(TextView) findViewById(R.id.textLevel);
            // Shows the current level over the total logos for the user's language, for example 12
            // / 150.
            txtLevel.setText(db.getUserLevel(user_language)+" / "+logoscount);
            txtLevel.setTypeface(font1);

            txtCoin=(TextView) findViewById(R.id.textCoin);
            // Coin balances are stored per language, so only the balance for the current language
            // is shown.
            txtCoin.setText(""+db.getUserCoin(user_language));
            txtCoin.setTypeface(font1);

            txtUygulamaisim=(TextView) findViewById(R.id.textUygulamaisim);
            txtUygulamaisim.setTypeface(font6);

            txtResetBut=(TextView) findViewById(R.id.reset_but_text);
            txtResetBut.setTypeface(font2);

            txtSoundBut=(TextView) findViewById(R.id.sound_but_text);
            txtSoundBut.setTypeface(font2);

            txtShopBut=(TextView) findViewById(R.id.shop_but_text);
            txtShopBut.setTypeface(font2);

            btnBasla=(Button)findViewById(R.id.basla);
            btnBasla.setTypeface(font2);

            btnReset=(ImageButton)findViewById(R.id.reset);
            btnSound=(ImageButton)findViewById(R.id.sound);

            btnDigeroyunlar=(Button)findViewById(R.id.digeroyunlar);
            btnDigeroyunlar.setTypeface(font2);

            btnShop=(ImageButton)findViewById(R.id.shopbtn);

            btnCoinPage=(Button)findViewById(R.id.coinpagebtn);
            btnCoinPage.setTypeface(font2);

            // The button look follows the stored sound setting at start; the sound handler below
            // repeats the same two branches after each toggle.
            if(userSound==1){
                btnSound.setBackgroundResource(R.drawable.circle_button2);
                btnSound.setImageResource(R.drawable.icon_sesacik);
                txtSoundBut.setText(R.string.soundon);
            }else{
                btnSound.setBackgroundResource(R.drawable.circle_button_off);
                btnSound.setImageResource(R.drawable.icon_seskapali);
                txtSoundBut.setText(R.string.soundoff);
            }

            // Each navigation button plays the click sound only when userSound is 1 and then opens
            // its screen on top of this one.
            btnBasla.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(userSound==1){
                        //play sound start
                        sp.play(soundIds[0], 1, 1, 1, 0, 1f);
                    }
                    Intent intent = new Intent(HomePage.this, GamePage.class);
                    startActivity(intent);
                }
            });


            btnReset.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the managed reset dialog that onCreateDialog builds for DIALOG_RESET.
                    showDialog(DIALOG_RESET);
                    if(userSound==1){
                        //play sound start
                        sp.play(soundIds[0], 1, 1, 1, 0, 1f);
                    }
                }
            });
            btnDigeroyunlar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(userSound==1){
                                    //play sound start
                                    sp.play(soundIds[0], 1, 1, 1, 0, 1f);
                                }
                                Intent intent = new Intent(HomePage.this, GameList.class);
                                startActivity(intent);
                            }
            });

            btnShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(userSound==1){
                        //play sound start
                        sp.play(soundIds[0], 1, 1, 1, 0, 1f);
                    }
                    Intent intent = new Intent(HomePage.this, Shop.class);
                    startActivity(intent);
                }
            });

            btnCoinPage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(userSound==1){
                        //play sound start
                        sp.play(soundIds[0], 1, 1, 1, 0, 1f);
                    }
                    Intent intent = new Intent(HomePage.this, CoinPage.class);
                    // Tells CoinPage that it was opened from this screen.
                    intent.putExtra("tikPage","homepage");
                    startActivity(intent);
                }
            });

            btnSound.setOnClickListener(new OnClickListener(){
                @Override
                public void onClick(View v) {
                    // The database flips the stored setting and the value is read back, so the
                    // field and the button follow what was saved. The click sound plays before the
                    // check, whatever the new state is.
                    db.updateUserSound();
                    userSound=db.getUserSound();
                    //play sound start
                    sp.play(soundIds[0], 1, 1, 1, 0, 1f);
                    if(userSound==1){
                        btnSound.setBackgroundResource(R.drawable.circle_button2);
                        btnSound.setImageResource(R.drawable.icon_sesacik);
                        txtSoundBut.setText(R.string.soundon);
                    }else{
                        btnSound.setBackgroundResource(R.drawable.circle_button_off);
                        btnSound.setImageResource(R.drawable.icon_seskapali);
                        txtSoundBut.setText(R.string.soundoff);
                    }
                }
            });


            // Maps the stored code to the display name used in language_array; an unknown code
            // falls back to ENGLISH, so for example "de" preselects English.
            switch(user_language){
                case "en":
                    language_long ="ENGLISH";
                    break;
                case "tr":
                    language_long ="TÜRKÇE";
                    break;
                case "fr":
                    language_long ="FRANÇAIS";
                    break;
                default:
                    language_long ="ENGLISH";
                    break;
            }
            s = (Spinner) findViewById(R.id.language);
            MySpinnerAdapter adapter = new MySpinnerAdapter(HomePage.this,
                    R.layout.spinner_item,
                    Arrays.asList(getResources().getStringArray(R.array.language_array)));
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            s.setAdapter(adapter);
            // getPosition finds the index of the entry equal to language_long, which is then
            // preselected.
            int spinnerPosition = adapter.getPosition(language_long);
            s.setSelection(spinnerPosition);
            s.setOnItemSelectedListener(new OnItemSelectedListener() {
                // Counts selection events so that the first one, fired when the spinner applies
                // its initial selection, neither changes the language nor restarts the screen.
                int count = 0;
                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {
                    if(count>=1){
                        // Positions map to codes in the order 0 en, 1 tr, 2 fr, matching how the
                        // entries of language_array are read; any other position falls back to en.
                        switch(position){
                            case 0:
                                language_short="en";
                                break;
                            case 1:
                                language_short="tr";
                                break;
                            case 2:
                                language_short="fr";
                                break;
                            default:
                                language_short="en";
                                break;
                        }
                        // Sets the process default locale and updates the base context's resources
                        // so strings load in the new language. It then saves the code and starts a
                        // new HomePage, which reads everything again with that code.
                        Locale locale = new Locale(language_short);
                        Locale.setDefault(locale);
                        Configuration config = new Configuration();
                        config.locale = locale;
                        getBaseContext().getResources().updateConfiguration(config,
                                getBaseContext().getResources().getDisplayMetrics());
                        db.updateUserLanguage(language_short);
                        Toast.makeText(getApplicationContext(),getResources().getString(R.string.langupdatesuccess), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(HomePage.this, HomePage.class);
                        startActivity(intent);
                    }
                    count++;
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {}
            });

            uygulamaBaslik = (TextView) findViewById(R.id.uygulamaBaslik);
            uygulamaAciklama = (TextView) findViewById(R.id.uygulamaAciklama);
            uygulamaButton = (Button) findViewById(R.id.uygulamaButton);

            // Layout used to collapse the promo block: full width, 10 pixels high and pinned to
            // the bottom of its parent.
            final RelativeLayout.LayoutParams rel_inv=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 10);
            rel_inv.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            reluygulama_reklam = (RelativeLayout) findViewById(R.id.uygulama_reklam);
            // The promo block is collapsed when the fetch failed or for premium users; in every
            // other case it is filled from _uygulama.
            if(serverhata==0){
                uygulamaButton.setTypeface(font2);
                uygulamaBaslik.setTypeface(font2);
                uygulamaAciklama.setTypeface(font3);
                uygulamaImage = (ImageView) findViewById(R.id.uygulamaImage);

                Animation pulse = AnimationUtils.loadAnimation(HomePage.this, R.anim.pulse);
                uygulamaImage.startAnimation(pulse);

                if(ispremium==1){
                    reluygulama_reklam.setVisibility(View.INVISIBLE);
                    reluygulama_reklam.setLayoutParams(rel_inv);
                }else{
                    uygulamaBaslik.setText(_uygulama.getUygulamaAdi());
                    uygulamaAciklama.setText(_uygulama.getAciklama());
                    // With an empty foto_name the image view is left as laid out; otherwise
                    // Picasso loads the image and scales it to fit the view.
                    if(!_uygulama.getFotoName().equals("")){
                        String dosyayolu = "http://apps.example/uygulamalar/"+_uygulama.getFotoName();
                        Picasso.with(HomePage.this)
                                .load(dosyayolu)
                                .fit()
                                .into(uygulamaImage);
                        uygulamaImage.setVisibility(View.VISIBLE);
                    }

                    // The button and the whole block both open the store app's page for the
                    // package name held in link. They fall back to the web store page when no app
                    // handles the market scheme.
                    uygulamaButton.setOnClickListener(new OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            try{
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+_uygulama.getLink())));
                            }catch(ActivityNotFoundException e){
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+_uygulama.getLink())));
                            }
                        }
                    });
                    reluygulama_reklam.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try{
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+_uygulama.getLink())));
                            }catch(ActivityNotFoundException e){
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+_uygulama.getLink())));
                            }
                        }
                    });
                }
            }else{
                reluygulama_reklam.setVisibility(View.INVISIBLE);
                reluygulama_reklam.setLayoutParams(rel_inv);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back sends the user to the launcher's home screen instead of closing this activity.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // SoundPool holds native audio resources, so it is released together with the activity.
        sp.release();
    }

    /**
     * Ids for the managed-dialog API: showDialog passes them to onCreateDialog, which Android
     * calls once per id and whose dialog it then reuses on later calls.
     */
    private static final int DIALOG_RESET = 1;
    private static final int DIALOG_GUNLUKALTIN = 2;
    @Override
    protected Dialog onCreateDialog(int id){
        // Both cases inflate a layout, wrap it in an AlertDialog and store that dialog in
        // dialogDetails. The default case returns whatever dialogDetails already holds.
        switch(id){
            case DIALOG_RESET:
                LayoutInflater inflater = LayoutInflater.from(this);
                final View dialogview = inflater.inflate(R.layout.dialog_reset, null);

                AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(this);
                // this is set the view from XML inside AlertDialog
                dialogbuilder.setView(dialogview);
                dialogDetails = dialogbuilder.create();
                txt_title=(TextView) dialogview.findViewById(R.id.title_txt);
                txt_title.setTypeface(font1);

                txt_resettxt=(TextView) dialogview.findViewById(R.id.hint1_txt);
                txt_resettxt.setTypeface(font2);

                txt_resetbtn=(TextView) dialogview.findViewById(R.id.reset_txt);
                txt_resetbtn.setTypeface(font2);
                txt_resetbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Clears progress for the current language only, then starts again from
                        // the splash screen.
                        db.resetTables(user_language);
                        Intent intent = new Intent(HomePage.this, SplashScreen.class);
                        startActivity(intent);
                    }
                });

                txt_iptalbtn=(TextView) dialogview.findViewById(R.id.iptal_txt);
                txt_iptalbtn.setTypeface(font2);
                txt_iptalbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogDetails.dismiss();
                    }
                });
                // Removes the dialog's own padding around the custom view.
                dialogDetails.setView(dialogview, 0, 0, 0, 0);
                break;
            case DIALOG_GUNLUKALTIN:
                LayoutInflater inflater2 = LayoutInflater.from(this);
                final View dialogview2 = inflater2.inflate(R.layout.dialog_dailygold, null);

                AlertDialog.Builder dialogbuilder2 = new AlertDialog.Builder(this);
                // this is set the view from XML inside AlertDialog
                dialogbuilder2.setView(dialogview2);
                dialogDetails = dialogbuilder2.create();
                dialogDetails.setView(dialogview2, 0, 0, 0, 0);
                // Not cancelable, so back presses and taps outside cannot close it; the collect
                // button dismisses it.
                dialogDetails.setCancelable(false);

                txt_title=(TextView) dialogview2.findViewById(R.id.title_txt);
                txt_title.setTypeface(font2);

                hint2_txt=(TextView) dialogview2.findViewById(R.id.hint2_txt);
                hint2_txt.setTypeface(font2);

                but_topla=(Button) dialogview2.findViewById(R.id.but_topla);
                but_topla.setTypeface(font2);

                hint3_txt=(TextView) dialogview2.findViewById(R.id.hint3_txt);
                hint3_txt.setTypeface(font1);

                txt_iptalbtn=(TextView) dialogview2.findViewById(R.id.iptal_txt);
                txt_iptalbtn.setTypeface(font2);

                text_gun_1=(TextView) dialogview2.findViewById(R.id.text_gun_1);
                text_gun_1.setTypeface(font9);
                text_gun_1_coin=(TextView) dialogview2.findViewById(R.id.text_gun_1_coin);
                text_gun_1_coin.setTypeface(font1);

                text_gun_2=(TextView) dialogview2.findViewById(R.id.text_gun_2);
                text_gun_2.setTypeface(font9);
                text_gun_2_coin=(TextView) dialogview2.findViewById(R.id.text_gun_2_coin);
                text_gun_2_coin.setTypeface(font1);

                text_gun_3=(TextView) dialogview2.findViewById(R.id.text_gun_3);
                text_gun_3.setTypeface(font9);
                text_gun_3_coin=(TextView) dialogview2.findViewById(R.id.text_gun_3_coin);
                text_gun_3_coin.setTypeface(font1);

                text_gun_4=(TextView) dialogview2.findViewById(R.id.text_gun_4);
                text_gun_4.setTypeface(font9);
                text_gun_4_coin=(TextView) dialogview2.findViewById(R.id.text_gun_4_coin);
                text_gun_4_coin.setTypeface(font1);

                text_gun_5=(TextView) dialogview2.findViewById(R.id.text_gun_5);
                text_gun_5.setTypeface(font9);
                text_gun_5_coin=(TextView) dialogview2.findViewById(R.id.text_gun_5_coin);
                text_gun_5_coin.setTypeface(font1);

                text_gun_6=(TextView) dialogview2.findViewById(R.id.text_gun_6);
                text_gun_6.setTypeface(font9);
                text_gun_6_coin=(TextView) dialogview2.findViewById(R.id.text_gun_6_coin);
                text_gun_6_coin.setTypeface(font1);

                // Last claim date as yyyy-MM-dd and the stored streak day. These are read when the
                // dialog is built and are captured by the collect handler.
                final String sonAltinKazanmaTarih = db.getAltinTarih();
                final int altinGun=db.getAltinGun();
                Date cDate = new Date();
                String bugun = new SimpleDateFormat("yyyy-MM-dd").format(cDate);

                // Both strings hold only the day, so the gap counts calendar days; two strings one
                // calendar day apart give 1, and the same day gives 0.
                final int dateDifference= (int)getDateDiff(new SimpleDateFormat("yyyy-MM-dd"), sonAltinKazanmaTarih, bugun);
                // The label shows the reward that the collect button will grant. A first claim or
                // a broken streak gives 20. A next-day visit gives the amount for the stored day:
                // 1 gives 20, 2 gives 50, 3 gives 70, 4 gives 100, 5 gives 200 and 6 gives 400.
                if(altinGun==0){
                    hint3_txt.setText("20");
                }else{
                    if(dateDifference>1)
                        hint3_txt.setText("20");
                    if(dateDifference==1 ){
                        if(altinGun==1)
                            hint3_txt.setText("20");
                        if(altinGun==2)
                            hint3_txt.setText("50");
                        if(altinGun==3)
                            hint3_txt.setText("70");
                        if(altinGun==4)
                            hint3_txt.setText("100");
                        if(altinGun==5)
                            hint3_txt.setText("200");
                        if(altinGun==6)
                            hint3_txt.setText("400");
                    }
                }
                // Tiles rect1 to rect6 and images coin_1 to coin_6 are looked up by name. On a new
                // or broken streak only the first tile is fully opaque. On a next-day visit tiles
                // 1 to altinGun are opaque and those before altinGun get a tick. For example, with
                // altinGun 3, tiles 1 to 3 are opaque, 1 and 2 are ticked and 4 to 6 are at half
                // opacity.
                if(altinGun==0 || dateDifference>1){
                    for(int p=1;p<7;p++){
                        int relid = getResources().getIdentifier("rect"+Integer.toString(p), "id", getPackageName());
                        RelativeLayout relgold=(RelativeLayout) dialogview2.findViewById(relid);
                        if(p==1)
                            relgold.setAlpha(1);
                        else
                            relgold.setAlpha(0.5f);
                    }
                }else{
                    if(dateDifference==1 ){
                        for(int p=1;p<7;p++){
                            int relid = getResources().getIdentifier("rect"+Integer.toString(p), "id", getPackageName());
                            RelativeLayout relgold=(RelativeLayout) dialogview2.findViewById(relid);
                            int imgid = getResources().getIdentifier("coin_" + Integer.toString(p), "id", getPackageName());
                            ImageView imggold = (ImageView) dialogview2.findViewById(imgid);
                            if(p<altinGun+1){
                                relgold.setAlpha(1);
                                if(p<altinGun)
                                    imggold.setImageResource(R.drawable.tick);
                            }else
                                relgold.setAlpha(0.5f);
                        }
                    }
                }
                final Button btntopla = (Button) dialogview2.findViewById(R.id.but_topla);
                btntopla.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the same cases as the label. A first claim or a gap of more than
                        // one day grants 20 and sets the next day to 2. A one-day gap grants the
                        // amount for altinGun and moves to altinGun+1, with 6 wrapping back to 1.
                        // Every branch stamps today's date. For example, altinGun 6 claimed the
                        // day before gives +400 and next day 1.
                        if(altinGun==0){
                            db.updateGun(2);
                            db.updateTarih();
                            // Coins are kept per language, so each reward is added to the tr, fr
                            // and en balances alike.
                            db.updateUserCoin(20,"tr");
                            db.updateUserCoin(20,"fr");
                            db.updateUserCoin(20,"en");
                        }else{
                            if(dateDifference>1){
                                db.updateGun(2);
                                db.updateTarih();
                                db.updateUserCoin(20,"tr");
                                db.updateUserCoin(20,"fr");
                                db.updateUserCoin(20,"en");
                            }
                            if(dateDifference==1 ){
                                if(altinGun<6)
                                    db.updateGun(altinGun+1);
                                if(altinGun==6)
                                    db.updateGun(1);
                                if(altinGun==1){
                                    db.updateUserCoin(20,"tr");
                                    db.updateUserCoin(20,"fr");
                                    db.updateUserCoin(20,"en");
                                }
                                if(altinGun==2){
                                    db.updateUserCoin(50,"tr");
                                    db.updateUserCoin(50,"fr");
                                    db.updateUserCoin(50,"en");

                                }
                                if(altinGun==3){
                                    db.updateUserCoin(70,"tr");
                                    db.updateUserCoin(70,"fr");
                                    db.updateUserCoin(70,"en");
                                }
                                if(altinGun==4){
                                    db.updateUserCoin(100,"tr");
                                    db.updateUserCoin(100,"fr");
                                    db.updateUserCoin(100,"en");
                                }
                                if(altinGun==5){
                                    db.updateUserCoin(200,"tr");
                                    db.updateUserCoin(200,"fr");
                                    db.updateUserCoin(200,"en");
                                }
                                if(altinGun==6){
                                    db.updateUserCoin(400,"tr");
                                    db.updateUserCoin(400,"fr");
                                    db.updateUserCoin(400,"en");
                                }
                                db.updateTarih();
                            }
                        }

                        // Redraws the main screen's counter from the database after the update,
                        // then closes the dialog.
                        txtCoin.setText(""+db.getUserCoin(user_language));
                        dialogDetails.dismiss();

                        if(userSound==1){
                            //play sound start
                            sp.play(soundIds[1],1,1,1,0,1f);
                        }
                    }
                });

                break;
            default:
                break;
        }
        return dialogDetails;

    }


    /**
     * SoundPool loads asynchronously. The returned ids are stored so the handlers can play them
     * later: index 0 is the click sound and index 1 the coin sound.
     */
    public void prepareSounds(){
        soundIds[0] = sp.load(this,R.raw.sesayar,1);
        soundIds[1] = sp.load(this,R.raw.coinget,1);
    }

    /**
     * Day-name and coin-amount labels for the six tiles of the daily-gold dialog; they are set
     * only to apply fonts.
     */
    TextView text_gun_1,text_gun_1_coin,text_gun_2,text_gun_2_coin,text_gun_3,text_gun_3_coin,text_gun_4,text_gun_4_coin,text_gun_5,text_gun_5_coin,text_gun_6,text_gun_6_coin;
    /**
     * Returns whole days from oldDate to newDate; TimeUnit.convert truncates, e.g. 47 hours gives
     * 1. Both dates are read as UTC, so a daylight saving change adds or drops no hour. A null or
     * unparsable date is caught and gives 0.
     */
    public static long getDateDiff(SimpleDateFormat format, String oldDate, String newDate) {
        long diff=0;
        try {
            // Sets the time zone on the format that is passed in, changing it for the caller too;
            // both callers pass a fresh instance.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            diff = format.parse(newDate).getTime() - format.parse(oldDate).getTime();
            diff = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        }
        catch (Exception e) {e.printStackTrace();}
        return diff;
    }

    /**
     * Opens the daily-gold dialog when nothing has ever been claimed (altinGun 0) or the last
     * claim was one or more whole days ago. On the same day, or with a negative gap, nothing is
     * shown. The dialog itself recomputes the same values to pick the reward.
     */
    public void checkGunlukAltin() {
        String sonAltinKazanmaTarih = db.getAltinTarih();
        int altinGun=db.getAltinGun();

        Date cDate = new Date();
        String bugun = new SimpleDateFormat("yyyy-MM-dd").format(cDate);


        int dateDifference= (int)getDateDiff(new SimpleDateFormat("yyyy-MM-dd"), sonAltinKazanmaTarih, bugun);
        if(altinGun==0){
            showDialog(DIALOG_GUNLUKALTIN);
        }else{
            if(dateDifference>1){
                showDialog(DIALOG_GUNLUKALTIN);
            }
            if(dateDifference==1){
                showDialog(DIALOG_GUNLUKALTIN);
            }
        }
    }
    /**
     * Applies the static font2 to the closed spinner view and to each dropdown row. The superclass
     * views are cast to TextView, so spinner_item and spinner_dropdown_item must have a TextView
     * as their root.
     */
    private static class MySpinnerAdapter extends ArrayAdapter<String>
    {
        private MySpinnerAdapter(Context context, int resource, List<String> items)
        {
            super(context, resource, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) super.getView(position, convertView, parent);
            view.setTypeface(font2);
            return view;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) super.getDropDownView(position, convertView, parent);
            view.setTypeface(font2);
            return view;
        }
    }
}
