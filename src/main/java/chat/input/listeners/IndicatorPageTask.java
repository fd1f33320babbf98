/*
 * Wraps one page selection on a ViewPagerIndicator as a Runnable, so the selection of a fixed page
 * can be posted to run later.
 */
package chat.input.listeners;

import com.share.kouxiaoer.view.ViewPagerIndicator;

/**
 * 指示器页面任务
 */
public class IndicatorPageTask implements Runnable {
    public final ViewPagerIndicator indicator;
    public final int page;

    public IndicatorPageTask(ViewPagerIndicator indicator, int page) {
        this.indicator = indicator;
        this.page = page;
    }

    @Override
    public void run() {
        ViewPagerIndicator.selectPage(indicator, page);
    }
}
