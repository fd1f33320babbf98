/*
 * Shows adapter pages as a swipeable banner. Every adapter view is added to a ViewFlipper stacked
 * above a FrameLayout. During a drag, a fresh copy of the neighbouring page goes into the lower
 * layer, and both views are shifted with scrollTo so the two pages appear side by side. On
 * release, either the flipper changes page with animations that start from the dragged positions,
 * or both views animate back and the copy is removed. Page indexes set through the flipper's
 * setDisplayedChild are clamped and reported to the subclass's setCurrentPageNumber, and with
 * auto-start on, each release schedules a restart of flipping.
 */
package com.share.uitool.view.autogallery;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

public abstract class FlingGallery extends RelativeLayout {

    private ViewFlipper viewFlipper;//管理FrameLayout中孩子动画轮播
    private FrameLayout bottomFrameLayout;//管理底下预滑动区域的层次容器
    private BaseAdapter baseAdapter;//应用到FlingGallery适配器，所有控件上的图片均显示到viewFlipper中

    private Handler fHandler;//自动播放时使用
    private Runnable fRunnable;//自动播放任务

    private View currentView;//当前停留视图。
    private View nextView;//当前滑动视图。
    private float rawX;//第一次滑动触摸点原始X坐标
    private float currentMoveDistance;//移动的实时长度
    private int currentPageNumber;//当前滑动到的页码数。

    /**
     * The 3000 default feeds only the restart delay in onTouchEvent; the flipper receives this
     * interval only when setFlipInterval is called.
     */
    private int mViewFlipInterval = 3000;//自动滚动间隔，毫秒单位
    /**
     * Gap between adjacent pages as a fraction of width. With 0.005 and a 1000 px layer, the
     * neighbour sits 5 px past the current page's edge, and the standard in-animation starts 1.005
     * widths away.
     */
    private float viewOffset = 0.005F;//滑动的偏移量
    private boolean leftMove = true;//右滑动还是左滑动
    private long durationMillis = 200L;//动画过渡时间
    
    /**
     * Release distance in pixels needed to change page; one 25th of it (2 px by default) is enough
     * to start the drag preview.
     */
    private float minMoveDistance = 50F;//最小移动距离
    
    /**
     * When true, dragging past the first or last page previews the page at the other end instead
     * of stopping.
     */
    private boolean isCycleSlip=false;//轮播滑动产生类似一个环的效果？true打开此功能。
    /**
     * Cleared when a drag reaches an end with cycling off, and set again by the next drag that
     * previews a page in that mode. ACTION_UP runs flip or spring-back animations only while it is
     * true, and ACTION_DOWN does not reset it.
     */
    private boolean isMove=true;

    /**
     * 自动滚动轮播条
     * 
     * @param context
     */
    public FlingGallery(Context context) {
        super(context);
        this.layout(context);
    }

