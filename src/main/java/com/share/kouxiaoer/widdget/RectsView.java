/*
 * Shows a body figure built from eleven full-size layer bitmaps, one per body part, and turns a
 * tap into a jump to that part's knowledge screen. setTypes picks one of four sets (male or
 * female, front or back), and each set's loader fills bitmaps and currentLabels in matching order.
 * A tap's ACTION_UP stores the point and invalidates. The next onDraw draws every layer, finds the
 * first whose pixel at that point is non-zero, shows only that layer and passes its label to
 * openBodyPart, which starts one of two activities.
 */
package com.share.kouxiaoer.widdget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ui.ActKownlageFirst;
import com.share.kouxiaoer.ui.ActKownlageTwo;
import com.share.uitool.base.Log;

import java.util.ArrayList;

public class RectsView extends ImageView {

	/**
	 * Set by each ACTION_UP and cleared by the next onDraw, so the hit test runs once per tap, not
	 * on every redraw. It starts true, so the first draw also tests the point (0, 0).
	 */
	private boolean needsRedraw = true;
	
	/**
	 * View coordinates of the last ACTION_UP, used directly as bitmap pixel coordinates because
	 * every layer is drawn unscaled at the origin.
	 */
	private float touchX,touchY;
	
	private Bitmap headImage;
	private Bitmap armsImage;
	private Bitmap handsImage;
	private Bitmap neckImage;
	private Bitmap shouldersImage;
	private Bitmap pelvisImage;
	private Bitmap chestImage;
	private Bitmap hipsImage;
	private Bitmap legsImage;
	private Bitmap abdomenImage;
	private Bitmap feetImage;
	
	/**
	 * Draw and hit-test order; index i of this list answers to currentLabels[i].
	 */
	private ArrayList<Bitmap> bitmaps;
	private Paint paint;
	private Context context;
	
	/**
	 * 0 male front, 1 male back, 2 female front, 3 female back, matching the cases in setTypes.
	 */
	private int currentType = 0;
	
	/**
	 * Each label array has eleven entries, one per layer, in the order the loaders add the
	 * bitmaps.
	 */
	private String[] maleFrontLabels = new String[] { "头部","上肢|胳膊","手部","颈部","肩部","骨盆","胸部","臀部","下肢|腿部","腹部","足部" };
	private String[] maleBackLabels = new String[] { "头部","上肢|胳膊","手部","颈部","肩部","下背部|腰部","肛门|直肠","臀部","下肢|腿部","肩部","足部" };
	private String[] femaleFrontLabels = new String[] { "头部","上肢|胳膊","手部","颈部","肩部","骨盆","胸部","臀部","下肢|腿部","腹部","足部" };
	private String[] femaleBackLabels = new String[] { "头部","上肢|胳膊","手部","颈部","肩部","下背部|腰部","肛门|直肠","臀部","下肢|腿部","肩部","足部" };
	
	private String[] currentLabels = maleFrontLabels;

	public RectsView(Context context) {
		// Loads no bitmaps and sets no context, so onDraw returns early until setTypes loads a
		// set. setTypes(0) does nothing here because currentType already starts at 0.
		super(context, null);
	}

