/*
 * Callbacks a presenter can invoke on its screen: loading dialog control and error messages.
 */
package com.share.kouxiaoer.common;

/**
 * view基类接口
 */
public interface IBaseView {

    void showLoadingDialog();

    void showLoadingDialog(String message);

    void dismissLoadingDialog();

    void updateLoading(String text);

    void showErrorMsg(String msg);

}
