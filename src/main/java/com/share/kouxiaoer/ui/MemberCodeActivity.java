/*
 * Shows a member code passed in the launching Intent as a barcode image. onCreate binds the views,
 * then initData sets the title and card-number text. When a code is present, initData starts
 * loadMemberCode, which renders the bitmap on an io-scheduler thread and hands it to barCodeImage
 * on the main thread. createMemberCodeBitmap picks CODE_128, and encodeQrBitmap turns the ZXing
 * bit matrix into an ARGB bitmap. The back button is the only click target wired here, and it just
 * finishes the activity.
 */
package com.share.kouxiaoer.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;
import app.util.DensityUtils;
import app.util.TextFormatUtils;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MemberCodeActivity extends ShareBaseActivity implements View.OnClickListener {
	ImageView barCodeImage;
	TextView memberCardNameAndPhone;
	TextView memberCardNo;
	private ImageView backButton;
	private TextView titleText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before findViews, because every lookup there reads from it.
		setContentView(R.layout.activity_member_code);
		findViews();
		initData();
		bindListeners();
	}

	private void findViews() {
		backButton = (ImageView) findViewById(R.id.back);
		titleText = (TextView) findViewById(R.id.title);
		memberCardNameAndPhone = (TextView) findViewById(R.id.tv_member_card_name_and_phone);
		barCodeImage = (ImageView) findViewById(R.id.iv_bar_code);
		memberCardNo = (TextView) findViewById(R.id.tv_member_card_no);
	}

	private void initData() {
		titleText.setText("会员码");
		// With an empty or missing "memberCode" extra nothing is encoded, and the image view keeps
		// whatever the layout gives it.
		if (!TextFormatUtils.isEmpty((CharSequence) getIntent().getStringExtra("memberCode"))) {
			memberCardNameAndPhone.setText("卡号：" + getIntent().getStringExtra("memberCode"));
			loadMemberCode(MemberCodeActivity.this, getIntent().getStringExtra("memberCode"));
		}
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}

	public void loadMemberCode(final Context context, final String memberCode) {
		Maybe.create(new MaybeOnSubscribe<Bitmap>() {

			@Override
			public void subscribe(MaybeEmitter<Bitmap> emitter) throws Exception {
				// Width is the screen width less 60dp and height is 100dp, both in pixels. For
				// instance, if the screen is 1080px and dpToPx(60) gives 180, the barcode is 900px
				// wide. This runs off the main thread because encoding and filling the pixels can
				// take noticeable time.
				Bitmap qrcode = createMemberCodeBitmap(MemberCodeActivity.this, memberCode, DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 60.0F),
						DensityUtils.dpToPx(context, 100.0F));
				emitter.onSuccess(qrcode);
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MaybeObserver<Bitmap>() {

			@Override
			public void onComplete() {
			}

			@Override
			public void onError(Throwable e) {
			}

			@Override
			public void onSubscribe(Disposable d) {
			}

			@Override
			public void onSuccess(Bitmap bitmap) {
				showBitmap(bitmap);
			}

			public void showBitmap(Bitmap bitmap) {
				barCodeImage.setImageBitmap(bitmap);
			}

		});
	}

	/**
	 * Always encodes as CODE_128, a linear barcode, so the content is spread as bars across the
	 * given width. Any exception is printed and null is returned.
	 */
	public static Bitmap createMemberCodeBitmap(Context context, String memberCode, int w, int h) {
		Bitmap bitmap;
		try {
			bitmap = encodeQrBitmap(memberCode, BarcodeFormat.CODE_128, w, h);
			return bitmap;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	protected static Bitmap encodeQrBitmap(String content, BarcodeFormat format, int width, int height) {
		MultiFormatWriter qrCodeWriter = new MultiFormatWriter();
		BitMatrix bitMatrix = null;
		try {
			bitMatrix = qrCodeWriter.encode(content, format, width, height, null);
		} catch (WriterException e) {
			e.printStackTrace();
		}

		int bitWidth = bitMatrix.getWidth();
		int bitHeight = bitMatrix.getHeight();
		// Holds one int per matrix pixel, stored row by row.
		int[] pixels = new int[bitWidth * bitHeight];

		// Render the matrix as black and white pixels
		for (int y = 0; y < bitHeight; y++) {
			// Row y begins at y * bitWidth; with a 900px-wide matrix, pixel (5, 2) lands at index
			// 1805.
			int offset = y * bitWidth;
			for (int x = 0; x < bitWidth; x++) {
				pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
			}
		}

		Bitmap bitmap = Bitmap.createBitmap(bitWidth, bitHeight, Bitmap.Config.ARGB_8888);
		// The stride passed is bitWidth, which matches the row-major layout built above.
		bitmap.setPixels(pixels, 0, bitWidth, 0, 0, bitWidth, bitHeight);
		return bitmap;
	}
}
