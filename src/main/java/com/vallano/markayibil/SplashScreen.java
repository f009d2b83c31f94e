/*
 * Runs at startup as a loading screen that decides whether the local database must be seeded
 * before HomePage opens. onCreate loads typefaces, creates the billing manager, reads the stored
 * user count and starts checkPurchasedProducts. That task's onPreExecute shows the loading layout
 * on the main thread. Its onPostExecute asks billing for "inapp" purchases, then either opens
 * HomePage directly when the count is above zero or runs CreateDBTask first. CreateDBTask inserts
 * users, share values, addGunlukAltin rows, the device language and three numbered logo lists,
 * then opens HomePage. Both tasks read activity fields, so onCreate must fill them before the
 * first task is executed.
 */
package com.vallano.markayibil;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import billing.BillingManager;

import com.android.billingclient.api.Purchase;

import java.util.List;
import java.util.Locale;

import library.DatabaseHandler;

import pojo.Logo;

/**
 * Builds its UI inside checkPurchasedProducts.onPreExecute rather than in onCreate. Its two inner
 * AsyncTask classes reach the activity's fields and methods through SplashScreen.this.
 */
public class SplashScreen extends Activity {
    /**
     * Created once in onCreate and released in onDestroy. getBillingManager hands this same
     * instance to the inner tasks, so replacing it while a task is pending would leave the task
     * calling the new object.
     */
    private BillingManager mBillingManager;
    /**
     * Copy of DatabaseHandler.getUserCount taken once in onCreate.
     * checkPurchasedProducts.onPostExecute reads it to pick a path, with zero sending the flow
     * through CreateDBTask. Nothing re-reads it after seeding.
     */
    int usercount;
    /**
     * These view fields stay null until checkPurchasedProducts.onPreExecute has called
     * setContentView and findViewById. Code that touches them earlier would throw
     * NullPointerException.
     */
    Button btnTekrarDene;
    ImageView iconImage, loadImage;
    TextView txtload, MarulCreativetxt, txtuyari;
    /**
     * Eight typefaces loaded from assets in onCreate. onPreExecute applies font7, font3, font2 and
     * font6 to the loading views, so these fields must be assigned before the task starts.
     */
    Typeface font1, font2, font3, font4, font5, font6, font7, font8;

    /**
     * Sets fields in a fixed order: fonts, then the billing manager, then the user count, and only
     * then starts the task that reads them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Activity requires super.onCreate before getAssets, resources or a database context are
        // used.
        super.onCreate(savedInstanceState);

        // Each createFromAsset call looks up a file in the assets folder by its exact name. A
        // missing or misspelled file makes the call throw a RuntimeException, so the activity
        // fails to start.
        font1 = Typeface.createFromAsset(getAssets(), "Chunkfive.otf");
        font2 = Typeface.createFromAsset(getAssets(), "AlegreyaSans-Bold.otf");
        font3 = Typeface.createFromAsset(getAssets(), "AlegreyaSans-Medium.otf");
        font4 = Typeface.createFromAsset(getAssets(), "Panefresco800wtRegular.ttf");
        font5 = Typeface.createFromAsset(getAssets(), "beyfont_semibold.ttf");
        font6 = Typeface.createFromAsset(getAssets(), "AlegreyaSans-Black.otf");
        font7 = Typeface.createFromAsset(getAssets(), "CaviarDreams_Bold.ttf");
        font8 = Typeface.createFromAsset(getAssets(), "beyfont_semibold_it.ttf");

        // The listener is a non-static inner class, so it keeps a reference to this activity for
        // as long as the manager holds it.
        mBillingManager = new BillingManager(this, new MyBillingUpdateListener());

        // Short-lived handler used only for the read below. CreateDBTask opens its own instance on
        // its worker thread for the writes.
        DatabaseHandler db = new DatabaseHandler(this);
        // Runs synchronously on the main thread, so usercount is settled before the task below is
        // executed and later reads it.
        usercount = db.getUserCount();
        // Starts the chain. onPreExecute runs right away on the main thread, doInBackground
        // returns at once, and onPostExecute then runs the billing check and the navigation
        // choice.
        new checkPurchasedProducts().execute();
    }


    /**
     * Returns the manager created in onCreate. It would return null only if called before onCreate
     * assigns the field.
     */
    public BillingManager getBillingManager() {
        return mBillingManager;
    }

    /**
     * Passed to the BillingManager constructor so the manager can report setup completion,
     * consumption results and purchase updates back to this activity.
     */
    class MyBillingUpdateListener implements BillingManager.BillingUpdatesListener {

        @Override
        public void onBillingClientSetupFinished() {

        }

        @Override
        public void onConsumeFinished(String token, int result) {

        }

        @Override
        public void onPurchasesUpdated(List<Purchase> purchases) {
            for (Purchase purc : purchases) {
            }
        }

    }

