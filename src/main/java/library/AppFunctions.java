/*
 * Both request methods build the same two-pair parameter list and pass it, with an endpoint URL
 * and the caller's Context, to one shared JSONParser. They return its JSONObject unchanged.
 */
package library;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Each method sends uygulama_id and language to one endpoint under Application_ApiURL, which the
 * system property markayibil.api.url may point elsewhere.
 */
public class AppFunctions {
	/**
	 * The base URL is read once, when the class loads. Paths are appended with no separator, so
	 * the base must end in a slash; with the default, "uygulamalar" yields
	 * .../Contact_api/uygulamalar.
	 */
	private static String Application_ApiURL = System.getProperty("markayibil.api.url", "https://api.example/portal/api1/Contact_api/");
	
	/**
	 * Each AppFunctions instance owns one parser, which both methods use.
	 */
	private JSONParser jsonParser = new JSONParser();
	// constructor
	public AppFunctions() {

	}
 

	public JSONObject getUygulamalar(String uygulama_id, String language, Context mContext) {
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("uygulama_id", uygulama_id));
		params.add(new BasicNameValuePair("language", language));
 
		String url = Application_ApiURL + "uygulamalar";
		JSONObject json = jsonParser.getJSONFromUrl(url, params, mContext);

		return json;
	}


	
	public JSONObject getHomePageUygulama(String uygulama_id, String language, Context mContext) {
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("uygulama_id", uygulama_id));
		params.add(new BasicNameValuePair("language", language));

		String url = Application_ApiURL + "anasayfauygulama";
		// The parser's result, whatever it is, goes back to the caller without any checks.
		JSONObject json = jsonParser.getJSONFromUrl(url, params, mContext);

		return json;
	}
	
	
	
 
 
}
