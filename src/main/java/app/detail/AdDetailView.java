package app.detail;

import com.share.kouxiaoer.common.IBaseView;

/**
 * description: 广告详情视图
 */

public interface AdDetailView extends IBaseView {

}
