/*
 * Runs a screen where the player earns coins by rating the app in the store, sharing to Facebook,
 * WhatsApp or Twitter, or watching a Unity rewarded video. onCreate copies the one-time-use flags,
 * the sound and premium settings and the language from DatabaseHandler into fields, sets up
 * Facebook sharing, then calls loadPage to inflate the layout and attach a listener to each
 * button. Each reward writes the same amount to the "tr", "fr" and "en" balances, then redraws
 * txtCoin from the balance for the current language. The caller's tikPage extra decides whether
 * going back opens GamePage or HomePage.
 */
package com.vallano.markayibil;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareButton;
import com.facebook.share.widget.ShareDialog;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.List;

import library.DatabaseHandler;

/**
 * Hides deprecation warnings for calls such as the three-argument SoundPool constructor and
 * Resources.getColor(int) used below.
 */
@SuppressWarnings("deprecation")
public class CoinPage extends Activity {
	
	ImageView imageback;
	TextView textLevel;
	TextView txtCoin;
	
	Button oyla, whatsappButton, twitterButton;
	ShareButton facebookButton;

	TextView text_kazan_whatsapp;
	TextView text_kazan_facebook;
	TextView text_kazan_twitter;
	TextView text_kazan_bizioyla;
	TextView text_kazan_video;
	
	ImageView gold_kazan_facebook;
	ImageView gold_kazan_twitter;
	ImageView gold_kazan_whatsapp;
	RelativeLayout rel_btn_bizioyla;
	
	// create font
    Typeface font1,font2,font3,font4,font5,font6,font7,font8;
    
    /**
     * Used by onCreate and by every reward handler; onUnityAdsFinish replaces it with a new
     * handler before it writes.
     */
    DatabaseHandler db;
    
    CallbackManager callbackManager;
    ShareDialog shareDialog;
    
    static private String TAG = "share";

	private Button          _startButton    = null;
	private TextView        _statusText	 = null;
	
	int userSound = 0;
	int ispremium = 0;
	int logoscount = 0;
	
	/**
	 * Each flag is 0 until its reward has been claimed. They are read once in onCreate and are not
	 * read again after the matching db.update call, so later checks in this instance still see the
	 * startup value.
	 */
	int facebookUse = 0;
	int twitterUse = 0;
	int whatsappUse = 0;
	int storeCommentUse = 0;
	
	String user_language;
	
	/**
	 * Plays at most one stream at a time; built when the field is set up and released in
	 * onDestroy.
	 */
	SoundPool sp = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
	/**
	 * Holds the sound id that prepareSounds gets from sp.load and that every click sound passes to
	 * sp.play.
	 */
	int[] soundIds = new int[1];
	
	/**
	 * Given to UnityAds.initialize by the video button so that ad events update this screen.
	 */
	private final UnityAdsListener unityAdsListener = new UnityAdsListener();
	
	/**
	 * Replaced in onCreate by the caller's "tikPage" extra and compared with "gamepage" and
	 * "homepage" when going back.
	 */
	String tikPage = "homepage";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Font path
        font1 = Typeface.createFromAsset(getAssets(),  "Chunkfive.otf");
        font2 = Typeface.createFromAsset(getAssets(),  "AlegreyaSans-Bold.otf");
        font3 = Typeface.createFromAsset(getAssets(),  "AlegreyaSans-Medium.otf");
        font4 = Typeface.createFromAsset(getAssets(),  "AlegreyaSans-Regular.otf");
        font5 = Typeface.createFromAsset(getAssets(), "beyfont_semibold.ttf");
        font6 = Typeface.createFromAsset(getAssets(), "AlegreyaSans-Black.otf");
        font7 = Typeface.createFromAsset(getAssets(), "CaviarDreams_Bold.ttf");
        font8 = Typeface.createFromAsset(getAssets(), "beyfont_semibold_it.ttf");
        
