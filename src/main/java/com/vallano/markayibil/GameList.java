/*
 * Shows a grid of other apps fetched from a server, where each row links to its store page.
 * onCreate loads typefaces, a SoundPool and the user's sound, premium and language settings from
 * DatabaseHandler, applies that language as the locale, then starts GameListLoaderTask. The task
 * shows a loading layout and parses the app list off the UI thread while preloading images through
 * Picasso. It then either installs the grid layout with UygulamaAdapter or turns the loading
 * layout into a server error screen with a retry button. The serverhata field carries the
 * null-response outcome from the background step to onPostExecute.
 */
package com.vallano.markayibil;

import android.app.Activity;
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Locale;

import library.AppFunctions;
import library.DatabaseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pojo.Uygulama;

public class GameList extends Activity{
	
	DatabaseHandler db;
	Typeface font1,font2,font3,font4,font5,font6,font7,font8;
	GridView gridView;
	TextView txtLevel_yazi,txtLevel,MarulCreativetxt,txtuyari,txtload;
	Button btnTekrarDene;
	ImageView iconImage,loadImage ;
	
	 /**
	  * userSound is compared with 1 in onBackPressed to decide whether the back-press sound plays.
	  */
	 int userSound=0,ispremium=0;
	 SoundPool sp;
	 /**
	  * Holds the SoundPool ID of the back-press sound; it stays at the int default 0 until
	  * prepareSounds runs on the successful load path.
	  */
	 int[] soundIds = new int[1];
	 String user_language;
	 /**
	  * Set to 1 in doInBackground only when the server call gives no JSON; onPostExecute reads it
	  * after doInBackground returns to choose between the grid and the error layout.
	  */
	 int serverhata=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		font1 = Typeface.createFromAsset(getAssets(), "Chunkfive.otf");
		 font2 = Typeface.createFromAsset(getAssets(), "AlegreyaSans-Bold.otf");
		 font3 = Typeface.createFromAsset(getAssets(), "AlegreyaSans-Medium.otf");
		 font4 = Typeface.createFromAsset(getAssets(), "Panefresco800wtRegular.ttf");
		 font5 = Typeface.createFromAsset(getAssets(), "beyfont_semibold.ttf");
		 font6 = Typeface.createFromAsset(getAssets(), "AlegreyaSans-Black.otf");
		 font7  = Typeface.createFromAsset(getAssets(), "CaviarDreams_Bold.ttf");
		 font8  = Typeface.createFromAsset(getAssets(), "beyfont_semibold_it.ttf");
		 // One stream at a time, on the music stream.
		 sp= new SoundPool(1,AudioManager.STREAM_MUSIC,0);
		 
