/*
 * Runs one level of a logo-guessing word puzzle. The answer for the user's current level comes
 * from DatabaseHandler, and its letters plus random filler letters are shuffled into a pool of
 * buttons with ids from b100 upward. The player taps pool letters to fill slot buttons from b0
 * upward. Per-slot state lives in boslukList_bl and harflerList_id: PreparePage sizes them,
 * LoadPage and the click handlers update them, and checkWordDone, hintHarfYerlestir and
 * hintHarfKaldir read them. onCreate must run PreparePage before LoadPage, because PreparePage
 * inflates the layout whose buttons LoadPage binds. Solving a level stores progress and coins,
 * then a dialog starts a fresh instance of this activity for the next level, sometimes after an
 * interstitial ad.
 */
package com.vallano.markayibil;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import library.DatabaseHandler;

import pojo.Logo;

/**
 * Most fields hold per-level state; each new level starts a fresh instance of this activity, so
 * that state is rebuilt rather than reset.
 */
public class GamePage extends Activity {
    String user_language;
    String language;
    DatabaseHandler db;
	Typeface font1,font2,font3,font4,font5,font6,font7,font8;
	ImageView imageback,imagegold_coin,logoImage;
	ImageButton btncoinpage,btnHint;
    /**
     * Answer for the current level. Spaces in it become fixed, non-clickable slots, and every
     * slot-indexed list below has one entry per character of it.
     */
    String kelime;
    /**
     * Answer length minus spaces, set in PreparePage; for example, "COCA COLA" gives 9 - 1 = 8.
     */
    int kelimebosluksuzuzunluk;
    int userlevelno;
    TextView txtCoin, txt_coin1,txt_coin2,txt_hint1,txt_hint2,txt_iptal,txt_title,txt_altin,txtLevel,txtLevel_yazi,txt_reset;
    /**
     * Counter for the success dialog's coin animation. A background thread writes it, and
     * Runnables posted to handlerust read it.
     */
    int progressStatusust;
    /**
     * Created with the activity on the main thread, so Runnables posted to it run on that thread
     * and may change views.
     */
    Handler handlerust = new Handler();

    private static final int DIALOG_HINT = 1;
    private static final int DIALOG_SUCCESS = 2;
    private static final int DIALOG_SUCCESS_SON = 3;
    /**
     * Number of spaces in kelime, counted in PreparePage. It is also the number of extra filler
     * letters added to the pool, one per space.
     */
    int bossay=0;
    /**
     * For answers longer than 16 characters, the number of letters given away (length minus 16).
     * LoadPage counts this one down while revealing them; tempfreeletter is the copy PreparePage
     * counts down while leaving those letters out of the pool.
     */
    int freeletter=0;
    int tempfreeletter=0;
    /**
     * Index of the last space before position 13, used as the line break for long answers. It
     * picks the layout, and that slot is hidden rather than shown as a gap.
     */
    int ayractut=0;
    /**
     * Scratch flag, set to 1 when the index being checked is in harfAlmaList.
     */
    int var=0;
    /**
     * Scratch flag in hintHarfKaldir. It stays 1 while the pool letter being checked has not
     * claimed an answer position.
     */
    int atbtn=1;
    /**
     * Filler letters needed to bring the pool up to 16 for answers shorter than 16; a 9-character
     * answer gives 7.
     */
    int al_harf=0;
    /**
     * Layout selector: 0 for one-line answers, otherwise the line-break index ayractut.
     */
    int findxml=0;
    int userSound=0;
    int ispremium=0;
    /**
     * Released in onStop and recreated in onResume, so it is null while the activity is stopped.
     */
    SoundPool sp = new SoundPool(9, AudioManager.STREAM_MUSIC, 0);
    /**
     * Sample ids returned by prepareSounds. The index used at each play call selects the sound, so
     * the order in prepareSounds must stay in step with those calls.
     */
    int[] soundIds = new int[9];
    AlertDialog dialogDetails=null;
    ArrayList<String> AlfabeList= new ArrayList<String>();
    ArrayList<String> harflerList= new ArrayList<String>();
    /**
     * One state per answer position: 0 is empty and open, 1 is filled by the player from the pool,
     * and 2 is fixed (a space, a hinted letter or a free letter) and never sent back by a tap.
     */
    ArrayList<Integer> boslukList_bl= new ArrayList<Integer>();
    /**
     * For each position filled by a pool tap, the view id of that pool button, so tapping the slot
     * can return the letter. It is reset to 0 when the slot is emptied.
     */
    ArrayList<Integer> harflerList_id= new ArrayList<Integer>();
    /**
     * Answer indices already revealed by the place-letter hint, read from the database. Those
     * letters stay revealed and are left out of the pool.
     */
    List<Integer> harfAlmaList;
    /**
     * Letter sets per language. PreparePage copies the one matching the stored language and
     * shuffles it to draw filler letters.
     */
    String[] Alfabe_tr = new String[] { "A", "B","C","Ç","D","E","F","G","Ğ","H","I","İ","J","K","L","M","N","O","Ö","P","R","S","Ş","T","U","Ü","V","Y","Z" };
    String[] Alfabe_en = new String[] { "A", "B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z" };
	String[] Alfabe_fr = new String[] { "A", "B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z" };
	private static HashMap<String, Integer> images = null;
	String logofilename;
	int resID;
    private InterstitialAd mInterstitialAd;
    AdView adView;


