/*
 * Collects a patient's condition description, a consultation question and up to 9 photos, then
 * submits them through QuickConsultationPresenter. The photo grid is backed by the photos list,
 * which is rebuilt from each gallery result and ends with a shared add cell while there is room.
 * Pressing next runs validateInput, which stores the trimmed texts and the picked image paths in
 * fields and disables the button. With no images the consultation is submitted at once. With
 * images a storage token is requested first, and onOssTokenLoaded uploads imageUrls. Each success,
 * error and token-failure callback enables the button again.
 */
package com.share.kouxiaoer.ui.main.home.consultation;

import android.support.v4.content.res.ResourcesCompat;

import app.account.OssTokenView;

import app.consultation.PhotoDeleteListener;
import app.consultation.QuickConsultationPresenter;
import app.consultation.QuickConsultationView;
import app.consultation.UploadCallback;

import app.helper.DialogUtils;
import app.helper.OssUploader;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.peldevex.lib_common.view.NotScrollGridView;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.home.QuickConditionDescUploadPhotoAdapter;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.OssstsToken;
import com.share.kouxiaoer.entity.resp.main.home.AddConsultationRecord2;
import com.share.kouxiaoer.entity.resp.main.home.QuickConditionDescUploadPhoto;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailZixunActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.ActivityNavigator;
import app.util.KeyboardUtils;
import app.util.SpanText;
import app.util.TextFormatUtils;
import app.util.ViewClickGuard;

/**
 * The three interfaces are the callbacks this screen receives from the presenter, from the photo
 * grid adapter and from the token request.
 */
