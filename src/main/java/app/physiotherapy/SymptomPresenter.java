/*
 * Runs the two requests of the symptom screen: first the types of a data class, then the symptoms
 * under a chosen type, with each reply's data list going to the view. Both open the loading dialog
 * before the request and close it in onFinish, and both report errors through showError. Neither
 * one runs without an attached view.
 */
package app.physiotherapy;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.main.home.Symptom;
import com.share.kouxiaoer.entity.resp.main.home.SymptomType;
import com.share.kouxiaoer.retrofit.RxCallback;

import java.util.List;

import retrofit2.Response;

/**
 * Loads the symptom types of a data class, then the symptoms under one type.
 */
public class SymptomPresenter extends BasePresenter<SymptomView> {

    /**
     * parentId "0" asks for the top-level types.
     */
    public void loadSymptomTypes(Context context, String type, String attributeFields, String relationID, String parentId) {
        if (isViewAttached()) {
            mView.showLoadingDialog();
            // Sends null as the status argument for types, while loadSymptoms passes its own
            // status in that position.
            addSubscription(getApiService(context).getSymptomTypeList(type, attributeFields, relationID, null, parentId),
                    new RxCallback<Response<Resp<List<SymptomType>>>>() {
                        @Override
                        public void onSuccess(Response<Resp<List<SymptomType>>> response) {
                            // A reply without a body is shown as a null list rather than as an
                            // error.
                            mView.showSymptomTypes(response.body() == null ? null : response.body().getData());
                        }

                        @Override
                        public void onFailure(String code, String msg) {
                            mView.showError(code, msg);
                        }

                        @Override
                        public void onFinish() {
                            // Closes the dialog that was opened before the request.
                            mView.dismissLoadingDialog();
                        }
                    });
        }
    }

    /**
     * parentId picks the type whose symptoms are listed, and status is sent to the server as given
     * to filter them.
     */
    public void loadSymptoms(Context context, String type, String attributeFields, String relationID, String status, String parentId) {
        if (isViewAttached()) {
            mView.showLoadingDialog();
            addSubscription(getApiService(context).getSymptomList(type, attributeFields, relationID, status, parentId),
                    new RxCallback<Response<Resp<List<Symptom>>>>() {
                        @Override
                        public void onSuccess(Response<Resp<List<Symptom>>> response) {
                            mView.showSymptoms(response.body() == null ? null : response.body().getData());
                        }

                        @Override
                        public void onFailure(String code, String msg) {
                            mView.showError(code, msg);
                        }

                        @Override
                        public void onFinish() {
                            mView.dismissLoadingDialog();
                        }
                    });
        }
    }
}
