/*
 * Runs an in-app store screen: it first shows a loading layout, then asks the BillingManager for
 * in-app product details and, when they arrive, builds the store layout with prices and purchase
 * buttons. Purchase results come back through MyBillingUpdateListener, which updates the local
 * database, consumes each purchase and restarts the activity so the screen rereads its data. The
 * activity, the loader task and the listener share the fonts, db, inList, userSound and ispremium
 * fields. onCreate must load the fonts and create mBillingManager before ShopLoaderTask runs,
 * because the task applies the fonts and queries the billing manager.
 */
package com.vallano.markayibil;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import billing.BillingManager;
import billing.BillingProvider;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

import library.DatabaseHandler;

import pojo.SkuRowData;

//SATIN ALMA SINIFI.
public class Shop extends Activity implements BillingProvider{
	/**
	 * One-stream pool holding the click sound; it is loaded in onCreate and released in onDestroy.
	 */
	SoundPool sp = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
	/**
	 * Index 0 holds the id returned by sp.load and is the only slot used.
	 */
	int soundIds[] = new int[1];
	ImageView iconImage, loadImage, dimanond_img, imageback, diamond_3, diamond_4, diamond_5;
	TextView txtLevel,txtCoin, textCoin2, textCoin3, textCoin4, textCoin5, MarulCreativetxt, txtuyari, txtload, textPremium, textreklamkaldir1, textreklamkaldir3,textreklamkaldir4,textreklamkaldir5;
	Button btnTekrarDene,buyButton1 , buyButton2, buyButton3, buyButton4, buyButton5;
	private static final String TAG = "AcquireFragment";
	String user_language;
	int userSound=0;
	/**
	 * Read once from the database in onCreate; a value of 1 switches the store layout to its
	 * premium look in onPostExecute.
	 */
	int ispremium=0;
	/**
	 * Filled in the order the product-details response lists its items; the buttons read fixed
	 * positions 0 to 4, so the response must hold at least five entries.
	 */
	List<SkuRowData> inList = new ArrayList<SkuRowData>();
	private BillingManager mBillingManager;
	/**
	 * Set to this activity in onCreate, so each call to getBillingManager() through it returns
	 * mBillingManager.
	 */
	private BillingProvider mBillingProvider;
	DatabaseHandler db;
	RelativeLayout relpremium, alinacak_rel1, alinacak_rel2, alinacak_rel3, alinacak_rel4, alinacak_rel5 ; 	

	/**
	 * Created once in onCreate; the loading layout uses font2, font3, font6 and font7, and the
	 * store layout uses font1, font3 and font9.
	 */
	Typeface font1,font2,font3,font4,font5,font6,font7,font8,font9;

	//UYGULAMA ONCRETE METHODU. BURADA TANIMLAMALARI YAPTIK.
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//  FONTLARIN TANIMLAMALARI...
		font1 = Typeface.createFromAsset(getAssets(), "Chunkfive.otf");
		font2 = Typeface.createFromAsset(getAssets(), "AlegreyaSans-Bold.otf"); 
		font3 = Typeface.createFromAsset(getAssets(), "AlegreyaSans-Medium.otf"); 
		font4 = Typeface.createFromAsset(getAssets(), "Panefresco800wtRegular.ttf");   
		font5 = Typeface.createFromAsset(getAssets(), "beyfont_semibold.ttf");  
		font6 = Typeface.createFromAsset(getAssets(), "AlegreyaSans-Black.otf"); 
		font7 = Typeface.createFromAsset(getAssets(), "CaviarDreams_Bold.ttf");    
		font8 = Typeface.createFromAsset(getAssets(), "beyfont_semibold_it.ttf"); 
		font9 = Typeface.createFromAsset(getAssets(), "beyfont_bold.ttf"); 