    /**
     * Uses AsyncTask mainly for its main-thread hooks. onPreExecute draws the loading screen and
     * onPostExecute chooses the next screen. Its background step does no work.
     */
    public class checkPurchasedProducts
            extends AsyncTask<Void, Void, Void> {

        /**
         * onPreExecute runs on the main thread before doInBackground, which is why the window and
         * view calls live here.
         */
        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            // Status bar colouring needs API 21 or later. Older devices skip this block and keep
            // the theme's status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // SplashScreen.this is used because a plain this here would refer to the task, not
                // the activity.
                Window window = SplashScreen.this.getWindow();
                // FLAG_TRANSLUCENT_STATUS must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                // added, otherwise the window does not draw the colour passed to
                // setStatusBarColor.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.textbaslayalim));
            }
            // Inflates the loading layout. Every findViewById below depends on it, so it has to
            // come first. An ID missing from this layout would return null, and the setTypeface
            // call after it would throw.
            setContentView(R.layout.load);
            MarulCreativetxt = (TextView) findViewById(R.id.textView1);
            // Each text view is bound and then given its typeface immediately, using the fields
            // filled in onCreate.
            MarulCreativetxt.setTypeface(font7);
            txtuyari = (TextView) findViewById(R.id.textView2);
            txtuyari.setTypeface(font3);
            btnTekrarDene = (Button) findViewById(R.id.button1);
            btnTekrarDene.setTypeface(font2);
            // Both image views come from the same layout. Only iconImage is given a drawable here,
            // R.drawable.bos.
            iconImage = (ImageView) findViewById(R.id.imgLogo);
            loadImage = (ImageView) findViewById(R.id.load_Logo);
            iconImage.setImageResource(R.drawable.bos);
            // txtload takes font6, the last of the four typefaces this method applies.
            txtload = (TextView) findViewById(R.id.load_text);
            txtload.setTypeface(font6);

        }





        /**
         * No work runs off the main thread here. Returning null completes the task at once, so
         * onPostExecute follows right after onPreExecute.
         */
        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        /**
         * Runs on the main thread after doInBackground, so it may start activities and launch the
         * next task directly.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Asks the billing manager about purchases of type "inapp". The call is not awaited;
            // any answer comes back through MyBillingUpdateListener, and navigation below
            // continues straight away.
            getBillingManager().checkPurchasedProducts("inapp");
            // A count above zero is read as an already seeded database, so HomePage opens at once.
            // For example, a first launch reads 0 and goes through CreateDBTask, while a later
            // launch reading 4 skips it.
            if (usercount > 0) {
                // The explicit Intent names HomePage directly. The activity context comes from
                // SplashScreen.this because this code is inside the task.
                Intent i = new Intent(SplashScreen.this, HomePage.class);
                startActivity(i);
            } else {
                // Each run creates a new task instance, because an AsyncTask object can be
                // executed only once.
                new CreateDBTask().execute();
            }

        }

    }

    /**
     * Seeds the database off the main thread and opens HomePage when it finishes. The inserts run
     * in a fixed order: users, share values, addGunlukAltin, the language setting, then the
     * addLogoTR, addLogoEN and addLogoFR lists.
     */
    public class CreateDBTask
            extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Every insert below runs on the worker thread, keeping the several hundred database calls
         * off the main thread.
         */
        @Override
        protected Void doInBackground(Void... params) {
            // Uses its own DatabaseHandler with the activity as context. This one instance serves
            // every write in the method.
            DatabaseHandler db = new DatabaseHandler(SplashScreen.this);
            // Calls addUser four times with language codes, and "fr" is passed twice. How many
            // rows result depends on how DatabaseHandler treats a repeated code.
            db.addUser("tr");
            db.addUser("en");
            db.addUser("fr");
            db.addUser("fr");
            // These two calls take no arguments, so what they insert is defined entirely inside
            // DatabaseHandler.
            db.addShareValues();
            db.addGunlukAltin();
            // getLanguage returns the device's lowercase language code, for example "tr" on a
            // Turkish-set device or "de" on a German one.
            String lng = Locale.getDefault().getLanguage();
            // Only the three seeded codes are acted on. A device reporting "de" skips the block,
            // so no language is stored and the locale stays as it was.
            if (lng.equals("tr") || lng.equals("en") || lng.equals("fr")) {
                // The matched code is stored before the process locale is changed, so the database
                // holds it even if the later steps fail.
                db.updateUserLanguage(lng);
                Locale locale = new Locale(lng);
                // Locale.setDefault changes the default for the whole process, so later
                // locale-sensitive formatting follows the stored language.
                Locale.setDefault(locale);
                // A new Configuration carrying the chosen locale is applied with the current
                // display metrics. Resource lookups through the base context then resolve strings
                // for that language.
                Configuration config = new Configuration();
                config.locale = locale;
                getBaseContext().getResources().updateConfiguration(config,
                        getBaseContext().getResources().getDisplayMetrics());
            }

            // Each Logo is built from a lowercase key, a display text and a number. In this
            // addLogoTR list the numbers run from 1 to 200 without gaps, matching line order, so a
            // new last entry would take 201.
            db.addLogoTR(new Logo("halley", "HALLEY", 1));
            db.addLogoTR(new Logo("erikli", "ERİKLİ", 2));
            db.addLogoTR(new Logo("eticin", "ETİ CİN", 3));
            db.addLogoTR(new Logo("garanti", "GARANTİ", 4));
            // Display texts here contain non-ASCII capitals such as İ, Ş, Ç, Ğ and Ü. The source
            // must be compiled as UTF-8 for these literals to be stored as shown.
            db.addLogoTR(new Logo("ipana", "İPANA", 5));
            db.addLogoTR(new Logo("omo", "OMO", 6));
            db.addLogoTR(new Logo("dogus", "DOĞUŞ", 7));
            db.addLogoTR(new Logo("turkcell", "TURKCELL", 8));
            db.addLogoTR(new Logo("petrolofisi", "PETROL OFİSİ", 9));
            db.addLogoTR(new Logo("yurticikargo", "YURTİÇİ KARGO", 10));
            db.addLogoTR(new Logo("cokonat", "ÇOKONAT", 11));
            db.addLogoTR(new Logo("cocacola", "COCA COLA", 12));
            db.addLogoTR(new Logo("aygaz", "AYGAZ", 13));
            db.addLogoTR(new Logo("turkhavayollari", "TÜRK HAVA YOLLARI", 14));
            db.addLogoTR(new Logo("albeni", "ALBENİ", 15));
            db.addLogoTR(new Logo("uludag", "ULUDAĞ", 16));
            db.addLogoTR(new Logo("turkiyeisbankasi", "TÜRKİYE İŞ BANKASI", 17));
            // A key is a single lowercase token, even where the display text has digits, spaces or
            // punctuation. For example, entry 18's key is all letters while its display text
            // starts with a digit.
            db.addLogoTR(new Logo("dokuzkattat", "9 KAT TAT", 18));
            db.addLogoTR(new Logo("prima", "PRİMA", 19));
            db.addLogoTR(new Logo("cokokrem", "ÇOKOKREM", 20));
            db.addLogoTR(new Logo("tadim", "TADIM", 21));
            // Some keys in this list end in "_tr", as entry 22 does. That keeps them apart from
            // the plain key for the same word in the addLogoEN list.
            db.addLogoTR(new Logo("bp_tr", "BP", 22));
            db.addLogoTR(new Logo("pinar", "PINAR", 23));
            db.addLogoTR(new Logo("axe", "AXE", 24));
            db.addLogoTR(new Logo("dalin", "DALİN", 25));
            db.addLogoTR(new Logo("migros", "MİGROS", 26));
            db.addLogoTR(new Logo("bonibon", "BONİBON", 27));
            db.addLogoTR(new Logo("probis", "PROBİS", 28));
            db.addLogoTR(new Logo("vodafone", "VODAFONE", 29));
            db.addLogoTR(new Logo("caykur", "ÇAYKUR", 30));
            db.addLogoTR(new Logo("a101", "A101", 31));
            db.addLogoTR(new Logo("pepsi", "PEPSI", 32));
            db.addLogoTR(new Logo("banvit", "BANVİT", 33));
            db.addLogoTR(new Logo("vatancomputer", "VATAN COMPUTER", 34));
            db.addLogoTR(new Logo("dove_tr", "DOVE", 35));
            db.addLogoTR(new Logo("yudum", "YUDUM", 36));
            db.addLogoTR(new Logo("apple", "APPLE", 37));
            db.addLogoTR(new Logo("lays", "LAYS", 38));
            db.addLogoTR(new Logo("dandr", "D&R", 39));
            db.addLogoTR(new Logo("yapikredi", "YAPI KREDİ", 40));
            db.addLogoTR(new Logo("etipuf", "ETİ PUF", 41));
            db.addLogoTR(new Logo("arko", "ARKO", 42));
            db.addLogoTR(new Logo("koctas", "KOÇTAŞ", 43));
            db.addLogoTR(new Logo("colaturka", "COLA TURKA", 44));
            db.addLogoTR(new Logo("opet", "OPET", 45));
            db.addLogoTR(new Logo("cizi", "ÇİZİ", 46));
            db.addLogoTR(new Logo("sana", "SANA", 47));
            db.addLogoTR(new Logo("akbank", "AKBANK", 48));
            db.addLogoTR(new Logo("magnum", "MAGNUM", 49));
            db.addLogoTR(new Logo("yorsan", "YÖRSAN", 50));
            db.addLogoTR(new Logo("cipso", "CİPSO", 51));
            db.addLogoTR(new Logo("hacisakir", "HACI ŞAKİR", 52));
            db.addLogoTR(new Logo("nilufer", "NİLÜFER", 53));
            db.addLogoTR(new Logo("eker", "EKER", 54));
            db.addLogoTR(new Logo("milka", "MILKA", 55));
            db.addLogoTR(new Logo("yumos", "YUMOŞ", 56));
            db.addLogoTR(new Logo("biskrem", "BİSKREM", 57));
            db.addLogoTR(new Logo("dimes", "DİMES", 58));
            db.addLogoTR(new Logo("onurair", "ONURAIR", 59));
            db.addLogoTR(new Logo("arcelik", "ARÇELİK", 60));
            db.addLogoTR(new Logo("falim", "FALIM", 61));
            db.addLogoTR(new Logo("olips", "OLİPS", 62));
            db.addLogoTR(new Logo("etihosbes", "ETİ HOŞBEŞ", 63));
            db.addLogoTR(new Logo("kamilkoc", "KAMİL KOÇ", 64));
            db.addLogoTR(new Logo("damla", "DAMLA", 65));
            db.addLogoTR(new Logo("pril", "PRİL", 66));
            db.addLogoTR(new Logo("teknosa", "TEKNOSA", 67));
            db.addLogoTR(new Logo("bim", "BİM", 68));
            db.addLogoTR(new Logo("patos", "PATOS", 69));
            db.addLogoTR(new Logo("eticrax", "ETİ CRAX", 70));
            db.addLogoTR(new Logo("fruko", "FRUKO", 71));
            db.addLogoTR(new Logo("redbull", "REDBULL", 72));
            db.addLogoTR(new Logo("shell", "SHELL", 73));
            db.addLogoTR(new Logo("ace", "ACE", 74));
            db.addLogoTR(new Logo("selpak", "SELPAK", 75));
            db.addLogoTR(new Logo("jelibon", "JELİBON", 76));
            db.addLogoTR(new Logo("colgate_tr", "COLGATE", 77));
            db.addLogoTR(new Logo("tadelle", "TADELLE", 78));
            db.addLogoTR(new Logo("ziraatbankasi", "ZİRAAT BANKASI", 79));
            db.addLogoTR(new Logo("calve", "CALVE", 80));
            db.addLogoTR(new Logo("didi", "DİDİ", 81));
            db.addLogoTR(new Logo("benimo", "BENİMO", 82));
            db.addLogoTR(new Logo("knorr_tr", "KNORR", 83));
            db.addLogoTR(new Logo("pakmaya", "PAKMAYA", 84));
            db.addLogoTR(new Logo("dankek", "DANKEK", 85));
            db.addLogoTR(new Logo("icim", "İÇİM", 86));
            db.addLogoTR(new Logo("aroma", "AROMA", 87));
            db.addLogoTR(new Logo("komili", "KOMİLİ", 88));
            db.addLogoTR(new Logo("tikvesli", "TİKVEŞLİ", 89));
            db.addLogoTR(new Logo("simitsarayi", "SİMİT SARAYI", 90));
            db.addLogoTR(new Logo("marmarabirlik", "MARMARA BİRLİK", 91));
            db.addLogoTR(new Logo("avea", "AVEA", 92));
            db.addLogoTR(new Logo("billurtuz", "BİLLUR TUZ", 93));
            db.addLogoTR(new Logo("metroturizm", "METRO TURİZM", 94));
            db.addLogoTR(new Logo("beypazari", "BEYPAZARI", 95));
            db.addLogoTR(new Logo("etinegro", "ETİ NEGRO", 96));
            db.addLogoTR(new Logo("nestea", "NESTEA", 97));
            db.addLogoTR(new Logo("pegasus", "PEGASUS", 98));
            db.addLogoTR(new Logo("yedigun", "YEDİGÜN", 99));
            // Numbers are written by hand, not computed. Inserting an entry partway through a list
            // means renumbering every later entry to keep the sequence gap-free.
            db.addLogoTR(new Logo("tefal", "TEFAL", 100));
            db.addLogoTR(new Logo("balkupu", "BAL KÜPÜ", 101));
            db.addLogoTR(new Logo("etitopkek", "ETİ TOPKEK", 102));
            db.addLogoTR(new Logo("uno", "UNO", 103));
            db.addLogoTR(new Logo("doritos", "DORITOS", 104));
            db.addLogoTR(new Logo("ptt", "PTT", 105));
            db.addLogoTR(new Logo("boyner", "BOYNER", 106));
            db.addLogoTR(new Logo("maret", "MARET", 107));
            db.addLogoTR(new Logo("eticicibebe", "ETİ CİCİBEBE", 108));
            db.addLogoTR(new Logo("mutlu", "MUTLU", 109));
            db.addLogoTR(new Logo("cif", "CİF", 110));
            db.addLogoTR(new Logo("damak", "DAMAK", 111));
            db.addLogoTR(new Logo("tatketcap", "TAT KETÇAP", 112));
            db.addLogoTR(new Logo("burn", "BURN", 113));
            db.addLogoTR(new Logo("duracell", "DURACELL", 114));
            db.addLogoTR(new Logo("peyman", "PEYMAN", 115));
            db.addLogoTR(new Logo("ajax", "AJAX", 116));
            db.addLogoTR(new Logo("penguen", "PENGUEN", 117));
            db.addLogoTR(new Logo("etibrowni", "ETİ BROWNİ", 118));
            db.addLogoTR(new Logo("koska", "KOSKA", 119));
            db.addLogoTR(new Logo("rayban", "RAYBAN", 120));
            db.addLogoTR(new Logo("hayat", "HAYAT", 121));
            db.addLogoTR(new Logo("cokoprens", "ÇOKOPRENS", 122));
            db.addLogoTR(new Logo("vileda", "VİLEDA", 123));
            db.addLogoTR(new Logo("denizbank", "DENİZBANK", 124));
            db.addLogoTR(new Logo("cheetos", "CHEETOS", 125));
            db.addLogoTR(new Logo("tamek", "TAMEK", 126));
            db.addLogoTR(new Logo("clear", "CLEAR", 127));
            db.addLogoTR(new Logo("pastavilla", "PASTAVİLLA", 128));
            db.addLogoTR(new Logo("bagdat", "BAĞDAT", 129));
            db.addLogoTR(new Logo("dido", "DİDO", 130));
            db.addLogoTR(new Logo("lipton_tr", "LİPTON", 131));
            db.addLogoTR(new Logo("ruffles_tr", "RUFFLES", 132));
            db.addLogoTR(new Logo("carrefour", "CARREFOUR", 133));
            db.addLogoTR(new Logo("sirma", "SIRMA", 134));
            db.addLogoTR(new Logo("araskargo", "ARAS KARGO", 135));
            db.addLogoTR(new Logo("dyo", "DYO", 136));
            db.addLogoTR(new Logo("torku", "TORKU", 137));
            db.addLogoTR(new Logo("filiz", "FİLİZ", 138));
            db.addLogoTR(new Logo("hsbc", "HSBC", 139));
            db.addLogoTR(new Logo("cokomel", "ÇOKOMEL", 140));
            db.addLogoTR(new Logo("raid", "RAID", 141));
            db.addLogoTR(new Logo("kindersurpriz", "KINDER SURPRISE", 142));
            db.addLogoTR(new Logo("camlica", "ÇAMLICA", 143));
            db.addLogoTR(new Logo("vernel", "VERNEL", 144));
            db.addLogoTR(new Logo("domestos", "DOMESTOS", 145));
            // Apostrophes and periods inside a display text are simply part of the string literal
            // passed to the Logo constructor.
            db.addLogoTR(new Logo("nuhunankara", "NUH'UN ANKARA", 146));
            db.addLogoTR(new Logo("dardanelton", "DARDANEL TON", 147));
            db.addLogoTR(new Logo("sok", "ŞOK", 148));
            db.addLogoTR(new Logo("toblerone", "TOBLERONE", 149));
            db.addLogoTR(new Logo("detan", "DETAN", 150));
            db.addLogoTR(new Logo("mrmuscle", "MR MUSCLE", 151));
            db.addLogoTR(new Logo("chiquita", "CHIQUITA", 152));
            db.addLogoTR(new Logo("fax", "FAX", 153));
            db.addLogoTR(new Logo("superfresh", "SUPERFRESH", 154));
            db.addLogoTR(new Logo("droetker", "DR. OETKER", 155));
            db.addLogoTR(new Logo("marc", "MARC", 156));
            db.addLogoTR(new Logo("etipetito", "ETİ PETİTO", 157));
            db.addLogoTR(new Logo("pringles", "PRINGLES", 158));
            db.addLogoTR(new Logo("duru", "DURU", 159));
            db.addLogoTR(new Logo("papia", "PAPİA", 160));
            db.addLogoTR(new Logo("tukas", "TUKAŞ", 161));
            db.addLogoTR(new Logo("fairy", "FAIRY", 162));
            db.addLogoTR(new Logo("monami", "MONAMI", 163));
            db.addLogoTR(new Logo("reis", "REİS", 164));
            db.addLogoTR(new Logo("fusetea", "FUSE TEA", 165));
            db.addLogoTR(new Logo("schweppes", "SCHWEPPES", 166));
            db.addLogoTR(new Logo("teksut", "TEK SÜT", 167));
            db.addLogoTR(new Logo("nesquik", "NESQUIK", 168));
            db.addLogoTR(new Logo("sensodyne", "SENSODYNE", 169));
            db.addLogoTR(new Logo("molfix", "MOLFIX", 170));
            db.addLogoTR(new Logo("taris", "TARİŞ", 171));
            db.addLogoTR(new Logo("pereja", "PEREJA", 172));
            db.addLogoTR(new Logo("koroplast", "KOROPLAST", 173));
            db.addLogoTR(new Logo("rotring", "ROTRING", 174));
            db.addLogoTR(new Logo("orkide", "ORKİDE", 175));
            db.addLogoTR(new Logo("sera", "SERA", 176));
            db.addLogoTR(new Logo("karper", "KARPER", 177));
            db.addLogoTR(new Logo("glade_tr", "GLADE", 178));
            db.addLogoTR(new Logo("selin", "SELİN", 179));
            db.addLogoTR(new Logo("eyupsabrituncer", "EYÜP SABRİ TUNCER", 180));
            db.addLogoTR(new Logo("vivident", "VIVIDENT", 181));
            db.addLogoTR(new Logo("lerafresca", "LERA FRESCA", 182));
            db.addLogoTR(new Logo("whiskas", "WHISKAS", 183));
            db.addLogoTR(new Logo("finansbank", "FİNANSBANK", 184));
            db.addLogoTR(new Logo("sinangil", "SİNANGİL", 185));
            db.addLogoTR(new Logo("listerine", "LISTERİNE", 186));
            db.addLogoTR(new Logo("barilla_tr", "BARİLLA", 187));
            db.addLogoTR(new Logo("yvesrocher", "YVES ROCHER", 188));
            db.addLogoTR(new Logo("kfc", "KFC", 189));
            db.addLogoTR(new Logo("victoriasscret", "VICTORIA'S SECRET", 190));
            db.addLogoTR(new Logo("xbox", "XBOX", 191));
            db.addLogoTR(new Logo("lg", "LG", 192));
            db.addLogoTR(new Logo("mercedes", "MERCEDES", 193));
            db.addLogoTR(new Logo("nike", "NIKE", 194));
            db.addLogoTR(new Logo("bmw", "BMW", 195));
            db.addLogoTR(new Logo("microsoft", "MICROSOFT", 196));
            db.addLogoTR(new Logo("nutella", "NUTELLA", 197));
            db.addLogoTR(new Logo("audi", "AUDI", 198));
            db.addLogoTR(new Logo("starbucks", "STARBUCKS", 199));
            // Last addLogoTR entry, number 200.
            db.addLogoTR(new Logo("adidas", "ADIDAS", 200));

            db.addLogoEN(new Logo("xbox", "XBOX", 1));
            db.addLogoEN(new Logo("apple", "APPLE", 2));
            db.addLogoEN(new Logo("starbucks", "STARBUCKS", 3));
            db.addLogoEN(new Logo("adidas", "ADIDAS", 4));
            db.addLogoEN(new Logo("walmart", "WALMART", 5));
            db.addLogoEN(new Logo("pepsi", "PEPSI", 6));
            db.addLogoEN(new Logo("lg", "LG", 7));
            db.addLogoEN(new Logo("dell", "DELL", 8));
            db.addLogoEN(new Logo("mcdonalds", "MCDONALD'S", 9));
            db.addLogoEN(new Logo("pringles", "PRINGLES", 10));
            db.addLogoEN(new Logo("facebook", "FACEBOOK", 11));
            db.addLogoEN(new Logo("dominos", "DOMINOS", 12));
            db.addLogoEN(new Logo("cocacola", "COCA COLA", 13));
            db.addLogoEN(new Logo("mercedes", "MERCEDES", 14));
            db.addLogoEN(new Logo("android", "ANDROID", 15));
            db.addLogoEN(new Logo("haribo", "HARIBO", 16));
            db.addLogoEN(new Logo("levis", "LEVIS", 17));
            db.addLogoEN(new Logo("shell", "SHELL", 18));
            db.addLogoEN(new Logo("amazon", "AMAZON", 19));
            db.addLogoEN(new Logo("nike", "NIKE", 20));
            db.addLogoEN(new Logo("bmw", "BMW", 21));
            db.addLogoEN(new Logo("google", "GOOGLE", 22));
            db.addLogoEN(new Logo("kfc", "KFC", 23));
            db.addLogoEN(new Logo("victoriasscret", "VICTORIA'S SECRET", 24));
            db.addLogoEN(new Logo("hollister", "HOLLISTER", 25));
            db.addLogoEN(new Logo("ford", "FORD", 26));
            db.addLogoEN(new Logo("heinz", "HEINZ", 27));
            db.addLogoEN(new Logo("microsoft", "MICROSOFT", 28));
            db.addLogoEN(new Logo("nutella", "NUTELLA", 29));
            db.addLogoEN(new Logo("kitkat", "KITKAT", 30));
            db.addLogoEN(new Logo("gap", "GAP", 31));
            db.addLogoEN(new Logo("jenga", "JENGA", 32));
            db.addLogoEN(new Logo("samsung", "SAMSUNG", 33));
            db.addLogoEN(new Logo("converse", "CONVERSE", 34));
            db.addLogoEN(new Logo("pizzahut", "PIZZA HUT", 35));
            db.addLogoEN(new Logo("michelin", "MICHELIN", 36));
            db.addLogoEN(new Logo("bankofamerica", "BANK OF AMERICA", 37));
            db.addLogoEN(new Logo("volkswagen", "VOLKSWAGEN", 38));
            db.addLogoEN(new Logo("lindt", "LINDT", 39));
            db.addLogoEN(new Logo("monopoly", "MONOPOLY", 40));
            db.addLogoEN(new Logo("barilla", "BARILLA", 41));
            db.addLogoEN(new Logo("nesquik", "NESQUIK", 42));
            db.addLogoEN(new Logo("bp", "BP", 43));
            db.addLogoEN(new Logo("underarmour", "UNDER ARMOUR", 44));
            db.addLogoEN(new Logo("kraft", "KRAFT", 45));
            db.addLogoEN(new Logo("aeropostale", "AEROPOSTALE", 46));
            db.addLogoEN(new Logo("lays", "LAYS", 47));
            db.addLogoEN(new Logo("toblerone", "TOBLERONE", 48));
            // Where the display text has symbols such as & or an apostrophe, the key keeps letters
            // only, as in entry 49.
            db.addLogoEN(new Logo("mm", "M&M'S", 49));
            db.addLogoEN(new Logo("nintendo", "NINTENDO", 50));
            db.addLogoEN(new Logo("verizon", "VERIZON", 51));
            db.addLogoEN(new Logo("mountaindew", "MOUNTAIN DEW", 52));
            db.addLogoEN(new Logo("seveneleven", "7-ELEVEN", 53));
            db.addLogoEN(new Logo("waltdisney", "WALT DISNEY", 54));
            db.addLogoEN(new Logo("minutemaid", "MINUTE MAID", 55));
            db.addLogoEN(new Logo("americaneagle", "AMERICAN EAGLE", 56));
            db.addLogoEN(new Logo("aquafina", "AQUAFINA", 57));
            db.addLogoEN(new Logo("asus", "ASUS", 58));
            db.addLogoEN(new Logo("audi", "AUDI", 59));
            db.addLogoEN(new Logo("bananarepublic", "BANANA REPUBLIC", 60));
            db.addLogoEN(new Logo("americanairlines", "AMERICAN AIRLINES", 61));
            db.addLogoEN(new Logo("lipton", "LIPTON", 62));
            db.addLogoEN(new Logo("cheetos", "CHEETOS", 63));
            db.addLogoEN(new Logo("jcrew", "J.CREW", 64));
            db.addLogoEN(new Logo("listerine", "LISTERINE", 65));
            db.addLogoEN(new Logo("dove", "DOVE", 66));
            db.addLogoEN(new Logo("forever21", "FOREVER 21", 67));
            db.addLogoEN(new Logo("columbia", "COLUMBIA", 68));
            db.addLogoEN(new Logo("puma", "PUMA", 69));
            db.addLogoEN(new Logo("dunkindonuts", "DUNKIN DONUTS", 70));
            db.addLogoEN(new Logo("ups", "UPS", 71));
            db.addLogoEN(new Logo("knorr", "KNORR", 72));
            db.addLogoEN(new Logo("bisquick", "BISQUICK", 73));
            db.addLogoEN(new Logo("papajohns", "PAPA JOHN'S", 74));
            db.addLogoEN(new Logo("doritos", "DORITOS", 75));
            db.addLogoEN(new Logo("visa", "VISA", 76));
            db.addLogoEN(new Logo("colgate", "COLGATE", 77));
            db.addLogoEN(new Logo("baskinrobbins", "BASKIN ROBBINS", 78));
            db.addLogoEN(new Logo("jeep", "JEEP", 79));
            db.addLogoEN(new Logo("oreo", "OREO", 80));
            db.addLogoEN(new Logo("duracell", "DURACELL", 81));
            db.addLogoEN(new Logo("harleydavidson", "HARLEY DAVIDSON", 82));
            db.addLogoEN(new Logo("coffeemate", "COFFE MATE", 83));
            db.addLogoEN(new Logo("glade", "GLADE", 84));
            db.addLogoEN(new Logo("motorola", "MOTOROLA", 85));
            db.addLogoEN(new Logo("jordan", "JORDAN", 86));
            db.addLogoEN(new Logo("exxon", "EXXON", 87));
            db.addLogoEN(new Logo("pantene", "PANTENE", 88));
            db.addLogoEN(new Logo("subway", "SUBWAY", 89));
            db.addLogoEN(new Logo("toshiba", "TOSHIBA", 90));
            db.addLogoEN(new Logo("hersheys", "HERSHEYS", 91));
            db.addLogoEN(new Logo("ruffles", "RUFFLES", 92));
            db.addLogoEN(new Logo("dhlexpress", "DHL EXPRESS", 93));
            db.addLogoEN(new Logo("milka", "MILKA", 94));
            db.addLogoEN(new Logo("scrabble", "SCRABBLE", 95));
            db.addLogoEN(new Logo("chevron", "CHEVRON", 96));
            db.addLogoEN(new Logo("twinings", "TWININGS", 97));
            db.addLogoEN(new Logo("icebreakers", "ICE BREAKERS", 98));
            db.addLogoEN(new Logo("toyota", "TOYOTA", 99));
            db.addLogoEN(new Logo("drpepper", "DR PEPPER", 100));
            db.addLogoEN(new Logo("jellybelly", "JELLY BELLY", 101));
            db.addLogoEN(new Logo("michaelkors", "MICHAEL KORS", 102));
            db.addLogoEN(new Logo("wholefoods", "WHOLE FOODS", 103));
            db.addLogoEN(new Logo("fritos", "FRITOS", 104));
            db.addLogoEN(new Logo("hewlettpackard", "HEWLETT PACKARD", 105));
            db.addLogoEN(new Logo("jif", "JIF", 106));
            db.addLogoEN(new Logo("bluediamond", "BLUE DIAMOND", 107));
            db.addLogoEN(new Logo("snickers", "SNICKERS", 108));
            db.addLogoEN(new Logo("target", "TARGET", 109));
            db.addLogoEN(new Logo("krispykreme", "KRISPY KREME", 110));
            db.addLogoEN(new Logo("cascade", "CASCADE", 111));
            db.addLogoEN(new Logo("tacobell", "TACO BELL", 112));
            db.addLogoEN(new Logo("dole", "DOLE", 113));
            db.addLogoEN(new Logo("nissan", "NISSAN", 114));
            db.addLogoEN(new Logo("oldnavy", "OLD NAVY", 115));
            db.addLogoEN(new Logo("clabbergirl", "CLABBER GIRL", 116));
            db.addLogoEN(new Logo("playdoh", "PLAY-DOH", 117));
            db.addLogoEN(new Logo("finish", "FINISH", 118));
            db.addLogoEN(new Logo("subaru", "SUBARU", 119));
            db.addLogoEN(new Logo("fedex", "FEDEX", 120));
            db.addLogoEN(new Logo("delmonte", "DELMONTE", 121));
            db.addLogoEN(new Logo("tropicana", "TROPICANA", 122));
            db.addLogoEN(new Logo("keebler", "KEEBLER", 123));
            db.addLogoEN(new Logo("deltaairlines", "DELTA AIRLINES", 124));
            db.addLogoEN(new Logo("orbit", "ORBIT", 125));
            db.addLogoEN(new Logo("hubbabubba", "HUBBA BUBBA", 126));
            db.addLogoEN(new Logo("deerpark", "DEER PARK", 127));
            db.addLogoEN(new Logo("skittles", "SKITTLES", 128));
            db.addLogoEN(new Logo("extra", "EXTRA", 129));
            db.addLogoEN(new Logo("all", "ALL", 130));
            db.addLogoEN(new Logo("libbys", "LIBBYS", 131));
            db.addLogoEN(new Logo("chipsahoy", "CHIPS AHOY", 132));
            db.addLogoEN(new Logo("petco", "PETCO", 133));
            db.addLogoEN(new Logo("starburst", "STARBURST", 134));
            db.addLogoEN(new Logo("downy", "DOWNY", 135));
            db.addLogoEN(new Logo("herbalessences", "HERBAL ESSENCES", 136));
            db.addLogoEN(new Logo("krusteaz", "KRUSTEAZ", 137));
            db.addLogoEN(new Logo("bugles", "BUGLES", 138));
            db.addLogoEN(new Logo("snuggle", "SNUGGLE", 139));
            db.addLogoEN(new Logo("ghirardelli", "GHIRARDELLI", 140));
            // Keys may contain digits as well as letters, as entry 141 shows.
            db.addLogoEN(new Logo("v8", "V8", 141));
            db.addLogoEN(new Logo("folgers", "FOLGERS", 142));
            db.addLogoEN(new Logo("jollyrancher", "JOLLY RANCHER", 143));
            db.addLogoEN(new Logo("naturevalley", "NATURE VALLEY", 144));
            db.addLogoEN(new Logo("dentyne", "DENTYNE", 145));
            db.addLogoEN(new Logo("littledebbie", "LITTLE DEBBIE", 146));
            db.addLogoEN(new Logo("reeses", "REESE'S", 147));
            db.addLogoEN(new Logo("brachs", "BRACHS", 148));
            db.addLogoEN(new Logo("mccormick", "MCCORMICK", 149));
            db.addLogoEN(new Logo("dececco", "DECECCO", 150));
            db.addLogoEN(new Logo("jpmorganchase", "JPMORGAN CHASE", 151));
            db.addLogoEN(new Logo("twizzlers", "TWIZZLERS", 152));
            db.addLogoEN(new Logo("maxwellhouse", "MAXWELL HOUSE", 153));
            db.addLogoEN(new Logo("headshoulders", "HEAD AND SHOULDERS", 154));
            db.addLogoEN(new Logo("organicvalley", "ORGANIC VALLEY", 155));
            db.addLogoEN(new Logo("cheezit", "CHEEZ-IT", 156));
            db.addLogoEN(new Logo("lifesavers", "LIFE SAVERS", 157));
            db.addLogoEN(new Logo("progresso", "PROGRESSO", 158));
            db.addLogoEN(new Logo("ferrerorocher", "FERRERO ROCHER", 159));
            db.addLogoEN(new Logo("oceanspray", "OCEAN SPRAY", 160));
            db.addLogoEN(new Logo("ritz", "RITZ", 161));
            db.addLogoEN(new Logo("popsecret", "POP SECRET", 162));
            db.addLogoEN(new Logo("campbells", "CAMPBELLS", 163));
            db.addLogoEN(new Logo("planters", "PLANTERS", 164));
            db.addLogoEN(new Logo("pampers", "PAMPERS", 165));
            db.addLogoEN(new Logo("dannon", "DANNON", 166));
            db.addLogoEN(new Logo("hanes", "HANES", 167));
            db.addLogoEN(new Logo("sephora", "SEPHORA", 168));
            db.addLogoEN(new Logo("kroger", "KROGER", 169));
            db.addLogoEN(new Logo("degree", "DEGREE", 170));
            db.addLogoEN(new Logo("sourpatch", "SOUR PATCH", 171));
            db.addLogoEN(new Logo("trolli", "TROLLI", 172));
            db.addLogoEN(new Logo("costco", "COSTCO", 173));
            db.addLogoEN(new Logo("tostitos", "TOSTITOS", 174));
            db.addLogoEN(new Logo("dubblebubble", "DUBBLE BUBBLE", 175));
            db.addLogoEN(new Logo("hormel", "HORMEL", 176));
            db.addLogoEN(new Logo("silk", "SILK", 177));
            db.addLogoEN(new Logo("tide", "TIDE", 178));
            db.addLogoEN(new Logo("dawn", "DAWN", 179));
            db.addLogoEN(new Logo("quaker", "QUAKER", 180));
            db.addLogoEN(new Logo("thenorthface", "THE NORTH FACE", 181));
            db.addLogoEN(new Logo("lowes", "LOWES", 182));
            db.addLogoEN(new Logo("hungryjack", "HUNGRY JACK'S", 183));
            db.addLogoEN(new Logo("hain", "HAIN", 184));
            db.addLogoEN(new Logo("werthersoriginal", "WERTHER'S ORIGINAL", 185));
            db.addLogoEN(new Logo("horizonorganic", "HORIZON ORGANIC", 186));
            db.addLogoEN(new Logo("seventhgeneration", "SEVENTH GENERATION", 187));
            db.addLogoEN(new Logo("jacklinks", "JACK LINK'S", 188));
            db.addLogoEN(new Logo("slimjim", "SLIM JIM", 189));
            db.addLogoEN(new Logo("trident", "TRIDENT", 190));
            // Entries 66 and 191 share the same display text but have different keys, so display
            // text alone does not identify an entry.
            db.addLogoEN(new Logo("dovechocolate", "DOVE", 191));
            db.addLogoEN(new Logo("utz", "UTZ", 192));
            db.addLogoEN(new Logo("belvita", "BELVITA", 193));
            db.addLogoEN(new Logo("wellsfargo", "WELLS FARGO", 194));
            db.addLogoEN(new Logo("johndeere", "JOHN DEERE", 195));
            db.addLogoEN(new Logo("gain", "GAIN", 196));
            db.addLogoEN(new Logo("armhammer", "ARM & HAMMER", 197));
            db.addLogoEN(new Logo("auntjemima", "AUNT JEMIMA", 198));
            // Last addLogoEN entry, number 199.
            db.addLogoEN(new Logo("cascadianfarm", "CASCADIAN FARM", 199));

            // The addLogoFR list runs from 1 to 150. Some display texts use the typographic
            // apostrophe ’, as entry 9 does, while others use the plain ', as entry 19 does. Each
            // is stored exactly as written.
            db.addLogoFR(new Logo("renault","RENAULT",1));
            db.addLogoFR(new Logo("xbox","XBOX",2));
            db.addLogoFR(new Logo("starbucks", "STARBUCKS",3));
            db.addLogoFR(new Logo("adidas","ADIDAS",4));
            db.addLogoFR(new Logo("android","ANDROID",5));
            db.addLogoFR(new Logo("pepsi", "PEPSI",6));
            db.addLogoFR(new Logo("activia", "ACTIVIA",7));
            db.addLogoFR(new Logo("carrefour", "CARREFOUR",8));
            db.addLogoFR(new Logo("mcdonalds","MCDONALD’S",9));
            db.addLogoFR(new Logo("mercedes", "MERCEDES",10));
            db.addLogoFR(new Logo("apple", "APPLE",11));
            db.addLogoFR(new Logo("facebook", "FACEBOOK",12));
            db.addLogoFR(new Logo("cocacola", "COCA COLA",13));
            db.addLogoFR(new Logo("haribo", "HARIBO",14));
            db.addLogoFR(new Logo("auchan", "AUCHAN",15));
            db.addLogoFR(new Logo("bic", "BIC",16));
            db.addLogoFR(new Logo("peugeot", "PEUGEOT",17));
            db.addLogoFR(new Logo("yvesrocher", "YVES ROCHER",18));
            db.addLogoFR(new Logo("loreal", "L'ORÉAL",19));
            db.addLogoFR(new Logo("total", "TOTAL",20));
            db.addLogoFR(new Logo("bnpparibas", "BNP PARIBAS",21));
            db.addLogoFR(new Logo("president","PRÉSIDENT",22));
            db.addLogoFR(new Logo("louisvuitton", "LOUIS VUITTON",23));
            db.addLogoFR(new Logo("actimel", "ACTIMEL",24));
            db.addLogoFR(new Logo("amazon", "AMAZON",25));
            db.addLogoFR(new Logo("nike", "NIKE",26));
            db.addLogoFR(new Logo("bmw", "BMW",27));
            db.addLogoFR(new Logo("lg", "LG",28));
            db.addLogoFR(new Logo("lipton", "LIPTON",29));
            db.addLogoFR(new Logo("nutella", "NUTELLA",30));
            db.addLogoFR(new Logo("samsung", "SAMSUNG",31));
            db.addLogoFR(new Logo("volkswagen", "VOLKSWAGEN",32));
            db.addLogoFR(new Logo("victoriasscret", "VICTORIA'S SECRET",33));
            db.addLogoFR(new Logo("michelin", "MICHELIN",34));
            db.addLogoFR(new Logo("nintendo", "NINTENDO",35));
            db.addLogoFR(new Logo("google", "GOOGLE",36));
            db.addLogoFR(new Logo("ford", "FORD",37));
            db.addLogoFR(new Logo("heinz", "HEINZ",38));
            db.addLogoFR(new Logo("garnier", "GARNIER",39));
            // Keys ending in "_fr" (entries 40, 52, 120 and 124) differ from the keys the other
            // lists use for the same words.
            db.addLogoFR(new Logo("knorr_fr", "KNORR",40));
            db.addLogoFR(new Logo("lu", "LU",41));
            db.addLogoFR(new Logo("evian", "EVIAN",42));
            db.addLogoFR(new Logo("chanel", "CHANEL",43));
            db.addLogoFR(new Logo("candia", "CANDIA",44));
            db.addLogoFR(new Logo("lacoste", "LACOSTE",45));
            db.addLogoFR(new Logo("leroymerlin", "LEROY MERLIN",46));
            db.addLogoFR(new Logo("nestle", "NESTLE",47));
            db.addLogoFR(new Logo("perrier", "PERRIER",48));
            db.addLogoFR(new Logo("vittel", "VITTEL",49));
            // This list also carries accented capitals such as É, Ë, Ô and È. Like the addLogoTR
            // list, it depends on the source being compiled as UTF-8.
            db.addLogoFR(new Logo("citroen", "CITROËN",50));
            db.addLogoFR(new Logo("cotedor", "CÔTE D'OR",51));
            db.addLogoFR(new Logo("droetker_fr", "DR. OETKER",52));
            db.addLogoFR(new Logo("toyota", "TOYOTA",53));
            db.addLogoFR(new Logo("thenorthface", "THE NORTH FACE",54));
            db.addLogoFR(new Logo("shell", "SHELL",55));
            db.addLogoFR(new Logo("puma", "PUMA",56));
            db.addLogoFR(new Logo("oreo", "OREO",57));
            db.addLogoFR(new Logo("milka", "MILKA",58));
            db.addLogoFR(new Logo("nesquik", "NESQUIK",59));
            db.addLogoFR(new Logo("levis", "LEVI’S",60));
            db.addLogoFR(new Logo("jeep", "JEEP",61));
            db.addLogoFR(new Logo("headshoulders", "HEAD & SHOULDERS",62));
            db.addLogoFR(new Logo("ferrerorocher", "FERRERO ROCHER",63));
            db.addLogoFR(new Logo("duracell", "DURACELL",64));
            db.addLogoFR(new Logo("doritos", "DORITOS",65));
            db.addLogoFR(new Logo("colgate", "COLGATE",66));
            db.addLogoFR(new Logo("coffeemate", "COFFEE MATE",67));
            db.addLogoFR(new Logo("audi", "AUDI",68));
            db.addLogoFR(new Logo("jenga", "JENGA",69));
            db.addLogoFR(new Logo("lays", "LAY’S",70));
            db.addLogoFR(new Logo("pantene", "PANTENE",71));
            db.addLogoFR(new Logo("pringles", "PRINGLES",72));
            db.addLogoFR(new Logo("visa", "VISA",73));
            db.addLogoFR(new Logo("waltdisney", "WALT DISNEY",74));
            db.addLogoFR(new Logo("converse","CONVERSE",75));
            db.addLogoFR(new Logo("finish", "FINISH",76));
            db.addLogoFR(new Logo("kfc", "KFC",77));
            db.addLogoFR(new Logo("harleydavidson", "HARLEY DAVIDSON",78));
            db.addLogoFR(new Logo("lindt", "LINDT",79));
            db.addLogoFR(new Logo("microsoft", "MICROSOFT",80));
            db.addLogoFR(new Logo("mm", "M&M’S",81));
            db.addLogoFR(new Logo("pampers", "PAMPERS",82));
            db.addLogoFR(new Logo("motorola", "MOTOROLA",83));
            db.addLogoFR(new Logo("subaru", "SUBARU",84));
            db.addLogoFR(new Logo("snickers", "SNICKERS",85));
            db.addLogoFR(new Logo("subway", "SUBWAY",86));
            db.addLogoFR(new Logo("hermes", "HERMÈS",87));
            db.addLogoFR(new Logo("kinder", "KINDER",88));
            db.addLogoFR(new Logo("toblerone", "TOBLERONE",89));
            db.addLogoFR(new Logo("quezac", "QUÉZAC",90));
            db.addLogoFR(new Logo("bp", "BP",91));
            db.addLogoFR(new Logo("ups", "UPS",92));
            db.addLogoFR(new Logo("barilla", "BARILLA",93));
            db.addLogoFR(new Logo("badoit", "BADOIT",94));
            db.addLogoFR(new Logo("fedex", "FEDEX",95));
            db.addLogoFR(new Logo("benenuts", "BÉNÉNUTS",96));
            db.addLogoFR(new Logo("dell", "DELL",97));
            db.addLogoFR(new Logo("franprix", "FRANPRIX",98));
            db.addLogoFR(new Logo("hewlettpackard", "HEWLETT PACKARD",99));
            db.addLogoFR(new Logo("herta", "HERTA",100));
            db.addLogoFR(new Logo("johndeere", "JOHN DEERE",101));
            db.addLogoFR(new Logo("joker", "JOKER",102));
            db.addLogoFR(new Logo("herbalessences",  "HERBAL ESSENCES",103));
            db.addLogoFR(new Logo("lepetitmarseillas", "LE PETIT MARSEILLAIS",104));
            db.addLogoFR(new Logo("maccain", "MCCAIN",105));
            db.addLogoFR(new Logo("simply", "SIMPLY",106));
            db.addLogoFR(new Logo("tropicana", "TROPICANA",107));
            db.addLogoFR(new Logo("asus","ASUS",108));
            db.addLogoFR(new Logo("cheetos", "CHEETOS",109));
            db.addLogoFR(new Logo("columbia", "COLUMBIA",110));
            db.addLogoFR(new Logo("dhlexpress","DHL EXPRESS",111));
            db.addLogoFR(new Logo("dove","DOVE",112));
            db.addLogoFR(new Logo("listerine","LISTERINE",113));
            db.addLogoFR(new Logo("michaelkors",  "MICHAEL KORS",114));
            db.addLogoFR(new Logo("monopoly","MONOPOLY",115));
            db.addLogoFR(new Logo("nissan","NISSAN",116));
            db.addLogoFR(new Logo("ruffles","RUFFLES",117));
            db.addLogoFR(new Logo("underarmour","UNDER ARMOUR",118));
            db.addLogoFR(new Logo("alsa","ALSA",119));
            db.addLogoFR(new Logo("belvita_fr","BELVITA",120));
            db.addLogoFR(new Logo("axa","AXA",121));
            db.addLogoFR(new Logo("buitoni","BUITONI",122));
            db.addLogoFR(new Logo("cartenoire","CARTE NOIRE",123));
            db.addLogoFR(new Logo("cif_fr","CIF",124));
            db.addLogoFR(new Logo("creditagricole",  "CRÉDIT AGRICOLE",125));
            db.addLogoFR(new Logo("hepar","HÉPAR",126));
            db.addLogoFR(new Logo("kellogs","KELLOG’S",127));
            db.addLogoFR(new Logo("geantvert","GÉANT VERT",128));
            db.addLogoFR(new Logo("lotus","LOTUS",129));
            db.addLogoFR(new Logo("poulain","POULAIN",130));
            db.addLogoFR(new Logo("societegenerale",  "SOCIÉTÉ GÉNÉRALE",131));
            db.addLogoFR(new Logo("tipiak", "TIPIAK",132));
            db.addLogoFR(new Logo("vico", "VICO",133));
            db.addLogoFR(new Logo("dominos","DOMINOS",134));
            db.addLogoFR(new Logo("brets","BRET’S",135));
            db.addLogoFR(new Logo("charal","CHARAL",136));
            db.addLogoFR(new Logo("bonduelle","BONDUELLE",137));
            db.addLogoFR(new Logo("cassegrain","CASSEGRAIN",138));
            db.addLogoFR(new Logo("contrex","CONTREX",139));
            db.addLogoFR(new Logo("harrys","HARRYS",140));
            db.addLogoFR(new Logo("findus","FINDUS",141));
            db.addLogoFR(new Logo("haagendas","HÄAGEN-DAZS",142));
            db.addLogoFR(new Logo("liebig","LIEBIG",143));
            db.addLogoFR(new Logo("panzani","PANZANI",144));
            db.addLogoFR(new Logo("lutti","LUTTI",145));
            db.addLogoFR(new Logo("mcvities","MCVITIE’S",146));
            db.addLogoFR(new Logo("puget","PUGET",147));
            db.addLogoFR(new Logo("gap", "GAP",148));
            db.addLogoFR(new Logo("playdoh", "PLAY-DOH",149));
            // Last addLogoFR entry, number 150. Seeding ends here.
            db.addLogoFR(new Logo("scrabble", "SCRABBLE",150));


            // Returning null finishes the background step, and AsyncTask then calls onPostExecute
            // on the main thread. No catch surrounds the inserts, so onPostExecute, and with it
            // HomePage, is reached only when every call above returns normally.
            return null;
        }

        /**
         * Runs on the main thread after every insert has finished.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // On this path HomePage opens only after all seeding is done, so it starts against a
            // filled database.
            Intent i = new Intent(SplashScreen.this, HomePage.class);
            startActivity(i);
        }
    }

    /**
     * Lifecycle end for the billing manager created in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mBillingManager is assigned unconditionally in onCreate, so it is non-null by the time
        // onDestroy runs.
        mBillingManager.destroy();
    }
}