        // Decides which screen onBackPressed and the back icon open.
        tikPage = getIntent().getStringExtra("tikPage");
        
        db      = new DatabaseHandler(this);
        facebookUse = db.getFacebookUse();
        twitterUse = db.getTwitterUse();
        whatsappUse = db.getWhatsappUse();
        storeCommentUse = db.getStoreCommentUse();
        userSound = db.getUserSound();
        ispremium = db.getPurchasePremium();
        user_language = db.getUserLanguage();
	    // Counted for the language read on the line above, so the language must be loaded before
	    // this call.
	    logoscount = db.getLogosCount(user_language);
	    
	    // Must run before loadPage, since setContentView inflates the Facebook
	    // ShareButton.
	    FacebookSdk.sdkInitialize(getApplicationContext());
		callbackManager = CallbackManager.Factory.create();
		shareDialog     = new ShareDialog(this);
	    
	    // Called after the flags and Facebook objects are ready, because the listeners it attaches
	    // read those fields.
	    loadPage();
        
    }
    
    @Override
    public void onBackPressed() {
    	// Plays the click sound only when the stored sound setting is 1.
    	if(userSound == 1) {
    		sp.play(soundIds[0], 1, 1, 1, 0, 1f);
    	}
    	// The two checks are separate, so a tikPage that matches neither value leaves this
    	// activity on screen.
    	if(tikPage.equals("gamepage")) {
    		Intent intent = new Intent(this, GamePage.class);
	        startActivity(intent);
	        finish();
    	}
    	if(tikPage.equals("homepage")) {
    		Intent intent = new Intent(this, HomePage.class);
	        startActivity(intent);
	        finish();
    	}
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the SoundPool's native resources, so no sound can play after the activity is
        // destroyed.
        sp.release();
    }
    
    /**
     * Inflates the layout and sets fonts. It shows the earn label or a tick for each share option
     * from its use flag, and attaches the click handlers that grant coins.
     */
    public void loadPage(){
    	// Set the Status bar color
		  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
		      Window window = getWindow();
		
		      // clear FLAG_TRANSLUCENT_STATUS flag:
		      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		
		      // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
		      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		
		      // finally change the color
		      window.setStatusBarColor(
		             getResources().getColor(R.color.upperbar_back_ust));
		  }
		  //Set the Layout
		setContentView(R.layout.coinpage);
		
		// Loads the click sound into soundIds[0] for the play calls in the listeners and in
		// onBackPressed.
		prepareSounds();
		
		rel_btn_bizioyla = (RelativeLayout) findViewById(R.id.rel_btn_bizioyla);
		
        // Back
        imageback = (ImageView) findViewById(R.id.back);
        imageback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	if(userSound == 1) {
            		sp.play(soundIds[0], 1, 1, 1, 0, 1f);
            	}
            	// Starts the target page without calling finish, unlike onBackPressed, so CoinPage
            	// stays on the back stack.
            	if(tikPage.equals("gamepage")) {
            		Intent intent = new Intent(CoinPage.this, GamePage.class);
        	        startActivity(intent);
            	}
            	if(tikPage.equals("homepage")) {
            		Intent intent = new Intent(CoinPage.this, HomePage.class);
        	        startActivity(intent);
            	}
            }
        });
        
        // Coin
        txtCoin = (TextView)findViewById(R.id.textCoin);
        // The string concatenation turns the int balance into text. Passing the int itself to
        // setText would treat it as a string resource id.
        txtCoin.setText(""+db.getUserCoin(user_language));
        txtCoin.setTypeface(font1);
        
        // Level-Home
        textLevel = (TextView) findViewById(R.id.textLevel);
        textLevel.setTypeface(font1);
        
        oyla = (Button)findViewById(R.id.oyla);
        oyla.setTypeface(font2);
        
        _statusText 		= (TextView) findViewById(R.id.unityads_status);
        _statusText			.setTypeface(font4);
        
        _startButton        = (Button) findViewById(R.id.unityads_example_startbutton);
        _startButton		.setTypeface(font2);
        
        _startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When an ad is loaded it is shown at once. Otherwise the status text changes and
                // the SDK is initialized, and onUnityAdsReady later relabels the button so the
                // next tap can show the ad.
                if (UnityAds.isReady()) {
                    UnityAds.show(CoinPage.this);
                } else {
                	// Premium users see the checking-internet message instead of the loading
                	// message while the SDK starts.
                	if(ispremium == 1) {
                		_statusText.setText(R.string.checkinginternet);
                	}
                	else { 
                		_statusText.setText(R.string.loading); 
                	}
                    UnityAds.initialize(CoinPage.this, getResources().getString(R.string.unitycode), unityAdsListener);
                }
            }
        });
        
        // Hides the store-rating block once that reward has already been claimed.
        if(storeCommentUse == 1) {
        	rel_btn_bizioyla.setVisibility(View.GONE); 
        }
        
        oyla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              
            	// Hides the block and marks the rating as used before crediting, so the offer does
            	// not appear on later visits.
            	rel_btn_bizioyla.setVisibility(View.GONE);
              
            	db.updateStoreCommentUse();
            	
            	// The amount comes from a string resource and goes through Integer.parseInt, which
            	// throws NumberFormatException if the resource is not a plain integer.
            	db.updateUserCoin(Integer.parseInt(getResources().getString(R.string.coin_bizioyla)), "tr");
            	db.updateUserCoin(Integer.parseInt(getResources().getString(R.string.coin_bizioyla)), "fr");
            	db.updateUserCoin(Integer.parseInt(getResources().getString(R.string.coin_bizioyla)), "en");
            	
            	txtCoin.setText(""+db.getUserCoin(user_language));
            	
            	String appName = getResources().getString(R.string.apppackage);
            	try {
            	  startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
            	} catch (ActivityNotFoundException anfe) {
            	  startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appName)));
            	}
            }
        });
        
        
        text_kazan_whatsapp = (TextView)findViewById(R.id.text_kazan_whatsapp);
        text_kazan_whatsapp.setTypeface(font1);
        
        text_kazan_facebook = (TextView)findViewById(R.id.text_kazan_facebook);
        text_kazan_facebook.setTypeface(font1);
        	
        text_kazan_twitter = (TextView)findViewById(R.id.text_kazan_twitter);
        text_kazan_twitter.setTypeface(font1);
        
        gold_kazan_twitter = (ImageView) findViewById(R.id.gold_kazan_twitter);
        gold_kazan_whatsapp = (ImageView) findViewById(R.id.gold_kazan_whatsapp);
        gold_kazan_facebook = (ImageView) findViewById(R.id.gold_kazan_facebook);
        
        text_kazan_bizioyla = (TextView)findViewById(R.id.text_kazan_bizioyla);
        text_kazan_bizioyla.setTypeface(font1);
        
        text_kazan_video = (TextView)findViewById(R.id.text_kazan_video);
        text_kazan_video.setTypeface(font1);
        
        // An unclaimed reward shows the earn label and the gold icon. A claimed one hides the
        // label and shows a tick.
        if(facebookUse == 0) {
        	text_kazan_facebook.setVisibility(View.VISIBLE);
        	gold_kazan_facebook.setImageResource(R.drawable.gold_buyuk); 
        }
        else {
        	text_kazan_facebook.setVisibility(View.GONE); 
        	gold_kazan_facebook.setImageResource(R.drawable.tick_coinpage); 
        }
        
        // The link shared on Facebook is the store URL held in the facebook_url_market resource.
        ShareLinkContent content = new ShareLinkContent.Builder()
        .setContentUrl(Uri.parse(getApplicationContext().getResources().getString(R.string.facebook_url_market)))
        .build();
        
        facebookButton = (ShareButton) findViewById(R.id.btnFacebook);
        facebookButton.setTypeface(font2);
        facebookButton.setShareContent(content);
        facebookButton.setOnClickListener(new View.OnClickListener() {
          
            @Override
            public void onClick(View arg0) {
          	
      	    // Makes the button unclickable for the rest of this instance. Since facebookUse is not
      	    // reread, this is what stops a second credit on a repeat tap.
      	    facebookButton.setClickable(false);
            	
          	// Facebook Coin Kazan
        	if(facebookUse == 0) {
        		// Each of the three language balances rises by coin_facebook. For example, with a
        		// value of 10, "tr", "fr" and "en" each gain 10.
        		db.updateUserCoin(Integer.parseInt(getResources().getString(R.string.coin_facebook)), "tr");
        		db.updateUserCoin(Integer.parseInt(getResources().getString(R.string.coin_facebook)), "fr");
        		db.updateUserCoin(Integer.parseInt(getResources().getString(R.string.coin_facebook)), "en");
            	db.updateFacebookUse();
            	txtCoin.setText(""+db.getUserCoin(user_language));
        	}
        	
            }
      });
        
        
        
        if(whatsappUse == 0) {
        	text_kazan_whatsapp.setVisibility(View.VISIBLE);
        	gold_kazan_whatsapp.setImageResource(R.drawable.gold_buyuk); 
        }
        else {
        	text_kazan_whatsapp.setVisibility(View.GONE); 
        	gold_kazan_whatsapp.setImageResource(R.drawable.tick_coinpage); 
        }
        
        // Whatsapp
        whatsappButton = (Button)findViewById(R.id.btnWhatsapp);
        whatsappButton.setTypeface(font2);
        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String packageName = "com.whatsapp";
                // Credits coins and opens the share sheet only when WhatsApp is installed.
                // Otherwise a toast is shown and nothing is stored.
                if (isAppInstalled(packageName)){

            	 whatsappButton.setClickable(false);
             	
             	 // Whatsapp Coin Kazan
            	 if(whatsappUse == 0) {  
            	  db.updateUserCoin(Integer.parseInt(getResources().getString(R.string.coin_whatsapp)), "tr");
         		  db.updateUserCoin(Integer.parseInt(getResources().getString(R.string.coin_whatsapp)), "fr");
         		  db.updateUserCoin(Integer.parseInt(getResources().getString(R.string.coin_whatsapp)), "en");
            	  db.updateWhatsappUse();
            	  txtCoin.setText(""+db.getUserCoin(user_language));
            	 } 
            	 
                 // Sends a plain-text invite to the WhatsApp package only, so no app chooser
                 // appears.
                 Intent sendIntent = new Intent(Intent.ACTION_SEND);
                 sendIntent.setType("text/plain");
                 sendIntent.setPackage(packageName);
                 String paylasmetin = getResources().getString(R.string.trythegame);
                 sendIntent.putExtra(Intent.EXTRA_TEXT, paylasmetin);
                 v.getContext().startActivity(sendIntent);
                }
                else {
        		  Toast.makeText(getApplicationContext(), R.string.nowhatsapp, Toast.LENGTH_SHORT).show();
        		}
            }
      });
        
        
        if(twitterUse == 0) {
        	text_kazan_twitter.setVisibility(View.VISIBLE);
        	gold_kazan_twitter.setImageResource(R.drawable.gold_buyuk); 
        }
        else {
        	text_kazan_twitter.setVisibility(View.GONE); 
        	gold_kazan_twitter.setImageResource(R.drawable.tick_coinpage); 
        }
        
        // Twitter
        twitterButton = (Button)findViewById(R.id.btnTwitter);
        twitterButton.setTypeface(font2);
        twitterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String icerikmetin = getResources().getString(R.string.trythegame);
                Intent tweet = new Intent(Intent.ACTION_SEND);
                tweet.putExtra(Intent.EXTRA_TEXT, icerikmetin);
                tweet.setType("text/plain");
                PackageManager pm = getPackageManager();
                // Lists the activities that can take a plain-text ACTION_SEND and picks the first
                // whose package starts with "com.twitter.android". setClassName then points the
                // intent straight at it.
                List<ResolveInfo> lract = pm.queryIntentActivities(tweet, PackageManager.MATCH_DEFAULT_ONLY);
                boolean resolved = false;  
                   for(ResolveInfo ri: lract){
	                if(ri.activityInfo.packageName.startsWith("com.twitter.android")){
	                 tweet.setClassName(ri.activityInfo.packageName,ri.activityInfo.name);
	                 resolved = true;
	                 break;
	                }
                  }
                  // Coins and the launch happen only when a Twitter activity was found. With no
                  // match, only the toast is shown.
                  if(resolved){
                	  twitterButton.setClickable(false);
                   	
                   	// Twitter Coin Kazan
                	  if(twitterUse == 0) {
                		// Credits the amount read from the coin_whatsapp resource to all three
                		// language balances.
                		db.updateUserCoin(Integer.parseInt(getResources().getString(R.string.coin_whatsapp)), "tr");
                   		db.updateUserCoin(Integer.parseInt(getResources().getString(R.string.coin_whatsapp)), "fr");
                   		db.updateUserCoin(Integer.parseInt(getResources().getString(R.string.coin_whatsapp)), "en");
                	   	db.updateTwitterUse();
                	   	txtCoin.setText(""+db.getUserCoin(user_language));
                	  }
                	  
	                  startActivity(tweet);
                  }
                  else {
  		   		  Toast.makeText(getApplicationContext(), R.string.notwitter, Toast.LENGTH_SHORT).show();
  		   		}
            }
        });
        
    }
    
    public void prepareSounds() {
        // Priority 1 is passed to SoundPool.load. The returned id is kept in the only slot of
        // soundIds.
        soundIds[0] = sp.load(this, R.raw.sesayar, 1);
}

