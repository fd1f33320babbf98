/*
 * Collects free text and between one and nine photos to add to the condition details held by the
 * app object, then submits them. initData builds conditionText from the app's page list and seeds
 * the photo grid with an add placeholder. Submit runs collectSubmission, which builds
 * replenishText and imageUrls, and only after that is an OSS token requested. onOssTokenLoaded
 * then starts the upload with those URLs. submitReplenish sends the record id, the text and the
 * token to the presenter, and showOrderCreated opens ChatActivity for the new record and closes
 * this screen.
 */
package com.share.kouxiaoer.ui.main.home.consultation;

import android.support.v4.content.res.ResourcesCompat;

import app.account.OssTokenView;

import app.consultation.ConditionReplenishDeleteConfirm;
import app.consultation.UploadCallback2;
import app.consultation.ConsultationOrderView;
import app.consultation.SelfHelpAnswerPresenter;

import app.helper.OssUploader;
import app.helper.DialogUtils;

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
import com.share.kouxiaoer.adapter.home.ConditionReplenishUploadPhotoAdapter;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.OssstsToken;
import com.share.kouxiaoer.entity.resp.main.home.AddConsultationRecord2;
import com.share.kouxiaoer.entity.resp.main.home.ConditionConllectPageType;
import com.share.kouxiaoer.entity.resp.main.home.ConditionReplenishUploadPhoto;

import java.util.ArrayList;
import java.util.List;

import app.util.SpanText;
import app.util.ViewClickGuard;
import app.util.TextFormatUtils;
import app.util.ActivityNavigator;
import app.util.KeyboardUtils;

