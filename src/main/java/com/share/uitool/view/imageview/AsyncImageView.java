package com.share.uitool.view.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.share.uitool.R;
import com.share.uitool.view.imagecache.ImageProcessor;
import com.share.uitool.view.imagecache.ImageRequest;
import com.share.uitool.view.imagecache.MemoryManager;

/**
 * @Description:【图片加载】支持网络图片加载
 *
 * 注意:在xml中配置的属性，必须符合指定属性类型
 * @see attrs.xml
 */
public class AsyncImageView extends ImageView implements ImageRequest.ImageRequestCallback {

	private static final String LOG_TAG = AsyncImageView.class.getSimpleName();
	/**
	 * Set by reload(boolean) when a download starts, and cleared by stopLoading and by the ended,
	 * failed and cancelled callbacks. While it is non-null, no new request is started.
	 */
	private ImageRequest mRequest;

	/**
	 * Image processing pipeline to run on the downloaded image.
	 */
	private ImageProcessor mImageProcessor;

	/**
	 * 默认图片源
	 */
	private int mImageSource;

	/**
	 *  (默认)图片来自资源文件
	 */
	private static final int IMAGE_SOURCE_RESOURCE = 0;
	/**
	 *  (默认)图片来自可绘制图形
	 */
	private static final int IMAGE_SOURCE_DRAWABLE = 1;
	/**
	 *  (默认)图片来自位图
	 */
	private static final int IMAGE_SOURCE_BITMAP = 2;
	/**
	 * (默认)未知图片
	 */
	private static final int IMAGE_SOURCE_UNKNOWN = -1;

	/**
	 *  默认图片源：图片的资源ID
	 */
	private int mDefaultResId;
	/**
	 * 默认图片源：可绘制图片
	 */
	private Drawable mDefaultDrawable;
	/**
	 * 默认图片源：位图图片
	 */
	private Bitmap mDefaultBitmap;
	
	/**
	 * 从指定链接下载的图片
	 */
	private Bitmap mBitmap;

	/**
	 * 从窗口分离时移除的背景，重新附加时恢复
	 */
	private Drawable mDetachedBackground;

	/**
	 * 图片解码参数
	 */
	private BitmapFactory.Options mOptions;

	/**
	 * 是否暂停异步加载图片
	 */
	private boolean mPaused;

	/**
	 * Identifies the URL of the image to load.
	 */
	private String mUrl;
	
	/**
	 * 是否绘制边框
	 */
	private boolean isBorderDrawing ;
	/**
	 * 图片是否在文件中缓存
	 */
	private boolean isDiskCache;
	
	/**
	 * 是否为重新加载
	 */
	private boolean isReload ;
	
	/**
	 * 是否延迟加载图片
	 */
	private boolean isOnDrawImage;
	
	private Paint paint;

	private int columnIndex;
	
	private int rowIndex;
	
	private int ItemWidth;
	
	private int itemHeight;
	
	private int realWidth;
	
	/**
	 * 监听ImageView数据的加载
	 */
	private OnImageViewLoadListener mOnImageViewLoadListener;
	

	/**
	 * 设置显示边框，注意该边框是用来定位图片位置
	 * 
	 * @param isBorderDrawing
	 *            true:显示边界 false:不显示
	 */
	public void setBorderDrawing(boolean isBorderDrawing) {
		this.isBorderDrawing = isBorderDrawing;
	}
	
	/**
	 * 设置文件保存缓存,默认是不缓存
	 * 
	 * @param isDiskCache
	 *            true:缓存 false:不缓存
	 */
	public void setDiskCache(boolean isDiskCache) {
		this.isDiskCache = isDiskCache;
	}

	/**
	 * 设置延迟加在图片
	 * 
	 * @param isOnDrawImage
	 *            true:延迟加载 false:立刻加在
	 */
	public void setOnDrawImage(boolean isOnDrawImage) {
		this.isOnDrawImage = isOnDrawImage;
	}
	/**
	 *边框颜色
	 */
	private int color_2;