/**
 * Receives Unity Ads events. A ready event enables watching and a finish event may grant the video
 * reward.
 */
private class UnityAdsListener implements IUnityAdsListener {
    
	@Override
	public void onUnityAdsReady(String s) {
		// Shows the status line and changes the start button to a watch label, so the next tap
		// takes the UnityAds.show branch.
		_statusText.setVisibility(View.VISIBLE);
		_statusText.setText(R.string.youcanwatch);
		_startButton.setText(R.string.watch);
	}

	@Override
	public void onUnityAdsStart(String s) {
	}

	@Override
	public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

		// Any finish state except SKIPPED credits the reward. A finished video adds 20 to each of
		// the "tr", "fr" and "en" balances.
		if (finishState != UnityAds.FinishState.SKIPPED) {
			Toast.makeText(getApplicationContext(), R.string.videocompleted, Toast.LENGTH_SHORT).show();
			// Looks up the coin view again and creates a fresh DatabaseHandler before crediting,
			// replacing the db field.
			txtCoin = (TextView)findViewById(R.id.textCoin);
			db = new DatabaseHandler(CoinPage.this);
			db.updateUserCoin(20, "tr");
			db.updateUserCoin(20, "fr");
			db.updateUserCoin(20, "en");
			txtCoin.setText(""+db.getUserCoin(user_language));
		} else {
			Toast.makeText(getApplicationContext(), R.string.skippedvideo, Toast.LENGTH_SHORT).show();
		}
		
	}

	@Override
	public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
	}
    }

	/**
	 * getPackageInfo throws NameNotFoundException when the package is not found for this app. The
	 * method returns false in that case and true in every other case.
	 */
	private boolean isAppInstalled(String uri) {
	    PackageManager pm = getPackageManager();
	    boolean app_installed = false;
	    try {
	        pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
	        app_installed = true;
	    }
	    catch (PackageManager.NameNotFoundException e) {
	        app_installed = false;
	    }
	    return app_installed ;
	}
    
}
