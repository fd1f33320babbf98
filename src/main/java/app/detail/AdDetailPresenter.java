package app.detail;

import app.account.AppointmentPresenter;
import app.account.ClausePresenter;
import app.account.PatientCardPresenter;
import app.account.PayTypePresenter;
import app.account.RefundPresenter;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;

/**
 * description:广告详情页面的 Presenter，组合多个子 Presenter
 */

public class AdDetailPresenter extends BasePresenter<AdDetailView> implements MarkerInterface {

    /**
     * Sub-presenters are created in attachView and are null before it, which is why the delegating
     * methods check for null.
     */
    public PayTypePresenter sharePresenter;
    public RefundPresenter cardPresenter;
    public AppointmentPresenter commentPresenter;
    public PatientCardPresenter imagePresenter;
    public ClausePresenter consultPresenter;

    /**
     * Loads all patients through the patient-card presenter; does nothing before attachView.
     */
    public void clearImageCache(Context context) {
        if (imagePresenter != null) {
            imagePresenter.loadAllPatients(context);
        }
    }

    @Override
    public void attachView(IBaseView view) {
        // Every sub-presenter gets the same view as this presenter, so all their results reach
        // this one screen.
        super.attachView(view);
        sharePresenter = new PayTypePresenter();
        sharePresenter.attachView(view);
        cardPresenter = new RefundPresenter();
        cardPresenter.attachView(view);
        commentPresenter = new AppointmentPresenter();
        commentPresenter.attachView(view);
        imagePresenter = new PatientCardPresenter();
        imagePresenter.attachView(view);
        consultPresenter = new ClausePresenter();
        consultPresenter.attachView(view);
    }

    public void refreshPresenter(Context context) {
        if (sharePresenter != null) {
            sharePresenter.loadPayTypes(context);
        }
    }

    public void shareLink(Context context, String yscg) {
        if (consultPresenter != null) {
            consultPresenter.loadClause(context, yscg);
        }
    }

    public void queryCard(Context context, String yscg) {
        if (sharePresenter != null) {
            cardPresenter.payWithWechat(context, yscg);
        }
    }

    @Override
    public void detachView() {
        // Detaches this presenter first, then every sub-presenter that was created; null ones are
        // skipped.
        super.detachView();
        if (consultPresenter != null) {
            consultPresenter.detachView();
        }
        if (sharePresenter != null) {
            sharePresenter.detachView();
        }
        if (cardPresenter != null) {
            cardPresenter.detachView();
        }
        if (commentPresenter != null) {
            commentPresenter.detachView();
        }
        if (imagePresenter != null) {
            imagePresenter.detachView();
        }
    }

    public void loadAdDetail(Context context, String adId, String yscg) {
        if (sharePresenter != null) {
            sharePresenter.queryPayVersion(context, adId, yscg);
        }
    }

    public void saveImage(Context context, String pendingFileUrl) {
        if (cardPresenter != null) {
            cardPresenter.payWithAlipay(context, pendingFileUrl);
        }
    }

    public void likeComment(Context context, String adId, boolean isLiked) {
        // Only a like is sent; isLiked false makes no request.
        if (commentPresenter != null && isLiked) {
            commentPresenter.loadFamilyPayType(context, adId);
        }
    }

    public void sendComment(Context context, String info) {
        if (sharePresenter != null) {
            cardPresenter.queryPayResult(context, info);
        }
    }
}
