package app.mine;

/**
 * Description: 登陆 相关
 */
public interface LoginPresenterContract {
}
