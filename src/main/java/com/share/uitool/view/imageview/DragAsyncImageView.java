/*
 * Image view that the user drags with one finger and scales with two, by moving its frame
 * directly. On release it snaps back into a screen area and animates from its old spot. A release
 * within 100 ms of the press counts as a tap and goes to the click callback instead. The screen
 * bounds start at zero until setWH supplies them.
 */
package com.share.uitool.view.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.TranslateAnimation;

public class DragAsyncImageView extends AsyncImageView {
	public static final int BIGGER = 3;
	public static final int SMALLER = 4;
	static final int NONE = 0;
	static final int DRAG = 1;
	static final int ZOOM = 2;
	private int mode = NONE;
	/**
	 * Each scale step moves every edge by 4% of the current size: a view 200 px wide grows to 216
	 * or shrinks to 184.
	 */
	private float scale = 0.04f;

	private int stop_x, stop_y, start_x, start_y;
	private int screenW, screenH;
	private long timeDown;

	public void setWH(int sw, int sh, int offset) {
		setPadding(0, 0, 0, 0);
		screenW = sw;
		screenH = sh - offset;
	}

	public DragAsyncImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public DragAsyncImageView(Context context) {
		this(context, null);
	}

	public DragAsyncImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private float beforeLenght;
	private float afterLenght;
	private TranslateAnimation trans;

	private float spacing(MotionEvent event) {
		// 两点的x轴的距离
		float x = event.getX(0) - event.getX(1);
		// 两点的y轴的距离
		float y = event.getY(0) - event.getY(1);
		float result = (float) Math.sqrt(x * x + y * y);
		return Float.valueOf(result);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			mode = DRAG;
			stop_x = (int) event.getRawX();
			stop_y = (int) event.getRawY();
			start_x = stop_x - this.getLeft();
			start_y = stop_y - this.getTop();

			if (event.getPointerCount() == 1) {
				timeDown = System.currentTimeMillis();
			}
			if (event.getPointerCount() == 2) {
				beforeLenght = spacing(event);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			break;
		case MotionEvent.ACTION_POINTER_UP:
			mode = NONE;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			if (spacing(event) > 10f) {
				mode = ZOOM;
				beforeLenght = spacing(event);
			}
			break;
		case MotionEvent.ACTION_UP:
			long th = System.currentTimeMillis() - timeDown;
			// A release less than 100 ms after the press is a tap; otherwise the view is pulled
			// back inside screenW by screenH.
			if (th < 100) {
				if (clickCallBack != null) {
					clickCallBack.doOnclick();
				}
			} else {
				int top = 0;
				int left = 0;
				// top and left record how far the view moves, so the animation can start from its
				// old spot. With screenH 800, a 300 px view at top 600 ends at 900, so top becomes
				// 300-800+600 = 100 and the view is laid out at 500.
				if (this.getHeight() <= screenH) {

					if (this.getTop() < 0) {
						top = this.getTop();
						this.layout(getLeft(), 0, getRight(), getHeight() + 0);
					} else if (this.getBottom() < screenH) {
						top = 0;

					} else {
						top = this.getHeight() - screenH + getTop();
						this.layout(getLeft(), screenH - getHeight(), getRight(), screenH);

					}
				} else {
					// A view taller than the screen must cover it: a gap above pins its top to 0,
					// and a gap below pins its bottom to screenH.
					if (this.getTop() > 0) {
						top = this.getTop();
						this.layout(getLeft(), 0, getRight(), getHeight() + 0);
					} else {
						if (this.getHeight() - screenH + getTop() < 0) {
							top = this.getHeight() - screenH + getTop();
							this.layout(getLeft(), screenH - getHeight(), getRight(), screenH);
						} else {
							top = 0;
						}
					}
				}

				if (this.getWidth() <= screenW) {

					if (this.getLeft() < 0) {
						left = this.getLeft();
						this.layout(0, getTop(), getWidth() + 0, getBottom());
					} else if (this.getRight() > screenW) {
						left = this.getWidth() - screenW + getLeft();
						this.layout(screenW - getWidth(), getTop(), screenW, getBottom());
					} else {
						left = 0;
					}

				} else {
					if (this.getLeft() > 0) {
						left = this.getLeft();
						this.layout(0, getTop(), getWidth() + 0, getBottom());
					} else {
						if (this.getWidth() - screenW + getLeft() < 0) {
							left = this.getWidth() - screenW + getLeft();
							this.layout(screenW - getWidth(), getTop(), screenW, getBottom());
						} else {
							left = 0;
						}

					}
				}
				// Grows a view that is under 100 px in either dimension, and stops when a step no
				// longer changes the size, as when 4% of a dimension truncates to 0.
				while (getHeight() < 100 || getWidth() < 100) {
					int w = getWidth(), h = getHeight();
					setScale(scale, BIGGER);
					if (getWidth() == w || getHeight() == h) {
						break;
					}
				}
				if (left != 0 || top != 0) {
					// Animates from the old offset back to zero over 500 ms, so the jump made by
					// layout is seen as a slide.
					trans = new TranslateAnimation(left, 0, top, 0);
					trans.setDuration(500);
					this.startAnimation(trans);
				}

				mode = NONE;
			}

			break;
		case MotionEvent.ACTION_MOVE:
			int ddx1;
			if (mode == DRAG) {
				// The view is placed from the raw position stored at the previous event, and then
				// the current position is stored, so the view trails the finger by one event.
				ddx1 = stop_x - start_x;
				int ddy1 = stop_y - start_y;

				int ddx2 = stop_x + this.getWidth() - start_x;
				int ddy2 = stop_y - start_y + this.getHeight();

				setPosition(ddx1, ddy1, ddx2, ddy2);
				stop_x = (int) event.getRawX();
				stop_y = (int) event.getRawY();
			} else if (mode == ZOOM) {
				if (spacing(event) > 8f) {
					afterLenght = spacing(event);
					float gapLenght = afterLenght - beforeLenght;
					if (gapLenght == 0) {
						break;
					}
					// A step is taken only when the finger spacing has changed by more than 5 px
					// and the view is wider than 70 px. beforeLenght moves only then, so smaller
					// changes add up over later events.
					if (Math.abs(gapLenght) > 5f) {
						if (this.getWidth() > 70) {
							if (gapLenght > 0) {
								setScale(scale, BIGGER);
							} else {
								setScale(scale, SMALLER);

							}
							beforeLenght = afterLenght;
						}
					}

				}
			}

			break;
		}
		return true;
	}

	public void setScale(float times, int bs) {
		if (bs == BIGGER) {
			setFrame(getLeft() - (int) (getWidth() * times), getTop() - (int) (getHeight() * times), getRight() + (int) (getWidth() * times),
					getBottom() + (int) (times * getHeight()));
		} else if (bs == SMALLER) {
			// Shrinking stops once both sides are 40 px or less; values other than BIGGER and
			// SMALLER do nothing.
			if (getWidth() > 40 || getHeight() > 40)
				setFrame(getLeft() + (int) (getWidth() * times), getTop() + (int) (getHeight() * times), getRight() - (int) (getWidth() * times),
						getBottom() - (int) (times * getHeight()));

		}

	}

	private void setPosition(int left, int top, int right, int bottom) {
		layout(left, top, right, bottom);
	}

	private ClickCallBack clickCallBack;

	public ClickCallBack getClickCallBack() {
		return clickCallBack;
	}

	/**
	 * 实现单击回调事件
	 * 
	 * @param clickCallBack
	 */
	public void setClickCallBack(ClickCallBack clickCallBack) {
		this.clickCallBack = clickCallBack;
	}

}