	public RectsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Loading uses getResources, not the context field, so this works before the field is
		// assigned.
		loadMaleFrontBitmaps();
		this.context = context;
	}
	
	@Override
	@SuppressLint("DrawAllocation")
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (paint == null) {
			paint = new Paint();
			paint.setColor(Color.BLACK);
		}
		// With no layers there is nothing to draw or hit-test, and needsRedraw stays set for the
		// first draw after a load.
		if (bitmaps == null || bitmaps.size() <= 0) {
			return;
		}
		
		// drawBitmap applies the paint's alpha, so with this fully transparent color every layer
		// is drawn invisible.
		paint.setColor(0x00000000);
		for (int i = 0; i < bitmaps.size(); i++) {
			Bitmap bitmap = bitmaps.get(i);
			canvas.drawBitmap(bitmap, 0, 0, paint);
		}
		if (needsRedraw) {
			needsRedraw = false;
			System.out.println("点击X："+touchX+"点击Y："+touchY);
			// the first layer with an opaque pixel at the touch point is the touched body part
			for (int i = 0; i < bitmaps.size(); i++) {
				Bitmap bitmap = bitmaps.get(i);
				try {
					// A touch past this layer's right or bottom edge ends the test with no
					// selection. A coordinate equal to the width or height, or a negative one,
					// makes getPixel throw instead; the catch logs it and moves on to the next
					// layer.
					if ((int) touchX > bitmap.getWidth()
							|| (int) touchY > bitmap.getHeight()) {
						return;
					}
					// Example: a tap at (120, 300) that is transparent in layer 0 but non-zero in
					// layer 1 selects index 1 and opens currentLabels[1].
					if (bitmap.getPixel((int) touchX, (int) touchY) != 0) {
						Log.e("不透明区域:" + i);
						// Opaque black restores alpha 255, so this layer alone becomes visible. It
						// stays visible only for this draw, because the next onDraw resets the
						// color to transparent and, with needsRedraw cleared, skips the hit test.
						paint.setColor(Color.BLACK);
						canvas.drawBitmap(bitmap, 0, 0, paint);
						openBodyPart(currentLabels[i]);
						return;
					} else {
						Log.e("bitmap透明区域:" + i);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	private void openBodyPart(String bodyPart){
		Intent intent = null;
		
		// Head and neck go to ActKownlageFirst with a numeric type. Every other label, including
		// any '|' alternatives it holds, goes unchanged to ActKownlageTwo as bodyStr.
		if(bodyPart.equals("头部")){
			intent = new Intent(context, ActKownlageFirst.class);
			intent.putExtra("type", 0);
		}else if(bodyPart.equals("颈部")) {
			intent = new Intent(context, ActKownlageFirst.class);
			intent.putExtra("type", 1);
		}else {
			intent = new Intent(context, ActKownlageTwo.class);
			intent.putExtra("bodyStr", bodyPart);
			// types 0 and 1 are the male views
			intent.putExtra("sex", currentType / 2 == 0);
		}

		// context is assigned only by the two-argument constructor.
		context.startActivity(intent);
	}

	/**
	 * Each loader drops the previous set before replacing it. The field names are reused across
	 * views; only each bitmap's position in the list decides which label it answers to.
	 */
	private void loadMaleBackBitmaps(){
		if (bitmaps == null) {
			bitmaps = new ArrayList<Bitmap>();
		} else {
			// Not recycled: the bitmaps are shared with the resource drawable cache and may be reused.
			bitmaps.clear();
			System.gc();
		}
		headImage = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.avt_m_back_sel_head)).getBitmap();
		
		armsImage = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.avt_m_back_sel_arms)).getBitmap();
		
		handsImage = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.avt_m_back_sel_hands)).getBitmap();
		
		neckImage = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.avt_m_back_sel_neck)).getBitmap();
		
		shouldersImage = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.avt_m_back_sel_shoulders)).getBitmap();
		
		pelvisImage = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.avt_m_back_sel_lower_back)).getBitmap();
		
		chestImage = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.avt_m_back_sel_buttocks)).getBitmap();
		
		hipsImage = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.avt_m_back_sel_hips)).getBitmap();
		
		legsImage = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.avt_m_back_sel_legs)).getBitmap();
		
		abdomenImage = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.avt_m_back_sel_back)).getBitmap();
		
		feetImage = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.avt_m_back_sel_feet)).getBitmap();
		
		// Labels are swapped in the same call as the layers, so an index found in onDraw always
		// refers to the labels of the set being drawn.
		currentLabels = maleBackLabels;
		
		// The add order is the index the hit test maps into currentLabels, so adding a layer out
		// of this order opens the wrong part.
		bitmaps.add(headImage);
		bitmaps.add(armsImage);
		bitmaps.add(handsImage);
		bitmaps.add(neckImage);
		bitmaps.add(shouldersImage);
		bitmaps.add(pelvisImage);
		bitmaps.add(chestImage);
		bitmaps.add(hipsImage);
		bitmaps.add(legsImage);
		bitmaps.add(abdomenImage);
		bitmaps.add(feetImage);
	}
	
	/**
	 * Used by the two-argument constructor and setTypes(0). It fills the same eleven slots as the
	 * back loader, from the front drawables.
	 */
	private void loadMaleFrontBitmaps() {
		if (bitmaps == null) {
			bitmaps = new ArrayList<Bitmap>();
		} else {
			bitmaps.clear();
			System.gc();
		}
		headImage = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.avt_m_front_sel_head)).getBitmap();

		armsImage = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.avt_m_front_sel_arms)).getBitmap();

		handsImage = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.avt_m_front_sel_hands)).getBitmap();

		neckImage = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.avt_m_front_sel_neck)).getBitmap();

		shouldersImage = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.avt_m_front_sel_shoulders)).getBitmap();

		pelvisImage = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.avt_m_front_sel_pelvis)).getBitmap();

		chestImage = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.avt_m_front_sel_chest)).getBitmap();

		hipsImage = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.avt_m_front_sel_hips)).getBitmap();

		legsImage = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.avt_m_front_sel_legs)).getBitmap();

		abdomenImage = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.avt_m_front_sel_abdomen)).getBitmap();

		feetImage = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.avt_m_front_sel_feet)).getBitmap();
		
		currentLabels = maleFrontLabels;

		bitmaps.add(headImage);
		bitmaps.add(armsImage);
		bitmaps.add(handsImage);
		bitmaps.add(neckImage);
		bitmaps.add(shouldersImage);
		bitmaps.add(pelvisImage);
		bitmaps.add(chestImage);
		bitmaps.add(hipsImage);
		bitmaps.add(legsImage);
		bitmaps.add(abdomenImage);
		bitmaps.add(feetImage);
	}

	/**
	 * Used by setTypes(2). It follows the same slot order as the male front loader, so
	 * femaleFrontLabels can mirror maleFrontLabels entry for entry.
	 */
	private void loadFemaleFrontBitmaps() {
		if (bitmaps == null) {
			bitmaps = new ArrayList<Bitmap>();
		} else {
			bitmaps.clear();
			System.gc();
		}
		headImage = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.avt_f_front_sel_head)).getBitmap();

		armsImage = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.avt_f_front_sel_arms)).getBitmap();

		handsImage = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.avt_f_front_sel_hands)).getBitmap();

		neckImage = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.avt_f_front_sel_neck)).getBitmap();

		shouldersImage = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.avt_f_front_sel_shoulders)).getBitmap();

		pelvisImage = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.avt_f_front_sel_pelvis)).getBitmap();

		chestImage = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.avt_f_front_sel_chest)).getBitmap();

		hipsImage = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.avt_f_front_sel_hips)).getBitmap();

		legsImage = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.avt_f_front_sel_legs)).getBitmap();

		abdomenImage = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.avt_f_front_sel_abdomen)).getBitmap();

		feetImage = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.avt_f_front_sel_feet)).getBitmap();
		
		currentLabels = femaleFrontLabels;

		bitmaps.add(headImage);
		bitmaps.add(armsImage);
		bitmaps.add(handsImage);
		bitmaps.add(neckImage);
		bitmaps.add(shouldersImage);
		bitmaps.add(pelvisImage);
		bitmaps.add(chestImage);
		bitmaps.add(hipsImage);
		bitmaps.add(legsImage);
		bitmaps.add(abdomenImage);
		bitmaps.add(feetImage);
	}
	
	/**
	 * Used by setTypes(3). Its slot order and drawables mirror the male back loader, with
	 * femaleBackLabels as the label set.
	 */
	private void loadFemaleBackBitmaps(){
		if (bitmaps == null) {
			bitmaps = new ArrayList<Bitmap>();
		} else {
			bitmaps.clear();
			System.gc();
		}
		headImage = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.avt_f_back_sel_head)).getBitmap();
		
		armsImage = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.avt_f_back_sel_arms)).getBitmap();
		
		handsImage = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.avt_f_back_sel_hands)).getBitmap();
		
		neckImage = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.avt_f_back_sel_neck)).getBitmap();
		
		shouldersImage = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.avt_f_back_sel_shoulders)).getBitmap();
		
		pelvisImage = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.avt_f_back_sel_lower_back)).getBitmap();
		
		chestImage = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.avt_f_back_sel_buttocks)).getBitmap();
		
		hipsImage = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.avt_f_back_sel_hips)).getBitmap();
		
		legsImage = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.avt_f_back_sel_legs)).getBitmap();
		
		abdomenImage = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.avt_f_back_sel_back)).getBitmap();
		
		feetImage = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.avt_f_back_sel_feet)).getBitmap();
		
		currentLabels = femaleBackLabels;
		
		bitmaps.add(headImage);
		bitmaps.add(armsImage);
		bitmaps.add(handsImage);
		bitmaps.add(neckImage);
		bitmaps.add(shouldersImage);
		bitmaps.add(pelvisImage);
		bitmaps.add(chestImage);
		bitmaps.add(hipsImage);
		bitmaps.add(legsImage);
		bitmaps.add(abdomenImage);
		bitmaps.add(feetImage);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Down and move events only count toward the consumed gesture; the hit point is taken
		// where the finger lifts.
		if(event.getAction() == MotionEvent.ACTION_UP) {
			needsRedraw = true;
			touchX = event.getX();
			touchY = event.getY();
			invalidate();
		}
		// Returning true claims the gesture at ACTION_DOWN, which the framework requires before it
		// delivers the later ACTION_UP to this view.
		return true;
	}
	
	public void setTypes(int types){
		// Asking for the current set again reloads nothing and does not redraw.
		if(types == currentType){
			return;
		}
		switch (types) {
		case 0:
			currentType = 0;
			loadMaleFrontBitmaps();
			invalidate();
			break;

		case 1:
			currentType = 1;
			loadMaleBackBitmaps();
			invalidate();
			break;
			
		case 2:
			currentType = 2;
			loadFemaleFrontBitmaps();
			invalidate();
			break;
			
		case 3:
			currentType = 3;
			loadFemaleBackBitmaps();
			invalidate();
			break;
			
		// Values outside 0 to 3 leave both the layers and currentType unchanged.
		default:
			break;
		}
	}

}
