/*
 * Shows the feedback thread for one medical record and lets the patient post text feedback with an
 * optional picture. onResume reloads the thread through loadFeedbackList each time the screen
 * appears. A bottom dialog starts the camera (request 1002) or the gallery (request 1003), and
 * onActivityResult resolves a file path that showImage stores in imagePath and localImgPath. On
 * submit, text alone is posted directly. With a picture, ImageUploadTask uploads it in the
 * background, stores the returned server path in serverImgPath and signals the handler, which then
 * calls submitFeedback. A successful post clears the text and every image path, then reloads the
 * thread.
 */
package com.share.kouxiaoer.ui;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.easemob.easeui.utils.EaseCommonUtils;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.adapter.RebackAdapter;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.BaseEntity;
import com.share.kouxiaoer.model.ImagePathBean;
import com.share.kouxiaoer.model.MedicalRecordBean;
import com.share.kouxiaoer.model.RebackBean;
import com.share.kouxiaoer.model.RebackEntity;
import com.share.kouxiaoer.util.FileUploader;
import com.share.kouxiaoer.util.JsonUtil;
import com.share.uitool.base.Log;
import com.share.uitool.base.StringUtil;
import com.share.uitool.view.ShareListView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class ActFeedBack extends ShareBaseActivity implements View.OnClickListener {
	private ImageView titleLeftImg;
	private TextView titleTv;
	private EditText etContent;
	private Button submitBtn;
	private MedicalRecordBean medicalRecord;
	private ImageView photoBtn;
	protected ImageView photoImg;
	/**
	 * showImage sets this and localImgPath to the same local file. This one decides whether submit
	 * uploads first; localImgPath is the file actually uploaded.
	 */
	private String imagePath;
	private File photoFile;
	private Uri photoUri;
	private ShareListView listView;
	private ArrayList<RebackBean> rebacks;
	private RebackAdapter adapter;

	private TextView noDataTv;
	private String localImgPath = null;
	/**
	 * Raw reply from the upload. serverImgPath holds the msg parsed from it; it is written on the
	 * background thread and read later by submitFeedback.
	 */
	public String uploadResponse = "";
	public String serverImgPath;
	private Dialog pickDialog = null;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// Opens the keyboard on entry.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		setContentView(R.layout.feedback);
		// 获取传过来的参数
		medicalRecord = (MedicalRecordBean) getIntent().getSerializableExtra(
				"bean");
		initTitle();
		initListView();
		initPickDialog();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading here also refreshes the thread when the user returns from the camera or the
		// gallery.
		loadFeedbackList();
	}

	/**
	 * The dialog is built once here and reused for every pick. Its three buttons route to this
	 * activity's onClick.
	 */
	private void initPickDialog() {
		pickDialog = new Dialog(this, R.style.my_dialog);
		LinearLayout dialogView = (LinearLayout) LayoutInflater
				.from(ActFeedBack.this).inflate(R.layout.revisit_pic_pop, null);
		dialogView.findViewById(R.id.btn_open_camera).setOnClickListener(this);
		dialogView.findViewById(R.id.btn_choose_img).setOnClickListener(this);
		dialogView.findViewById(R.id.btn_cancel).setOnClickListener(this);
		pickDialog.setContentView(dialogView);
		Window window = pickDialog.getWindow();
		window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
		window.setWindowAnimations(R.style.dialogstyle); // 添加动画
		WindowManager.LayoutParams lp = window.getAttributes(); // 获取对话框当前的参数值
		lp.x = 0; // 新位置X坐标
		lp.y = -20; // 新位置Y坐标
		// Full screen width. The height comes from measuring the inflated layout with unspecified
		// specs, since measure(0, 0) passes MeasureSpec.UNSPECIFIED.
		lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
		dialogView.measure(0, 0);
		lp.height = dialogView.getMeasuredHeight();
		lp.alpha = 9f; // 透明度
		window.setAttributes(lp);
	}

	private void loadFeedbackList() {
		showProgress(getString(R.string.loading_txt));
		HttpClient2 client=HttpClient2.getInstance();
		RequestParams2 params=new RequestParams2();	
		params.put("act", "getlist");
		// The thread is fetched with act=getlist, the record's m_bah sent as brid, and its xh.
		params.put("brid", medicalRecord.getM_bah());
		params.put("xh", medicalRecord.getXh());
		Log.e(ApiUrls.getUrl("/Service/FKLBHandler.ashx?"+ params.toString()));
		client.request(ApiUrls.getUrl("/Service/FKLBHandler." + "ashx"), params, new HttpCallback2() {
			
			@Override
			public void onHttpSuccess(Object t) {
				dismissProgress();
				RebackEntity entity = (RebackEntity) t;
				// A null or empty list shows the no-data text. Otherwise a new adapter replaces
				// the old one on every load.
				rebacks = entity.getData();
				if (rebacks != null && rebacks.size() > 0) {
					adapter = new RebackAdapter(ActFeedBack.this, rebacks);
					listView.setAdapter(adapter);
					listView.setSelection(130);
					noDataTv.setVisibility(View.GONE);
					adapter.notifyDataSetChanged();
				} else {
					noDataTv.setVisibility(View.VISIBLE);
				}
			}
			@Override
			public void onHttpStarted() {
				
			}
			
			@Override
			public void onHttpFailure(Exception error) {
				 dismissProgress();
				 showMessage(ActFeedBack.this,getString(R.string.network_toast));
			}
		}, RebackEntity.class);
	}

	private void initListView() {
		listView = (ShareListView) findViewById(R.id.listview);
		// Pull to load and pull to refresh are off, so the list changes only through
		// loadFeedbackList.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setFooterDividersEnabled(false);
		noDataTv = (TextView) findViewById(R.id.tv_nodata);

		etContent = (EditText) findViewById(R.id.et_content);
		submitBtn = (Button) findViewById(R.id.btn_submit);
		photoBtn = (ImageView) findViewById(R.id.btn_photo);
		photoImg = (ImageView) findViewById(R.id.img);
		submitBtn.setOnClickListener(this);
		photoBtn.setOnClickListener(this);
	}

	private void initTitle() {
		titleLeftImg = (ImageView) findViewById(R.id.title_left_img);
		titleTv = (TextView) findViewById(R.id.title_tv);
		titleTv.setText("病情反馈");
		titleLeftImg.setImageResource(R.drawable.back);
		titleLeftImg.setVisibility(View.VISIBLE);
		titleLeftImg.setOnClickListener(this);
	}

	// 提交反馈
	public void submitFeedback(String content) {
	
		showProgress(getString(R.string.submit));
		HttpClient2 client=HttpClient2.getInstance();
		RequestParams2 params=new RequestParams2();	
		// Posted with type=fankui and the same patientno/order keys built from m_bah and xh.
		params.put("companyid", "39");
		params.put("info", content);
		params.put("type", "fankui");
		params.put("patientno", medicalRecord.getM_bah());
		params.put("order", medicalRecord.getXh());
		// img is sent only after a successful upload. The server path gets a B_ prefix and is then
		// encoded: a path p goes out as ApiUrls.encodeParam("B_p").
		if (!TextUtils.isEmpty(serverImgPath)) {
			Log.e("bigimg==" +ApiUrls.encodeParam("B_" + serverImgPath));
			params.put("img", ApiUrls.encodeParam("B_" + serverImgPath));
		}
		Log.e(ApiUrls.getUrl(ApiUrls.FEEDBACK_PATH)+"?"+ params.toString());
		client.request(ApiUrls.getUrl(ApiUrls.FEEDBACK_PATH), params, new HttpCallback2() {
			
			@Override
			public void onHttpSuccess(Object t) {
				dismissProgress();
				BaseEntity entity = (BaseEntity)t;
				if(entity!=null && entity.getSuccess())
				{
					showToast(entity.getMsg());
					// Clearing all three image paths stops the next submit from uploading or
					// attaching the same picture again.
					etContent.setText("");
					localImgPath = null;
					imagePath = null;
					serverImgPath = null;
					photoImg.setImageBitmap(null);
					loadFeedbackList();
					
				}else if (entity != null) {
					showToast(entity.getMsg());
				}
			}
			@Override
			public void onHttpStarted() {
			}
			
			@Override
			public void onHttpFailure(Exception error) {
				dismissProgress();
				showToast(getString(R.string.network_toast));
			}
		}, com.share.kouxiaoer.model.BaseEntity.class);
		

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// The camera writes into photoUri instead of returning data, so the file path is read
			// from the DATA column of the row that openCamera inserted.
			if (requestCode == 1002) { // 拍照
				String[] pojo = { MediaStore.Images.Media.DATA };
				Cursor cursor = managedQuery(photoUri, pojo, null, null, null);
				if (cursor == null) {
					return;
				}
				int columnIndex = cursor.getColumnIndexOrThrow(pojo[0]);
				cursor.moveToFirst();
				String picturePath = cursor.getString(columnIndex);
				photoFile = new File(picturePath);

				if (Build.VERSION.SDK_INT < 14) {
					cursor.close();
				}
				if (null != photoFile && photoFile.exists()) {
					showImage(photoFile.getAbsolutePath());
				}
			} else if (requestCode == 1003) {// 相册
				// The gallery returns its pick as the result's data URI; a missing intent or URI
				// is ignored.
				if (data != null) {
					Uri selectedImage = data.getData();
					if (selectedImage != null) {
						loadImageFromUri(selectedImage);
					}
				}

			}
		}
	}

	/**
	 * 显示图片
	 */
	private void showImage(String path) {
		// Stores the path in both fields before showing it. BitmapFactory.decodeFile returns null
		// for a file it cannot decode, which leaves the preview blank.
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		localImgPath = path;
		imagePath = path;
		photoImg.setImageBitmap(bitmap);
	}

	/**
	 * 从uri获取本地图片路径，读取到后显示出来
	 */
	private void loadImageFromUri(Uri uri) {
		String[] filePathColumn = { MediaStore.Images.Media.DATA };
		ContentResolver resolver = getContentResolver();
		Cursor cursor = resolver.query(uri, filePathColumn, null, null, null);
		// When the provider returns a cursor, the DATA column gives the path. Without one, the
		// URI's path is tried directly as a file.
		if (cursor != null) {
			// 使用ContentProvider通过URI获取原始图片
			cursor.moveToFirst();
			// 从数据视图中获取已选择图片的路径
			String picturePath = cursor.getString(cursor
					.getColumnIndex(filePathColumn[0]));
			cursor.close();
			// A null column value and the literal text "null" are both treated as no usable file.
			if (picturePath == null || picturePath.equals("null")) {
				Toast toast = Toast.makeText(this,
						R.string.cant_find_pictures, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			}
			showImage(picturePath);
		} else {
			File file = new File(uri.getPath());
			if (!file.exists()) {
				Toast toast = Toast.makeText(this,
						R.string.cant_find_pictures, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			}
			showImage(file.getAbsolutePath());
		}
	}

	// 启动相机
	protected void openCamera() {
		if (!EaseCommonUtils.isExitsSdcard()) {
			Toast.makeText(ActFeedBack.this, R.string.sd_card_does_not_exist,
					Toast.LENGTH_SHORT).show();
			return;
		}
		ContentValues values = new ContentValues();
		// An empty MediaStore row is inserted first so the camera has a target. Its URI is kept in
		// photoUri for onActivityResult.
		photoUri = getContentResolver().insert(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
		startActivityForResult(intent, 1002);
	}

	// 打开相册
	protected void chooseImage() {
		Intent intent;
		if (android.os.Build.VERSION.SDK_INT < 19) {
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
		} else {
			intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		}
		startActivityForResult(intent, 1003);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_img:
			goBack(true);
			break;
		case R.id.btn_submit:
			// Text is required. Without a picked image the feedback is posted at once; with one,
			// the upload runs first and the handler submits the current text afterwards.
			String content = etContent.getText().toString().trim();
			if (StringUtil.isNullOrEmpty(content)) {
				showToast("请输入反馈内容");
				return;
			}
			if (StringUtil.isNullOrEmpty(imagePath)) {
				submitFeedback(content);
				return;
			}
			showProgress("图片上传中..");
			new ImageUploadTask().execute();
			break;
		case R.id.btn_photo:
			pickDialog.show();
			break;
		case R.id.btn_open_camera:
			openCamera();
			pickDialog.dismiss();
			break;
		case R.id.btn_choose_img:
			chooseImage();
			pickDialog.dismiss();
			break;
		case R.id.btn_cancel:
			pickDialog.dismiss();
			break;
		default:
			break;
		}
	}

	/**
	 * Runs on the main thread. what == 4 means the upload failed, so it shows a toast and does not
	 * submit. Any other value (the task sends 1) submits the trimmed text with serverImgPath
	 * attached.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			dismissProgress();
			if (msg.what == 4) {
				ShareApplication.showToast("上传图片失败,请重试！");
				return;
			}
			submitFeedback(etContent.getText().toString().trim());
		}
	};

	/**
	 * Uploads localImgPath and reports the outcome only by posting messages to handler.
	 * onPostExecute passes the result to onUploadResult, whose body is empty.
	 */
	class ImageUploadTask extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected String doInBackground(String... picPaths) {
			try {
				String url = ApiUrls.getUrl("/InterFace/ajaxImg.aspx");
				uploadResponse = FileUploader.upload(url, localImgPath);
				Log.e("url=" + url + ",serverPicPath===" + uploadResponse);
				dismissProgress();
				ImagePathBean uploadResponseImgPathBean = JsonUtil.fromJson(
						uploadResponse, ImagePathBean.class);
				// A null parse leaves serverImgPath null, which the check below reports as a
				// failure.
				serverImgPath = uploadResponseImgPathBean == null ? null : uploadResponseImgPathBean.getMsg();
			} catch (IOException e) {
				dismissProgress();
				e.printStackTrace();
				handler.sendEmptyMessage(4);
				return "";
			}
			// An empty server path posts 4, just like an IOException above; only a non-empty path
			// reaches message 1.
			if (StringUtil.isNullOrEmpty(serverImgPath)) {
				handler.sendEmptyMessage(4);
				return null;
			}
			handler.sendEmptyMessage(1);

			return null;
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		protected void onUploadResult(String value) {
		};

		@Override
		protected void onPostExecute(String result) {
			onUploadResult(result);
		}

	}
}