		 db = new DatabaseHandler(this);
		 userSound=db.getUserSound();
		 ispremium=db.getPurchasePremium();
		 user_language=db.getUserLanguage();
		 // The stored language code sets both the resource locale here and, in doInBackground,
		 // which language-suffixed JSON keys are read.
		 Locale locale = new Locale(user_language);
		 Locale.setDefault(locale);
		 Configuration config = new Configuration();
		 config.locale = locale;
		 // Updating the configuration before any setContentView makes the layouts inflated later
		 // use strings for this locale.
		 getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		
		// onPreExecute runs at once on the UI thread, so the first layout shown is the loading
		// one; the grid or the error screen replaces it later.
		new GameListLoaderTask().execute();
	}

	
	@Override
	public void onBackPressed() {
		
		     // Since super is not called, the default finish of this activity does not happen;
		     // HomePage is started on top instead.
		     if(userSound==1)
			   {sp.play(soundIds[0], 1, 1, 1, 0, 1);}
		    
		     Intent intent=new Intent(this,HomePage.class);
	         startActivity(intent);
	    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Called after super; the pool must not be played after release.
		sp.release();
	}
	
	
	public class UygulamaAdapter extends ArrayAdapter<Uygulama>
	  {
		  public UygulamaAdapter(Context context, int textViewResourceId, ArrayList<Uygulama> objects)
		  {
			  super(context,textViewResourceId,objects);
		  }

		  @Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			
			final Uygulama uygulama = getItem(position);

			ViewHolder viewHolder;
			// A new row is inflated and its views are cached in a ViewHolder with typefaces set
			// once; a recycled convertView reuses that tag and skips findViewById.
			if(convertView == null)
			{
					LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					convertView = inflater.inflate(R.layout.uygulamalar_liste_satir, null);

					viewHolder = new ViewHolder();
					viewHolder.uygulamaRelative= (RelativeLayout) convertView.findViewById(R.id.oyun);
					viewHolder.uygulamaImage=(ImageView)convertView.findViewById(R.id.uygulamaImage);
					viewHolder.uygulamaBaslik = (TextView)convertView.findViewById(R.id.uygulamaBaslik);	
					viewHolder.uygulamaAciklama = (TextView)convertView.findViewById(R.id.uygulamaAciklama);
					viewHolder.uygulamaButton = (Button)convertView.findViewById(R.id.uygulamaButton);
					viewHolder.uygulamaButton.setTypeface(font2);
					viewHolder.uygulamaBaslik.setTypeface(font2);
					viewHolder.uygulamaAciklama.setTypeface(font3);
					convertView.setTag(viewHolder);
				
			}
			else
			{
				viewHolder = (ViewHolder) convertView.getTag();
			}
			
			 // Rows alternate backgrounds by position: positions 0 and 2 get gamelistclick2,
			 // positions 1 and 3 get gamelistclick.
			 if (position % 2 == 0)
           {
               viewHolder.uygulamaRelative.setBackgroundDrawable(getResources().getDrawable(R.drawable.gamelistclick2));
           }
           else
           {
        	   viewHolder.uygulamaRelative.setBackgroundDrawable(getResources().getDrawable(R.drawable.gamelistclick));
           }
			
			viewHolder.uygulamaBaslik.setText(uygulama.getUygulamaAdi());
			viewHolder.uygulamaAciklama.setText(uygulama.getAciklama());
			// Load an image only when a file name is given; an empty name shows the blank image, also
			// in a recycled row.
			if(!uygulama.getFotoName().equals(""))
			{
				// This is the same URL doInBackground preloaded, so Picasso can serve the image
				// from its cache.
				String dosyayolu="http://apps-cdn.example/uygulamalar/"+uygulama.getFotoName();
				Picasso.with(GameList.this).load(dosyayolu).fit().into(viewHolder.uygulamaImage);
				viewHolder.uygulamaImage.setVisibility(View.VISIBLE);
			}
			else
			{
				// Cancelling first stops a pending load for the row's previous item from landing
				// in this recycled view.
				Picasso.with(GameList.this).cancelRequest(viewHolder.uygulamaImage);
				viewHolder.uygulamaImage.setImageResource(R.drawable.bos);
			}
		
			

			
			// Listeners are set on every bind, so a recycled row opens the store page of its
			// current item, not an earlier one.
			viewHolder.uygulamaButton.setOnClickListener(new View.OnClickListener() {
	               public void onClick(View v) {
	            	   try {
	            		    // Tries the market scheme first; when no activity handles it, the
	            		    // catch opens the same id on the web store page.
	            		    startActivity(new Intent(Intent.ACTION_VIEW, 
	       	                      Uri.parse("market://details?id=" + uygulama.getLink())));
	       	             } catch (ActivityNotFoundException anfe) {
	       	                      startActivity(new Intent(Intent.ACTION_VIEW,
	       	                      Uri.parse("http://play.google.com/store/apps/details?id=" + uygulama.getLink())));
	       	             }
	               }
	          });
			
			
			// Tapping anywhere on the row does the same as the button.
			viewHolder.uygulamaRelative.setOnClickListener(new View.OnClickListener() {
	               public void onClick(View v) {
	            	   try {
	            		    startActivity(new Intent(Intent.ACTION_VIEW, 
	       	                      Uri.parse("market://details?id=" + uygulama.getLink())));
	       	             } catch (ActivityNotFoundException anfe) {
	       	                      startActivity(new Intent(Intent.ACTION_VIEW,
	       	                      Uri.parse("http://play.google.com/store/apps/details?id=" + uygulama.getLink())));
	       	             }
	               }
	          });
					

			return convertView;
		}

			private class ViewHolder
			{
				RelativeLayout uygulamaRelative;
				ImageView uygulamaImage; 
				TextView uygulamaBaslik;
				TextView uygulamaAciklama;
				Button uygulamaButton;
				int position;
			}
	  }
	
	/**
	 * Runs the load in three steps: the loading layout on the UI thread, the network fetch and
	 * parsing in the background, then the grid or the error screen back on the UI thread.
	 */
	private class GameListLoaderTask extends AsyncTask<String, Void,ArrayList<Uygulama>>
	{
		 private static final String KEY_SUCCESS = "success";
	    
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			
			// setStatusBarColor exists only from API 21, so older devices keep the default status
			// bar.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
	    	    Window window = GameList.this.getWindow();
	    	    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
	    	    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
	    	    window.setStatusBarColor(getResources().getColor(R.color.textbaslayalim));}
			
			// The views found here stay in fields because onPostExecute reuses them to turn this
			// layout into the error screen.
			setContentView(R.layout.load);
			 MarulCreativetxt=(TextView)findViewById(R.id.textView1);
			 MarulCreativetxt.setTypeface(font7);
			 txtuyari=(TextView)findViewById(R.id.textView2);
			 txtuyari.setTypeface(font3);  
		 	 btnTekrarDene=(Button)findViewById(R.id.button1);
		 	 btnTekrarDene.setTypeface(font2);
		 	 iconImage=(ImageView)findViewById(R.id.imgLogo);
			 loadImage=(ImageView)findViewById(R.id.load_Logo);
			 iconImage.setImageResource(R.drawable.bos);
			 txtload=(TextView)findViewById(R.id.load_text);
			 txtload.setTypeface(font6);
		}
		
		@Override
        protected ArrayList<Uygulama> doInBackground(String... args)
		{

            ArrayList<Uygulama> kategoriList = new ArrayList<Uygulama>();
            
			AppFunctions appFunctions = new AppFunctions();
        	// This is a blocking network call, done here because this method runs off the UI
        	// thread; a null result is handled below as a server failure.
        	JSONObject json = appFunctions.getUygulamalar(getResources().getString(R.string.uygulama_diger_oyunlar_id),user_language,getApplicationContext());
        	// check for  request response
            try {
            	
			 	if(json!=null)
				 {
			        	// getString throws JSONException when the success key is missing, so that
			        	// case ends in the catch with an empty list rather than failing this
			        	// check.
			        	if(json.getString(KEY_SUCCESS) != null)
			        	{
			                String res = json.getString(KEY_SUCCESS); 
			                // For any other success value the warning text is changed through
			                // runOnUiThread, because views can't be touched from this thread;
			                // serverhata stays 0.
			                if(Integer.parseInt(res) == 1)
			                {
			                	JSONArray json_uygulama = json.getJSONArray("uygulamalar");
		                		for(int i=0;i<json_uygulama.length();++i)
		                		{
		                			JSONObject tmp = json_uygulama.getJSONObject(i);
		                			// For user_language "en" the keys read are uygulama_adi_en and
		                			// aciklama_en.
		                			String uygulama_adi="uygulama_adi_"+user_language;
		                			String aciklama="aciklama_"+user_language;
		                			
		                			Uygulama _uygulama = new Uygulama(tmp.getString(uygulama_adi),tmp.getString(aciklama),tmp.getString("link"),tmp.getString("foto_name"));

		                			if(!_uygulama.getFotoName().equals(""))
		                			{
		                			String dosyayolu="http://apps-cdn.example/uygulamalar/"+_uygulama.getFotoName();
		                				 
		                				  // preload the image so the list shows it from cache
		                				  try
		                			        {
		                				   	// Picasso's get() loads synchronously, which this
		                				   	// background thread allows; a failed image is only
		                				   	// logged and the item is still added.
		                				   	Picasso.with(GameList.this).load(dosyayolu).get();   	                
		                			        }
		                			        catch (Exception e)
		                			        {
		                			            e.printStackTrace();
		                			        }
		                			}
		                			
		                			kategoriList.add(_uygulama);
		                		}
			                }
			                else
			                {
			                	 runOnUiThread(new Runnable() {
			                		 public void run() {
			                			 txtuyari.setText(R.string.errorhappened);
			                		 }
			                	 });
			                }
			        	}
			   }
			        else
			        {
			        	serverhata=1;
			        }
        	} catch (JSONException e) {
                // A JSONException stops the loop, and any items added before it are still
                // returned.
                e.printStackTrace();
            }
            return kategoriList;
		}
		
		@Override
		protected void onPostExecute(final ArrayList<Uygulama> result)
		{
		super.onPostExecute(result);
		// serverhata 0 covers both a parsed list and a non-1 success value; in both cases the grid
		// layout is installed with whatever the list holds.
		if(serverhata==0)
		{
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
    	    Window window = GameList.this.getWindow();
    	    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    	    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    	    window.setStatusBarColor(getResources().getColor(R.color.upperbar_back_ust));}
		
		setContentView(R.layout.gamelist);
		txtLevel_yazi=(TextView)findViewById(R.id.textLevel_yazi);
		txtLevel_yazi.setTypeface(font1);
		
		
		txtLevel=(TextView)findViewById(R.id.textLevel);
		txtLevel.setTypeface(font1);
		 // The back-press sound is loaded only on this path, once the grid is shown.
		 prepareSounds();
		 
		    gridView = (GridView) findViewById(R.id.gridView1);
		    // The adapter wraps the result list from doInBackground as it is.
		    gridView.setAdapter(new UygulamaAdapter(GameList.this, R.layout.uygulamalar_liste_satir, result));
		}
		else
		{
			// This path keeps the loading layout from onPreExecute and changes its views into a
			// server error message with a visible retry button.
			loadImage.setImageResource(R.drawable.bos);
			txtuyari.setText(R.string.server_problem);
			btnTekrarDene.setVisibility(View.VISIBLE);
			txtload.setVisibility(View.GONE);
			
			 btnTekrarDene.setOnClickListener(
		                new View.OnClickListener() {
		                    public void onClick(View v) {
		                       
		                    	 // Retry starts SplashScreen instead of running the task again in
		                    	 // place.
		                    	 Intent intent=new Intent(GameList.this,SplashScreen.class);
		    		             startActivity(intent);
		                    }
		                });
		}
		}
	}
	
	public void prepareSounds(){
		 // load returns the ID that onBackPressed plays; SoundPool loads in the background, so a
		 // play right after this can be silent.
		 soundIds[0] = sp.load(this, R.raw.sesayar, 1);}
}