	/**
	 * Applies the stored language as the default locale and resource configuration before any
	 * layout is inflated, so strings and layouts resolve for that language. When the stored level
	 * is past the last logo, only the final-success dialog is shown and no game layout is set.
	 * Otherwise PreparePage must run before LoadPage.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // Fonts are loaded from assets on every creation. font1 is used for headings and counters,
        // font3 for answer slots and font2 for pool letters.
        font1 = Typeface.createFromAsset(getAssets(), "Chunkfive.otf");
        font2 = Typeface.createFromAsset(getAssets(), "AlegreyaSans-Bold.otf");
        font3 = Typeface.createFromAsset(getAssets(), "AlegreyaSans-Medium.otf");
        font4 = Typeface.createFromAsset(getAssets(), "Panefresco800wtRegular.ttf");
        font5 = Typeface.createFromAsset(getAssets(), "beyfont_semibold.ttf");
        font6 = Typeface.createFromAsset(getAssets(), "AlegreyaSans-Black.otf");
		font7 = Typeface.createFromAsset(getAssets(), "CaviarDreams_Bold.ttf");
        font8 = Typeface.createFromAsset(getAssets(), "beyfont_semibold_it.ttf");


        db=new DatabaseHandler(getApplicationContext());
        // Sound and premium flags are read once here, so changes made on other screens take effect
        // only when this activity is created again.
        userSound=db.getUserSound();
        ispremium=db.getPurchasePremium();
        user_language=db.getUserLanguage();
        Locale locale = new Locale(user_language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());

        // The stored level is also the key PreparePage passes to getLogo, and it is compared with
        // the logo count to detect that every logo is solved.
        userlevelno=db.getUserLevel(user_language);

        if(userlevelno>db.getLogosCount(user_language)){
            showDialog(DIALOG_SUCCESS_SON);
        }
        else {
            PreparePage();
            LoadPage();
        }



	}

    /**
     * Frees the sound pool when the screen is no longer visible; onResume rebuilds it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (sp != null)
        {
            sp.release();
            sp = null;
        }
    }

    /**
     * Rebuilds only after onStop has released the pool. On first start, sp still holds the
     * instance from field initialisation, whose sounds PreparePage loads.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (sp == null)
        {
            sp = new SoundPool(9,AudioManager.STREAM_MUSIC, 0);
            prepareSounds();
        }
    }

    /**
     * Opens HomePage and finishes this screen, so back does not return to the puzzle. The
     * on-screen back arrow, by contrast, starts HomePage without finishing.
     */
    @Override
    public void onBackPressed(){
        if(userSound==1) {
            sp.play(soundIds[0], 1, 1, 1, 0, 1f);
        }
        Intent intent=new Intent(this, HomePage.class);
        startActivity(intent);
        finish();
    }


    /**
     * Builds the letter pool and slot state for the current level, then picks and inflates the
     * layout and wires the header controls. The pool is sized to fill 16 buttons. A 9-character
     * answer with one space gives 8 letters, plus al_harf 7, plus one filler for the space: 16. An
     * 18-character answer with one space gives away 2 letters, keeps 15 and adds 1 filler: again
     * 16.
     */
    public void PreparePage(){
        language=db.getUserLanguage();
        harfAlmaList = db.getHarfAlma(user_language);
        // Non-zero after hintHarfKaldir has recorded a use through addHarfKaldir. Fillers are then
        // added as blanks, so letters removed earlier stay gone.
        int HarfKaldirvalue=db.getHarfKaldir(user_language);
        Logo tmpLogo=db.getLogo(userlevelno, user_language);
        kelime=tmpLogo.getlogo_name();

        // Loop bounds equal the last index of each array: 29 letters for Turkish, 26 for English
        // and French.
        if(language.equals("tr")) {
            for (int i = 0; i <= 28; i++) {
                AlfabeList.add(Alfabe_tr[i]);
            }
        }
        if(language.equals("en")) {
            for (int i = 0; i <= 25; i++) {
                AlfabeList.add(Alfabe_en[i]);
            }
        }

        if(language.equals("fr")) {
            for (int i = 0; i <= 25; i++) {
                AlfabeList.add(Alfabe_fr[i]);
            }
        }


        // Fillers are taken from the front of this list, so shuffling here makes them a random set
        // of distinct letters. The list must hold at least al_harf + bossay entries.
        Collections.shuffle(AlfabeList);


        // Short answers are padded up to 16 pool letters. Long ones instead give away length minus
        // 16 letters, so the pool still comes to 16.
        if (kelime.length()<16){
            al_harf=16-kelime.length();
        }
        else{
            freeletter=kelime.length()-16;
            tempfreeletter=kelime.length()-16;
        }

        // Counts spaces, records ayractut and builds the pool from the answer's letters. Every
        // index also gets a 0 entry in both state lists, so they line up with the slot buttons.
        for(int i = 0; i < kelime.length(); i++){

            if(Character.toString(kelime.charAt(i)).equals(" ")){
                bossay=bossay+1;
                // Only spaces before index 13 can become the line break, and the last such space
                // wins.
                if(i<13){
                    ayractut=i;

                }

            }




            // For answers over 16 characters, up to six fixed positions are given away while
            // tempfreeletter lasts. A given-away letter is not added to the pool. When the
            // position is a space, the entry just added for the position before it is removed
            // instead, and LoadPage reveals that earlier letter.
            if(kelime.length()>16&&(i==3||i==7||i==11||i==15||i==19||i==21)&&(tempfreeletter>0)){
                if(Character.toString(kelime.charAt(i)).equals(" ")){
                    harflerList.remove(harflerList.size()-1);
                }
                tempfreeletter=tempfreeletter-1;
            }
            else{
                // Spaces never enter the pool. A letter already revealed by an earlier hint adds a
                // blank instead, keeping the count unchanged; LoadPage turns that blank into a
                // disabled button.
                if(!Character.toString(kelime.charAt(i)).equals(" ")){
                    var=0;
                    for (int p = 0; p < harfAlmaList.size(); p++) {

                        if (harfAlmaList.get(p)==i) {
                            var=1;
                        }
                    }
                    if(var==0){

                        harflerList.add(Character.toString(kelime.charAt(i)));
                    }
                    else{
                        harflerList.add("");
                    }
                }





            }
            // Added for every character, spaces and free letters included, so both lists can be
            // indexed by answer position.
            boslukList_bl.add(0);
            harflerList_id.add(0);

        }
        kelimebosluksuzuzunluk=kelime.length()-bossay;
        // One filler per space makes up for the letter the space did not add; "COCA COLA" adds 7 +
        // 1 = 8 fillers.
        for(int i = 0; i < al_harf+bossay; i++){
            if(HarfKaldirvalue==0){
                harflerList.add(AlfabeList.get(i));
            }
            else{
                harflerList.add("");
            }

        }

        // Mixes the answer letters with the fillers so the button order gives nothing away.
        Collections.shuffle(harflerList);

        // Answers under 13 characters fit on one line and use the default layout. Longer ones
        // choose the layout by where the line-break space falls.
        if (kelime.length()<13){
            findxml=0;
        }
        else{
            findxml=ayractut;
        }


        // Status bar colouring needs API 21; older devices keep the theme default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.upperbar_back_ust));
        }
        // Layouts gamepage3 to gamepage11 match a line break at that index. Any other value,
        // including 0 when there is no early space, falls to gamepage12.
        switch (findxml) {
            case 3:
                setContentView(R.layout.gamepage3);
                break;
            case 4:
                setContentView(R.layout.gamepage4);
                break;
            case 5:
                setContentView(R.layout.gamepage5);
                break;
            case 6:
                setContentView(R.layout.gamepage6);
                break;
            case 7:
                setContentView(R.layout.gamepage7);
                break;
            case 8:
                setContentView(R.layout.gamepage8);
                break;
            case 9:
                setContentView(R.layout.gamepage9);
                break;
            case 10:
                setContentView(R.layout.gamepage10);
                break;
            case 11:
                setContentView(R.layout.gamepage11);
                break;
            default:
                setContentView(R.layout.gamepage12);
                break;
        }

