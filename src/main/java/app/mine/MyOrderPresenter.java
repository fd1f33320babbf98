package app.mine;

import android.content.Context;

import app.account.PatientCardPresenter;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.my.MyOrderTab;

import java.util.ArrayList;
import java.util.List;

/**
 * Order screen presenter: the order tabs, one per order type the detail screens open (an empty
 * type id is the tab of all types), and the patient cards through a child presenter that shares
 * the view.
 */
public class MyOrderPresenter extends BasePresenter<MyOrderView> {
    public static final String[][] TABS = {
            {"全部", "", "2,3,4,6,7,8,10,11,12"},
            {"挂号", "2", "2"},
            {"药品", "3", "3"},
            {"理疗", "4", "4"},
            {"物流", "6", "6"},
            {"检查", "7", "7"},
            {"咨询", "8", "8"},
            {"问诊", "10", "10"},
            {"养护", "11", "11"},
            {"套餐", "12", "12"}};

    public PatientCardPresenter cardPresenter;

    @Override
    public void attachView(IBaseView view) {
        super.attachView(view);
        cardPresenter = new PatientCardPresenter();
        cardPresenter.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (cardPresenter != null) {
            cardPresenter.detachView();
        }
    }

    public void loadOrderTabs(Context context) {
        if (isViewAttached()) {
            List<MyOrderTab> tabs = new ArrayList<>();
            for (String[] t : TABS) {
                MyOrderTab tab = new MyOrderTab();
                tab.setTitle(t[0]);
                tab.setTypeId(t[1]);
                tab.setTypeList(t[2]);
                tabs.add(tab);
            }
            mView.showOrderTabs(tabs);
        }
    }

    public void loadHospitalCards(Context context) {
        if (cardPresenter != null) {
            cardPresenter.loadAllPatients(context);
        }
    }
}
