/*
 * Keeps the game's state in a local SQLite database through SQLiteOpenHelper: a logo table per
 * language, one User row per language plus a row that holds the chosen language, letter-help
 * records per level, share flags, a premium purchase marker, a token, and a daily reward date and
 * counter. Most reads fetch a fixed row by id and parse column 0, so those rows must exist before
 * the getters run: "1" for single-row tables, 1/2/3 for the tr/en/fr users and 4 for the language.
 * Some getters look their table up in sqlite_master and create it when it is absent, and the
 * GunlukAltin and Share getters also seed their single row. Methods that depend on the level call
 * getUserLevel first, so their letter records belong to the current level of the given language.
 */
package library;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pojo.Logo;

/**
 * Some methods call db.close() on the helper's connection; the next getReadableDatabase or
 * getWritableDatabase call reopens it, so callers need no particular order around those closes.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * Schema version handed to SQLiteOpenHelper; because onUpgrade does nothing, raising it
     * changes no tables.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "LogoGame";

    private static final String TABLE_LOGOLAR_TR = "Logolar_tr";
    private static final String TABLE_LOGOLAR_EN = "Logolar_en";
    private static final String TABLE_LOGOLAR_FR = "Logolar_fr";
    private static final String TABLE_USER = "User";
    private static final String TABLE_HARFALMA = "Harfalma";
    private static final String TABLE_HARFKALDIR = "Harfkaldir";
    private static final String TABLE_PURCHASE = "Purchase";
    private static final String TABLE_TOKEN = "Token";
    private static final String TABLE_SHARE = "Share";
    private static final String TABLE_GUNLUKALTIN = "GunlukAltin";

    private static final String KEY_ID = "id";
    private static final String KEY_LOGO_FILENAME = "logo_filename";
    private static final String KEY_LOGO_NAME= "logo_name";
    private static final String KEY_LEVEL = "level";
    /**
     * Same column name as KEY_LEVEL; in Harfalma and Harfkaldir it holds the level that a record
     * belongs to.
     */
    private static final String KEY_LEVELNO = "level";
    private static final String KEY_COIN = "coin";
    private static final String KEY_SOUND = "sound";
    private static final String KEY_LANGUAGE = "language";
    /**
     * Every *ID key names the shared id primary key column, which reads and updates filter on with
     * fixed values.
     */
    private static final String KEY_HARFALMAID = "id";
    private static final String KEY_USERID = "id";
    private static final String KEY_HARFKALDIRID = "id";
    private static final String KEY_HARFKALDIRLEVELNO = "level";
    private static final String KEY_GUN = "gun";
    private static final String KEY_GUNLUKALTINID = "id";
    private static final String KEY_HARFLEVELNO = "level";
    /**
     * Points at the coin column: in Harfalma that column stores the letter id passed to
     * addHarfAlma, not an amount.
     */
    private static final String KEY_HARFID = "coin";
    private static final String KEY_PURCHASEID = "id";
    private static final String KEY_PURCHASEPREMIUM = "premium";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_TOKENID = "id";
    private static final String KEY_SHAREID = "id";
    private static final String KEY_FACEBOOK_USE = "facebook";
    private static final String KEY_TWITTER_USE = "twitter";
    private static final String KEY_WHATSAPP_USE = "whatsapp";
    private static final String KEY_STORECOMMENT_USE = "storecomment";
    private static final String KEY_TARIH = "tarih";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs once, when the database file is first created; all tables start empty, so the User,
     * Share and GunlukAltin rows have to be inserted afterwards by addUser, addShareValues and
     * addGunlukAltin.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        String CREATE_LOGOLAR_TABLE_TR = "CREATE TABLE Logolar_tr("
                + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "logo_filename" + " TEXT,"
                + "logo_name" + " TEXT,"
                + "level" + " INTEGER"
                + ")";
        db.execSQL(CREATE_LOGOLAR_TABLE_TR);

        String CREATE_LOGOLAR_TABLE_EN = "CREATE TABLE Logolar_en("
                + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "logo_filename" + " TEXT,"
                + "logo_name" + " TEXT,"
                + "level" + " INTEGER"
                + ")";
        db.execSQL(CREATE_LOGOLAR_TABLE_EN);

        String CREATE_LOGOLAR_TABLE_FR = "CREATE TABLE Logolar_fr("
                + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "logo_filename" + " TEXT,"
                + "logo_name" + " TEXT,"
                + "level" + " INTEGER"
                + ")";
        db.execSQL(CREATE_LOGOLAR_TABLE_FR);

        // Rows 1 to 3 hold per-language progress; getUserLanguage and updateUserLanguage use row 4
        // only for its language column.
        String CREATE_USER_TABLE = "CREATE TABLE User("
                + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "language" + " TEXT,"
                + "coin" + " INTEGER,"
                + "level" + " INTEGER,"
                + "sound" + " INTEGER"
                + ")";
        db.execSQL(CREATE_USER_TABLE);

        String CREATE_HARFALMA_TABLE = "CREATE TABLE Harfalma("
                + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "level" + " INTEGER,"
                + "coin" + " INTEGER,"
                + "language" + " TEXT"
                + ")";
        db.execSQL(CREATE_HARFALMA_TABLE);

        String CREATE_HARFKALDIR_TABLE = "CREATE TABLE Harfkaldir("
                + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "level" + " INTEGER,"
                + "language" + " TEXT"
                + ")";
        db.execSQL(CREATE_HARFKALDIR_TABLE);

        String CREATE_PURCHASE_TABLE = "CREATE TABLE Purchase("
                + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "premium" + " INTEGER"
                + ")";
        db.execSQL(CREATE_PURCHASE_TABLE);

        String CREATE_TOKEN_TABLE = "CREATE TABLE Token("
                + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "token" + " TEXT"
                + ")";
        db.execSQL(CREATE_TOKEN_TABLE);

        String CREATE_SHARE_TABLE = "CREATE TABLE Share("
                + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "facebook" + " INTEGER,"
                + "twitter" + " INTEGER,"
                + "whatsapp" + " INTEGER,"
                + "storecomment" + " INTEGER"
                + ")";
        db.execSQL(CREATE_SHARE_TABLE);

        // getAltinTarih and getAltinGun repeat this GunlukAltin definition, and the Share,
        // Purchase and Token getters repeat theirs; the copies must stay identical, or a table
        // built on one path will differ from one built on the other.
        String CREATE_GUNLUKALTIN_TABLE = "CREATE TABLE GunlukAltin("
                + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "tarih" + " TEXT,"
                + "gun" + " INTEGER"
                + ")";
        db.execSQL(CREATE_GUNLUKALTIN_TABLE);
    }

    /**
     * Left empty: existing tables and data stay as they are when the version rises, and a missing
     * GunlukAltin, Share, Purchase or Token table is created by the getter that checks
     * sqlite_master.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Appends a Turkish logo with an AUTOINCREMENT id; nothing stops two logos from sharing a
     * level, and if they do, getLogo returns whichever row the query yields first.
     */
    public void addLogoTR(Logo logo) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_LOGO_FILENAME, logo.getlogo_filename());
        values.put(KEY_LOGO_NAME, logo.getlogo_name());
        values.put(KEY_LEVEL, logo.getlevel());

        db.insert(TABLE_LOGOLAR_TR, null, values);
        db.close();
    }

    public void addLogoEN(Logo logo) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_LOGO_FILENAME, logo.getlogo_filename());
        values.put(KEY_LOGO_NAME, logo.getlogo_name());
        values.put(KEY_LEVEL, logo.getlevel());

        db.insert(TABLE_LOGOLAR_EN, null, values);
        db.close();
    }

    public void addLogoFR(Logo logo) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_LOGO_FILENAME, logo.getlogo_filename());
        values.put(KEY_LOGO_NAME, logo.getlogo_name());
        values.put(KEY_LEVEL, logo.getlevel());

        db.insert(TABLE_LOGOLAR_FR, null, values);
        db.close();
    }

    /**
     * Inserts a user row with level 1, 100 coins and sound on when the language is tr, en or fr;
     * any other language leaves values empty. The getters map tr, en and fr to ids 1, 2 and 3, so
     * on an empty table the rows must be added in that order.
     */
    public void addUser(String language) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        if (language.equals("tr")) {
            values.put(KEY_LEVEL, 1);
            values.put(KEY_COIN, 100);
            values.put(KEY_SOUND, 1);
            values.put(KEY_LANGUAGE, "tr");
        }
        if (language.equals("en")) {
            values.put(KEY_LEVEL, 1);
            values.put(KEY_COIN, 100);
            values.put(KEY_SOUND, 1);
            values.put(KEY_LANGUAGE, "en");
        }
        if (language.equals("fr")){
            values.put(KEY_LEVEL, 1);
            values.put(KEY_COIN, 100);
            values.put(KEY_SOUND, 1);
            values.put(KEY_LANGUAGE, "fr");
        }

        db.insert(TABLE_USER, null, values);
        db.close();
    }

    /**
     * Seeds the daily reward row with today's date as yyyy-MM-dd and a day counter of 0; on an
     * empty table it gets id 1, the row the other reward methods read. Unlike addShareValues it
     * leaves the database open, so the caller's handle stays usable.
     */
    public void addGunlukAltin() {
        SQLiteDatabase db = this.getWritableDatabase();

        Date cDate = new Date();
        String fDate = new SimpleDateFormat("yyyy-MM-dd").format(cDate);

        ContentValues values = new ContentValues();
        values.put(KEY_TARIH, fDate);
        values.put(KEY_GUN, 0);

        db.insert(TABLE_GUNLUKALTIN, null, values);


    }

    /**
     * Returns the stored reward date, first creating and seeding the table if sqlite_master has no
     * entry for it.
     */
    public String getAltinTarih()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        // An empty result here means the GunlukAltin table does not exist yet.
        Cursor cursor1 = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = 'GunlukAltin'", null);
        if(cursor1 != null)
        {
            if(cursor1.getCount() > 0)
            {
            }
            else
            {
                String CREATE_GUNLUKALTIN_TABLE = "CREATE TABLE GunlukAltin("
                        + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + "tarih" + " TEXT,"
                        + "gun" + " INTEGER"
                        + ")";
                db.execSQL(CREATE_GUNLUKALTIN_TABLE);
                addGunlukAltin();
            }
            cursor1.close();
        }



        // Reads row id 1; if the table exists without that row, the cursor is empty and
        // getString(0) throws.
        Cursor cursor = db.query(TABLE_GUNLUKALTIN, new String[] { KEY_TARIH }, KEY_ID + "=?", new String[] { "1" }, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        String tarih = cursor.getString(0);
        cursor.close();

        return tarih;
    }

    /**
     * Runs the same existence check and seeding as getAltinTarih, then parses the day counter,
     * which is 0 right after seeding.
     */
    public int getAltinGun()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor1 = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = 'GunlukAltin'", null);
        if(cursor1 != null)
        {
            if(cursor1.getCount() > 0)
            {
            }
            else
            {
                String CREATE_GUNLUKALTIN_TABLE = "CREATE TABLE GunlukAltin("
                        + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + "tarih" + " TEXT,"
                        + "gun" + " INTEGER"
                        + ")";
                db.execSQL(CREATE_GUNLUKALTIN_TABLE);
                addGunlukAltin();
            }
            cursor1.close();
        }



        Cursor cursor = db.query(TABLE_GUNLUKALTIN, new String[] { KEY_GUN }, KEY_ID + "=?", new String[] { "1" }, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        int altinGun = Integer.parseInt( cursor.getString(0) );
        cursor.close();

        return altinGun;
    }

    /**
     * Overwrites the date in row 1 with today's date, using the same yyyy-MM-dd pattern as
     * addGunlukAltin, so the stored text matches a fresh format of the same day.
     */
    public void updateTarih()
    {
        SQLiteDatabase db = this.getWritableDatabase();

        Date cDate = new Date();
        String fDate = new SimpleDateFormat("yyyy-MM-dd").format(cDate);

        ContentValues values = new ContentValues();
        values.put(KEY_TARIH, fDate);

        db.update(TABLE_GUNLUKALTIN, values, KEY_GUNLUKALTINID + " = ?", new String[]{"1"});
    }

    /**
     * Stores the given day count in row 1 exactly as passed, without any range check.
     */
    public void updateGun(int yenigun)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_GUN, yenigun);

        db.update(TABLE_GUNLUKALTIN, values, KEY_GUNLUKALTINID + " = ?", new String[]{"1"});
    }

    /**
     * Seeds the Share row with all four flags at 0; on an empty table it becomes id 1, the row the
     * share getters and updaters use.
     */
    public void addShareValues() {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_FACEBOOK_USE, 0);
        values.put(KEY_TWITTER_USE, 0);
        values.put(KEY_WHATSAPP_USE, 0);
        values.put(KEY_STORECOMMENT_USE, 0);

        db.insert(TABLE_SHARE, null, values);
        db.close();
    }

    /**
     * Only this share getter creates the Share table when it is missing; the other three assume
     * the table and row 1 already exist, so on such a database this one must run first.
     */
    public int getFacebookUse()
    {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor1 = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = 'Share'", null);
        if(cursor1 != null)
        {
            if(cursor1.getCount() > 0)
            {
            }
            else
            {
                String CREATE_SHARE_TABLE = "CREATE TABLE Share("
                        + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + "facebook" + " INTEGER,"
                        + "twitter" + " INTEGER,"
                        + "whatsapp" + " INTEGER,"
                        + "storecomment" + " INTEGER"
                        + ")";
                db.execSQL(CREATE_SHARE_TABLE);
                addShareValues();
                // addShareValues closes the helper's database, so it is opened again for the read.
                db = this.getReadableDatabase();
            }
            cursor1.close();
        }

        Cursor cursor = db.query(TABLE_SHARE, new String[] { KEY_FACEBOOK_USE }, KEY_ID + "=?", new String[] { "1" }, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        // The flag is read as text and parsed; it stays 0 until updateFacebookUse sets it to 1.
        int share_use = Integer.parseInt( cursor.getString(0) );
        cursor.close();

        return share_use;
    }

    /**
     * Queries Share row 1 without the table check that getFacebookUse does.
     */
    public int getTwitterUse()
    {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_SHARE, new String[] { KEY_TWITTER_USE }, KEY_ID + "=?", new String[] { "1" }, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        int share_use = Integer.parseInt( cursor.getString(0) );
        cursor.close();

        return share_use;
    }

    public int getWhatsappUse()
    {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_SHARE, new String[] { KEY_WHATSAPP_USE }, KEY_ID + "=?", new String[] { "1" }, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        int share_use = Integer.parseInt( cursor.getString(0) );
        cursor.close();

        return share_use;
    }

    public int getStoreCommentUse()
    {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_SHARE, new String[] { KEY_STORECOMMENT_USE }, KEY_ID + "=?", new String[] { "1" }, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        int share_use = Integer.parseInt( cursor.getString(0) );
        cursor.close();

        return share_use;
    }

    /**
     * Sets the flag on row 1 to 1; no shown method sets it back to 0, and if row 1 is missing the
     * update changes nothing.
     */
    public void updateFacebookUse()
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_FACEBOOK_USE, 1);

        db.update(TABLE_SHARE, values, KEY_SHAREID + " = ?", new String[]{"1"});
    }

    public void updateTwitterUse()
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_TWITTER_USE, 1);

        db.update(TABLE_SHARE, values, KEY_SHAREID + " = ?", new String[]{"1"});
    }

    public void updateWhatsappUse()
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_WHATSAPP_USE, 1);

        db.update(TABLE_SHARE, values, KEY_SHAREID + " = ?", new String[]{"1"});
    }

    public void updateStoreCommentUse()
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_STORECOMMENT_USE, 1);

        db.update(TABLE_SHARE, values, KEY_SHAREID + " = ?", new String[]{"1"});
    }

    /**
     * Returns the logo for a level from the given language's table. Language must be tr, en or fr,
     * because for any other value no query runs and cursor stays null.
     */
    public Logo getLogo(int levelNo, String Language) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = null;
        Logo templogo = null;
        String userLevelNo = Integer.toString(levelNo);
        if (Language.equals("tr")) {
            cursor = db.query(TABLE_LOGOLAR_TR, new String[] { KEY_LOGO_FILENAME,KEY_LOGO_NAME ,KEY_LEVEL }, KEY_LEVEL + "=?", new String[]{userLevelNo}, null, null, null, null);
            if (cursor != null)
                cursor.moveToFirst();
            // The level column is INTEGER but is read as text and parsed, so level 3 comes back as
            // "3" and then 3; if no logo has that level the cursor is empty and getString throws.
            templogo = new Logo(cursor.getString(0), cursor.getString(1), Integer.parseInt(cursor.getString(2)));
        }
        if (Language.equals("en")) {
            cursor = db.query(TABLE_LOGOLAR_EN, new String[] { KEY_LOGO_FILENAME,KEY_LOGO_NAME ,KEY_LEVEL }, KEY_LEVEL + "=?", new String[]{userLevelNo}, null, null, null, null);
            if (cursor != null)
                cursor.moveToFirst();
            templogo = new Logo(cursor.getString(0), cursor.getString(1), Integer.parseInt(cursor.getString(2)));
        }
        if (Language.equals("fr")) {
            cursor = db.query(TABLE_LOGOLAR_FR, new String[] { KEY_LOGO_FILENAME,KEY_LOGO_NAME ,KEY_LEVEL }, KEY_LEVEL + "=?", new String[]{userLevelNo}, null, null, null, null);
            if (cursor != null)
                cursor.moveToFirst();
            templogo = new Logo(cursor.getString(0), cursor.getString(1), Integer.parseInt(cursor.getString(2)));
        }
        // The database is closed before the cursor, but by then the row's values have already been
        // copied into templogo.
        db.close();
        cursor.close();
        return templogo;
    }

    /**
     * Maps the language to a user row id: tr to 1, en to 2, fr to 3, and any other value keeps the
     * default 1. getUserCoin, updateUserLevel, updateUserCoin and resetTables repeat the same
     * mapping, and all copies must agree.
     */
    public int getUserLevel(String language) {
        SQLiteDatabase db = this.getReadableDatabase();

        String user_sira = "1";

        if (language.equals("tr")) {
            user_sira = "1";
        }
        if (language.equals("en")) {
            user_sira = "2";
        }
        if (language.equals("fr")) {
            user_sira = "3";
        }

        Cursor cursor = db.query(TABLE_USER, new String[] { KEY_LEVEL }, KEY_ID + "=?", new String[] { user_sira }, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        int levelNo = Integer.parseInt( cursor.getString(0) );
        cursor.close();

        return levelNo;
    }

    public int getUserCoin(String language) {
        SQLiteDatabase db = this.getReadableDatabase();

        String user_sira = "1";

        if (language.equals("tr")) {
            user_sira = "1";
        }
        if (language.equals("en")) {
            user_sira = "2";
        }
        if (language.equals("fr")) {
            user_sira = "3";
        }

        Cursor cursor = db.query(TABLE_USER, new String[] { KEY_COIN }, KEY_ID + "=?", new String[] { user_sira }, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        int user_coin = Integer.parseInt( cursor.getString(0) );
        cursor.close();

        return user_coin;
    }

    /**
     * Sound is read from row 1 only, so a single setting applies to every language.
     */
    public int getUserSound() {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_USER, new String[] { KEY_SOUND }, KEY_ID + "=?", new String[] { "1" }, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        int user_sound = Integer.parseInt( cursor.getString(0) );
        cursor.close();

        return user_sound;
    }

    /**
     * Reads the current level and writes it back plus one as text, which the INTEGER column stores
     * as a number; level 4, for example, becomes "5". The level is not capped against
     * getLogosCount here.
     */
    public void updateUserLevel(String language) {
        SQLiteDatabase db = this.getWritableDatabase();

        String user_sira = "1";

        if (language.equals("tr")) {
            user_sira = "1";
        }
        if (language.equals("en")) {
            user_sira = "2";
        }
        if (language.equals("fr")) {
            user_sira = "3";
        }

        ContentValues values = new ContentValues();
        String newUserLevelNo = Integer.toString(getUserLevel(language) + 1);
        values.put(KEY_LEVEL, newUserLevelNo);

        db.update(TABLE_USER, values, KEY_USERID + " = ?", new String[]{user_sira});
    }

    /**
     * Toggles sound on row 1: a stored 1 becomes 0, and any other value becomes 1.
     */
    public void updateUserSound() {
        SQLiteDatabase db = this.getWritableDatabase();

        String newUserSound;
        ContentValues values = new ContentValues();

        if(getUserSound() == 1)
        {
            newUserSound = "0";
        }
        else
        {
            newUserSound = "1";
        }


        values.put(KEY_SOUND, newUserSound);

        db.update(TABLE_USER, values, KEY_USERID + " = ?", new String[]{"1"});
    }

    /**
     * Adds coin to the current balance of that language's row, so a negative amount spends coins:
     * 100 with -30 gives 70. No lower limit is applied, so callers must check the balance before
     * spending.
     */
    public void updateUserCoin(int coin, String language) {
        SQLiteDatabase db = this.getWritableDatabase();

        String user_sira = "1";

        if (language.equals("tr")) {
            user_sira = "1";
        }
        if (language.equals("en")) {
            user_sira = "2";
        }
        if (language.equals("fr")) {
            user_sira = "3";
        }

        ContentValues values = new ContentValues();

        values.put(KEY_COIN, getUserCoin(language) + coin);

        db.update(TABLE_USER, values, KEY_USERID + " = ?", new String[]{user_sira});
    }

    /**
     * The chosen language is kept in user row 4, separate from the three per-language rows; if
     * that row does not exist, the update changes nothing.
     */
    public void updateUserLanguage(String language) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(KEY_LANGUAGE, language);

        db.update(TABLE_USER, values, KEY_USERID + " = ?", new String[]{"4"});
    }

    /**
     * Records a revealed letter for the current level of that language, writing harfid into the
     * coin column through KEY_HARFID. Calling twice with the same harfid stores two rows.
     */
    public void addHarfAlma(int harfid,String language){
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_LEVELNO, getUserLevel(language));
        values.put(KEY_HARFID, harfid);
        values.put(KEY_LANGUAGE, language);

        db.insert(TABLE_HARFALMA, null, values);
    }

    /**
     * Adds one removal record for the current level; getHarfKaldir counts these rows, so each call
     * raises that count by one.
     */
    public void addHarfKaldir(String language){
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_LEVELNO, getUserLevel(language));
        values.put(KEY_LANGUAGE, language);

        db.insert(TABLE_HARFKALDIR, null, values);
    }

    /**
     * Each call inserts another row; getPurchasePremium returns the row count, so any value above
     * 0 means premium.
     */
    public void addPurchasePremium(){
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_PURCHASEPREMIUM, 1);

        db.insert(TABLE_PURCHASE, null, values);
    }

    /**
     * Appends a token row; getToken and updateToken only touch id 1, so later inserts are never
     * read there.
     */
    public void addToken(String tokenid) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_TOKEN, tokenid);

        db.insert(TABLE_TOKEN, null, values);
    }

    /**
     * Creates the Purchase table if it is missing, then counts its rows: 0 before any
     * addPurchasePremium call, and n after n calls.
     */
    public int getPurchasePremium(){
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = 'Purchase'", null);
        if(cursor != null)
        {
            if(cursor.getCount() > 0)
            {
            }
            else
            {
                String CREATE_PURCHASE_TABLE = "CREATE TABLE Purchase("
                        + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + "premium" + " INTEGER"
                        + ")";
                db.execSQL(CREATE_PURCHASE_TABLE);
            }
            cursor.close();
        }

        String countQuery = "SELECT  * FROM " + TABLE_PURCHASE;

        Cursor cursorm = db.rawQuery(countQuery, null);

        int premiumCount = cursorm.getCount();
        cursorm.close();

        return premiumCount;
    }

    /**
     * Creates the Token table if it is missing, then returns "0" when the table is empty and
     * otherwise the token in row id 1.
     */
    public String getToken() {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = 'Token'", null);
        if(cursor != null)
        {
            if(cursor.getCount() > 0)
            {
            }
            else
            {
                String CREATE_TOKEN_TABLE = "CREATE TABLE Token("
                        + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + "token" + " TEXT"
                        + ")";
                db.execSQL(CREATE_TOKEN_TABLE);
            }
            cursor.close();
        }

        String countQuery = "SELECT  * FROM " + TABLE_TOKEN;

        Cursor cursorm = db.rawQuery(countQuery, null);

        int tokenCount = cursorm.getCount();
        cursorm.close();
        String token;
        // The count only guards against an empty table; if rows exist but none has id 1, cursorp
        // is empty and getString throws.
        if(tokenCount >0 ){
            Cursor cursorp = db.query(TABLE_TOKEN, new String[] { KEY_TOKEN }, KEY_TOKENID + "=?", new String[] { "1" }, null, null, null, null);
            if (cursorp != null)
                cursorp.moveToFirst();
            token = cursorp.getString(0);
            cursorp.close();
        } else {
            token = "0";
        }
        return token;
    }

    /**
     * Changes row 1 only; on an empty table nothing is written, so addToken has to come first.
     */
    public void updateToken(String token){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(KEY_TOKEN, token);

        db.update(TABLE_TOKEN, values, KEY_TOKENID + " = ?", new String[]{"1"});
    }

    /**
     * Lists the letter ids that addHarfAlma recorded for the current level in this language; after
     * updateUserLevel the list is empty until new letters are added.
     */
    public List<Integer> getHarfAlma(String language) {

        List<Integer> alinanHarfList = new ArrayList<Integer>();

        int userLevel = getUserLevel(language);
        // The int level is concatenated into the SQL, while the language is bound through ?; for
        // level 2 and en the query ends with level = 2 AND language = ? and binds en.
        String selectQuery = "SELECT " + KEY_HARFID + " FROM " + TABLE_HARFALMA + " WHERE " + KEY_LEVELNO + " = " + userLevel +" AND "+ KEY_LANGUAGE + " = ?";
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, new String[] { language });

        if (cursor.moveToFirst()) {
            do {
                alinanHarfList.add(Integer.parseInt(cursor.getString(0)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return alinanHarfList;
    }

    /**
     * Counts Harfkaldir rows for the current level and this language; both values are bound as
     * text, and the INTEGER affinity of the level column lets the text "2" match a stored 2.
     */
    public int getHarfKaldir(String language) {

        SQLiteDatabase db = this.getReadableDatabase();
        String userLevel = Integer.toString(getUserLevel(language));
        Cursor cursor = db.query(TABLE_HARFKALDIR, new String[] { KEY_HARFKALDIRID }, KEY_HARFKALDIRLEVELNO + "=? AND " + KEY_LANGUAGE + " = ?", new String[] { userLevel, language }, null, null, null, null);

        int harfKaldirCount = cursor.getCount();
        cursor.close();
        return harfKaldirCount;
    }

    /**
     * Builds the table name from the language, so it must be tr, en or fr to name an existing
     * table; fr, for example, reads Logolar_fr.
     */
    public int getLogosCount(String Language) {
        String countQuery = "SELECT  * FROM " + "Logolar_"+ Language;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        int logoCount = cursor.getCount();
        db.close();
        cursor.close();
        return logoCount;
    }

    /**
     * Counts every User row, including row 4, the language row, when it is present.
     */
    public int getUserCount() {
        String countQuery = "SELECT  * FROM " + TABLE_USER;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        int userCount = cursor.getCount();
        db.close();
        cursor.close();

        return userCount;
    }

    /**
     * Sets the given language's user back to level 1 and leaves coins untouched, but clears
     * Harfalma and Harfkaldir for every language and level. getReadableDatabase normally returns a
     * writable handle, which the update and the deletes need.
     */
    public void resetTables(String language) {
        SQLiteDatabase db = this.getReadableDatabase();

        String user_sira = "1";

        if (language.equals("tr")) {
            user_sira = "1";
        }
        if (language.equals("en")) {
            user_sira = "2";
        }
        if (language.equals("fr")) {
            user_sira = "3";
        }

        ContentValues values = new ContentValues();
        values.put(KEY_LEVEL, 1);
        db.update(TABLE_USER, values, KEY_USERID + " = ?", new String[]{user_sira});

        db.delete(TABLE_HARFALMA, null, null);
        db.delete(TABLE_HARFKALDIR, null, null);
        db.close();
    }

    /**
     * Reads the language from row id 4, which must already exist; otherwise the cursor is empty
     * and getString throws.
     */
    public String getUserLanguage() {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_USER, new String[] { KEY_LANGUAGE }, KEY_ID + "=?", new String[] { "4" }, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        String user_language = cursor.getString(0);
        cursor.close();

        return user_language;
    }
}