        // Banner ads load only for non-premium users. Every layout above must contain the adMob
        // view for this lookup.
        if (ispremium==0) {
            // Look up the AdView as a resource and load a request.
            adView = (AdView) this.findViewById(R.id.adMob);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        // Loads the sounds into the pool created with the activity; onResume repeats this only
        // after onStop has released it.
        prepareSounds();

        logoImage = (ImageView) findViewById(R.id.logoImage);

        logofilename=tmpLogo.getlogo_filename();

        // The logo is found by its file name among drawable resources, and the drawable must be a
        // bitmap for the cast below.
        resID = getResources().getIdentifier(logofilename , "drawable", getPackageName());
        Drawable dr = getResources().getDrawable(resID);
        Bitmap bitmap = ((BitmapDrawable) dr).getBitmap();
        logoImage.setImageBitmap(bitmap);


        imageback=(ImageView)findViewById(R.id.back);
        // The back arrow opens HomePage without finishing this activity.
        imageback.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(userSound==1) {
                    sp.play(soundIds[0], 1, 1, 1, 0, 1f);
                }
                Intent intent=new Intent(GamePage.this, HomePage.class);
                startActivity(intent);
            }
        });

        imagegold_coin=(ImageView)findViewById(R.id.gold_coin);
        imagegold_coin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(userSound==1) {
                    sp.play(soundIds[0], 1, 1, 1, 0, 1f);
                }
                Intent intent=new Intent(GamePage.this, Shop.class);
                startActivity(intent);
            }
        });

        txtLevel_yazi=(TextView) findViewById(R.id.textLevel_yazi);
        txtLevel_yazi.setTypeface(font1);


        txtLevel=(TextView) findViewById(R.id.textLevel);
        txtLevel.setText(Integer.toString(userlevelno));
        txtLevel.setTypeface(font1);

        txtCoin=(TextView) findViewById(R.id.textCoin);
        txtCoin.setText(""+db.getUserCoin(user_language));
        txtCoin.setTypeface(font1);
        txtCoin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(userSound==1) {
                    sp.play(soundIds[0], 1, 1, 1, 0, 1f);
                }
                Intent intent=new Intent(GamePage.this, Shop.class);
                startActivity(intent);
            }
        });


        // Opens the managed hint dialog. Activity builds it in onCreateDialog on first use and
        // shows the same instance afterwards.
        btnHint=(ImageButton) findViewById(R.id.btnhint);
        btnHint.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showDialog(DIALOG_HINT);
                if(userSound==1) {
                    sp.play(soundIds[6], 1, 1, 1, 0, 1f);
                }
            }
        });

        btncoinpage=(ImageButton) findViewById(R.id.btncoinpage);
        // Opens CoinPage and tells it, through the tikPage extra, that it was opened from this
        // screen.
        btncoinpage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(userSound==1) {
                    sp.play(soundIds[6], 1, 1, 1, 0, 1f);
                }
                Intent intent=new Intent(GamePage.this, CoinPage.class);
                intent.putExtra("tikPage", "gamepage");
                startActivity(intent);
            }
        });

        // The interstitial is prepared only on even levels for non-premium users, and the success
        // dialog checks the same parity before using it. Closing the ad starts a fresh GamePage,
        // which loads the stored level.
        if (ispremium==0) {
            if(db.getUserLevel(user_language)%2==0){
                mInterstitialAd = new InterstitialAd(this);
                mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob));
                requestNewInterstitial();
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {

                        Intent intent=new Intent(GamePage.this, GamePage.class);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        }


    }

    /**
     * Binds slot buttons b0 upward to the answer and pool buttons b100 upward to harflerList,
     * using the state PreparePage built. Slot taps send player-placed letters back to the pool.
     * Pool taps fill the first open slot and then call checkWordDone.
     */
    public void LoadPage(){

        for(int i = 0; i < kelime.length(); i++){

            //Kelimelerin Gösterildiği Buttonlar

            int btnbosid=getResources().getIdentifier("b"+i, "id", getPackageName());
            // Slot buttons are found by the name b plus index, so the layout must define one for
            // each answer position.
            final Button h = (Button)findViewById(btnbosid);
            h.setTypeface(font3);

            // Spaces become fixed slots (state 2), so pool taps skip them. In long answers the
            // line-break space is removed from view; other spaces stay as transparent gaps.
            if(Character.toString(kelime.charAt(i)).equals(" ")){
                h.setText(" ");
                boslukList_bl.set(i, 2);
                h.setClickable(false);
                if (kelime.length()<13){
                    h.setBackgroundColor(Color.TRANSPARENT);
                }
                else {
                    if(i==ayractut){
                        h.setVisibility(View.GONE);
                    }
                    else{
                        h.setBackgroundColor(Color.TRANSPARENT);
                    }
                }
            }
            else {
                h.setText("");
            }

            // Positions revealed by earlier hints are shown in yellow and fixed, matching the
            // blanks PreparePage put in the pool for them.
            var=0;
            for (int p = 0; p < harfAlmaList.size(); p++) {
                if (harfAlmaList.get(p)==i) {
                    var=1;
                }
            }
            if(var==1){
                h.setText(Character.toString(kelime.charAt(i)));
                boslukList_bl.set(i, 2);
                h.setTextColor(Color.rgb(255, 253, 82));

            }

            // Uses the same positions and starting count as PreparePage, so the letters left out
            // of the pool are the ones shown here. When the position is a space, the letter before
            // it is revealed instead.
            if(kelime.length()>16&&(i==3||i==7||i==11||i==15||i==19||i==21)&&(freeletter>0)){

                if(Character.toString(kelime.charAt(i)).equals(" ")){

                    int harfkoybuttonid=getResources().getIdentifier("b"+Integer.toString(i-1), "id", getPackageName());
                    Button harfkoybtn=(Button)findViewById(harfkoybuttonid);

                    harfkoybtn.setText(Character.toString(kelime.charAt(i-1)));

                    harfkoybtn.setTextColor(Color.rgb(255, 253, 82));
                    boslukList_bl.set(i-1, 2);

                }
                else{
                    h.setText(Character.toString(kelime.charAt(i)));
                    boslukList_bl.set(i, 2);
                    h.setTextColor(Color.rgb(255, 253, 82));
                }
                freeletter=freeletter-1;

            }
            h.setClickable(false);
            h.setTag(i);

            // A slot tap acts only in state 1: the letter goes back to the pool button recorded in
            // harflerList_id and the slot opens again. Fixed or empty slots just play the empty
            // sound.
            h.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int tag=(int) v.getTag();
                    if (boslukList_bl.get(tag)==1) {

                        Button tiklananButton=(Button)findViewById(v.getId());

                        int yerid=harflerList_id.get(tag);
                        Button eskiyerButton=(Button)findViewById(yerid);
                        eskiyerButton.setText(tiklananButton.getText());

                        tiklananButton.setText("");
                        tiklananButton.setClickable(false);
                        eskiyerButton.setClickable(true);
                        boslukList_bl.set(tag, 0);
                        harflerList_id.set(tag, 0);
                        if(userSound==1) {
                            sp.play(soundIds[1], 1, 1, 1, 0, 1f);
                        }
                    }
                    else{
                        if(userSound==1) {
                            sp.play(soundIds[5], 1, 1, 1, 0, 1f);
                        }
                    }

                }
            });
        }

        //Boş

        if(kelime.length()<13){
            // One-line answers hide the unused rest of the first twelve slots here and, in the
            // next loop, the whole second row of twelve.
            for(int u = kelime.length(); u < 12; u++){

                int btngereksizid=getResources().getIdentifier("b"+u, "id", getPackageName());
                Button gereksizButton=(Button)findViewById(btngereksizid);
                gereksizButton.setVisibility(View.GONE);
            }
            for(int u = 12; u < 24; u++){

                int btngereksizid=getResources().getIdentifier("b"+u, "id", getPackageName());
                Button gereksizButton=(Button)findViewById(btngereksizid);
                gereksizButton.setVisibility(View.GONE);
            }
        }
        else{
            // Two-line answers hide slots from the end of the answer up to ayractut plus 12. For
            // example, a 15-character answer breaking at index 6 hides b15 to b17.
            for(int u = kelime.length(); u < ayractut+24-12; u++){

                int btngereksizid=getResources().getIdentifier("b"+u, "id", getPackageName());
                Button gereksizButton=(Button)findViewById(btngereksizid);
                gereksizButton.setVisibility(View.GONE);
            }
        }



        //Harf Matris
        for(int i = 100; i < harflerList.size()+100; i++){

            // Pool buttons start at b100. Blank entries (letters given by hints, or fillers
            // removed earlier) are disabled.
            int btnsallamaid=getResources().getIdentifier("b"+i, "id", getPackageName());
            final Button h = (Button)findViewById(btnsallamaid);

            h.setText(harflerList.get(i-100));
            h.setTypeface(font2);
            if (harflerList.get(i-100).equals("")){
                h.setEnabled(false);

            }

            // Scans every position but keeps only the first open one (state 0), so letters fill
            // left to right and skip fixed slots. If no slot is open, the tap does nothing. The
            // source button id is stored so the letter can be returned later.
            h.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int buldum=0;
                    int tut=0;
                    for (int k = 0; k < kelime.length(); k++) {
                        if ((buldum==0)&&(boslukList_bl.get(k)==0)) {
                            buldum=1;
                            tut=k;
                        }
                    }
                    if (buldum==1) {
                        int ilkbosid=getResources().getIdentifier("b"+tut, "id", getPackageName());
                        Button ilkbosButton=(Button)findViewById(ilkbosid);

                        Button tiklananButton=(Button)findViewById(v.getId());

                        ilkbosButton.setText(tiklananButton.getText());

                        tiklananButton.setText("");
                        tiklananButton.setClickable(false);
                        ilkbosButton.setClickable(true);
                        boslukList_bl.set(tut, 1);
                        harflerList_id.set(tut, v.getId());
                        checkWordDone();
                        if(userSound==1) {
                            sp.play(soundIds[1], 1, 1, 1, 0, 1f);

                        }

                    }


                }
            });
        }

    }

	 /**
	  * Reads the slot texts back into a string and compares it with the answer; spaces match
	  * because their slots hold a single space. On a match, the level and coins are stored and
	  * either the next-level dialog or the final dialog opens. If every slot is filled but the
	  * text differs, all slots shake.
	  */
	 public void checkWordDone() {

			String yenikelime="";
			for(int p=0;p<kelime.length();p++){
				int mid=getResources().getIdentifier("b"+p, "id", getPackageName());
				Button m=(Button)findViewById(mid);
				yenikelime=yenikelime+m.getText();
			}
			if (kelime.equals(yenikelime)) {
				// Stores progress: the level is advanced and 10 coins are added before the level
				// is compared with the logo count, which tells whether this was the last logo.
				db=new DatabaseHandler(this);
                db.updateUserLevel(user_language);
                db.updateUserCoin(10,user_language);
                if(db.getUserLevel(user_language)>db.getLogosCount(user_language)){
                    showDialog(DIALOG_SUCCESS_SON);
                }
                else{
                    showDialog(DIALOG_SUCCESS);
                }

			}
            else{
                // Counts empty slots. The fail feedback is given only when none is left, that is,
                // when every slot is filled but wrong.
                int bldm=0;
                for(int i = 0; i < kelime.length(); i++){

                    int btnsallamaid=getResources().getIdentifier("b"+i, "id", getPackageName());
                    Button ilksallamaButton=(Button)findViewById(btnsallamaid);

                    if(ilksallamaButton.getText().equals("")){
                        bldm=bldm+1;
                    }
                }

                if (bldm==0) {
                    if(userSound==1) {
                        sp.play(soundIds[4], 1, 1, 1, 0, 1f);
                    }
                    Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);

                    for(int i = 0; i < kelime.length(); i++){

                        int btnsallamaid=getResources().getIdentifier("b"+i, "id", getPackageName());
                        Button ilksallamaButton=(Button)findViewById(btnsallamaid);
                        ilksallamaButton.startAnimation(shake);
                    }
                }

            }


	 }

	/**
	 * Places one correct letter permanently. It walks the pool buttons from b100 and takes the
	 * first letter that belongs to an answer position that is open or holds a wrong letter. It
	 * moves that letter there in yellow as state 2, charges 30 coins and records the index with
	 * addHarfAlma so it stays revealed. If no pool letter qualifies, it sends the first wrongly
	 * filled slot's letter back to the pool and tries again.
	 */
	public void hintHarfYerlestir(){
        

        int bldm=0;

        int z=100;

        int taramaAlani=0;

        // harflerList_id has one entry per answer character, so the scan covers 16 pool buttons,
        // or as many as the answer has characters when that is more.
        if(harflerList_id.size()<16){
            taramaAlani=16;
        }
        else{
            taramaAlani=harflerList_id.size();
        }
        while ((bldm==0)&&(z-100<taramaAlani)){

            int btnsallamaid=getResources().getIdentifier("b"+z, "id", getPackageName());
            Button ilksallamaButton=(Button)findViewById(btnsallamaid);
            // Blank pool buttons are skipped. A filler letter that is not in the answer matches no
            // position, and the scan moves on to the next button.
            if(!ilksallamaButton.getText().equals("")){


                char toCheck = ilksallamaButton.getText().charAt(0);

                // Only the first qualifying position is used per call. Positions already holding
                // this letter are passed over, so a later occurrence can be filled.
                for(int i=0;(bldm==0)&&(i<kelime.length())  ;i++){
                    if(kelime.charAt(i)==toCheck){

                        int dogruButtonid=getResources().getIdentifier("b"+i, "id", getPackageName());
                        Button dogruButton=(Button)findViewById(dogruButtonid);

                        if (boslukList_bl.get(i)==0) {
                            bldm=bldm+1;


                            int ilkbosButtonid=getResources().getIdentifier("b"+i, "id", getPackageName());
                            Button ilkbosButton=(Button)findViewById(ilkbosButtonid);

                            int btnsallamaid1=getResources().getIdentifier("b"+z, "id", getPackageName());
                            Button tiklananButton=(Button)findViewById(btnsallamaid1);
                            ilkbosButton.setText(tiklananButton.getText());
                            ilkbosButton.setTextColor(Color.rgb(255, 253, 82));
                            tiklananButton.setText("");
                            tiklananButton.setClickable(false);
                            ilkbosButton.setClickable(false);
                            boslukList_bl.set(i, 2);
                            harflerList_id.set(i, z);
                            // The hint dialog checks the coin balance before this method runs;
                            // here the coins are only deducted.
                            db.updateUserCoin(-30,user_language);
                            db.addHarfAlma(i, user_language);
                            txtCoin.setText("" + db.getUserCoin(user_language));

                        }
                        else if(dogruButton.getText().charAt(0)!=toCheck){

                            bldm=bldm+1;


                            int tiklananButtonid=getResources().getIdentifier("b"+i, "id", getPackageName());
                            Button tiklananButton=(Button)findViewById(tiklananButtonid);

                            int yerid=harflerList_id.get(i);
                            Button eskiyerButton=(Button)findViewById(yerid);
                            eskiyerButton.setText(tiklananButton.getText());

                            tiklananButton.setText("");
                            tiklananButton.setClickable(false);
                            eskiyerButton.setClickable(true);
                            boslukList_bl.set(i, 0);
                            harflerList_id.set(i, 0);

                            int ilkbosButtonid=getResources().getIdentifier("b"+i, "id", getPackageName());
                            Button ilkbosButton=(Button)findViewById(ilkbosButtonid);

                            int btnsallamaid2=getResources().getIdentifier("b"+z, "id", getPackageName());
                            Button tiklananButton2=(Button)findViewById(btnsallamaid2);
                            ilkbosButton.setText(tiklananButton2.getText());
                            ilkbosButton.setTextColor(Color.rgb(255, 253, 82));
                            tiklananButton2.setText("");
                            tiklananButton2.setClickable(false);
                            ilkbosButton.setClickable(false);
                            boslukList_bl.set(i, 2);
                            harflerList_id.set(i, z);
                            db.updateUserCoin(-30,user_language);
                            db.addHarfAlma(i, user_language);
                            txtCoin.setText("" + db.getUserCoin(user_language));

                        }

                    }
                }


            }
            z=z+1;
        }


        // Reached when no pool letter could be placed. The first slot whose letter differs from
        // the answer is emptied and the method recurses, so the freed letter can be placed on the
        // next pass.
        if (bldm==0) {

            int ynlsbldm=0;

            for (int m=0;(ynlsbldm==0)&&(m<kelime.length());m++){
                int sallaButtonnid=getResources().getIdentifier("b"+m, "id", getPackageName());
                Button sallaButton=(Button)findViewById(sallaButtonnid);

                if (sallaButton.getText().charAt(0)!=kelime.charAt(m)){
                    ynlsbldm=1;

                    int yanlisButtonid=getResources().getIdentifier("b"+m, "id", getPackageName());
                    Button yanlisButton=(Button)findViewById(yanlisButtonid);

                    int yerid=harflerList_id.get(m);
                    Button eskiyerButton=(Button)findViewById(yerid);
                    eskiyerButton.setText(yanlisButton.getText());

                    yanlisButton.setText("");
                    yanlisButton.setClickable(false);
                    eskiyerButton.setClickable(true);
                    boslukList_bl.set(m, 0);
                    harflerList_id.set(m, 0);
                    hintHarfYerlestir();
                }


            }

        }



	}

	/**
	 * Removes surplus letters from the pool. First, every wrongly placed letter goes back to its
	 * pool button, and correct ones mark their positions in kontrolList_bl. Then each non-blank
	 * pool button claims the first unclaimed answer position with its letter, and a letter that
	 * finds none is blanked. For "COLA" with C, O, L, A, X and a second A in the pool, the first A
	 * claims position 3, while X and the second A are blanked.
	 */
	public void hintHarfKaldir(){

        int harfattim=0;


        ArrayList<Integer> kontrolList_bl= new ArrayList<Integer>();

        for(int i = 0; i < kelime.length(); i++){
            kontrolList_bl.add(0);
        }

        for(int i = 0; i < kelime.length(); i++){

            int bosButtonid=getResources().getIdentifier("b"+i, "id", getPackageName());
            Button bosButton=(Button)findViewById(bosButtonid);
            // A space matches its own character here, so it counts as correctly filled and is
            // never moved.
            if (!bosButton.getText().equals("")){
                if(bosButton.getText().charAt(0)!=kelime.charAt(i)){


                    int yanlisButtonid=getResources().getIdentifier("b"+i, "id", getPackageName());
                    Button yanlisButton=(Button)findViewById(yanlisButtonid);

                    int yerid=harflerList_id.get(i);
                    Button eskiyerButton=(Button)findViewById(yerid);
                    eskiyerButton.setText(yanlisButton.getText());

                    yanlisButton.setText("");
                    yanlisButton.setClickable(false);
                    eskiyerButton.setClickable(true);
                    boslukList_bl.set(i, 0);
                    harflerList_id.set(i, 0);
                }
                else{

                    kontrolList_bl.set(i, 1);
                }

            }

        }


        // PreparePage fills these 16 buttons, b100 to b115, for answers up to 22 characters.
        for(int i = 100; i < 116; i++){

            int btnsallamaid5=getResources().getIdentifier("b"+i, "id", getPackageName());
            Button sallamaButton=(Button)findViewById(btnsallamaid5);
            if (!sallamaButton.getText().equals("")){

                atbtn=1;
                for (int p = 0; p < kelime.length(); p++) {

                    if ((sallamaButton.getText().charAt(0)==kelime.charAt(p))&&(atbtn==1)){

                        if (kontrolList_bl.get(p)!=1) {
                            kontrolList_bl.set(p, 1);
                            atbtn=0;

                        }
                    }

                }
            }
            // atbtn is reset only for non-blank buttons, so the text check keeps a blank button
            // from being treated as surplus.
            if (atbtn==1 && !sallamaButton.getText().equals("")){
                int btnsallamaid6=getResources().getIdentifier("b"+i, "id", getPackageName());
                Button yanlisButton=(Button)findViewById(btnsallamaid6);
                yanlisButton.setText("");
                yanlisButton.setClickable(false);
                harfattim=1;

            }



        }
        // Coins are charged and the use recorded only when at least one letter was blanked.
        // Through addHarfKaldir, PreparePage then adds blanks instead of fillers when the puzzle
        // is loaded again.
        if (harfattim==1) {

            db.updateUserCoin(-50,user_language);
            db.addHarfKaldir(user_language);
            txtCoin.setText("" + db.getUserCoin(user_language));

        }
        else {

            Toast.makeText(getApplicationContext(), R.string.nolettertothrow, Toast.LENGTH_SHORT).show();

        }


	}



	/**
	 * Builds the three managed dialogs on demand. Each case stores its dialog in the shared
	 * dialogDetails field and returns it. The click handlers read that field at click time, so
	 * they dismiss whichever dialog was built most recently.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch(id) {
            case DIALOG_HINT:

			LayoutInflater inflater = LayoutInflater.from(this);
			View dialogview = inflater.inflate(R.layout.dialog_hint, null);
			AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(this);
			dialogbuilder.setView(dialogview);
			dialogDetails = dialogbuilder.create();
			txt_title=(TextView) dialogview.findViewById(R.id.title_txt);
			txt_title.setTypeface(font1);
			txt_coin1=(TextView) dialogview.findViewById(R.id.textCoin1);
			txt_coin1.setTypeface(font1);
			txt_coin2=(TextView) dialogview.findViewById(R.id.textCoin2);
			txt_coin2.setTypeface(font1);
			txt_hint1=(TextView) dialogview.findViewById(R.id.hint1_txt);
			txt_hint1.setTypeface(font2);
			txt_hint2=(TextView) dialogview.findViewById(R.id.hint2_txt);
			txt_hint2.setTypeface(font2);
			txt_iptal =(TextView) dialogview.findViewById(R.id.iptal_txt);
			txt_iptal.setTypeface(font2);
			// Setting the view again with zero spacing removes the default padding around the
			// custom layout.
			dialogDetails.setView(dialogview, 0, 0, 0, 0);
            RelativeLayout hint1=(RelativeLayout) dialogview.findViewById(R.id.hint1);
            hint1.setOnClickListener(new View.OnClickListener()
			{	@Override
			public void onClick(View v) {

				// The 30-coin price is checked here before hintHarfYerlestir deducts it.
				// checkWordDone follows because a placed letter can complete the answer.
				if(db.getUserCoin(user_language)>=30){
                    hintHarfYerlestir();
                    dialogDetails.dismiss();
                    checkWordDone();
                    if(userSound==1) {
                        sp.play(soundIds[7], 1, 1, 1, 0, 1f);
                    }
                    
				}
				else {
					
					Toast.makeText(getApplicationContext(), R.string.notenoughgold, Toast.LENGTH_SHORT).show();
                    dialogDetails.dismiss();
                    
				}

			}
			});
            RelativeLayout hint2=(RelativeLayout) dialogview.findViewById(R.id.hint2);
            hint2.setOnClickListener(new View.OnClickListener()
			{   @Override
			public void onClick(View v) {

				// The remove-letters hint costs 50 coins, and the dialog is dismissed whether or
				// not it could be bought.
				if(db.getUserCoin(user_language)>=50){
                    hintHarfKaldir();
                    if(userSound==1) {
                        sp.play(soundIds[8], 1, 1, 1, 0, 1f);
                    }
                    
				}
				else {
					
					Toast.makeText(getApplicationContext(), R.string.notenoughgold, Toast.LENGTH_SHORT).show();
                    
				}

                dialogDetails.dismiss();

			}
			});
            RelativeLayout iptal=(RelativeLayout) dialogview.findViewById(R.id.iptal);
            iptal.setOnClickListener(new View.OnClickListener()
			{	@Override
			public void onClick(View v) {

                dialogDetails.dismiss();

			}
			});

			break;

            case DIALOG_SUCCESS:

			LayoutInflater inflater2 = LayoutInflater.from(this);
			View dialogview2 = inflater2.inflate(R.layout.dialog_success, null);
			if(userSound==1) {
                sp.play(soundIds[2], 1, 1, 1, 0, 1f);
			}

			AlertDialog.Builder dialogbuilder2 = new AlertDialog.Builder(this);
			dialogbuilder2.setView(dialogview2);
			dialogDetails = dialogbuilder2.create();
			dialogDetails.setView(dialogview2, 0, 0, 0, 0);
			// Not cancelable, so the player can leave only through the continue button, which
			// moves on to the next level.
			dialogDetails.setCancelable(false);


			txt_title=(TextView) dialogview2.findViewById(R.id.title_txt);
			txt_title.setTypeface(font2);
			txt_hint1=(TextView) dialogview2.findViewById(R.id.hint1_txt);
			txt_hint1.setTypeface(font2);
			txt_hint2=(TextView) dialogview2.findViewById(R.id.hint2_txt);
			txt_hint2.setTypeface(font2);
			txt_hint2.setText(kelime);
			txt_iptal =(TextView) dialogview2.findViewById(R.id.iptal_txt);
			txt_iptal.setTypeface(font2);
			txt_altin=(TextView) dialogview2.findViewById(R.id.altin_txt);
			txt_altin.setTypeface(font1);
			// Counts the reward display from 0 up to the levelearn string resource on a background
			// thread, one step per 100 ms. Each value is posted through handlerust because views
			// may only be changed on the main thread.
			progressStatusust = 0;
			new Thread(new Runnable() {
				@Override
				public void run() {
                    while(progressStatusust < Integer.parseInt(getResources().getString(R.string.levelearn))){
                        progressStatusust += 1;
                        handlerust.post(new Runnable() {
                            @Override
                            public void run() {
                                txt_altin.setText(Integer.toString(progressStatusust));
                            }
                        });
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
				}
			}).start();

            RelativeLayout ileri=(RelativeLayout) dialogview2.findViewById(R.id.iptal);
            ileri.setOnClickListener(new View.OnClickListener()
			{	@Override
			public void onClick(View v) {

                // Subtracting one tests the parity of the level before the stored one, which
                // matches PreparePage's even-level test when updateUserLevel advanced the level by
                // one. When the ad is shown, its onAdClosed starts the next level; if the ad has
                // not loaded yet, the next level starts at once.
                if (ispremium == 0) {
                    if((db.getUserLevel(user_language)-1)%2==0){
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                        else{
                            Intent intent=new Intent(GamePage.this, GamePage.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                    else{
                        Intent intent=new Intent(GamePage.this, GamePage.class);
                        startActivity(intent);
                        finish();
                    }

                }
                else{
                    Intent intent=new Intent(GamePage.this, GamePage.class);
                    startActivity(intent);
                    finish();
                }
			}
			});

			break;

            // Shown once every logo for the language has been solved, either from onCreate before
            // any layout is set or from checkWordDone.
            case DIALOG_SUCCESS_SON:


            LayoutInflater inflater3 = LayoutInflater.from(this);
            View dialogview3 = inflater3.inflate(R.layout.dialog_success_son, null);
            if(userSound==1) {
                sp.play(soundIds[3], 1, 1, 1, 0, 1f);
            }

            AlertDialog.Builder dialogbuilder3 = new AlertDialog.Builder(this);
            dialogbuilder3.setView(dialogview3);
            dialogDetails = dialogbuilder3.create();

            txt_title=(TextView) dialogview3.findViewById(R.id.title_txt);
            txt_title.setTypeface(font2);
            txt_hint1=(TextView) dialogview3.findViewById(R.id.hint1_txt);
            txt_hint1.setTypeface(font2);
            txt_hint2=(TextView) dialogview3.findViewById(R.id.hint2_txt);
            txt_hint2.setTypeface(font2);
            txt_hint2.setText(kelime);
            txt_iptal =(TextView) dialogview3.findViewById(R.id.iptal_txt);
            txt_iptal.setTypeface(font2);
            txt_reset=(TextView) dialogview3.findViewById(R.id.reset_txt);
            txt_reset.setTypeface(font2);
            txt_altin=(TextView) dialogview3.findViewById(R.id.altin_txt);
            txt_altin.setTypeface(font1);


            dialogDetails.setView(dialogview3, 0, 0, 0, 0);
            dialogDetails.setCancelable(false);
            RelativeLayout resetbtn=(RelativeLayout) dialogview3.findViewById(R.id.resettus);
            resetbtn.setOnClickListener(new View.OnClickListener()
            {	@Override
            public void onClick(View v) {
                // Reset clears this language's stored progress through resetTables and restarts
                // from SplashScreen.
                db.resetTables(user_language);
                Intent intent=new Intent(GamePage.this, SplashScreen.class);
                startActivity(intent);

            }
            });


            RelativeLayout iptal2=(RelativeLayout) dialogview3.findViewById(R.id.iptal);
            iptal2.setOnClickListener(new View.OnClickListener()
            {	@Override
            public void onClick(View v) {

                // Closing goes to HomePage. The dialog cannot be cancelled, so this button and
                // reset are its only exits.
                Intent intent=new Intent(GamePage.this, HomePage.class);
                startActivity(intent);
            }
            });

            break;

		}

		// Returns the dialog built for the id. For an unknown id this is whatever dialogDetails
		// last held, which may be null.
		return dialogDetails;

	}


    /**
     * Reports whether a package with the given name is installed; getPackageInfo throws
     * NameNotFoundException when it is not.
     */
    private boolean isAppInstalled(String uri) {
        PackageManager pm = getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }


    /**
     * Loads the nine clips into sp in the slot order the play calls use: 0 button click, 1 letter
     * move, 2 level solved, 3 all solved, 4 wrong answer, 5 tap on a slot that cannot move, 6 hint
     * and coin buttons, 7 hint letter placed, 8 letters removed. Loading is asynchronous, so a
     * play call made before a clip has loaded produces no sound.
     */
    public void prepareSounds(){
        soundIds[0] = sp.load(this, R.raw.sesayar, 1);
        soundIds[1] = sp.load(this, R.raw.gamepagetus, 1);
        soundIds[2] = sp.load(this, R.raw.success, 1);
        soundIds[3] = sp.load(this, R.raw.fullsuccess, 1);
        soundIds[4] = sp.load(this, R.raw.fail, 1);
        soundIds[5] = sp.load(this, R.raw.bos, 1);
        soundIds[6] = sp.load(this, R.raw.menu, 1);
        soundIds[7] = sp.load(this, R.raw.gamepagetus, 1);
        soundIds[8] = sp.load(this, R.raw.clean, 1);
    }

    /**
     * Must run after mInterstitialAd is created. It loads a default ad request so the ad can be
     * ready when the level is solved.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
}
