/*
 * Lets the user fill nine image slots, three each in the st, sw and jcbg groups, with camera shots
 * or gallery pictures, then passes the collected paths and the ids from the launching intent on to
 * ReVisitActivity. Tapping a slot stores its view id in pendingTargetId and shows a bottom dialog.
 * Its buttons launch the camera (request 1002) or the gallery (request 1003). onActivityResult
 * turns either result into a file path for addPickedImage, which shows a scaled bitmap in the slot
 * and updates the group's path list through putSlotPath. The camera Uri and pendingTargetId
 * survive recreation through the saved-instance Bundle, so a result that arrives after recreation
 * still finds its file and slot.
 */
package com.share.kouxiaoer.ui;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.easeui.utils.EaseCommonUtils;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.api.ApiUrls;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class RevisitPicPickActivity extends ShareBaseActivity implements View.OnClickListener {
	/**
	 * Read once from the launching intent in initViews and passed on unchanged when the user
	 * confirms.
	 */
	private String doctorId, diagnosticDoctorId, doctorImid, templateId;
	private ImageView imgSt1, imgSt2, imgSt3, imgSw1, imgSw2, imgSw3, imgJcbg1, imgJcbg2, imgJcbg3;
	private Button btnOk;
	private TextView tvCofst, tvCofsw, tvCofjcbg;

	/**
	 * Paths are kept in pick order; picking a picture again for the same slot replaces that slot's
	 * earlier entry in its group.
	 */
	private ArrayList<String> stPaths, swPaths, jcbgPaths;

	// path currently held by each image slot, keyed by slot id
	private HashMap<Integer, String> slotPaths = new HashMap<Integer, String>();

	/**
	 * Built from the MediaStore DATA column of cameraImageUri after a capture succeeds.
	 */
	private File cameraFile;
	/**
	 * MediaStore row created by openCamera for the camera app to write into. It is read back on
	 * success and deleted on cancel.
	 */
	private Uri cameraImageUri;
	private Dialog pickDialog = null;

	// id of the image slot the next picked picture goes to
	private int pendingTargetId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.revisit_pic_pick);
		initViews();
		// Restored here because onActivityResult runs after onCreate, so a recreated activity has
		// both values back before any camera or gallery result is handled.
		if (savedInstanceState != null) {
			cameraImageUri = savedInstanceState.getParcelable("cameraImageUri");
			pendingTargetId = savedInstanceState.getInt("pendingTargetId");
		}
		initPickDialog();
		initData();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("cameraImageUri", cameraImageUri);
		outState.putInt("pendingTargetId", pendingTargetId);
	}

	/**
	 * The map is shared by all nine slots, so the caller must pass the list that matches
	 * pendingTargetId's group. Example: slot img_st1 holds a.jpg and stPaths is [a.jpg, b.jpg].
	 * Picking c.jpg for img_st1 returns a.jpg from the map, removes it, and appends c.jpg, giving
	 * [b.jpg, c.jpg].
	 */
	private void putSlotPath(ArrayList<String> paths, String path) {
		String old = slotPaths.put(pendingTargetId, path);
		if (old != null) {
			paths.remove(old);
		}
		paths.add(path);
	}

	/**
	 * Makes two passes. The first reads only the dimensions; the second decodes with a
	 * power-of-two sample size. The size keeps doubling while the longer image side, divided by
	 * the doubled size, is still at least the longer screen side. Example: a 4000x3000 file on a
	 * 1920x1080 screen gives req 1920; 4000/2 = 2000 ≥ 1920 sets sample 2, and 4000/4 = 1000 stops
	 * the loop, giving a 2000x1500 bitmap. If the bounds pass cannot read the file, size is not
	 * positive and sample stays 1.
	 */
	static Bitmap decodeScaled(Context context, String path) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		int size = Math.max(opts.outWidth, opts.outHeight);
		int req = Math.max(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
		int sample = 1;
		while (size / (sample * 2) >= req) {
			sample *= 2;
		}
		opts.inJustDecodeBounds = false;
		opts.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, opts);
	}

	/**
	 * Must run before initPickDialog and before any click, since both rely on the path lists and
	 * views it sets up.
	 */
	private void initViews() {
		doctorId = getIntent().getStringExtra("Doctorid");
		diagnosticDoctorId = getIntent().getStringExtra("DiagnosticDoctorID");
		doctorImid = getIntent().getStringExtra("DoctorImid");
		templateId = getIntent().getStringExtra("templateid");
		stPaths = new ArrayList<String>();
		swPaths = new ArrayList<String>();
		jcbgPaths = new ArrayList<String>();
		ImageView imgTitleLeft = (ImageView) findViewById(R.id.title_left_img);
		imgTitleLeft.setImageResource(R.drawable.back);
		imgTitleLeft.setVisibility(View.VISIBLE);
		imgTitleLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		imgSt1 = (ImageView) findViewById(R.id.img_st1);
		imgSt2 = (ImageView) findViewById(R.id.img_st2);
		imgSt3 = (ImageView) findViewById(R.id.img_st3);

		imgSw1 = (ImageView) findViewById(R.id.img_sw1);
		imgSw2 = (ImageView) findViewById(R.id.img_sw2);
		imgSw3 = (ImageView) findViewById(R.id.img_sw3);

		imgJcbg1 = (ImageView) findViewById(R.id.img_jcbg1);
		imgJcbg2 = (ImageView) findViewById(R.id.img_jcbg2);
		imgJcbg3 = (ImageView) findViewById(R.id.img_jcbg3);

		btnOk = (Button) findViewById(R.id.btn_ok);
		tvCofst = (TextView) findViewById(R.id.tv_cofst);
		tvCofsw = (TextView) findViewById(R.id.tv_cofsw);
		tvCofjcbg = (TextView) findViewById(R.id.tv_cofjcbg);

		imgSt1.setOnClickListener(this);
		imgSt2.setOnClickListener(this);
		imgSt3.setOnClickListener(this);

		imgSw1.setOnClickListener(this);
		imgSw2.setOnClickListener(this);
		imgSw3.setOnClickListener(this);

		imgJcbg1.setOnClickListener(this);
		imgJcbg2.setOnClickListener(this);
		imgJcbg3.setOnClickListener(this);

		btnOk.setOnClickListener(this);

		tvCofst.setOnClickListener(this);
		tvCofsw.setOnClickListener(this);
		tvCofjcbg.setOnClickListener(this);

	}

	/**
	 * 初始化图片选择弹窗
	 * */
	private void initPickDialog() {
		// The dialog is built once and reused for every slot; only pendingTargetId changes between
		// showings.
		pickDialog = new Dialog(this, R.style.my_dialog);
		LinearLayout inflate = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.revisit_pic_pop, null);
		inflate.findViewById(R.id.btn_open_camera).setOnClickListener(this);
		inflate.findViewById(R.id.btn_choose_img).setOnClickListener(this);
		inflate.findViewById(R.id.btn_cancel).setOnClickListener(this);
		pickDialog.setContentView(inflate);

		Window dialogWindow = pickDialog.getWindow();
		// Pins the dialog to the bottom of the screen as a full-width sheet.
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setWindowAnimations(R.style.dialogstyle);

		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0;
		lp.y = -20;
		lp.width = getResources().getDisplayMetrics().widthPixels;
		// A zero measure spec is UNSPECIFIED, so the measured height is the layout's natural
		// height, which becomes the window height.
		inflate.measure(0, 0);
		lp.height = inflate.getMeasuredHeight();

		lp.alpha = 9f;
		dialogWindow.setAttributes(lp);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results are processed; a cancelled gallery pick changes nothing.
		if (resultCode == RESULT_OK) {
			// The capture intent carried EXTRA_OUTPUT, so the picture is found through
			// cameraImageUri's DATA column, not through the returned Intent.
			if (requestCode == 1002) {// 拍照
				String[] proj = { MediaStore.Images.Media.DATA };
				@SuppressWarnings("deprecation")
				Cursor cursor = managedQuery(cameraImageUri, proj, null, null, null);
				// A null cursor means the saved Uri could not be resolved; the capture is then
				// ignored, and cameraImageUri is neither cleared nor deleted.
				if (cursor == null) {
					return;
				}
				int column_index = cursor.getColumnIndexOrThrow(proj[0]);
				cursor.moveToFirst();
				String path = cursor.getString(column_index);
				cameraFile = new File(path);
				if (Build.VERSION.SDK_INT < 14) {
					cursor.close();
				}

				// The file is only used once it exists on disk; otherwise the slot keeps its
				// previous picture.
				if (cameraFile != null && cameraFile.exists()) {
					addPickedImage(cameraFile.getAbsolutePath());
				}
			} else if (requestCode == 1003) { // 选择图片
				// The gallery returns the chosen picture as the result Intent's data Uri; with no
				// Intent or no Uri nothing happens.
				if (data != null) {
					Uri selectedImage = data.getData();
					if (selectedImage != null) {
						loadImageFromUri(selectedImage);
					}
				}
			}
		} else if (requestCode == 1002 && cameraImageUri != null) {
			getContentResolver().delete(cameraImageUri, null, null);
			cameraImageUri = null;
		}
	}

	/**
	 * Decodes the file scaled down to about screen size and shows it in the slot named by
	 * pendingTargetId, putting the path in that slot's group in place of any earlier one for the
	 * slot. If pendingTargetId matches no slot, the image is dropped; it
	 * starts at 0 until a slot is tapped.
	 */
	private void addPickedImage(String path) {

		// The bitmap is decoded before the slot is checked, so an unmatched pendingTargetId still
		// costs a full decode.
		Bitmap bmp = decodeScaled(this, path);
		switch (pendingTargetId) {

		case R.id.img_st1:// 舌象一
			putSlotPath(stPaths, path);
			imgSt1.setImageBitmap(bmp);

			break;

		case R.id.img_st2:// 舌象二
			putSlotPath(stPaths, path);
			imgSt2.setImageBitmap(bmp);

			break;

		case R.id.img_st3:// 舌象三
			putSlotPath(stPaths, path);
			imgSt3.setImageBitmap(bmp);

			break;

		case R.id.img_sw1:// 手纹一
			putSlotPath(swPaths, path);
			imgSw1.setImageBitmap(bmp);
			break;

		case R.id.img_sw2:// 手纹二
			putSlotPath(swPaths, path);
			imgSw2.setImageBitmap(bmp);
			break;

		case R.id.img_sw3:// 手纹三
			putSlotPath(swPaths, path);
			imgSw3.setImageBitmap(bmp);
			break;

		case R.id.img_jcbg1:// 检查报告一
			putSlotPath(jcbgPaths, path);
			imgJcbg1.setImageBitmap(bmp);
			break;

		case R.id.img_jcbg2:// 检查报告二
			putSlotPath(jcbgPaths, path);
			imgJcbg2.setImageBitmap(bmp);
			break;

		case R.id.img_jcbg3:// 检查报告三
			putSlotPath(jcbgPaths, path);
			imgJcbg3.setImageBitmap(bmp);
			break;

		default:
			break;
		}
	}

	/**
	 * Resolves the Uri to a filesystem path for addPickedImage. When the resolver returns a
	 * cursor, the DATA column of its first row is used, and a missing column or empty cursor
	 * leaves path null. When there is no cursor, the Uri's own path is treated as a file. Either
	 * failure shows the cant_find_pictures toast, and the slot stays unchanged.
	 */
	private void loadImageFromUri(Uri selectedImage) {
		String path = null;
		String[] proj = { MediaStore.Images.Media.DATA };
		ContentResolver resolver = this.getContentResolver();
		Cursor cursor = resolver.query(selectedImage, proj, null, null, null);
		if (cursor != null) {
			int columnIndex = cursor.getColumnIndex(proj[0]);
			if (cursor.moveToFirst() && columnIndex != -1) {
				path = cursor.getString(columnIndex);
			}
			cursor.close();

			// The literal string "null" is rejected along with a real null.
			if (path == null || path.equals("null")) {
				Toast toast = Toast.makeText(this, R.string.cant_find_pictures, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			}

			addPickedImage(path);
		} else {
			File file = new File(selectedImage.getPath());

			if (!file.exists()) {
				Toast toast = Toast.makeText(this, R.string.cant_find_pictures, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;

			}
			addPickedImage(file.getAbsolutePath());
		}
	}

	/**
	 * The empty ContentValues insert creates a MediaStore entry whose Uri the camera writes into.
	 * Its Uri is kept in the field so onActivityResult can find or delete the file. Nothing is
	 * inserted when the storage check fails.
	 */
	protected void openCamera() {
		if (EaseCommonUtils.isExitsSdcard()) {
			cameraImageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
			startActivityForResult(intent, 1002);
		} else {
			Toast.makeText(this, R.string.sd_card_does_not_exist, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Below API 19 a typed GET_CONTENT picker is used; otherwise ACTION_PICK on the external
	 * images collection. Both return a Uri that loadImageFromUri resolves.
	 */
	protected void openGallery() {
		Intent intent;
		if (Build.VERSION.SDK_INT < 19) {
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
		} else {
			intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		}
		startActivityForResult(intent, 1003);
	}

	@Override
	public void onClick(View v) {
		// Slot taps record which slot the next picture fills before showing the dialog. The three
		// tv_cof views open ShowWebActivity on the same page URL with a different title query, and
		// the dialog buttons launch a source and then close.
		switch (v.getId()) {
		case R.id.img_st1:// 舌象一
			pendingTargetId = R.id.img_st1;
			pickDialog.show();
			break;

		case R.id.img_st2:// 舌象二
			pendingTargetId = R.id.img_st2;
			pickDialog.show();
			break;

		case R.id.img_st3:// 舌象三
			pendingTargetId = R.id.img_st3;
			pickDialog.show();
			break;

		case R.id.tv_cofst:// 舌象拍摄方法说明
			String title = "舌象拍摄方法";
			// The title text is appended to the URL as it is.
			String url = ApiUrls.getUrl("/System/News/NewsShow.aspx") + "?title=" + title;
			Intent intent1 = new Intent(RevisitPicPickActivity.this, ShowWebActivity.class);
			intent1.putExtra("URL", url);
			intent1.putExtra("patientno", getIntent().getStringExtra("patientno"));
			intent1.putExtra("TITLE", title);
			startActivity(intent1);
			break;

		case R.id.img_sw1:// 手纹一
			pendingTargetId = R.id.img_sw1;
			pickDialog.show();
			break;

		case R.id.img_sw2:// 手纹二
			pendingTargetId = R.id.img_sw2;
			pickDialog.show();
			break;

		case R.id.img_sw3:// 手纹三
			pendingTargetId = R.id.img_sw3;
			pickDialog.show();
			break;

		case R.id.tv_cofsw:// 手纹拍摄方法
			String title2 = "手纹拍摄方法";
			String url2 = ApiUrls.getUrl("/System/News/NewsShow.aspx") + "?title=" + title2;
			Intent intent2 = new Intent(RevisitPicPickActivity.this, ShowWebActivity.class);
			intent2.putExtra("patientno", getIntent().getStringExtra("patientno"));
			intent2.putExtra("URL", url2);
			intent2.putExtra("TITLE", title2);
			startActivity(intent2);
			break;

		case R.id.img_jcbg1:// 检查报告一
			pendingTargetId = R.id.img_jcbg1;
			pickDialog.show();
			break;

		case R.id.img_jcbg2:// 检查报告二
			pendingTargetId = R.id.img_jcbg2;
			pickDialog.show();
			break;

		case R.id.img_jcbg3:// 检查报告三
			pendingTargetId = R.id.img_jcbg3;
			pickDialog.show();
			break;

		case R.id.tv_cofjcbg:// 检查报告拍摄方法
			String title3 = "检查报告拍摄方法";
			String url3 = ApiUrls.getUrl("/System/News/NewsShow.aspx") + "?title=" + title3;
			Intent intent3 = new Intent(RevisitPicPickActivity.this, ShowWebActivity.class);
			intent3.putExtra("URL", url3);
			intent3.putExtra("patientno", getIntent().getStringExtra("patientno"));
			intent3.putExtra("TITLE", title3);
			startActivity(intent3);

			break;

		// At least one st picture is required; the sw and jcbg lists may be empty. Each list holds
		// one path per filled slot of its group, in the order the slots were last picked.
		case R.id.btn_ok:
			if (stPaths.size() > 0) {
				Intent intent = new Intent(RevisitPicPickActivity.this, ReVisitActivity.class);
				intent.putExtra("Doctorid", doctorId);
				intent.putExtra("DiagnosticDoctorID", diagnosticDoctorId);
				intent.putExtra("DoctorImid", doctorImid);
				intent.putExtra("templateid", templateId);
				intent.putStringArrayListExtra("ST", stPaths);
				intent.putExtra("patientno", getIntent().getStringExtra("patientno"));
				intent.putExtra("patientname", getIntent().getStringExtra("patientname"));
				intent.putStringArrayListExtra("SW", swPaths);
				intent.putStringArrayListExtra("JCBG", jcbgPaths);
				finish();
				startActivity(intent);
			} else {
				showMessage("请选择至少一张舌苔图片上传");
			}

			break;
		case R.id.btn_open_camera: // 拍照
			openCamera();
			pickDialog.dismiss();
			break;

		case R.id.btn_choose_img: // 相册选择图片
			openGallery();
			pickDialog.dismiss();
			break;

		case R.id.btn_cancel: // 取消
			pickDialog.dismiss();
			break;
		default:
			break;
		}
	}

	public void initData() {

	}

}