		//KULLANICI SATIN ALMA İÇİN GOOGLEPLAY BİLGİLERİNE GİRER. VE İŞLEM SONUCUNU DİNLER.
		mBillingManager = new BillingManager(this, new MyBillingUpdateListener());
		// The click handlers reach the billing manager through this interface reference, which
		// points back to this activity.
		mBillingProvider = this;
		//VERİTABANI SINIFI TANIMLAMASI
		db = new DatabaseHandler(this);
		//KULLANICININ SESİ.
		userSound=db.getUserSound();
		// The returned id is kept so onBackPressed and the back image can play the sound later.
		soundIds[0] = sp.load(this, R.raw.sesayar, 1);
		//KULLANICININ KULLANDIĞI DİL.
		user_language=db.getUserLanguage();
		//PREMIUM YANI SATIN ALMIŞ MI ALMAMIŞ MI.
		ispremium=db.getPurchasePremium();

		//YUKLEM YAPMASI YANİ SATIN ALMA FONKSİYONU ÇALIŞTIRIR.
		new ShopLoaderTask().execute();
	}
	//GERI BUTONUNU TANIMLAR VE SESLI SALLAR.
	@Override
	public void onBackPressed() {
		// Only a stored setting of exactly 1 plays the click; any other value is silent.
		if(userSound==1)
		{sp.play(soundIds[0], 1, 1, 1, 0, 1);}
		// super.onBackPressed() is not called, so the default back action does not run; HomePage
		// is started on top instead.
		Intent myIntent;
		myIntent = new Intent(Shop.this,HomePage.class);
		startActivity(myIntent);

	}
	@Override
	public BillingManager getBillingManager() {
		return mBillingManager;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the billing connection and the sound pool after the activity's own teardown.
		mBillingManager.destroy();
		sp.release();
	}

	//SATIN ALMA SINIFI.
	class MyBillingUpdateListener implements BillingManager.BillingUpdatesListener {
		/**
		 * Left empty; the product query is started from ShopLoaderTask, not from this callback.
		 */
		@Override
		public void onBillingClientSetupFinished() {
		}
		//SATIN ALMA İŞLEMİ BAŞARI İLE GERÇEKLEŞTİGİ DURUMDA YAPILACAK İŞLEMLERİN TANIMLAMALARI.
		// VERİTABANINDAKİ PURCHASE TOKEN BİLGİLERİNDE YAPILAN İŞLEM İLE ALAKALI BİLGİLERİ GÜNCELLER.
		@Override
		public void onPurchasesUpdated(List<Purchase> purchases) {
			// Each purchase gets a new DatabaseHandler, and the premium count is read once, before
			// the SKU switch.
			for (final Purchase purchase : purchases) {
				DatabaseHandler db = new DatabaseHandler(Shop.this);
				int premiumcount = db.getPurchasePremium();

				// The noads SKU only sets premium, gold1000 only adds coins, and the three larger
				// gold packs do both. An unmatched SKU changes nothing here but is still consumed
				// below.
				switch (purchase.getSku()) {
				case "com.vallano.markayibil.noads":
					// Adds the premium row only when none exists yet, so buying again does not add
					// a second row.
					if(premiumcount<=0)
					{db.addPurchasePremium();}
					break;
				case "com.vallano.markayibil.gold1000":
					// The first branch runs when the stored token is "0": the coins are added and
					// the token is inserted. Otherwise the coins are added only when the stored
					// token differs from this purchase's token, which then replaces it. Only one
					// token is kept, so this check matches only the most recent purchase.
					if(db.getToken()=="0")
					{
						// The same 1000 coins go to the "tr", "fr" and "en" balances, so the
						// credit does not depend on the chosen language.
						db.updateUserCoin(1000,"tr");
						db.updateUserCoin(1000,"fr");
						db.updateUserCoin(1000,"en");
						db.addToken(purchase.getPurchaseToken());
					}
					else if(!db.getToken().equals(purchase.getPurchaseToken()))
					{
						db.updateUserCoin(1000,"tr");
						db.updateUserCoin(1000,"fr");
						db.updateUserCoin(1000,"en");
						db.updateToken(purchase.getPurchaseToken());
					}
					break;
				// Unlike gold1000, this pack also grants premium, as the gold6000 and gold10000
				// packs do.
				case "com.vallano.markayibil.gold2000":
					if(premiumcount<=0)
					{db.addPurchasePremium();}
					if(db.getToken()=="0")
					{
						db.updateUserCoin(2000,"tr");
						db.updateUserCoin(2000,"fr");
						db.updateUserCoin(2000,"en");
						db.addToken(purchase.getPurchaseToken());
					}
					else if(!db.getToken().equals(purchase.getPurchaseToken()))
					{
						db.updateUserCoin(2000,"tr");
						db.updateUserCoin(2000,"fr");
						db.updateUserCoin(2000,"en");
						db.updateToken(purchase.getPurchaseToken());
					}
					break;
				case "com.vallano.markayibil.gold6000":
					if(premiumcount<=0)
					{db.addPurchasePremium();}
					if(db.getToken()=="0")
					{
						db.updateUserCoin(6000,"tr");
						db.updateUserCoin(6000,"fr");
						db.updateUserCoin(6000,"en");
						db.addToken(purchase.getPurchaseToken());
					}
					else if(!db.getToken().equals(purchase.getPurchaseToken()))
					{
						db.updateUserCoin(6000,"tr");
						db.updateUserCoin(6000,"fr");
						db.updateUserCoin(6000,"en");
						db.updateToken(purchase.getPurchaseToken());
					}
					break;
				case "com.vallano.markayibil.gold10000":
					if(premiumcount<=0)
					{db.addPurchasePremium();}
					if(db.getToken()=="0")
					{
						db.updateUserCoin(10000,"tr");
						db.updateUserCoin(10000,"fr");
						db.updateUserCoin(10000,"en");
						db.addToken(purchase.getPurchaseToken());
					} 
					else if(!db.getToken().equals(purchase.getPurchaseToken()))
					{
						db.updateUserCoin(10000,"tr");
						db.updateUserCoin(10000,"fr");
						db.updateUserCoin(10000,"en");
						db.updateToken(purchase.getPurchaseToken());
					}
					break; 
				} 
				// Every purchase is consumed after the database update, including noads;
				// onConsumeFinished does nothing with the result.
				mBillingManager.consumeAsync(purchase.getPurchaseToken());
				// A new Shop activity is started per purchase, so its onCreate rereads the coin
				// balance and premium flag from the database.
				Intent myIntent = new Intent(Shop.this ,Shop.class);
				startActivity(myIntent);
			}
		}
		//TÜKETİM TAMAMLANDI YANİ ARTIK PURCHASE TOKENİN SILINMESİ GEREKTİĞİNDE ÇALISIR.
		@Override
		public void onConsumeFinished(String token, int result) {
		}

	}
	//LOAD LABEL CERVEVESİNE SAHİP OLAN CLASS...

	public class ShopLoaderTask extends AsyncTask<Void, Void, Void> {
		/**
		 * Shows the loading layout on the UI thread before the empty background step.
		 */
		protected void onPreExecute() 
		{
			super.onPreExecute();
			// setStatusBarColor exists only from API 21, so older devices keep their default
			// status bar.
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
			{Window window = Shop.this.getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(R.color.textbaslayalim));     
			}
			setContentView(R.layout.load); 
			MarulCreativetxt = (TextView)findViewById(R.id.textView1);  						
			MarulCreativetxt.setTypeface(font7);
			txtuyari = (TextView)findViewById(R.id.textView2);  						
			txtuyari.setTypeface(font3);
			btnTekrarDene = (Button)findViewById(R.id.button1);  						
			btnTekrarDene.setTypeface(font2);
			iconImage = (ImageView)findViewById(R.id.imgLogo);						
			loadImage = (ImageView)findViewById(R.id.load_Logo);	
			// The logo view is set to an image resource while the loading text waits for the
			// product query.
			iconImage.setImageResource(R.drawable.bos);
			txtload = (TextView)findViewById(R.id.load_text);  		
			txtload.setTypeface(font6); 
		}

		/**
		 * Does no work, so onPostExecute runs right away; the loading layout stays on screen until
		 * the product-details callback replaces it.
		 */
		protected Void doInBackground(Void... arg0) {
			return null;
		}

		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Switches the status bar to the store layout's colour before the query starts, while
			// the loading layout is still shown.
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
			{Window window = Shop.this.getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(R.color.upperbar_back_ust)); 
			}
			// Runs when the product query answers; every store view is built inside it, so nothing
			// on the store layout exists before a successful response.
			final SkuDetailsResponseListener listener = new SkuDetailsResponseListener() {
				@Override
				public void onSkuDetailsResponse(int responseCode, final List<SkuDetails> skuDetailsList) {
					// On an error code or a null list nothing happens and the loading layout stays
					// visible.
					if (responseCode == BillingClient.BillingResponse.OK && skuDetailsList != null)
					{

						for (SkuDetails skuDetails : skuDetailsList)
						{
							// Copies only the fields the store needs into a SkuRowData per
							// product, in response order.
							inList.add(new SkuRowData(skuDetails.getSku(), skuDetails.getTitle(),
									skuDetails.getPrice(), skuDetails.getDescription(),
									skuDetails.getType()));
						}
//KULLANICI SÜREÇ YÖNETİMİNDEN SONRA ANA LAYOUT A GELİNDE BURADA İŞLEMLER YAPILIR..						
						setContentView(R.layout.shop); 
						// The back image plays the same optional sound as onBackPressed and starts
						// HomePage.
						imageback = (ImageView)findViewById(R.id.back);
						imageback.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								if(userSound==1)
								{sp.play(soundIds[0], 1, 1, 1, 0, 1);}
								Intent myIntent = new Intent(Shop.this ,HomePage.class);
								Shop.this.startActivity(myIntent);
							}
						});

						textPremium = (TextView)findViewById(R.id.textpremium);
						textPremium.setTypeface(font3);
						txtLevel = (TextView)findViewById(R.id.textLevel);
						txtLevel.setTypeface(font1);
						txtCoin = (TextView)findViewById(R.id.textCoin);
						txtCoin.setTypeface(font1);
						// Shows the coin balance stored for the user's current language.
						txtCoin.setText("" + db.getUserCoin(user_language));      	
						textreklamkaldir1 = (TextView)findViewById(R.id.textreklamkaldir1);  
						textreklamkaldir1.setTypeface(font9);
						relpremium = (RelativeLayout)findViewById(R.id.satir_rel1);
						alinacak_rel1 = (RelativeLayout)findViewById(R.id.alinacak_rel1);  
						alinacak_rel2 = (RelativeLayout)findViewById(R.id.alinacak_rel2);  
						alinacak_rel3 = (RelativeLayout)findViewById(R.id.alinacak_rel3);  
						alinacak_rel4 = (RelativeLayout)findViewById(R.id.alinacak_rel4);  
						alinacak_rel5 = (RelativeLayout)findViewById(R.id.alinacak_rel5);  


						buyButton1 = (Button)findViewById(R.id.buyButton1); 
						buyButton1.setTypeface(font9);
						// Prices come from fixed list positions: 4 for noads, 0 for gold1000, 2
						// for gold2000, 3 for gold6000 and 1 for gold10000. For example,
						// buyButton3 shows entry 2's price and starts the gold2000 flow.
						buyButton1.setText(inList.get(4).getPrice());
						buyButton1.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								mBillingProvider.getBillingManager().startPurchaseFlow("com.vallano.markayibil.noads", BillingClient.SkuType.INAPP);
							}
						});
						// The whole row and its button start the same purchase flow, so tapping
						// either one buys the item.
						alinacak_rel1.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								mBillingProvider.getBillingManager().startPurchaseFlow("com.vallano.markayibil.noads", BillingClient.SkuType.INAPP);
							}
						});  	


						// The gold1000 row has no extra label; rows 3 to 5 also style a label that
						// premium users have hidden.
						textCoin2 = (TextView)findViewById(R.id.textCoin2);  
						textCoin2.setTypeface(font9);
						buyButton2 = (Button)findViewById(R.id.buyButton2);
						buyButton2.setTypeface(font9);
						buyButton2.setText(inList.get(0).getPrice());
						buyButton2.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								mBillingProvider.getBillingManager().startPurchaseFlow("com.vallano.markayibil.gold1000", BillingClient.SkuType.INAPP);
							}
						}); 
						alinacak_rel2.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								mBillingProvider.getBillingManager().startPurchaseFlow("com.vallano.markayibil.gold1000", BillingClient.SkuType.INAPP);
							}
						});

						textCoin3 = (TextView)findViewById(R.id.textCoin3);  
						textCoin3.setTypeface(font9);
						textreklamkaldir3 = (TextView)findViewById(R.id.textreklamkaldir3);  
						textreklamkaldir3.setTypeface(font9);
						buyButton3 = (Button)findViewById(R.id.buyButton3);
						buyButton3.setTypeface(font9);
						buyButton3.setText(inList.get(2).getPrice());
						buyButton3.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								mBillingProvider.getBillingManager().startPurchaseFlow("com.vallano.markayibil.gold2000", BillingClient.SkuType.INAPP);
							}
						});
						alinacak_rel3.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								mBillingProvider.getBillingManager().startPurchaseFlow("com.vallano.markayibil.gold2000", BillingClient.SkuType.INAPP);
							}
						});
						textCoin4 = (TextView)findViewById(R.id.textCoin4);  
						textCoin4.setTypeface(font9);
						textreklamkaldir4 = (TextView)findViewById(R.id.textreklamkaldir4);  
						textreklamkaldir4.setTypeface(font9);
						buyButton4 = (Button)findViewById(R.id.buyButton4);
						buyButton4.setTypeface(font9);
						buyButton4.setText(inList.get(3).getPrice());
						buyButton4.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								mBillingProvider.getBillingManager().startPurchaseFlow("com.vallano.markayibil.gold6000", BillingClient.SkuType.INAPP);
							}
						});
						alinacak_rel4.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								mBillingProvider.getBillingManager().startPurchaseFlow("com.vallano.markayibil.gold6000", BillingClient.SkuType.INAPP);
							}
						});
						textCoin5 = (TextView)findViewById(R.id.textCoin5);  
						textCoin5.setTypeface(font9);
						textreklamkaldir5 = (TextView)findViewById(R.id.textreklamkaldir5);  
						textreklamkaldir5.setTypeface(font9);
						buyButton5 = (Button)findViewById(R.id.buyButton5);
						buyButton5.setTypeface(font9);
						buyButton5.setText(inList.get(1).getPrice());
						buyButton5.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								mBillingProvider.getBillingManager().startPurchaseFlow("com.vallano.markayibil.gold10000", BillingClient.SkuType.INAPP);
							}
						});           	 
						alinacak_rel5.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								mBillingProvider.getBillingManager().startPurchaseFlow("com.vallano.markayibil.gold10000", BillingClient.SkuType.INAPP);
							}
						});     
						diamond_3 = (ImageView)findViewById(R.id.diamond_3);
						diamond_4 = (ImageView)findViewById(R.id.diamond_4);
						diamond_5 = (ImageView)findViewById(R.id.diamond_5);

						dimanond_img = (ImageView)findViewById(R.id.dimanond_img);          
						// For premium users the extra labels and diamond icons on rows 3 to 5 are
						// hidden, the premium text and diamond image are shown, and the relpremium
						// row is removed.
						if(ispremium==1) 
						{
							textreklamkaldir3.setVisibility(View.GONE);
							textreklamkaldir4.setVisibility(View.GONE);
							textreklamkaldir5.setVisibility(View.GONE);
							textPremium.setVisibility(View.VISIBLE);
							dimanond_img.setVisibility(View.VISIBLE);
							relpremium.setVisibility(View.GONE);
							diamond_3.setVisibility(View.GONE);
							diamond_4.setVisibility(View.GONE);
							diamond_5.setVisibility(View.GONE);
						}
					}
				}
			};  
			// Asks the billing manager for its list of in-app SKU ids; details for them arrive
			// later in the listener above, on its callback.
			final List<String> skuList = mBillingProvider.getBillingManager().getSkus(BillingClient.SkuType.INAPP);
			mBillingProvider.getBillingManager().querySkuDetailsAsync(BillingClient.SkuType.INAPP, skuList, listener);
		}	   
	}
}
