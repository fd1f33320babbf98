/*
 * Shows a body map made of two stacked views: an overlay image chosen from four drawables, and a
 * RectsView given a matching type number. A gender checkbox and a back/front checkbox both read
 * isMale and isBack and map the pair to the same image and type: male front 0, male back 1, female
 * front 2, female back 3. onCreate first measures a reference drawable, then posts a step that
 * sizes the RectsView to those dimensions. The all-symptoms button opens ActKownlegeCharacter with
 * the current gender as the "sex" extra and closes this screen.
 */
package com.share.kouxiaoer.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.widdget.RectsView;
import com.share.uitool.base.Log;

/**
 * Body map with gender and front/back toggles.
 */
public class ActKownlegeMain extends ShareBaseActivity {
	private RectsView bodyView;
	private ImageView bodyOverlay;

	private CheckBox backFrontBox;
	private CheckBox genderBox;
	/**
	 * Together with isMale this starts as male front, and each toggle flips only its own flag.
	 */
	private boolean isBack;
	/**
	 * Taken from the avt_m_back_sel_head drawable and used only to size the RectsView.
	 */
	private int imageWidth;
	private int imageHeight;
    private int defaultWidth;
    private int defaultHeight;
    private Bitmap defaultBitmap;
    private ImageView titleLeftImage;
    private TextView titleText;
    private Button allSymptomsButton;
    private Handler handler = new Handler();

	private boolean isMale = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);

        setContentView(R.layout.avatar_view);

        bodyView = (RectsView) this.findViewById(R.id.layer1);
		bodyOverlay = (ImageView) this.findViewById(R.id.layer2);
		bodyView.setVisibility(View.VISIBLE);
		backFrontBox = (CheckBox)this.findViewById(R.id.back_front);
		genderBox = (CheckBox)this.findViewById(R.id.gender);
		allSymptomsButton = (Button)this.findViewById(R.id.btn_all_symptoms);

		loadImageSizes();
		initTitleBar();
		genderBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Changing gender keeps the current side, back or front.
            	if (isMale) {
            		isMale = false;
                    if (isBack) {
                            bodyOverlay.setImageBitmap(null);
                            bodyOverlay.setImageResource(R.drawable.avt_female_back);
                            bodyView.setTypes(3);
                    } else {
                        bodyOverlay.setImageBitmap(null);
                        bodyOverlay.setImageResource(R.drawable.avt_female);
                        bodyView.setTypes(2);
                    }
                } else {
                    isMale = true;
                    if (isBack) {
                        bodyOverlay.setImageBitmap(null);
                        bodyOverlay.setImageResource(R.drawable.avt_male_back);
                        bodyView.setTypes(1);
                    } else {
                        bodyOverlay.setImageBitmap(null);
                        bodyOverlay.setImageResource(R.drawable.avt_male);
                        bodyView.setTypes(0);
                    }
                }
            }
        });

        backFrontBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Changing side keeps the current gender.
            	if (isBack) {
                    isBack = false;
                    if (isMale) {
                            bodyOverlay.setImageResource(R.drawable.avt_male);
                            bodyView.setTypes(0);
                    } else {
                        bodyOverlay.setImageResource(R.drawable.avt_female);
                        bodyView.setTypes(2);
                    }
                } else {
                    isBack = true;
                    if (isMale) {
                        bodyOverlay.setImageResource(R.drawable.avt_male_back);
                        bodyView.setTypes(1);
                    } else {
                        bodyOverlay.setImageResource(R.drawable.avt_female_back);
                        bodyView.setTypes(3);
                    }
                }
            }
        });
    	// Posting delays this until onCreate has returned, after loadImageSizes has filled
    	// imageWidth and imageHeight.
    	handler.post(new Runnable() {
            @Override
            public void run() {
                // Replacing the layout params with a RelativeLayout type requires layer1's parent
                // to be a RelativeLayout.
                bodyView.setLayoutParams(new RelativeLayout.LayoutParams(
                        imageWidth, imageHeight));
            }
        });

    	allSymptomsButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ActKownlegeMain.this, ActKownlegeCharacter.class);
				// Sent as a boolean, true for male.
				intent.putExtra("sex", isMale);
				startActivity(intent);
				finishWithAnimation(false);
			}
		});
    }

    private void initTitleBar() {
        titleLeftImage = (ImageView) this.findViewById(R.id.title_left_img);
        titleLeftImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
	        	finishWithAnimation(true);
			}
		});
        titleText = (TextView) this.findViewById(R.id.title_tv);
        titleText.setText("知识宝库");
	}

    private void loadImageSizes() {

        // Width and height are read before recycle, because the bitmap can't be used afterwards.
        Bitmap b = ((BitmapDrawable) getResources().getDrawable(R.drawable.avt_m_back_sel_head)).getBitmap();

        imageWidth = b.getWidth();
        imageHeight = b.getHeight();
        b.recycle();

        defaultBitmap = decodeResource(this, R.drawable.avt_male);
        defaultWidth = defaultBitmap.getWidth();
        defaultHeight = defaultBitmap.getHeight();

    }


    /**
     * Decodes a drawable resource as RGB_565 with purgeable memory.
     *
     * @param context
     * @param resId
     * @return
     */
    public static Bitmap decodeResource(Context context, int resId) {
        // Stays null if decodeStream can't decode the stream.
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 uses two bytes per pixel and has no alpha channel, so a 300 by 600 image takes
        // 360,000 bytes instead of 720,000 in ARGB_8888.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inScaled = true;
        InputStream is = context.getResources().openRawResource(resId);
        try {
            bitmap = BitmapFactory.decodeStream(is, null, options);
        } finally {
            // The stream is closed even if decoding throws; an error from close itself is ignored.
            try {
                is.close();
            } catch (IOException e) {
            }
        }
        return bitmap;
    }

    @Override
    protected void onResume() {
        super.onResume();

		// On the first resume the overlay may not be laid out yet, so both sizes can log as 0.
		Log.e("widhth=" + bodyOverlay.getWidth() + ",height=" + bodyOverlay.getHeight());
    }

}
