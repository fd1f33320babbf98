/*
 * Collects an illness description and up to three picked photos, posts them as a multipart form to
 * the consultation record service, and on success opens the chat screen. onCreate reads the
 * caller's extras, builds the views, and builds the response handler. The add button starts a
 * picker whose result is appended to photoPaths, and tapping a thumbnail removes it again. submit
 * validates the input, builds params through initRequestParams and posts them with uploadHandler.
 * Its success callback takes the first record from the response and hands it to jumpToChat, which
 * finishes this screen. photoPaths feeds the grid, the upload and the chat intent alike.
 */
package com.share.kouxiaoer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.UserSession;
import com.share.kouxiaoer.adapter.ImageAdapter;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.ConsultDoctorEntity;
import com.share.kouxiaoer.model.ConsultationRecordNew;
import com.share.kouxiaoer.model.UserBean;
import com.share.kouxiaoer.net.BaseAsyncHttpHandler;
import com.share.kouxiaoer.net.RequestUtils;
import com.share.kouxiaoer.util.JsonUtil;
import com.share.kouxiaoer.util.ToastUtil;
import com.share.uitool.base.Log;
import com.share.uitool.base.NetUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsultationCenterActivity extends ShareBaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private ImageAdapter imageAdapter;
	private GridView imageGrid;
	private View photoView;
	/**
	 * Width in pixels of one thumbnail cell plus its spacing; addPhoto multiplies it by the photo
	 * count to size the grid.
	 */
	private int itemWidth;
	private UserBean user;
	private RequestParams params;
	private BaseAsyncHttpHandler uploadHandler;
	private EditText illnessInput;
	private TextView addPhotoRemind;
	/**
	 * Paths of the chosen photos in pick order; grid positions map directly onto these indices.
	 */
	private ArrayList<String> photoPaths = new ArrayList<String>();
	/**
	 * Trimmed text captured by submit and reused by jumpToChat as the first chat message.
	 */
	private String content;
	private ImageButton addPhotoButton;
	private String doctorName = "";
	private String imId = "";
	private String consultationId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_consulation_center);
		Intent intent = getIntent();
		// Extra keys are matched literally, including the spelling "dorctorName"; a missing extra
		// replaces the empty default with null.
		doctorName = intent.getStringExtra("dorctorName");
		imId = intent.getStringExtra("imid");
		consultationId = intent.getStringExtra("id");

		initViews();
		// Also computes itemWidth, which addPhoto needs once the first photo comes back.
		initUploadHandler();
	}

	/**
	 * Builds a fresh parameter set on every submit, so photos removed since an earlier attempt are
	 * not sent again. Without a logged-in user it only toasts and leaves params as they were, and
	 * submit checks the user field to stop.
	 */
	private void initRequestParams() {
		user = UserSession.getUser();
		if (user == null) {
			ToastUtil.show(this, "请先登录");
			return;
		}
		params = new RequestParams();
		params.add("act", "upcontent");
		params.add("id", consultationId);
		params.add("type", "0");
	}

	private void initUploadHandler() {
		itemWidth = getResources().getDimensionPixelSize(
				R.dimen.item_image_width)
				+ getResources().getDimensionPixelSize(
						R.dimen.item_image_spacing);
		uploadHandler = new BaseAsyncHttpHandler() {
			@Override
			public void onExtSuccess(int statusCode, String response) {
				dismissProgress();
				Log.i("*** 上传成功***" + response);
				// An empty body dismisses the progress but shows nothing else.
				if (!TextUtils.isEmpty(response)) {
					ConsultDoctorEntity result = JsonUtil.fromJson(response,
							ConsultDoctorEntity.class);
					// State 1 is the success case; any other state shows the server's message
					// instead.
					if (result.getState() == 1) {
						ToastUtil.show(ConsultationCenterActivity.this,
								getString(R.string.submit_success));

						try {
							// The typed entity supplies state and message, while the record list
							// is read separately from the raw JSON's data field, and only its
							// first record is passed on.
							JSONObject jsonObj = new JSONObject(response);
							Gson gson = new Gson();
							List list = (List) gson.fromJson(
									jsonObj.getString("data"),
									new TypeToken<List<ConsultationRecordNew>>() {
									}.getType());
							ConsultationRecordNew record = (ConsultationRecordNew) list.get(0);
							jumpToChat(record);
						} catch (JSONException e) {
							e.printStackTrace();
						}

					} else {
						ToastUtil.show(ConsultationCenterActivity.this,
								result.getMsg());
					}
				}
			}

			@Override
			public void onExtFailure(int statusCode, String responseBody,
					Throwable error) {
				dismissProgress();
				// Any transport failure gets the same retry toast, whatever the status code.
				ToastUtil.show(ConsultationCenterActivity.this,
						getString(R.string.submit_fauilre_try));
			}
		};
	}

	/**
	 * Passes the text, photo paths and new record id to ChatActivity, then finishes so that going
	 * back skips this form.
	 */
	private void jumpToChat(ConsultationRecordNew record) {
		Intent intent = new Intent(this,ChatActivity.class);
		intent.putExtra("msg", content);
		intent.putExtra("is", true);
		intent.putExtra("pics", photoPaths);
		intent.putExtra("ConsultationID", record.getId());
		intent.putExtra("chatType",1);
		// With an IM id, the chat targets that user and shows the doctor name from the record;
		// otherwise userId carries a fixed label.
		if (imId != null && !imId.equals("")) {
			intent.putExtra("userId", imId);
			intent.putExtra("doctorName", record.getDoctorname());
		}else{
			intent.putExtra("userId", "咨询");
		}
		startActivity(intent);
		finish();
	}

	private void initViews() {
		findViewById(R.id.title_left_img).setOnClickListener(this);
		findViewById(R.id.submit).setOnClickListener(this);
		addPhotoButton = (ImageButton) findViewById(R.id.add_photo);
		addPhotoButton.setOnClickListener(this);

		TextView tvTitle = (TextView) findViewById(R.id.title_tv);
		tvTitle.setText("会诊中心");
		illnessInput = (EditText) findViewById(R.id.illness_input);
		photoView = findViewById(R.id.photo_view);
		imageGrid = (GridView) findViewById(R.id.delay_image);
		addPhotoRemind = (TextView) findViewById(R.id.add_photo_remind);
		imageAdapter = new ImageAdapter(this);
		imageGrid.setAdapter(imageAdapter);
		// NO_STRETCH keeps cells at their fixed width, so the grid width set in addPhoto matches
		// the columns.
		imageGrid.setStretchMode(GridView.NO_STRETCH);
		imageGrid.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_img:
			onBackPressed();
			break;
		case R.id.add_photo:
			openPicPicker();
			break;
		case R.id.submit:
			submit();
			break;
		}
	}

	private void openPicPicker() {
		Intent intent = new Intent(this, PicPickActivity.class);
		intent.putExtra("type", 1);
		// Request code 0 is the only request this screen makes, so onActivityResult does not check
		// it.
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A picker that finishes without returning an intent leads to a failure toast; resultCode
		// is not consulted.
		if (data == null) {
			Toast.makeText(ConsultationCenterActivity.this, "获取图片失败", Toast.LENGTH_SHORT).show();
			return;
		} else {
			String path = data.getExtras().getString("photo");
			addPhoto(path);
		}
	}

	/**
	 * Appends a non-empty path and re-lays out the grid; onItemClick calls it with null just to
	 * refresh. Example: with 2 photos the grid becomes 2 * itemWidth wide with 2 columns.
	 */
	private void addPhoto(String path) {
		if (!TextUtils.isEmpty(path)) {
			photoPaths.add(path);
		}
		addPhotoRemind.setVisibility(View.GONE);
		photoView.setVisibility(View.VISIBLE);
		imageAdapter.setPhotos(photoPaths);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageGrid
				.getLayoutParams();
		params.width = itemWidth * photoPaths.size();
		imageGrid.setLayoutParams(params);
		imageGrid.setStretchMode(GridView.NO_STRETCH);
		imageGrid.setNumColumns(photoPaths.size());
		// Setting the adapter again makes the grid rebind its items after the column count change.
		imageGrid.setAdapter(imageAdapter);
		// At three photos the add button is disabled, and it comes back after a removal.
		addPhotoButton.setEnabled(photoPaths.size() != 3);
		// These overwrite the visibility set unconditionally above, so an empty list after a
		// removal shows the hint and hides the grid again.
		addPhotoRemind.setVisibility(photoPaths.size() == 0 ? View.VISIBLE
				: View.GONE);
		photoView.setVisibility(photoPaths.size() == 0 ? View.GONE
				: View.VISIBLE);
	}

	private void submit() {
		content = illnessInput.getText().toString().trim();
		// The checks run in order: text of at least 15 characters after trimming, then network,
		// then login. A 14-character description stops at the first check.
		if ((TextUtils.isEmpty(content)) || content.length() < 15) {
			ToastUtil.show(this, "请输入正确的内容");
			return;
		}
		if (!NetUtils.isNetworkAvailable(this)) {
			ToastUtil.show(this, getString(R.string.network_toast));
			return;
		}
		initRequestParams();
		if (user == null) {
			return;
		}
		params.add("content", content);

		// Only paths that still point to regular files are attached, each under its own file name
		// as the part key, so files with the same name share one key.
		for (String path : photoPaths) {
			if (!TextUtils.isEmpty(path)) {
				File file = new File(path);
				if (file.exists() && file.isFile()) {
					try {
						params.put(file.getName(), file);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
				}
			}
		}
		// Both handler callbacks dismiss this progress dialog.
		showProgress(getString(R.string.submitting));
		RequestUtils.postNoHttps(this, ApiUrls
				.getUrl("/Service/ConsultationRecord.ashx"), params, uploadHandler);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		photoPaths.remove(position);
		addPhoto(null);
	}
}
