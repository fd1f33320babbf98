/*
 * Empty marker interface with no members; WeChatPresenter implements it.
 */
package app.account;

public interface WeChatContract {


}
