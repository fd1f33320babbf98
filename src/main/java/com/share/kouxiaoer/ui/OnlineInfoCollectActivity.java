/*
 * Collects a free-text description and up to three photos for a consultation record passed in as
 * "cr", then opens the chat screen. Tapping a photo slot stores that slot's view id in
 * selectedImageId and shows a bottom dialog. The camera or gallery result comes back through
 * onActivityResult, and showPicture uses the stored slot to place the bitmap and record the path.
 * Only the trimmed text goes to the server, through the "app.updateRecord" request. ChatActivity
 * starts only when the reply has status 0, and it receives the record, the patient extras and the
 * picked image paths.
 */
package com.share.kouxiaoer.ui;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.easeui.utils.EaseCommonUtils;
import com.easemob.util.PathUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.BaseNewEntity;
import com.share.kouxiaoer.model.ConsultationRecordNew;
import com.share.kouxiaoer.model.OnlineOrderEntity;
import com.share.kouxiaoer.net.BaseAsyncHttpHandler;
import com.share.kouxiaoer.net.RequestUtils;

import java.io.File;
import java.util.ArrayList;

import org.apache.http.entity.StringEntity;

public class OnlineInfoCollectActivity extends ShareBaseActivity implements
		View.OnClickListener {

	EditText contentEdit;
	EditText diacrisisLiveEdit;
	private ImageView img1View;
	private ImageView img2View;
	private ImageView img3View;

	/**
	 * Must come in the starting intent under "cr"; submitRecord and gotoChat both read it without
	 * a null check.
	 */
	private ConsultationRecordNew consultRecord;
	/**
	 * View id of the last tapped slot, set before the picker opens and read only when its result
	 * returns, so it decides which slot a returning picture fills.
	 */
	private int selectedImageId;
	/**
	 * Paths handed to the chat as "ST", in pick order rather than slot order. Picking p2 for slot
	 * 2 and then p1 for slot 1 gives [p2, p1]. Re-picking slot 2 with p3 then gives [p1, p3].
	 */
	private ArrayList<String> imagePaths;
	private Dialog picDialog = null;
	private TextView fontCountView;
	/**
	 * Target file for the camera, created in openCamera and checked again when result 1002
	 * arrives.
	 */
	private File imageFile;
	/**
	 * Index 0..2 mirrors img_1..img_3 and keeps the current path of each slot, so replacePath
	 * knows which list entry to drop.
	 */
	private String[] slotPaths = new String[3];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.online_info_collect);
		initViews();
		initData();

		initPicDialog();
	}

	private void initViews() {
		initTitle();
		contentEdit = (EditText) findViewById(R.id.et_content);
		fontCountView = (TextView) findViewById(R.id.editor_detail_font_count);

		contentEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Counts the untrimmed length including spaces, so 37 typed characters show
				// "37/200"; hasContent checks the trimmed text instead.
				fontCountView.setText(s.toString().length() + "/200");
			}
		});
		diacrisisLiveEdit = (EditText) findViewById(R.id.diacrisis_live);

		img1View = (ImageView) findViewById(R.id.img_1);
		img2View = (ImageView) findViewById(R.id.img_2);
		img3View = (ImageView) findViewById(R.id.img_3);

		findViewById(R.id.btn_ok).setOnClickListener(this);

		img1View.setOnClickListener(this);
		img2View.setOnClickListener(this);
		img3View.setOnClickListener(this);
	}

	private void initData() {
		imagePaths = new ArrayList<String>();

		consultRecord = (ConsultationRecordNew) getIntent()
				.getSerializableExtra("cr");
	}

	private void initTitle() {
		findViewById(R.id.title_left_img).setOnClickListener(this);
		((TextView) findViewById(R.id.title_tv)).setText("快速提问");
	}

	private boolean hasContent() {
		// Trimming means input that is only whitespace counts as empty and blocks submission.
		return !TextUtils.isEmpty(contentEdit.getText().toString().trim());
	}

	/**
	 * 跳转到聊天界面
	 */
	private void gotoChat() {
		Intent intent = new Intent(this, ChatActivity.class);
		intent.putExtra("chatType", 1);
		intent.putExtra("userId", consultRecord.getImid());
		intent.putExtra("cr", consultRecord);
		// The patient and chat credential extras are copied from this activity's own intent; a
		// missing extra is passed on as null.
		intent.putExtra("patientno", getIntent().getStringExtra("patientno"));
		intent.putExtra("patientname", getIntent()
				.getStringExtra("patientname"));
		intent.putExtra("chatU", getIntent().getStringExtra("chatU"));
		intent.putExtra("chatP", getIntent().getStringExtra("chatP"));
		intent.putExtra("Revisit", "2");
		intent.putStringArrayListExtra("ST", imagePaths);
		startActivity(intent);
		// Finishing here keeps the back button from returning to the filled-in form.
		finish();
	}

	/**
	 * Only the record id and the trimmed text are sent; the images are not uploaded here and are
	 * only handed to the chat screen.
	 */
	private void submitRecord() {
		showLoading(getString(R.string.loading_txt));

		JsonObject map = new JsonObject();
		map.addProperty("token", ApiUrls.TOKEN);
		map.addProperty("code", "app.updateRecord");
		map.addProperty("recordId", consultRecord.getId());
		map.addProperty("mainSuit", contentEdit.getText().toString().trim());

		// If building the entity throws, stringEntity stays null and is still handed to postJson.
		StringEntity stringEntity = null;
		try {
			stringEntity = new StringEntity(map.toString(), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}

		RequestUtils.postJson(this, ApiUrls.getUrl("/main"), stringEntity,
				new BaseAsyncHttpHandler() {
					@Override
					public void onExtSuccess(int statusCode, String content) {
						OnlineInfoCollectActivity.this.hideLoading();
						Gson gson = new Gson();
						BaseNewEntity baseNewEntity = gson.fromJson(content,
								BaseNewEntity.class);
						// Navigation happens only when both layers parse and status is 0; in any
						// other case the loading indicator goes away and the user stays on the
						// form with no message.
						if (baseNewEntity != null
								&& baseNewEntity.getData() != null) {
							OnlineOrderEntity oos = gson.fromJson(
									baseNewEntity.getData(),
									OnlineOrderEntity.class);
							if (oos != null) {
								if (oos.getStatus() == 0) {
									gotoChat();
								}
							}
						}
					}

					@Override
					public void onExtFailure(int statusCode, String content,
							Throwable error) {
						OnlineInfoCollectActivity.this.hideLoading();
						ShareApplication.showToast(content);
					}
				});
	}

	/**
	 * Built once and reused for all three slots; its three buttons report to this activity's
	 * onClick.
	 */
	private void initPicDialog() {
		picDialog = new Dialog(this, R.style.my_dialog);
		LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.revisit_pic_pop, null);
		layout.findViewById(R.id.btn_open_camera).setOnClickListener(this);
		layout.findViewById(R.id.btn_choose_img).setOnClickListener(this);
		layout.findViewById(R.id.btn_cancel).setOnClickListener(this);

		picDialog.setContentView(layout);
		Window dialogWindow = picDialog.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0; // 新位置X坐标
		lp.y = -20; // 新位置Y坐标
		lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
		// A measure spec of 0 is UNSPECIFIED, so the measured height is the content's natural
		// height, which then sizes the dialog window.
		layout.measure(0, 0);
		lp.height = layout.getMeasuredHeight();
		lp.alpha = 9f; // 透明度
		dialogWindow.setAttributes(lp);
	}

	private void showPicture(String imagePath) {
		// The bitmap is decoded before the slot is checked, so with no slot selected it is decoded
		// and then discarded.
		Bitmap bitmap = RevisitPicPickActivity.decodeScaled(this, imagePath);
		// Picking again for the same slot replaces that slot's earlier entry.
		switch (selectedImageId) {
		case R.id.img_1:
			replacePath(0, imagePath);
			img1View.setImageBitmap(bitmap);
			break;
		case R.id.img_2:
			replacePath(1, imagePath);
			img2View.setImageBitmap(bitmap);
			break;
		case R.id.img_3:
			replacePath(2, imagePath);
			img3View.setImageBitmap(bitmap);
			break;

		default:
			break;
		}
	}

	/**
	 * Swaps the slot's old path out of imagePaths, so the list holds at most one entry per slot.
	 * The same file picked for two slots appears twice, and removal by value drops only one equal
	 * entry.
	 */
	private void replacePath(int slot, String imagePath) {
		if (slotPaths[slot] != null) {
			imagePaths.remove(slotPaths[slot]);
		}
		slotPaths[slot] = imagePath;
		imagePaths.add(imagePath);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are ignored, and the stale imageFile is left in place until the next
		// camera launch replaces it.
		if (resultCode == RESULT_OK) {
			if (requestCode == 1002) {
				// The camera writes to the EXTRA_OUTPUT file, so success is judged by that file
				// existing rather than by the returned intent.
				if (imageFile != null && imageFile.exists()) {
					showPicture(imageFile.getAbsolutePath());
				}
			} else if (requestCode == 1003) {
				if (data == null) {
					return;
				}
				Uri selectedImage = data.getData();
				if (selectedImage != null) {
					handleSelectedUri(selectedImage);
				}
			}
		}
	}

	/**
	 * Resolves the picked Uri to a file path through the DATA column. When the resolver returns no
	 * cursor, the Uri's own path is used as a file path.
	 */
	private void handleSelectedUri(Uri selectedImage) {
		String[] filePathColumn = { MediaStore.Images.Media.DATA };
		Cursor cursor = getContentResolver().query(selectedImage,
				filePathColumn, null, null, null);
		if (cursor != null) {
			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			String picturePath = null;
			if (cursor.moveToFirst() && columnIndex != -1) {
				picturePath = cursor.getString(columnIndex);
			}
			cursor.close();
			// The literal text "null" is treated the same as a missing path.
			if (picturePath == null || picturePath.equals("null")) {
				Toast toast = Toast.makeText(this,
						R.string.cant_find_pictures, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			}
			showPicture(picturePath);
		} else {
			File file = new File(selectedImage.getPath());
			if (!file.exists()) {
				Toast toast = Toast.makeText(this,
						R.string.cant_find_pictures, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			}
			showPicture(file.getAbsolutePath());
		}
	}

	protected void openCamera() {
		if (!EaseCommonUtils.isExitsSdcard()) {
			Toast.makeText(this, R.string.sd_card_does_not_exist,
					Toast.LENGTH_SHORT).show();
			return;
		}
		// The file name joins the current chat user, the current millis and ".jpg", so repeated
		// shots do not overwrite each other.
		imageFile = new File(PathUtil.getInstance().getImagePath(),
				EMChatManager.getInstance().getCurrentUser()
						+ System.currentTimeMillis() + ".jpg");
		// Parent folders are created first so the camera app has a directory to write the output
		// file into.
		imageFile.getParentFile().mkdirs();
		startActivityForResult(
				new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
						MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile)),
				1002);
	}

	protected void openGallery() {
		Intent pickIntent = null;
		// Below API 19 a generic content chooser filtered to images is used; from 19 up, a pick on
		// external images is used. Both report back as 1003.
		if (Build.VERSION.SDK_INT < 19) {
			pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
			pickIntent.setType("image/*");
		} else {
			pickIntent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		}
		startActivityForResult(pickIntent, 1003);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.title_left_img:
			this.onBackPressed();
			break;
		case R.id.btn_ok:
			// 校验输入框
			if (!hasContent()) {
				showMessage("请输入需要向医生说明的情况");
				return;
			}
			submitRecord();
			break;

		case R.id.img_1:
		case R.id.img_2:
		case R.id.img_3:
			// The slot must be remembered here because the picture arrives later in a separate
			// callback.
			selectedImageId = id;
			picDialog.show();
			break;
		case R.id.btn_open_camera:
			openCamera();
			// The dialog is dismissed after the camera activity is launched and is not needed
			// again until a slot is tapped.
			picDialog.dismiss();
			break;
		case R.id.btn_choose_img:
			openGallery();
			picDialog.dismiss();
			break;
		case R.id.btn_cancel:
			picDialog.dismiss();
			break;

		default:
			break;
		}
	}
}
