/*
 * Collects a child's birth details on a form, with the birth region picked level by level from a
 * server area list, then registers a patient record and opens a health questionnaire. The area
 * picker works as a state machine around the shared field level. Row clicks and the dialog's back
 * arrow change level and start an AreaLoadTask, whose onPostExecute refills areaList and rebuilds
 * the adapter. Submission checks the radio groups and posts the answers through addPatient. Only
 * after a non-empty reply does it chain to loadQuestions, which hands the questions to
 * BabyHealthQuestionActivity and closes this screen.
 */
package com.share.kouxiaoer.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.UserSession;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.BabyHealthQuestion;
import com.share.kouxiaoer.model.BabyHealthQuestionEntity;
import com.share.kouxiaoer.net.BaseAsyncHttpHandler;
import com.share.kouxiaoer.net.RequestUtils;
import com.share.kouxiaoer.util.JsonUtil;
import com.share.kouxiaoer.util.ToastUtil;
import com.share.kouxiaoer.widdget.RadioGroupEx;
import com.share.uitool.base.Log;
import com.share.uitool.base.NetUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BabyTestActivity extends ShareBaseActivity implements View.OnClickListener {
	
	private Button submitButton;//提交按钮
	private Button backButton;//返回按钮
	private TextView addressView;//出生地区
	private RadioGroupEx birthTypeGroup;
	private RadioGroupEx birthMonthGroup;
	private RadioGroupEx dadWorkGroup;
	private RadioGroupEx momWorkGroup;
	private RadioGroupEx dadDegreeGroup;
	private RadioGroupEx momDegreeGroup;
	
	private ImageView upDownButton;
	private LinearLayout layout1;
	private LinearLayout layout2;
	private LinearLayout layout3;
	private LinearLayout layout4;
	/**
	 * Whether the four collapsible sections are shown; the up/down toggle flips it and sets all
	 * four layouts to the same visibility.
	 */
	private boolean expanded = true;
	
	AlertDialog areaDialog;//区域设置
	SimpleAdapter areaAdapter;//适配器
	LayoutInflater inflater;//填充器
	View dialogView;//填充的dialog的布局
	ListView areaListView;//区域列表

	ImageView leftImage;
	AlertDialog.Builder dialogBuilder;
	
	/**
	 * Names the list the dialog is showing, one of 省, 市, 县 or 区. The click listener reads it to
	 * decide what the tapped row means, and parseAreas opens the dialog only while it is 省.
	 */
	String level="省";//级别
	String province="";//省
	String provinceId="";//省ID
	
	String city="";//市
	String cityId="";//市Iid
	
	String county="";//县
	String countyId="";//县ID
	
	String town="";//乡镇
	String townId="";//乡镇Id
	
	/**
	 * Cleared whenever a higher level is picked; set only when the selection ends, at a county
	 * outside Sichuan or at a district.
	 */
	String areaId="";//最后一级ID号
	
	String areaCode="";
	String areaName="";
	
	
	String serverUrl = ApiUrls.getUrl(ApiUrls.AREA_LIST);// 区域列表
	String areaServerUrl = ApiUrls.getUrl(ApiUrls.AREA_SERVER);
	
	/**
	 * Rows of the level on screen, each a map with "id" and "name". The adapter is built over this
	 * same list, so list positions index it directly.
	 */
	List<Map<String, Object>> areaList = new ArrayList<Map<String,Object>>();
	
	/**
	 * 区域列表项的点击事件
	 */
	private AdapterView.OnItemClickListener areaItemClickListener = new AdapterView.OnItemClickListener() {

		@SuppressWarnings("rawtypes")
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			
			Map myAreaList = areaList.get(position);
			Log.i(myAreaList.get("name")+"------------------------>");
			
			String _id = myAreaList.get("id").toString();
			String _name = myAreaList.get("name").toString();
			
			// Requests the children of the tapped row; for example, tapping a row whose id is 51
			// loads serverUrl?Type=area&ParentID=51.
			String childUrl = serverUrl+"?Type=area&ParentID="+_id;//此为下一级区域的url
			String backUrl = serverUrl+"?Type=area&ParentID="+0;//此为上一级区域的url
			//加载区域列表
			
			
			android.util.Log.e("点击时",level);
			// A city was tapped, so the lower picks are cleared and the next load shows that
			// city's counties.
			if(level=="市"){
				level = "县";
				city = _name;
				cityId = _id;
				
				county="";
				countyId="";
				areaId="";
				
				new AreaLoadTask().execute(childUrl);
				
				
			}else if(level=="县"){
				
				// Outside Sichuan the pick ends at the county: areaId is set, the dialog closes,
				// and level returns to 省 so the next opening starts from the top.
				if(province.equals("四川省")){//如果出生地点为四川省，则有区的一级
					level = "区";
					county = _name;
					countyId = _id;
					
					town="";
					townId="";
					areaId="";
					
					new AreaLoadTask().execute(childUrl);
				}else{
					level = "省";
					county = _name;
					countyId = _id;
					areaId=_id;
					areaDialog.dismiss();
					addressView.setText(province+city+county);
				}
			}else if(level=="省"){
				// A new province clears the city and county picks, so a name from an earlier
				// province cannot stay in the final address.
				level = "市";
				province = _name;
				provinceId = _id;
				county="";
				countyId="";
				city="";
				cityId="";
				areaId="";
				
				new AreaLoadTask().execute(childUrl);
			}else if(level=="区"){
				// The district ends the pick for Sichuan, and the address joins all four names.
				level = "省";
				town = _name;
				townId = _id;
				areaId=_id;
				areaDialog.dismiss();
				addressView.setText(province+city+county+town);
			}
		}
	};
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.bb_test);
		// The dialog and its list view are built once here and reused for every level; each load
		// only swaps the adapter.
		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE); 
		dialogView = (LinearLayout) inflater.inflate(R.layout.layoutlistview, null);
		areaListView = (ListView)dialogView.findViewById(R.id.listViewssx);
		
		dialogBuilder = new AlertDialog.Builder(this, R.style.Dialog_Fullscreen);
		areaDialog = dialogBuilder.create();
		areaDialog.setView(dialogView, 0, 0, 0, 0);
		
		initViews();
	}
	
	private void initViews(){
		submitButton = (Button) findViewById(R.id.btn_submit);
		submitButton.setOnClickListener(this);
		backButton = (Button) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		upDownButton = (ImageView)findViewById(R.id.img_updown);
		upDownButton.setOnClickListener(this);
		
		addressView = (TextView)findViewById(R.id.address);
		addressView.setOnClickListener(this);
		birthTypeGroup = (RadioGroupEx)findViewById(R.id.rg_birth_type);
		birthMonthGroup = (RadioGroupEx)findViewById(R.id.rg_birth_month);
		dadWorkGroup = (RadioGroupEx)findViewById(R.id.rg_dad_work);
		momWorkGroup = (RadioGroupEx)findViewById(R.id.rg_mom_work);
		dadDegreeGroup = (RadioGroupEx)findViewById(R.id.rg_dad_degree);
		momDegreeGroup = (RadioGroupEx)findViewById(R.id.rg_mom_degree);
		
		layout1 = (LinearLayout)findViewById(R.id.linearLayout1);
		layout2 = (LinearLayout)findViewById(R.id.linearLayout2);
		layout3 = (LinearLayout)findViewById(R.id.linearLayout3);
		layout4 = (LinearLayout)findViewById(R.id.linearLayout4);
	}
	
	/**
	 * Builds a JSON body keyed by the server's field names and posts it. The loading dialog is
	 * dismissed in both callbacks, and only a non-empty reply moves on to loadQuestions.
	 */
	private void addPatient(String birthAddress, String birthInfoName, String birthWeekName, String fatherProfessionName
			, String matherProfessionName, String fatherEducationalLevelName, String matherEducationalLevelName){
		
		JsonObject params = new JsonObject();
		// The visit number comes from the card of the user logged in to the current session.
		params.addProperty("visitNo", UserSession.getCurrLoginVo().getYs_card_info_ylzh());
		params.addProperty("birthAddress", birthAddress);
		params.addProperty("birthInfoName", birthInfoName);
		params.addProperty("birthWeekName", birthWeekName);
		params.addProperty("fatherProfessionName", fatherProfessionName);
		params.addProperty("matherProfessionName", matherProfessionName);
		params.addProperty("fatherEducationalLevelName", fatherEducationalLevelName);
		params.addProperty("matherEducationalLevelName", matherEducationalLevelName);
		
		StringEntity entity = null;
		
		try {
			entity = new StringEntity(params.toString(), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		showLoadingDialog(getString(R.string.loading_txt));
		// loadQuestions is called from inside the success callback, so the questions are requested
		// only after the patient record has been posted.
		RequestUtils.postJson(this, ApiUrls.getUrl("/physique-health/addPatient.html"), entity, new BaseAsyncHttpHandler() {
			
			@Override
			public void onExtSuccess(int statusCode, String result) {
				
				android.util.Log.i("MyApplication", "ADD_PATIENT statusCode:"+statusCode);
				dismissLoadingDialog();
				
				if(!TextUtils.isEmpty(result)){
					android.util.Log.i("MyApplication", "ADD_PATIENT response:"+result);
					
					loadQuestions();
					
				} else {
					showToast("请求失败");
				}
				
			}
			
			@Override
			public void onExtFailure(int statusCode, String message, Throwable responseBody) {
				
				dismissLoadingDialog();
				showToast(message);
			}
			
		});
	}
	
	/**
	 * Success needs three things: non-empty text, status 0 and a non-empty data list. Each other
	 * case shows the same failure toast.
	 */
	private void loadQuestions(){
		showLoadingDialog(getString(R.string.loading_txt));
		RequestUtils.postJson(this, ApiUrls.getUrl("/physique-health/physique/getQuestionsByPhysiqueJSON.html"), null, new BaseAsyncHttpHandler() {
			
			@Override
			public void onExtSuccess(int statusCode, String result) {
				
				dismissLoadingDialog();
				
				if(!TextUtils.isEmpty(result)){
					BabyHealthQuestionEntity obj = JsonUtil.fromJson(result, BabyHealthQuestionEntity.class);
					
					if(obj.getStatus() == 0){
						
						ArrayList<BabyHealthQuestion> list = obj.getData();
						
						if(list!=null && list.size() > 0){
							// The questions travel as the parcelable extra "List". finish() then
							// removes this form, so going back from the questionnaire does not
							// return here.
							Intent intent = new Intent(BabyTestActivity.this, BabyHealthQuestionActivity.class);
							intent.putParcelableArrayListExtra("List", list);
							startActivity(intent);
							
							finish();
							
						} else {
							showToast("请求失败");
						}
						
					} else {
						showToast("请求失败");
					}
					
				} else {
					showToast("请求失败");
				}
				
			}
			
			@Override
			public void onExtFailure(int statusCode, String message, Throwable responseBody) {
				
				dismissLoadingDialog();
				showToast(message);
			}
			
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			onBackPressed();
			// The slide transition is set right after onBackPressed so the closing screen uses
			// these animations.
			overridePendingTransition(R.anim.sett_right_in, R.anim.sett_right_out);
			break;
		
		case R.id.img_updown:
			if(expanded){
				expanded = false;
				layout1.setVisibility(View.GONE);
				layout2.setVisibility(View.GONE);
				layout3.setVisibility(View.GONE);
				layout4.setVisibility(View.GONE);
			} else {
				expanded = true;
				layout1.setVisibility(View.VISIBLE);
				layout2.setVisibility(View.VISIBLE);
				layout3.setVisibility(View.VISIBLE);
				layout4.setVisibility(View.VISIBLE);
			}
			break;
			
		case R.id.address:
			//弹出出生地区的选择
			if(!NetUtils.isNetworkAvailable(BabyTestActivity.this)){
				ToastUtil.show(BabyTestActivity.this, "无网络，请检查连接");
			}else{
				level = "省";
				// ParentID 0 asks for the top-level list.
				String url = serverUrl+"?Type=area&ParentID="+0;//此为当前区域的url
				
				//加载区域列表
				new AreaLoadTask().execute(url);
			}
			
			break;
			
		case R.id.btn_submit:
			String birthAddress = addressView.getText().toString();
			String birthInfoName;
			String birthWeekName;//胎儿出生周数
			String fatherProfessionName;//父亲职业
			String matherProfessionName;//母亲职业
			String fatherEducationalLevelName;//父亲学历
			String matherEducationalLevelName;//母亲学历
			
			// The address, birth type and gestational age are required. The four parent fields are
			// optional and are sent as empty strings when left unchecked.
			if(TextUtils.isEmpty(birthAddress)){
				showToast("请选择出生地区");
				return;
			}
			 
			int rid = birthTypeGroup.getCheckedRadioButtonId();
			
			// Any id of zero or less is treated as no selection.
			if ( rid <= 0 ) {
				showToast("请选择生成方式");
				return;
			};
			
			// The server receives the label text of the checked button, not its id, so changing a
			// label changes the value that is sent.
			birthInfoName = ((RadioButton)findViewById(rid)).getText().toString();
			rid = birthMonthGroup.getCheckedRadioButtonId();
			
			if ( rid <= 0 ) {
				showToast("请选择胎龄情况");
				return;
			};
			
			birthWeekName = ((RadioButton)findViewById(rid)).getText().toString();
			rid = dadWorkGroup.getCheckedRadioButtonId();
			
			fatherProfessionName = "";
			if ( rid > 0 ) {
				fatherProfessionName = ((RadioButton)findViewById(rid)).getText().toString();
			};
			
			rid = momWorkGroup.getCheckedRadioButtonId();
			
			matherProfessionName = "";
			if ( rid > 0 ) {
				matherProfessionName = ((RadioButton)findViewById(rid)).getText().toString();
			};
			
			rid = dadDegreeGroup.getCheckedRadioButtonId();
			
			fatherEducationalLevelName = "";
			if ( rid > 0 ) {
				fatherEducationalLevelName = ((RadioButton)findViewById(rid)).getText().toString();
			};
			
			rid = momDegreeGroup.getCheckedRadioButtonId();
			
			matherEducationalLevelName = "";
			if ( rid > 0 ) {
				matherEducationalLevelName = ((RadioButton)findViewById(rid)).getText().toString();
			};
			
			addPatient(birthAddress, birthInfoName, birthWeekName, fatherProfessionName
					, matherProfessionName, fatherEducationalLevelName, matherEducationalLevelName);
			break;

		default:
			break;
		}
	}
	
	/**
	 * 加载区域列表的异步请求
	 */
	class AreaLoadTask extends AsyncTask<String, Integer, String>{

		/**
		 * The fetch runs on a background thread. parseAreas runs in onPostExecute on the UI thread
		 * because it changes views and areaList.
		 */
		@Override
		protected String doInBackground(String... params) {
			return fetchAreas(params);
		}

		@Override
		@SuppressLint("NewApi")
		protected void onPostExecute(String result) {
			parseAreas(result);
		}
		
		/**
		 * Sends a GET for params[0] and joins the body's lines with no separators. A bad URL or an
		 * IOException returns null, which parseAreas treats as failure. Because result starts as
		 * null, the first join adds the text "null" in front: a body {"rows":[]} comes back as
		 * null{"rows":[]}. An empty body also returns null.
		 */
		protected String fetchAreas(String... params) {
			HttpURLConnection urlConnection = null;
			String result=null;
		    try {
		        URL url = new URL(params[0]);
		        urlConnection = (HttpURLConnection) url.openConnection();
		        
		        urlConnection.setDoOutput(true);
		        urlConnection.setDoInput(true);
		        
		        urlConnection.setRequestMethod("GET");
		        urlConnection.setUseCaches(true);

		        InputStream in = urlConnection.getInputStream();
		        InputStreamReader isw = new InputStreamReader(in);

		        BufferedReader bufr = new BufferedReader(isw);
		        String line = null;// 定义一个字符串用于接收一行数据  
	            while ((line = bufr.readLine()) != null) {// 等于null说明读完
	                result += line;// 不断累加，读取当中产生了脏数据
	            }
	            in.close();  
	            isw.close();  
	            bufr.close();  
	            /**
	             * 关闭流以后记得断开连接，释放资源
	             */
	            urlConnection.disconnect();  
		        
		    } catch (MalformedURLException e) {
		        e.printStackTrace();
		    } catch (IOException e) {
		        e.printStackTrace();
		    } finally {
		        // The finally block also disconnects on the exception path, where the disconnect
		        // inside the try was skipped.
		        if (urlConnection != null) {
		            urlConnection.disconnect();
		        }
		    } 
		    
		    return result;
		}
		
		
		/**
		 * On null, parseAreas resets level to 省, closes the dialog and leaves areaList as it was.
		 * Otherwise it drops the four-character prefix, reads the "rows" array, replaces the list,
		 * and rewires the back arrow and the row listener on every load. JSON errors are only
		 * printed, and the dialog keeps its previous contents.
		 */
		@SuppressLint("NewApi")
		protected void parseAreas(String result){
			
			// 请求失败时没有数据
			if (result == null) {
				level = "省";
				areaDialog.dismiss();
				showToast("请求失败");
				return;
			}
			
			// 去掉结果开头拼接进来的 "null"
			String jsonStr = result.substring(4);
			
		    JSONObject obj;
			try {
				obj = new JSONObject(jsonStr);
				
				// Each row must hold id and name, and the casts below expect both as strings.
				JSONArray dataArray=obj.getJSONArray("rows"); 
			    // The list is cleared only after the reply has parsed and "rows" was found, so a
			    // malformed reply keeps the rows already shown.
			    areaList.clear();
			    
			    for(int i=0;i<dataArray.length();i++) {
			    	JSONObject o=(JSONObject)dataArray.get(i);
	                
			        String name = (String) o.get("name");
			        String id = (String) o.get("id");
			        Map<String, Object> map = new TreeMap<String, Object>(); 
					map.put("id", id);
					map.put("name", name);
					areaList.add(map);
			    }
			    
			    areaAdapter = new SimpleAdapter(BabyTestActivity.this,areaList,R.layout.listviewitemstyle,
						new String[] {"id", "name"}, new int[] {R.id.txtid,R.id.txtname});
				
				android.util.Log.i("test", "---->>begin--inflate");
				
				// The back arrow sits in the dialog's own layout; its listener is set again on
				// each load, which replaces the previous one.
				leftImage  = (ImageView) dialogView.findViewById(R.id.title_left_img);
				
				leftImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						
						goBack();
						
						Log.e(level+"------------------>");
					}
					
				});

				areaListView.setOnItemClickListener(areaItemClickListener);
				
				areaListView.setAdapter(areaAdapter);
				areaAdapter.notifyDataSetChanged();

				// Only a province-level load opens the dialog. Deeper levels load while it is
				// already open, and the new adapter simply replaces the rows.
				if(level=="省"){
					areaDialog.show();
				}
				
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};
	
	/**
	 * 区域设置界面点击返回，返回上一级
	 */
	public void goBack(){
		// The base URL ends in "ParentID=", so each branch only appends the parent id it needs.
		// For example, backing out of districts with cityId 5101 requests ParentID=5101.
		String url = serverUrl+"?Type=area&ParentID=";//此为当前区域的url
		String backUrl = serverUrl+"?Type=area&ParentID="+0;//此为上一级区域的url
		android.util.Log.e("返回",level);

		// Going back from the district list reloads the counties of the stored cityId, from the
		// county list the cities of the stored provinceId, and from the city list the top level
		// with ParentID 0.
		if(level=="区"){
			// level is changed before the task starts, so parseAreas and later clicks read the
			// reloaded rows as counties.
			level = "县";
			url +=cityId;
			
			//加载区域列表
			new AreaLoadTask().execute(url);
		}else if(level=="县"){
			level = "市";
			url +=provinceId;
			
			android.util.Log.e("返回","返回到市----------"+city+cityId);
			
			//加载区域列表
			new AreaLoadTask().execute(url);
			
			
		}else if(level=="市"){
			
			level = "省";
			
			android.util.Log.e("返回","返回到省----------"+province+provinceId);
			
			//加载区域列表
			new AreaLoadTask().execute(backUrl);
			
			
		}else if(level=="省"){
			
			// At the top level there is nothing to go back to, so the dialog closes and the
			// address field is emptied, dropping any earlier finished pick.
			this.areaDialog.dismiss();
			addressView.setText("");//清空以前地址填的值
			
		}
	}
	
}
