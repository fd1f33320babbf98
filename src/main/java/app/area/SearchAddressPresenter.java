/*
 * Address-search presenter that adds nothing beyond the base presenter.
 */
package app.area;

import com.share.kouxiaoer.common.BasePresenter;

public class SearchAddressPresenter extends BasePresenter<SearchAddressView> implements ISearchAddressPresenter{

}
