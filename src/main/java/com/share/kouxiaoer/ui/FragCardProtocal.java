/*
 * Shows the card protocol text. A background task fetches JSON from the service's BASE_URL with
 * Name=CardProtocol, takes the keyvalue HTML of the first row and loads it into a WebView. The
 * views are looked up through the host activity once it is created. The agree button resets an
 * ActRegistCard host, or opens ActRegisterSelect and closes any other host.
 */
package com.share.kouxiaoer.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.api.ApiUrls;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragCardProtocal extends Fragment{

	WebView webView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_card_protocol, container,
                false);
        return view;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
    	
    	// The WebView and the agree button are found through the host activity's view tree, which
    	// is complete once the host's onCreate has run, so the lookup happens here.
    	webView = (WebView) getActivity().findViewById(R.id.user_regist_protocol);
    	String url = ApiUrls.getUrl(ApiUrls.BASE_URL)+"?Name=CardProtocol";
		new ProtocolFetchTask().execute(url);
		setupAgreeButton();
    }
    
    public void setupAgreeButton(){
    	Button agreeBtn = (Button) getActivity().findViewById(R.id.btn_agree);
    	agreeBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Hosted by ActCardWeb, 同意 goes on to the card types as the host's 下一步 does.
				if (!(getActivity() instanceof ActRegistCard)) {
					startActivity(new android.content.Intent(getActivity(), ActRegisterSelect.class));
					getActivity().finish();
					return;
				}
				((ActRegistCard) getActivity()).resetToAdult();
			}
		});
    }
    
    /**
     * The fetch runs in doInBackground on a worker thread, and onPostExecute passes the result to
     * showContent on the main thread, where the WebView may be touched.
     */
    class ProtocolFetchTask extends AsyncTask<String, Integer, String>{

		@Override
		protected String doInBackground(String... urls) {
			return fetchContent(urls);
		}
    	
    	@Override
    	protected void onPostExecute(String result) {
    		showContent(result);
    	}
    	
    	/**
    	 * A malformed URL or a failed read leaves result null, which showContent treats as empty.
    	 */
    	protected String fetchContent(String... urls) {
			String url = urls[0];
			// result starts as null, so the first append turns it into text that begins with
			// "null". Lines are joined without breaks: the lines {"rows": and [...]} become
			// null{"rows":[...]}.
			String result = null;
			HttpURLConnection conn = null;
			BufferedReader reader = null;
			try{
				URL httpUrl = new URL(url);
				conn = (HttpURLConnection) httpUrl.openConnection();
				conn.setDoOutput(true);
				conn.setDoInput(true);
				conn.setRequestMethod("GET");
				conn.setUseCaches(true);
				InputStream inputStream = conn.getInputStream();
				InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
				reader = new BufferedReader(inputStreamReader);
				
				String tempLine = null;
				while ((tempLine = reader.readLine()) != null){
					result += tempLine;
				}
				inputStream.close();
				inputStreamReader.close();
				reader.close();
				conn.disconnect();
			}catch(MalformedURLException e){
				e.printStackTrace();
			}catch(IOException e){
				e.printStackTrace();
			}finally{
				// The reader is closed and the connection disconnected here on every path, whether
				// or not the body was read.
				if (reader != null) {
					try {
						reader.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (conn != null) {
					conn.disconnect();
				}
			}
			return result;
		}
		
		protected void showContent(String result){
			if (TextUtils.isEmpty(result)){
				return;
			}
			// 去掉拼接时开头的 "null"
			result = result.substring(4);
			String resultHTML = null;
			try {
				JSONObject object = new JSONObject(result);
				// Only the first element of rows is used. A missing key, an empty array or a body
				// that is not JSON ends here, and the WebView keeps its current content.
				JSONArray array = object.getJSONArray("rows");
				JSONObject protocalObject = (JSONObject) array.get(0);
				resultHTML = (String) protocalObject.get("keyvalue");
			} catch (JSONException e) {
				e.printStackTrace();
				return;
			}
			webView.loadData(resultHTML, "text/html; charset=UTF-8", null);
		}
    	
    }
}