	/**
	 * create AsyncImageView
	 * 
	 * @param context
	 *            本身分会调用{@link #AsyncImageView(Context, AttributeSet)}.
	 */
	public AsyncImageView(Context context) {
		this(context, null);
	}

	/**
	 * to create an instance of this class
	 * 
	 * @param context
	 *            本身具有初始化默认值，如果是在代码中创建图片视图，会自动初始化为默认值
	 * @param attrs
	 *            读取xml(attrs资源文件)中配置的属性
	 * @see #AsyncImageView(Context, AttributeSet, int)
	 */
	public AsyncImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * to namely initial values of defined by user
	 * 
	 * @param context
	 *            reference of Context
	 * @param attrs
	 *            集合属性
	 * @param defStyle	样式
	 */
	public AsyncImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// This must run before the attributes are read. An unset int field is 0, which equals
		// IMAGE_SOURCE_RESOURCE, and setUrl below needs mPaused to be false to start loading.
		initializeDefaultValues();

		int scaleValue;
		TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.AsyncImageView, defStyle, 0);

		Drawable drawable = array.getDrawable(R.styleable.AsyncImageView_defaultSrc);
		if (drawable != null) {
			setDefaultImageDrawable(drawable);
		}

		// -1 marks the attribute as absent. In that case mOptions stays null and the request is
		// given null options.
		scaleValue = array.getInt(R.styleable.AsyncImageView_inDensity, -1);
		if (scaleValue != -1) {
			setInDensity(scaleValue);
		}

		String url = array.getString(R.styleable.AsyncImageView_url);
		// Called even when the attribute is missing, so a null URL shows the default image.
		setUrl(url);
		
		color_2=Color.rgb(0,0,0);
		array.recycle();
	}
	

	private void initializeDefaultValues() {
		mImageSource = IMAGE_SOURCE_UNKNOWN;
		mPaused = false;
	}

	/**
	 * 获取下载的URL
	 * 
	 * @return URL String
	 */
	public String getmUrl() {
		return mUrl;
	}
	
	/**
	 * 获取当前的列号
	 * 
	 * @return 列号
	 */
	public int getColumnIndex() {
		return columnIndex;
	}
	
	/**
	 * 设置当前的列号
	 * 
	 * @param columnIndex
	 */
	public void setColumnIndex(int columnIndex) {
		this.columnIndex = columnIndex;
	}
	/**
	 * 获取当前的行号
	 * 
	 * @return 行号
	 */
	public int getRowIndex() {
		return rowIndex;
	}
	/**
	 * 设置当前的行号
	 * 
	 * @param rowIndex
	 */
	public void setRowIndex(int rowIndex) {
		this.rowIndex = rowIndex;
	}
	/**
	 * 获取当前的SmartImageVie显示的宽
	 * 
	 * @return
	 */
	public int getItemWidth() {
		return ItemWidth;
	}
	/**
	 * 设置当前的SmartImageVie显示的宽
	 * 
	 * @param itemWidth
	 */
	public void setItemWidth(int itemWidth) {
		ItemWidth = itemWidth;
	}
	
	
	/**
	 * 获取当前的SmartImageVie显示的高
	 * 
	 * @return
	 */
	public int getItemHeight() {
		return itemHeight;
	}
	/**
	 * 设置当前的SmartImageVie显示的高
	 * 
	 * @param itemHeight
	 */
	public void setItemHeight(int itemHeight) {
		this.itemHeight = itemHeight;
	}
	/**
	 * 显示实际宽度
	 * 
	 * @return
	 */
	public int getRealWidth() {
		return realWidth;
	}
	/**
	 * 设置实际宽度
	 * 
	 * @param realWidth
	 */
	public void setRealWidth(int realWidth) {
		this.realWidth = realWidth;
	}
	/**
	 * 获取当前图片加载状态
	 * 
	 * @return boolean true（正在加载）; false（未加载）
	 */
	public boolean isLoading() {
		return mRequest != null;
	}
	
	/**
	 * 获取加载状态是否已经完成
	 * 
	 * @return true（加载完毕）;false (未加载完毕)
	 */
	public boolean isLoaded() {
		// Also true after a memory cache hit, since no request is created then.
		return mRequest == null && mBitmap != null;
	}

	/**
	 * 设置是否暂停异步加载
	 * 
	 * @param paused
	 *            true（暂停）;false (加载)
	 */
	public void setPaused(boolean paused) {
		// Acts only on a change. Unpausing starts a reload; pausing does not cancel a request
		// already running.
		if (mPaused != paused) {
			mPaused = paused;

			if (!mPaused) {
				reload();
			}
		}
	}
	
	/**
	 * 设置图片密度
	 * @param scaleValue
	 */
	public void setInDensity(int scaleValue) {
		// The options object is created only once. Later calls change only inDensity and keep any
		// object passed to setOptions. With inScaled set, BitmapFactory scales by inTargetDensity
		// / inDensity. For example, a 100 px wide image with inDensity 160 on a 480 dpi screen
		// decodes 300 px wide.
		if (mOptions == null) {
			mOptions = new BitmapFactory.Options();
			mOptions.inDither = true;
			mOptions.inScaled = true;
			mOptions.inTargetDensity = getContext().getResources()
					.getDisplayMetrics().densityDpi;// 获取屏幕的密度
		}
		mOptions.inDensity = scaleValue;
	}

	/**
	 * 设置图片解码参数
	 * @param options
	 */
	public void setOptions(BitmapFactory.Options options) {
		mOptions = options;
	}

	/**
	 * 重新加载网络下载图片
	 */
	public void reload() {
		isReload=false;
		reload(false);
	}
	
	/**
	 * 重新加载网络下载图片
	 */
	public void Reload() {
		// Differs from reload() only in setting isReload; both go through the memory cache.
		isReload=true;
		reload(false);
	}
	/**
	 * 清除Bitmap的内存
	 */
	public void recycle(){
		isReload=false;
		// The view is cleared and the cache entry for mUrl removed. A bitmap the memory cache still
		// holds may be shown by other views of the same URL, so only one it doesn't hold is recycled.
		if (!(mBitmap==null) && !mBitmap.isRecycled()) {
			if (MemoryManager.getInstance().getImageCache(getContext()).getBitmapFromMemCache(mUrl) != mBitmap) {
				mBitmap.recycle();
			}
			setImageBitmap(null);
			setImageDrawable(null);
			MemoryManager.getInstance().getImageCache(getContext()).remove(mUrl);
			mBitmap=null;
		}
	}
	/**
	 * 获取加在网络图片
	 */
	public void reload(boolean force) {
		// Returns while a request is running, so a second call never starts a parallel download
		// for this view.
		if (mRequest != null || mUrl == null) {
			return;
		}

		// Cleared first so that with force true the cache is skipped and the image is always
		// downloaded.
		mBitmap = null;

		if (!force) {// 判断内存缓存是否已经缓存了相应的bitmap了
			mBitmap = MemoryManager.getInstance().getImageCache(getContext()).getBitmapFromMemCache(
					mUrl);// 从内存中获取bitmap
		}
		
		if(isOnDrawImage){// 判断是否开始就开始加在网络图片
			if(isReload){
				
			}
		}
		// Cache hit. Listeners get onLoadingEnded without onLoadingStarted, and mRequest stays
		// null.
		if (mBitmap != null) {// 图片已经被缓存

			post(new Runnable() {
				@Override
				public void run() {
					setImageBitmap(mBitmap);

					Log.d(LOG_TAG, "---------------mOnImageViewLoadListener-----------------"+mOnImageViewLoadListener);
					if (mOnImageViewLoadListener != null) {
						mOnImageViewLoadListener.onLoadingEnded(
								AsyncImageView.this, mBitmap);// 图层渲染
					}
				}
			});

			return;
		}

		Log.i(LOG_TAG,
				"Cache miss. Starting to load the image at the given URL"+mBitmap);

		// mBitmap is null here, so the default image shows while the download runs.
		setDefaultImage();
		// Assigned before load(), so a callback fired during load clears this request instead of
		// being overwritten by it.
		mRequest = new ImageRequest(isDiskCache,mUrl, this, mImageProcessor, mOptions);// 开始加在网络图片
		mRequest.load(getContext());
	}

	/**
	 * 停止加在网络图片
	 */
	public void stopLoading() {
		if (mRequest != null) {// 取消加在异步 ，并置空
			mRequest.cancel();
			mRequest = null;
		}
	}

	/**
	 * 设置监听图片加载器
	 * 
	 * @param listener
	 */
	public void setOnImageViewLoadListener(OnImageViewLoadListener listener) {
		mOnImageViewLoadListener = listener;
	}

	/**
	 * 修改图片加载器的URL路径
	 * 
	 * @param url
	 *            网络链接
	 */
	public void setUrl(String url) {
		// The old request must be cancelled first. Otherwise reload would find mRequest set and
		// never load the new URL.
		stopLoading();

		mUrl = url;

		// Null and "" both clear the downloaded bitmap and show the default image.
		if (TextUtils.isEmpty(mUrl)) {// 链接是空，就把缓存的矩形图片置空，并显示默认图片
			mBitmap = null;
			setDefaultImage();
			return;
		}

		if (mPaused==false) {// 决定是否暂停加在网络图片
			reload();// 可以加载网络图片
		} else {

			// While paused, only the memory cache is consulted and no download is started.
			mBitmap = MemoryManager.getInstance().getImageCache(getContext()).getBitmapFromMemCache(
					mUrl);// 获取内存中存储的图片
			if (mBitmap != null) { // 暂停时只显示内存中已缓存的图片

				post(new Runnable() {
					@Override
					public void run() {
						setImageBitmap(mBitmap); // 那就将保存好的图片显示出来当前的图层上

						Log.d(LOG_TAG, "---------------mOnImageViewLoadListener-----------------"+mOnImageViewLoadListener);

						if (mOnImageViewLoadListener != null) {// 监听改变图层妆背
							mOnImageViewLoadListener.onLoadingEnded(AsyncImageView.this, mBitmap);
						}
					}
				});

			} else {
				setDefaultImage();// 否则显示未下载的默认图片
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {// 正在绘制图形，加以显示
		super.onDraw(canvas);
		// Drawn after the image so the border lies on top of it.
		onDrawBorder(canvas);
	}

	@Override
	protected void onAttachedToWindow() {// 重新附加到窗口时恢复分离时释放的图片与背景
		super.onAttachedToWindow();
		if (getBackground() == null) {
			setBackgroundDrawable(mDetachedBackground);
		}
		if (getDrawable() == null) {
			if (mBitmap != null) {
				setImageBitmap(mBitmap);
			} else {
				setDefaultImage();
			}
		}
	}

	@Override
	protected void onDetachedFromWindow() {// 从窗口分离时释放图片
		super.onDetachedFromWindow();
		mDetachedBackground = getBackground();
		setImageDrawable(null);
		setBackgroundDrawable(null);
		System.gc();
	}
	/**
	 * 设置SmartImageView边框
	 */
	private void onDrawBorder(Canvas canvas){
		if(isBorderDrawing){// 是否绘制边框
			canvas.save();
			paint = new Paint();
			paint.setColor(color_2);
			paint.setStrokeWidth(1f);
			paint.setStyle(Paint.Style.STROKE);
			
			// Lines end at width - 1 and height - 1 so the 1 px stroke stays inside the view. A
			// 100 x 50 view gets its right edge at x = 99 and its bottom edge at y = 49.
			canvas.drawLine(0, 0, getWidth() - 1, 0, paint);
			canvas.drawLine(0, 0, 0, getHeight() - 1, paint);
			canvas.drawLine(getWidth() - 1, 0, getWidth() - 1, getHeight() - 1, paint);
			canvas.drawLine(0, getHeight() - 1, getWidth() - 1, getHeight() - 1, paint);
			
			paint=null;
			canvas.restore();
		}
	}
	/**
	 * 设置默认的位图图片
	 * 
	 * @param bitmap
	 */
	public void setDefaultImageBitmap(Bitmap bitmap) {
		// The source tag decides which of the three default fields setDefaultImage uses.
		mImageSource = IMAGE_SOURCE_BITMAP;
		mDefaultBitmap = bitmap;

		setDefaultImage();
	}
	
	/**
	 * 设置默认的绘图图片
	 * 
	 * @param drawable
	 */
	public void setDefaultImageDrawable(Drawable drawable) {
		mImageSource = IMAGE_SOURCE_DRAWABLE;
		mDefaultDrawable = drawable;

		setDefaultImage();
	}
	
	/**
	 * 设置默认的资源图片
	 * 
	 * @param resid
	 */
	public void setDefaultImageResource(int resid) {
		mImageSource = IMAGE_SOURCE_RESOURCE;
		mDefaultResId = resid;

		setDefaultImage();
	}
	
	/**
	 * 设置图片处理类
	 * @param processor
	 */
	public void setImageProcessor(ImageProcessor processor) {
		mImageProcessor = processor;
	}

	private void setDefaultImage() {
		// A default image never replaces a downloaded bitmap.
		if (mBitmap == null) {
			switch (mImageSource) {
				case IMAGE_SOURCE_RESOURCE: {
					setImageResource(mDefaultResId);
					break;
				}
				case IMAGE_SOURCE_DRAWABLE: {
					setImageDrawable(mDefaultDrawable);
					break;
				}
				case IMAGE_SOURCE_BITMAP: {
					setImageBitmap(mDefaultBitmap);
					break;
				}
				// Reached when no default image was set.
				default: {
					setImageResource(R.color.default_image_color);
				}
			}
		}
	}
	

	/**
	 *ImageView数据加在监听器
	 * @see AsyncImageView
	 */
	public interface OnImageViewLoadListener {

		/**
		 * 开始加在图片
		 * @param image
		 */
		public void onLoadingStarted(AsyncImageView image);
		
		/**
		 *加在彻底失败 
		 * @param image
		 * @param e
		 */
		public void onLoadingFailed(AsyncImageView image, Throwable e);
		
		/**
		 *加在完成
		 * @param image
		 * @param bitmap
		 */
		public void onLoadingEnded(AsyncImageView image, Bitmap bitmap);
	}

	@Override
	public void onImageRequestStarted(ImageRequest request) {
		if (mOnImageViewLoadListener != null) {
			mOnImageViewLoadListener.onLoadingStarted(this);
		}
	}

	@Override
	public void onImageRequestFailed(ImageRequest request, Throwable e) {
		// Cleared so that a later reload can try again; the default image stays shown.
		mRequest = null;

		if (mOnImageViewLoadListener != null) {
			mOnImageViewLoadListener.onLoadingFailed(this, e);
		}
	}

	@Override
	public void onImageRequestEnded(ImageRequest request, final Bitmap bitmap) {
		// Stored before posting because the Runnable reads the field, not the parameter.
		mBitmap = bitmap;
		post(new Runnable() {

			@Override
			public void run() {
				setImageBitmap(mBitmap);
			}
		});
		
		if (mOnImageViewLoadListener != null) {
			mOnImageViewLoadListener.onLoadingEnded(this, bitmap);
		}

		// Cleared last, so isLoading still returns true while the listener runs.
		mRequest = null;
	}

	@Override
	public void onImageRequestCancelled(ImageRequest request) {
		// Cancellation is reported as a failure with a null Throwable, so listeners must accept
		// null.
		mRequest = null;

		if (mOnImageViewLoadListener != null) {
			mOnImageViewLoadListener.onLoadingFailed(this, null);
		}
	}
}