public class QuickConditionDescActivity extends BaseActivity<QuickConsultationPresenter>
        implements QuickConsultationView,
        QuickConditionDescUploadPhotoAdapter.PhotoActionListener, OssTokenView {
    @BindView(R.id.tv_patient_name)
    public TextView tv_patient_name;
    @BindView(R.id.et_current_pathogeny)
    public EditText et_current_pathogeny;
    @BindView(R.id.tv_upload_image_hint)
    public TextView tv_upload_image_hint;
    @BindView(R.id.gv_upload_photo)
    public NotScrollGridView gv_upload_photo;
    @BindView(R.id.et_consultation_question)
    public EditText et_consultation_question;
    @BindView(R.id.btn_next)
    public TextView btn_next;

    /**
     * These are read from the launching Intent in initData. patientName appears only in the header
     * line, and the other four values go into every submit call.
     */
    public String patientName;
    public String patientNo;
    public int remoteConsultationType;
    public int entranceStatus;
    public String doctorId;

    /**
     * This backs the photo grid and holds the picked images in picker order, followed by the add
     * cell when fewer than 9 images are held.
     */
    public List<QuickConditionDescUploadPhoto> photos;
    public QuickConditionDescUploadPhotoAdapter photoAdapter;
    /**
     * This is one instance reused for every selection, so onActivityResult can append it again
     * after clearing photos.
     */
    public QuickConditionDescUploadPhoto addPhotoPlaceholder;
    /**
     * It is created on the first tap of the add cell. Until then onItemClick shows no preview.
     */
    public PictureSelector pictureSelector;
    /**
     * This holds the last gallery result. It is handed back to the picker as the preselection and
     * used as the preview source, so a grid position matches the same index here.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();


    //输入数据
    public String currentPathogeny;
    public String consultationQuestion;
    public List<String> imageUrls;

    @Override
    public boolean isKeyboardEnable() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quick_consultation_condition_desc;
    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.btn_next})
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        switch (v.getId()) {
            case R.id.btn_next:

                // If there are images, submission waits for a storage token and continues in
                // onOssTokenLoaded. Without images the image argument is null.
                if (validateInput()) {
                    if (imageUrls != null && imageUrls.size() > 0) {
                        getPresenter().requestOssToken(this);
                    } else {
                        getPresenter().submitConsultation(this, patientNo, remoteConsultationType, entranceStatus, doctorId, currentPathogeny, null, consultationQuestion);
                    }
                }
                break;
        }
    }

    @Override
    public Class<QuickConsultationPresenter> initPresenter() {
        return QuickConsultationPresenter.class;
    }

    @Override
    public void initData() {
        getTitleBar().setTitle(R.string.title_quick_consultation);
        patientName = getIntent().getStringExtra("patientName");
        patientNo = getIntent().getStringExtra("patientNo");
        // Both ints default to 1 when the launching Intent has no such extra.
        remoteConsultationType = getIntent().getIntExtra("remoteConsultationType", 1);
        entranceStatus = getIntent().getIntExtra("entranceStatus", 1);
        doctorId = getIntent().getStringExtra("doctorId");

        tv_patient_name.setText(String.format(getString(R.string.hint_consultation_patient_name), patientName));

        photos = new ArrayList<>();
        photoAdapter = new QuickConditionDescUploadPhotoAdapter(this, photos);
        gv_upload_photo.setAdapter(photoAdapter);
        photoAdapter.setListener(this);

        SpanText.create(this, getString(R.string.hint_upload_photo_max))
                .setForegroundColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, null))
                .into(tv_upload_image_hint);

        // The grid starts with only the add cell, so photos.size() stays 1 until images are
        // picked. validateInput relies on this.
        addPhotoPlaceholder = new QuickConditionDescUploadPhoto();
        addPhotoPlaceholder.setShowAdd(true);
        photos.add(addPhotoPlaceholder);
        photoAdapter.notifyDataSetChanged();

        // A red asterisk is put in front of the hint of each required field. Both fields are
        // checked in validateInput.
        et_current_pathogeny.setHint(SpanText.create(this, " * ")
                .setForegroundColor(ResourcesCompat.getColor(getResources(), R.color.red, null))
                .append(getString(R.string.hint_consultation_current_pathogeny))
                .build());

        et_consultation_question.setHint(SpanText.create(this, " * ")
                .setForegroundColor(ResourcesCompat.getColor(getResources(), R.color.red, null))
                .append(getString(R.string.hint_consultation_question))
                .build());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == RESULT_OK) {
                    // 图片选择结果回调
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    photos.clear();
                    if (selectedMedia != null && selectedMedia.size() > 0) {
                        //选择本地
                        for (LocalMedia localMedia : selectedMedia
                        ) {
                            QuickConditionDescUploadPhoto quickConditionDescUploadPhoto = new QuickConditionDescUploadPhoto();
                            // The compressed file is used when the picker made one; otherwise the
                            // original path is used.
                            if (localMedia.isCompressed()) {
                                Log.i("图片-----》", localMedia.getCompressPath());
                                quickConditionDescUploadPhoto.setImageUrl(localMedia.getCompressPath());
                            } else {
                                Log.i("图片-----》", localMedia.getPath());
                                quickConditionDescUploadPhoto.setImageUrl(localMedia.getPath());
                            }
                            photos.add(quickConditionDescUploadPhoto);
                        }
                    }

                    // The add cell is shown only while there is room. For example, 3 picked images
                    // give 3 + 1 = 4 items, while 9 picked images give 9 items and no add cell.
                    if (photos.size() < 9) {
                        photos.add(addPhotoPlaceholder);
                    }

                    photoAdapter.notifyDataSetChanged();
                    break;
                }
                break;
            // Request code 1 is the one used to start the order detail screen in
            // onQuickConsultationSuccess. An OK result from it is passed on to this screen's
            // caller.
            case 1: //订单详情
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finishActivity();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        if (pictureSelector != null) {
            // 预览图片
            pictureSelector.externalPicturePreview(position, selectedMedia);
        }
    }

    @Override
    public void onItemDelete(int position) {
        // Nothing is removed here. The dialog hands the position to PhotoDeleteListener together
        // with this activity.
        DialogUtils.showYesNoDialog(this, "提示", "你确定要删除选中照片？", "再考虑一下", "确定",
                new PhotoDeleteListener(this, position));
    }

    @Override
    public void onQuickConsultationSuccess(AddConsultationRecord2 data) {
        // The button is enabled again because validateInput disabled it before submitting.
        btn_next.setEnabled(true);

        // RESULT_OK is set before the null check, so the caller gets it even when data is null,
        // and in that case this screen stays open.
        setResult(RESULT_OK);

        if (data != null) {
            Bundle bundle = new Bundle();
            // The payment id from the response is passed to the order screen as orderNo.
            bundle.putString("orderNo", data.getPayId());
            bundle.putString("title", "咨询");
            bundle.putString("paySuccessToNext", "toChat");
            ActivityNavigator.startForResult(this, OrderDetailZixunActivity.class, 1, bundle);
            finishActivity();
        }
    }

    @Override
    public void showQuickConsultationError(String errorCode, String errorMessage) {
        btn_next.setEnabled(true);
        showErrorMsg(errorMessage);
    }

    @Override
    public void onAddClick(int position) {
        // The gallery allows 9 images, matching the grid limit, and preselects selectedMedia so
        // that reopening it edits the current choice. The result arrives in onActivityResult under
        // CHOOSE_REQUEST.
        if (pictureSelector == null) {
            pictureSelector = PictureSelector.create(QuickConditionDescActivity.this);
        }
        // 打开相册多选图片
        pictureSelector.openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .withAspectRatio(0, 0)
                .hideBottomControls(false)//是否显示uCrop工具栏，默认不显示
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .selectionMedia(selectedMedia)
                .minimumCompressSize(2048)// 小于2048kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onOssTokenLoaded(OssstsToken ossstsToken) {
        // This relies on imageUrls built by validateInput for the same press. Its size is passed
        // as the file count, together with a new empty list of maps and an UploadCallback for this
        // activity.
        showLoadingDialog();//网络上传图片

        OssUploader.getInstance(this).upload(this, ossstsToken, imageUrls, imageUrls.size(), new ArrayList<HashMap<String, String>>(), new UploadCallback(this));
    }

    @Override
    public void onOssTokenFailed(String errorCode, String error) {
        // Without a token nothing is uploaded, so the button is enabled again for a retry.
        btn_next.setEnabled(true);
        showToast(error);
    }

    /**
     * This submits the same fields as the no-image branch of onClick, but with imageListUrl in
     * place of null.
     */
    public void submitConsultation(String imageListUrl) {
        getPresenter().submitConsultation(this, patientNo,
                remoteConsultationType, entranceStatus, doctorId,
                currentPathogeny, imageListUrl, consultationQuestion);
    }

    /**
     * Both texts are trimmed and stored for the submit calls. At the first empty one it shows a
     * hint, focuses that field and returns false. imageUrls is rebuilt before the question is
     * checked, so a failed question check still updates it. Only full success hides the keyboard
     * and disables the button.
     */
    public final boolean validateInput() {
        currentPathogeny = this.et_current_pathogeny.getText().toString().trim();
        if (TextFormatUtils.isEmpty(currentPathogeny)) {
            showToast(getString(R.string.hint_consultation_current_pathogeny));
            this.et_current_pathogeny.requestFocus();
            return false;
        }
        //选图
        imageUrls = new ArrayList<>();
        // A size of 1 or less means only the add cell is present. For example, [photo, photo, add]
        // yields 2 paths.
        if (photos != null && photos.size() > 1) {
            for (int i = 0; i < photos.size(); i++) {
                if (!photos.get(i).isShowAdd()) {//如果不是加号
                    imageUrls.add(photos.get(i).getImageUrl());
                }
            }
        }
        consultationQuestion = et_consultation_question.getText().toString().trim();
        if (TextFormatUtils.isEmpty(consultationQuestion)) {
            showToast("请描述您咨询的问题");
            this.et_consultation_question.requestFocus();
            return false;
        }
        KeyboardUtils.hideSoftInput(QuickConditionDescActivity.this);
        btn_next.setEnabled(false);
        return true;
    }


    /**
     * This gives the button back and shows the message, handled the same way as
     * showQuickConsultationError.
     */
    public void showSubmitError(String errorCode, String errorMessage) {
        btn_next.setEnabled(true);
        showErrorMsg(errorMessage);
    }
}
