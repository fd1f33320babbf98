package app.appointment;

import com.share.kouxiaoer.common.IBaseView;

/**
 * 功能：{@link MyPresenter}对应的View接口<br>
 */
public interface MyView extends IBaseView {

}