public class ConditionReplenishActivity extends BaseActivity<SelfHelpAnswerPresenter> implements
        ConsultationOrderView,
        ConditionReplenishUploadPhotoAdapter.ReplenishUploadPhotoListener,
        OssTokenView {
    ///<bindView>
    @BindView(R.id.et_condition_replenish_content)
    public EditText et_condition_replenish_content;
    @BindView(R.id.gv_upload_photo)
    public NotScrollGridView gv_upload_photo;
    @BindView(R.id.tv_upload_image_hint)
    public TextView tv_upload_image_hint;
    @BindView(R.id.btn_submit)
    public TextView btn_submit;
    ///</bindView>
    public ConditionReplenishUploadPhotoAdapter photoAdapter;
    /**
     * Holds the picked photos in pick order, followed by addPhotoItem when there are fewer than
     * nine. The adapter shares this list, so it is only cleared and refilled, never replaced.
     */
    public List<ConditionReplenishUploadPhoto> photoList;
    /**
     * One placeholder instance is reused on every rebuild; it is told apart from real photos by
     * isShowAdd.
     */
    public ConditionReplenishUploadPhoto addPhotoItem;
    public PictureSelector pictureSelector;
    /**
     * Passed back to the picker as the preselection, so each new pick result is the full selection
     * rather than an addition. This is why the photo list is rebuilt from scratch each time.
     */
    public List<LocalMedia> selectedMedia=new ArrayList<>();

    public String replenishText;
    /**
     * Built once in initData and reused on every submit. replenishText is derived from it afresh
     * each time, so repeated submits do not pile up text.
     */
    public StringBuffer conditionText;
    public List<String> imageUrls;// 上传照片链接集合
    @Override
    public int getLayoutId() {
        return R.layout.activity_condition_replenish;
    }

    @Override
    public void initData() {
        getTitleBar().setTitle(R.string.condition_replenish_title);
        photoList = new ArrayList<>();
        photoAdapter =new ConditionReplenishUploadPhotoAdapter(this,photoList);
        gv_upload_photo.setAdapter(photoAdapter);
        photoAdapter.setReplenishPhotoListener(this);
        addPhotoItem = new ConditionReplenishUploadPhoto();
        addPhotoItem.setShowAdd(true);
        photoList.add(addPhotoItem);
        photoAdapter.notifyDataSetChanged();
        SpanText.SpanBuilder spanBuilder = SpanText.create(this, getString(R.string.upload_image_hint1));
        spanBuilder.setForegroundColor(ResourcesCompat.getColor(getResources(), R.color.colorRed, null));
        spanBuilder.append(getString(R.string.upload_image_hint2));
        spanBuilder.setForegroundColor(ResourcesCompat.getColor(getResources(), R.color.condition_text, null));
        spanBuilder.into(tv_upload_image_hint);
        // 初始化就诊信息条款
        conditionText= new StringBuffer();
        // This list belongs to the app object and may be null, in which case the condition text
        // stays empty.
        List<ConditionConllectPageType> pageTypes = getApp().getConditionPageTypeList();
        if(pageTypes != null){
            for(int i=0; i<pageTypes.size(); i++){
                // Only the first entry, taken while the buffer is still empty, goes without a
                // leading newline. For pages A and B the text becomes A's text and summary, a
                // newline, then B's text and summary.
                if(TextFormatUtils.isEmpty(conditionText.toString())){
                    conditionText.append(pageTypes.get(i).getText()+pageTypes.get(i).getConditionSummaryText());
                }else{
                    conditionText.append("\n"+pageTypes.get(i).getText()+pageTypes.get(i).getConditionSummaryText());
                }
            }
        }
    }

    @Override
    public Class<SelfHelpAnswerPresenter> initPresenter() {
        return SelfHelpAnswerPresenter.class;
    }

    @Override
    public void initEvent() {

    }

    ///<onClick>
    @OnClick({R.id.btn_submit})
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        switch (v.getId()) {
            case R.id.btn_submit:
                // The token request is gated on collectSubmission because onOssTokenLoaded reads
                // imageUrls, which that method fills.
                if(collectSubmission()){
                    getPresenter().requestOssToken(this);
                }
                break;
            default:
                break;
        }
    }
    ///</onClick>

    @Override
    public void onItemClick(int p) {
        // Preview works only once onAddClick has created the picker; before that a tap does
        // nothing. Photos come before the placeholder, so p lines up with selectedMedia.
        if (pictureSelector!=null){
            // 预览图片
            pictureSelector.externalPicturePreview(p, selectedMedia);
        }
    }
    @Override
    public void onDelete(final int position) {
        // Deletion waits for confirmation; the position goes to ConditionReplenishDeleteConfirm
        // along with this activity.
        DialogUtils.showYesNoDialog(this, "提示", "你确定要删除选中照片？", "再考虑一下", "确定", new ConditionReplenishDeleteConfirm(this,position));
    }

    /**
     * The gallery opens from the add placeholder. The limit of 9 matches the placeholder cutoff in
     * onActivityResult, and request code 188 must match the case handled there.
     */
    @Override
    public void onAddClick(int p) {
        if (pictureSelector==null){
            pictureSelector = PictureSelector.create(ConditionReplenishActivity.this);
        }
        pictureSelector.openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_WeChat_style)//主题样式
                .maxSelectNum(9)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                // glide 加载图片大小
                .glideOverride(160, 160)// int
                .withAspectRatio(0, 0)// int 裁剪比例
                .hideBottomControls(false)// 是否显示uCrop工具栏 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可以拉伸 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectedMedia)// 是否传入已选图片 List<LocalMedia> list
                .minimumCompressSize(2048)// 小于该大小(kb)的图片不压缩
                .forResult(188);//结果回调onActivityResult code
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 188:// 图片选择结果回调
                if (resultCode == RESULT_OK) {
                    // Replaces the whole selection. The grid list is then cleared and rebuilt from
                    // it, so a photo never appears twice.
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    photoList.clear();
                    if(selectedMedia != null && selectedMedia.size() > 0){
                        for(LocalMedia media : selectedMedia) {
                            ConditionReplenishUploadPhoto photo = new ConditionReplenishUploadPhoto();
                            // The compressed copy is used when the picker produced one, since
                            // compress(true) was requested; otherwise the original path is used.
                            if (media.isCompressed()) {
                                Log.i("图片-----》", media.getCompressPath());
                                photo.setImageUrl(media.getCompressPath());
                            } else {
                                Log.i("图片-----》", media.getPath());
                                photo.setImageUrl(media.getPath());
                            }
                            photoList.add(photo);
                        }
                    }
                    // The placeholder comes back only while there is room. With 3 photos the grid
                    // shows 3 plus the add cell; with 9 it shows no add cell.
                    if(photoList.size()<9) {
                        photoList.add(addPhotoItem);
                    }
                    photoAdapter.notifyDataSetChanged();
                }
                break;
            // Result of ChatActivity, which showOrderCreated starts with request code 1; a success
            // is passed on to this screen's caller.
            case 1:// 门诊咨询页面结果回调
                if(resultCode == RESULT_OK){
                    setResult(RESULT_OK);
                    finishActivity();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only when at least one real photo exists. It builds replenishText as
     * conditionText plus a line starting with 补充内容：, followed by the trimmed input or the fallback
     * 无. It then collects every non-placeholder URL into a fresh imageUrls list and hides the
     * keyboard. With no photos it shows the photo hint toast and returns false.
     */
    public final boolean collectSubmission(){
        // 就诊信息条款
        replenishText = conditionText.toString();
        // 补充内容
        String replenishContent = et_condition_replenish_content.getText().toString().trim();
        String replenishArrage = "补充内容：" + TextFormatUtils.trimOrDefault(replenishContent, "无");
        if(TextFormatUtils.isEmpty(replenishText)){
            replenishText = replenishArrage;
        }else{
            replenishText += "\n"+replenishArrage;
        }
        // 不记录有几个默认地址
        imageUrls = new ArrayList<>();
        // The check size()>1 fits both shapes of the list: one photo plus the placeholder gives 2,
        // nine photos without the placeholder give 9, and the placeholder alone gives 1.
        if(photoList != null && photoList.size()>1) {
            for(int i=0; i<photoList.size(); i++){
                if(!photoList.get(i).isShowAdd()){
                    imageUrls.add(photoList.get(i).getImageUrl());
                }
            }
            KeyboardUtils.hideKeyboard(this, et_condition_replenish_content);
            return true;
        }else {
            showToast(getString(R.string.upload_image_hint1));
            return false;
        }
    }

    @Override
    public void showFailure(String errorCode,String errorMsg) {
        showErrorMsg(errorMsg);
    }

    @Override
    public void showOrderCreated(AddConsultationRecord2 body) {
        // The OK result is set before the null check, so the caller sees success even when no
        // record body came back.
        setResult(RESULT_OK);
        if(body != null) {
            // Clearing the shared page list means the next consultation starts without these
            // condition pages.
            getApp().setConditionPageTypeList(null);
            dismissLoadingDialog();
            Bundle bundle = new Bundle();
            bundle.putString("recordId", body.getId());
            // ChatActivity receives the id of the newly created record under the key recordId.
            ActivityNavigator.navigate(this, ChatActivity.class, 1, bundle);
            finishActivity();
        }
    }

    /**
     * Reads recordId from the launching intent at call time and sends the replenishText built by
     * collectSubmission, so it must not run before a successful submit.
     */
    public void submitReplenish(String token) {
        getPresenter().submitSelfHelpAnswer(this,getIntent().getStringExtra("recordId"), replenishText, token);
    }

    /**
     * 获取oss上传token
     */
    @Override
    public void onOssTokenLoaded(OssstsToken body) {
        // The loading dialog shown here is dismissed in showOrderCreated once a record body
        // arrives.
        showLoadingDialog();
        // imageUrls and its size are passed along with an empty list, and UploadCallback2 receives
        // this activity as its target.
        OssUploader.getInstance(this).upload(this,body, imageUrls, imageUrls.size(), new ArrayList<>(), new UploadCallback2(this));
    }

    public boolean pending = false;
    @Override
    public void onOssTokenFailed(String errorCode,String errorMsg) {
        showToast(errorMsg);
    }

    // Accessors for the split-out classes (app.consultation).
    public static ConditionReplenishUploadPhotoAdapter getPhotoAdapter(ConditionReplenishActivity a) { return a.photoAdapter; }
    /**
     * Each accessor returns the field itself, so callers change the activity's own lists and
     * adapter.
     */
    public static List<ConditionReplenishUploadPhoto> getPhotoList(ConditionReplenishActivity a) { return a.photoList; }
    public static List<LocalMedia> getSelectedMedia(ConditionReplenishActivity a) { return a.selectedMedia; }
}