    /**
     * xml中定义
     * 
     * @param context
     * @param attrs
     */
    public FlingGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.layout(context);
    }

    /**
     * xml中定义
     * 
     * @param context
     * @param attrs
     * @param defStyle
     */
    public FlingGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.layout(context);
    }

    /**
     * Adds the preview layer first and the flipper second, so the flipper is drawn above it. Both
     * fill this layout, and the flipper starts with the full-width standard animations. Every
     * constructor runs this, so both layers exist before setBaseAdapter.
     */
    private void layout(Context context) {

        //底下滑动区域的层次容器初始化
        bottomFrameLayout = new FrameLayout(context);
        LayoutParams bLayoutParams = new LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT);
        bLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        bLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        addView(bottomFrameLayout, bLayoutParams);

        //baseadapter控件管理初始化
        viewFlipper = new ViewFlipper(context) {

            @Override
            public void onDetachedFromWindow() {
                try {
                    super.onDetachedFromWindow();
                } catch (Exception e) {
                    // Any exception from the flipper's own detach is swallowed, and flipping is
                    // stopped instead.
                    this.stopFlipping();
                }
            }

            @Override
            public void setDisplayedChild(int whichChild) {
                super.setDisplayedChild(whichChild);
                // Maps the index into 0..count-1 before reporting it: with 4 pages, 4 becomes 0
                // and -1 becomes 3. The count comes from baseAdapter, so the adapter must be set
                // before any page is shown.
                FlingGallery.this.currentPageNumber = (whichChild >= baseAdapter
                        .getCount()) ? 0 : (whichChild < 0 ? baseAdapter
                        .getCount() - 1 : whichChild);

                FlingGallery.this
                        .setCurrentPageNumber(FlingGallery.this.currentPageNumber);
            }
        };
        viewFlipper.setInAnimation(this.getInMoveAnimation(0L));
        viewFlipper.setOutAnimation(this.getOutMoveAnimation(0L));
        LayoutParams lp = new LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        addView(viewFlipper, lp);
    }

    /**
     * 当滑动正在进行时，FlingGallery第一层ViewFilpper内页进入时的动画。
     * 
     * @param offset
     * @return
     */
    private Animation getInMoveAnimation(float offset) {
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setInterpolator(new AccelerateInterpolator());

        TranslateAnimation translateAnimation = null;
        // With offset 0, this builds the full-width slide used by auto flipping and
        // showNext/showPrevious. Otherwise the slide starts at -offset parent widths, which is
        // where a view with a scroll of offset widths appears, so the incoming page continues from
        // where the drag left its copy and ends at 0.
        if (offset == 0) {
            //正常动画
            translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT,
                    this.leftMove ? (1 + this.viewOffset)
                            : (-1 - this.viewOffset),
                    Animation.RELATIVE_TO_PARENT, 0.0f,
                    Animation.RELATIVE_TO_PARENT, 0.0f,
                    Animation.RELATIVE_TO_PARENT, 0.0f);
        } else {
            //手指抬起时，视图进入动画
            translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, -offset,
                    Animation.RELATIVE_TO_PARENT, 0.0f,
                    Animation.RELATIVE_TO_PARENT, 0.0f,
                    Animation.RELATIVE_TO_PARENT, 0.0f);
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    // The flipper's incoming page now covers the preview copy, so the lower layer
                    // is emptied once the page has arrived.
                    if (bottomFrameLayout.getChildCount() > 0) {
                        bottomFrameLayout.removeAllViews();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            });
        }
        translateAnimation.setDuration(this.durationMillis);
        animationSet.addAnimation(translateAnimation);
        return animationSet;
    }

    /**
     * 当滑动正在进行时，FlingGallery第一层ViewFilpper内页退出时的动画。
     * 
     * @param offset
     * @return
     */
    private Animation getOutMoveAnimation(float offset) {
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setInterpolator(new AccelerateInterpolator());

        TranslateAnimation translateAnimation = null;
        // With a nonzero offset, the page leaves from its dragged position toward the side it was
        // dragged. A page scrolled 300 px on a 1000 px flipper gives offset 0.3 and slides from
        // -0.3 to -1.
        if (offset == 0) {
            //正常动画
            translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 0.0f,
                    Animation.RELATIVE_TO_PARENT, this.leftMove ? -1.0f : 1.0f,
                    Animation.RELATIVE_TO_PARENT, 0.0f,
                    Animation.RELATIVE_TO_PARENT, 0.0f);
        } else {
            //手指抬起的视图退出动画
            translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, -offset,
                    Animation.RELATIVE_TO_PARENT, offset > 0 ? -1.0f : 1.0f,
                    Animation.RELATIVE_TO_PARENT, 0.0f,
                    Animation.RELATIVE_TO_PARENT, 0.0f);
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (currentView != null) {
                        // The translation now supplies the displacement, so the scroll is reset at
                        // the start; otherwise the view would be shifted twice.
                        currentView.scrollTo(0, 0);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        translateAnimation.setDuration(this.durationMillis);
        animationSet.addAnimation(translateAnimation);
        return animationSet;
    }

    /**
     * 手指抬起时底下view的动画
     * 
     * @param offset
     * @return
     */
    private Animation getBackInAnimation(float offset) {
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setInterpolator(new DecelerateInterpolator());
        // Springs the current page from its dragged spot back to 0, slowing down as it goes, when
        // the release was too short to change page.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, -offset,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (currentView != null) {
                    currentView.scrollTo(0, 0);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        translateAnimation.setDuration(this.durationMillis);
        animationSet.addAnimation(translateAnimation);
        return animationSet;
    }

    /**
     * 手指抬起时最上层layout的动画
     * 
     * @param offset
     * @return
     */
    private Animation getBackOutAnimation(float offset) {
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setInterpolator(new DecelerateInterpolator());
        // Moves the preview copy from its spot out to the side it came from. A copy scrolled -975
        // px on a 1000 px layer gives offset -0.975 and slides from 0.975 to 1; the lower layer is
        // cleared when it ends.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, -offset,
                Animation.RELATIVE_TO_PARENT, offset > 0 ? -1.0f : 1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (nextView != null) {
                    nextView.scrollTo(0, 0);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (bottomFrameLayout.getChildCount() > 0) {
                    bottomFrameLayout.removeAllViews();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        translateAnimation.setDuration(this.durationMillis);
        animationSet.addAnimation(translateAnimation);
        return animationSet;
    }

    /**
     * FlingGallery的核心绑定适配器方法
     * @param baseAdapter
     */
    public void setBaseAdapter(BaseAdapter baseAdapter) {
        this.baseAdapter = baseAdapter;

        // Stops auto flipping, then rebuilds every page with a fresh getView(i, null, null). No
        // views are recycled, and item i becomes flipper child i.
        if (this.viewFlipper.isFlipping()) {
            this.viewFlipper.stopFlipping();
        }
        this.viewFlipper.removeAllViews();
        for (int i = 0; i < baseAdapter.getCount(); ++i) {
            View view = baseAdapter.getView(i, null, null);
            
            this.viewFlipper.addView(view, new FrameLayout.LayoutParams(
                    android.widget.FrameLayout.LayoutParams.FILL_PARENT,
                    android.widget.FrameLayout.LayoutParams.FILL_PARENT));

        }

        if (baseAdapter.getCount() > 0) {
            // The displayed index is kept across adapter changes while it is still in range,
            // otherwise page 0 is used; an empty adapter skips the report.
            this.currentPageNumber = (this.viewFlipper.getDisplayedChild() < baseAdapter
                    .getCount()) ? (this.viewFlipper.getDisplayedChild() < 0 ? baseAdapter
                    .getCount() - 1 : this.viewFlipper.getDisplayedChild())
                    : 0;
            this.setCurrentPageNumber(this.currentPageNumber);
        }
    }

    /**
     * 获取baseapater
     * @return
     */
    public BaseAdapter getBaseAdapter() {
        return baseAdapter;
    }

    /**
     * 抽象方法，实现FlingGallery对象的是必须覆写此方法。
     * 通常是改变FlingGallery上方的指示器某点的色彩
     * @param currentPageNumber
     */
    protected abstract void setCurrentPageNumber(int currentPageNumber);

    /**
     * 获取当前视图页面
     * 
     * @return
     */
    public int getCurrentPageNumber() {
        return currentPageNumber;
    }

    /**
     * 设置动画过渡时间
     * @param millis
     */
    public void setDurationMillis(long millis) {
        // Applies to animations built after this call. Animations already set on the flipper keep
        // their old duration until rebuilt, for example by the next release or setLeftMove;
        // setViewOffset behaves the same way.
        this.durationMillis = millis;
    }

    /**
     * 滑动偏移量
     * 
     * @param offset
     */
    public void setViewOffset(float offset) {
        this.viewOffset = offset;
    }

    /**
     * 是否左移
     * 
     * @param left
     */
    public void setLeftMove(boolean left) {
        this.leftMove = left;
        // The standard animations fix their direction when they are built, so they are rebuilt
        // here.
        viewFlipper.setInAnimation(getInMoveAnimation(0));
        viewFlipper.setOutAnimation(getOutMoveAnimation(0));
    }

    /**
     * 设置最小移动距离
     * @param minMoveDistance
     */
    public void setMinMoveDistance(float minMoveDistance) {
        this.minMoveDistance = minMoveDistance;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // With fewer than two pages, the touch goes to RelativeLayout's own handling. This line
        // reads the adapter, so setBaseAdapter must come before the first touch.
        if (this.baseAdapter.getCount() > 1) {
            switch (motionEvent.getAction()) {
                // ACTION_DOWN: records where the drag began and pauses auto flipping. Returning
                // true keeps the rest of the gesture coming to this view.
                case 0:
                    rawX = motionEvent.getRawX();//初始触摸点坐标

                    if (this.viewFlipper.isFlipping()) {
                        this.viewFlipper.stopFlipping();//如果正在自动播放，停止播放。
                    }

                    return true;
                // ACTION_MOVE: currentMoveDistance is positive when the finger has moved left. The
                // width check bounds only that direction, so rightward drags of any length are
                // handled.
                case 2:
                    //实时触摸坐标的偏移量
                    currentMoveDistance = rawX - motionEvent.getRawX();
                    //如果移动的超过控件宽度，则不响应此次Touch事件
                    if (currentMoveDistance <= viewFlipper.getWidth()) {
                        // Each move first undoes the previous frame's preview, so the views are
                        // repositioned from scratch and not accumulated.
                        if (currentView != null) {
                            currentView.scrollTo(0, 0);
                        }
                        if (bottomFrameLayout.getChildCount() > 0) {
                            bottomFrameLayout.removeAllViews();
                        }

                        
                        if(Math.abs(currentMoveDistance)>=(minMoveDistance/25)){//移动超过最小距离的1/25时开始预滑动
                            
                            currentView = viewFlipper.getChildAt(this.currentPageNumber);
                            // Neighbour index. A leftward drag shows the next page when leftMove
                            // is true and the previous page otherwise, so page 2 dragged left with
                            // leftMove gives 3.
                            int currentBottomPageNumber = (this.currentPageNumber)+(currentMoveDistance > 0 ? (this.leftMove ? 1 : -1)
                                    : (this.leftMove ? -1 : 1));
                            // With cycling on, the index wraps: with 5 pages, 5 becomes 0 and -1
                            // becomes 4.
                            if(this.isCycleSlip){
                                if(currentBottomPageNumber>=0){
                                    if(currentBottomPageNumber>=baseAdapter.getCount()){
                                        currentBottomPageNumber=0;
                                    }
                                }else{
                                    currentBottomPageNumber=baseAdapter.getCount()-1;
                                }
                            }else{
                                //当快到达左尽头或者右尽头时，直接显示当前view,不活动到预滑动状态。
                                if((currentBottomPageNumber<0&&currentMoveDistance<0)||(currentBottomPageNumber>=baseAdapter.getCount()&&currentMoveDistance>0)){
                                    // At an end and moving outward, nothing is previewed, and the
                                    // coming release will neither flip nor spring back.
                                    this.isMove=false;
                                    return false;
                                }
                                this.isMove=true;
                                // Remaining out-of-range indexes are clamped, which can make the
                                // preview a copy of the current page.
                                if(currentBottomPageNumber>=0){
                                    if(currentBottomPageNumber>=baseAdapter.getCount()){
                                        currentBottomPageNumber=baseAdapter.getCount()-1;
                                    }
                                }else{
                                    currentBottomPageNumber=0;
                                }
                            }
                            // A new view is requested on every move event and dropped at the start
                            // of the next one.
                            nextView = baseAdapter.getView(currentBottomPageNumber, null, null);
                            bottomFrameLayout.addView(nextView, new FrameLayout.LayoutParams(
                                    android.widget.FrameLayout.LayoutParams.FILL_PARENT,
                                    android.widget.FrameLayout.LayoutParams.FILL_PARENT));
                            

                            // scrollTo(x) shows content moved left by x, so the current page
                            // follows the finger and the copy is placed one width plus the gap
                            // beyond it. With width 1000, a 5 px gap and a 200 px leftward drag,
                            // the copy gets scrollX -805 and starts 5 px after the current page's
                            // right edge at 800.
                            currentView.scrollTo((int) currentMoveDistance, 0);
                            if (currentMoveDistance > 0) {
                                nextView.scrollTo(
                                        (int) (currentMoveDistance
                                                - bottomFrameLayout.getWidth()
                                                - this.viewOffset
                                                * bottomFrameLayout.getWidth()),
                                        0);
                            } else {
                                // For a rightward drag, the copy sits one width plus the gap to
                                // the left of the current page instead.
                                nextView.scrollTo(
                                        (int) (currentMoveDistance
                                                + bottomFrameLayout.getWidth()
                                                + this.viewOffset
                                                * bottomFrameLayout.getWidth()),
                                        0);
                            }
                        }
                        

                    }
                    return true;
                // ACTION_UP: the final distance decides between changing page and springing back.
                case 1:
                    //手指抬起事件响应
                    currentMoveDistance = rawX - motionEvent.getRawX();

                    if(isMove==true){
                      //当滑动的距离大于最小移动距离的时候触发回调方法
                        if (currentView != null
                                && nextView != null
                                && Math.abs(currentMoveDistance) >= this.minMoveDistance) {
                            // The flipper's next animations start from each view's current scroll
                            // fraction, so the page change continues from where the finger lifted
                            // rather than starting from off screen.
                            this.viewFlipper
                                    .setInAnimation(this
                                            .getInMoveAnimation((float) nextView
                                                    .getScrollX()
                                                    / (float) bottomFrameLayout
                                                            .getWidth()));
                            this.viewFlipper
                                    .setOutAnimation(this
                                            .getOutMoveAnimation((float) currentView
                                                    .getScrollX()
                                                    / (float) viewFlipper
                                                            .getWidth()));

                            // A leftward release shows the next page when leftMove is true and the
                            // previous page when it is false; rightward releases do the reverse.
                            if (currentMoveDistance > 0) {
                                if (this.leftMove) {
                                    this.viewFlipper.showNext();
                                } else {
                                    this.viewFlipper.showPrevious();
                                }
                            } else {
                                if (this.leftMove) {
                                    this.viewFlipper.showPrevious();
                                } else {
                                    this.viewFlipper.showNext();
                                }
                            }
                        } else {
                            // Releases shorter than minMoveDistance spring back: the current page
                            // returns to its place and the preview copy leaves toward its own
                            // side.
                            if (currentView != null && nextView != null) {
                                if (currentView != null) {
                                    currentView.startAnimation(this
                                            .getBackInAnimation((float) currentView
                                                    .getScrollX()
                                                    / (float) viewFlipper.getWidth()));
                                }
                                if (nextView != null) {
                                    nextView.startAnimation(this
                                            .getBackOutAnimation((float) nextView
                                                    .getScrollX()
                                                    / (float) bottomFrameLayout
                                                            .getWidth()));
                                }
                            }
                        }
                    }
                    
                    //判断是否需要启动自动滚动机制，并开始重启自动播放轮询
                    if (this.viewFlipper.isAutoStart()&& !this.viewFlipper.isFlipping()) {
                        // Reached only when auto-start is set and flipping is stopped, as after
                        // ACTION_DOWN. The Handler is created on first use and bound to the
                        // calling thread's looper.
                        if (this.fHandler == null) {
                            this.fHandler = new Handler();
                        }
                        // Any pending restart is cancelled, so a run of touches restarts flipping
                        // only after the last one.
                        if (this.fRunnable != null) {
                            this.fHandler.removeCallbacks(fRunnable);
                        }
                        this.fRunnable = new Runnable() {
                            @Override
                            public void run() {
                                // Rebuilds every page with fresh views before flipping resumes.
                                viewFlipper.removeAllViews();
                                for (int i = 0; i < baseAdapter.getCount(); ++i) {
                                    View view = baseAdapter.getView(i,
                                            null, null);
                                    viewFlipper
                                            .addView(
                                                    view,
                                                    new FrameLayout.LayoutParams(
                                                            android.widget.FrameLayout.LayoutParams.FILL_PARENT,
                                                            android.widget.FrameLayout.LayoutParams.FILL_PARENT));
                                }
                                // Advances one page with wrap: with 3 pages, page 2 becomes 0.
                                currentPageNumber = FlingGallery.this.currentPageNumber + 1;
                                FlingGallery.this.currentPageNumber = (FlingGallery.this.currentPageNumber < baseAdapter
                                        .getCount()) ? FlingGallery.this.currentPageNumber
                                        : 0;
                                // Replaces any offset-based animations left by a release with the
                                // standard full-width ones before the page is shown.
                                viewFlipper.setInAnimation(getInMoveAnimation(0));
                                viewFlipper.setOutAnimation(getOutMoveAnimation(0));
                                viewFlipper
                                        .setDisplayedChild(FlingGallery.this.currentPageNumber);
                                viewFlipper.startFlipping();
                                // Cleared so that onDetachedFromWindow and the next release see no
                                // pending restart.
                                fRunnable = null;
                            }

                        };
                        // With the defaults, the restart comes 3000 + 200 = 3200 ms after the
                        // release.
                        this.fHandler.postDelayed(this.fRunnable,
                                this.mViewFlipInterval
                                        + this.durationMillis);
                    }

                    return true;
            }
        }
        // Other actions, such as ACTION_CANCEL, also reach RelativeLayout's handling here.
        return super.onTouchEvent(motionEvent);
    }

    /**
     * 是否自动播放轮播条
     * 
     * @param auto
     */
    public void setAutoStart(boolean auto) {
        this.viewFlipper.setAutoStart(auto);
    }

    /**
     * 自动滚动轮播条刷新间隔
     * @param milliseconds
     */
    public void setFlipInterval(int milliseconds) {
        this.mViewFlipInterval = milliseconds;
        // The value is stored for the restart delay as well as passed to the flipper.
        this.viewFlipper.setFlipInterval(this.mViewFlipInterval);
    }

    /**
     * 开始自动滚动
     */
    public void startFlipping() {
        this.viewFlipper.startFlipping();
    }

    /**
     * 停止自动滚动
     */
    public void stopFlipping() {
        this.viewFlipper.stopFlipping();
    }

    /**
     * 显示下一页
     */
    public void showNext() {
        this.viewFlipper.showNext();
    }

    /**
     * 显示上一页
     */
    public void showPrevious() {
        this.viewFlipper.showPrevious();
    }
    
    /**
     * 滚动到具体某一页
     * @param position
     */
    public void moveToPosition(int position){
        // Clamps instead of wrapping: with 5 pages, -3 gives 0 and 7 gives 4.
        if(position<0){
            position=0;
        }else if(position>=baseAdapter.getCount()){
            position=baseAdapter.getCount()-1;
        }
        viewFlipper.setDisplayedChild(position);
    }

    /**
     * 是否自动播放
     * @return
     */
    public boolean isAutoStart() {
        return this.viewFlipper.isAutoStart();
    }

    /**
     * 是否正在自动播放
     * @return
     */
    public boolean isFlipping() {
        return this.viewFlipper.isFlipping();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels a pending restart so it cannot rebuild pages or start flipping after detach.
        if (this.fHandler != null && this.fRunnable != null) {
            this.fHandler.removeCallbacks(this.fRunnable);
            this.fRunnable = null;
        }
        super.onDetachedFromWindow();
    }

}
