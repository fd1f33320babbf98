/*
 * Shows the feedback thread for one visit and lets the user post new text with up to three photos.
 * initData reads the patient and visit numbers from the intent, sets up both adapters and asks the
 * presenter for the thread, which comes back through showFeedbackList. Sending runs
 * checkAndSaveContent, then submitFeedback. Plain text goes straight to addFeedback. With photos,
 * requestOssToken comes first, then an OssUploader upload, then submitFeedbackWithPhotos. The
 * picker result refills uploadPhotoPaths, and the app.medicalrecord listener classes reach this
 * activity's state through the static accessors at the end.
 */
package com.share.kouxiaoer.ui.main.my.medical_record;

import app.account.OssTokenView;

import app.helper.DialogUtils;
import app.helper.OssUploader;

import app.medicalrecord.ConditionFeedbackEditorActionListener;
import app.medicalrecord.ConditionFeedbackPhotoClickListener;
import app.medicalrecord.ConditionFeedbackPhotoDeleteListener;
import app.medicalrecord.ConditionFeedbackPresenter;
import app.medicalrecord.ConditionFeedbackUploadListener;
import app.medicalrecord.ConditionFeedbackView;
import app.medicalrecord.ConditionFeedbackYesListener;
import app.medicalrecord.TextChangeWatcher;

import app.util.KeyboardUtils;
import app.util.TextFormatUtils;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.home.ConditionFeedbackAdapter;
import com.share.kouxiaoer.adapter.home.ConditionFeedbackWaitUploadPhotoAdapter;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.OssstsToken;
import com.share.kouxiaoer.entity.resp.main.my.ConditionFeedback;

import java.util.ArrayList;
import java.util.List;

public class ConditionFeedbackActivity extends BaseActivity<ConditionFeedbackPresenter> implements ConditionFeedbackView, OssTokenView {

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refresh_layout;
    @BindView(R.id.lv_content)
    public ListView lv_content;
    @BindView(R.id.layout_bottom)
    public LinearLayout layout_bottom;
    @BindView(R.id.recyclerview_wait_upload_photo)
    public RecyclerView recyclerview_wait_upload_photo;
    @BindView(R.id.iv_photo)
    public ImageView iv_photo;
    @BindView(R.id.et_input)
    public EditText et_input;
    @BindView(R.id.iv_send)
    public ImageView iv_send;

    // 患者编号
    public String patientNo;
    // 就诊单号
    public String serialNo;
    // 病情反馈列表
    public List<ConditionFeedback> feedbackList;
    /**
     * Holds the same list object as feedbackList, so showFeedbackList must change that list in
     * place rather than assign a new one.
     */
    public ConditionFeedbackAdapter feedbackAdapter;
    // 待上传照片列表
    public List<String> uploadPhotoPaths;
    /**
     * Shows uploadPhotoPaths in the horizontal strip; each change to that list is followed by
     * notifyDataSetChanged so the strip stays in step.
     */
    public ConditionFeedbackWaitUploadPhotoAdapter uploadPhotoAdapter;
    /**
     * Created on the first openPictureSelector call and reused for later picks.
     */
    public PictureSelector pictureSelector;
    // 已经选择要上传的照片列表
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * The text saved by checkAndSaveContent, with each '+' already turned into %2B. Both submit
     * paths send this value, not the live input.
     */
    public String content;


    @Override
    public int getLayoutId() {
        return 2131492916;
    }

    @Override
    public void initData() {
        getTitleBar().setTitle(2131755845);

        patientNo = getIntent().getStringExtra("patientNo");
        // The visit number arrives under the "xh" extra. MedicalRecordDetailActivity forwards its
        // own extras here, so these keys must match the ones it received.
        serialNo = getIntent().getStringExtra("xh");

        // Both adapters must exist before loadFeedbackList, because the result is written into
        // feedbackList and uploadPhotoPaths is read on send.
        initFeedbackAdapter();
        initPhotoAdapter();

        getPresenter().loadFeedbackList(this, patientNo, serialNo);
    }

    @Override
    public void initEvent() {
        // Text changes and the keyboard's editor action are handled by app.medicalrecord classes
        // built with this activity.
        et_input.addTextChangedListener(new TextChangeWatcher(this));
        et_input.setOnEditorActionListener(new ConditionFeedbackEditorActionListener(this));
    }

    @Override
    public Class<ConditionFeedbackPresenter> initPresenter() {
        return ConditionFeedbackPresenter.class;
    }


    /**
     * 针对病情反馈列表的adapter
     */
    public final void initFeedbackAdapter() {
        feedbackList = new ArrayList<>();

        feedbackAdapter = new ConditionFeedbackAdapter(this, feedbackList);
        lv_content.setAdapter(feedbackAdapter);

        feedbackAdapter.setPhotoClickListener(new ConditionFeedbackPhotoClickListener(this));
    }

    /**
     * 针对待上传照片列表的adapter
     */
    public final void initPhotoAdapter() {
        // Horizontal and not reversed, so selected photos run left to right in list order.
        recyclerview_wait_upload_photo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        uploadPhotoPaths = new ArrayList<>();
        uploadPhotoAdapter = new ConditionFeedbackWaitUploadPhotoAdapter(this, uploadPhotoPaths);
        recyclerview_wait_upload_photo.setAdapter(uploadPhotoAdapter);

        // The static accessors below expose the photo list and adapter to listener classes such as
        // this one.
        uploadPhotoAdapter.setPhotoActionListener(new ConditionFeedbackPhotoDeleteListener(this));
    }

    /**
     * 清空并重新添加照片列表
     */
    public final void replaceUploadPhotos(List<LocalMedia> list) {
        // Cleared first so a new pick replaces the old set instead of adding to it; a null or
        // empty list leaves the strip empty.
        uploadPhotoPaths.clear();
        if (list != null && list.size() > 0) {
            for (LocalMedia localMedia : list) {
                Log.i("图片-----》", localMedia.getCompressPath());
                // Only the compressed file path is kept, which depends on compress(true) in
                // openPictureSelector.
                uploadPhotoPaths.add(localMedia.getCompressPath());
            }
        }
        uploadPhotoAdapter.notifyDataSetChanged();
    }

    /*** 隐藏已选的照片列表 */
    public final void hidePhotoList() {
        if (recyclerview_wait_upload_photo.getVisibility() != View.GONE)
            recyclerview_wait_upload_photo.setVisibility(View.GONE);
    }

    /**
     * 显示已选的照片列表
     */
    public final void showPhotoList() {
        // The keyboard is hidden before the strip appears, so the two are never open together
        // here.
        KeyboardUtils.hideKeyboard(this);
        if (recyclerview_wait_upload_photo.getVisibility() != View.VISIBLE)
            recyclerview_wait_upload_photo.setVisibility(View.VISIBLE);
    }

    /**
     * 检查并保存输入的内容
     */
    public final boolean checkAndSaveContent() {
        // content is assigned even when the check below fails, so an empty input overwrites any
        // earlier saved text.
        content = et_input.getText().toString();
        if (TextFormatUtils.isEmpty((CharSequence) et_input.getText().toString())) {
            return false;
        }
        // Example: "1+2" is stored as "1%2B2"; all other characters stay as typed.
        content = content.replaceAll("\\+", "%2B");
        // Runs only on success, so an empty send leaves the keyboard open.
        KeyboardUtils.hideKeyboard(this);
        return true;
    }

    /**
     * 判断照片是否需要上传
     */
    public void submitFeedback() {
        // Without photos, the text goes straight to addFeedback with an empty photo string. With
        // photos this only starts requestOssToken, and content must stay as saved until
        // submitFeedbackWithPhotos sends it.
        if (uploadPhotoPaths != null && uploadPhotoPaths.size() > 0) {
            // 上传照片
            getPresenter().requestOssToken(this);
        } else {
            // 提交文本
            getPresenter().addFeedback(this, patientNo, serialNo, content, "");
        }
    }

    /**
     * 照片上传后提交反馈
     */
    public void submitFeedbackWithPhotos(String photos) {
        // Same presenter call as the text-only branch of submitFeedback, with photos in place of
        // the empty string.
        getPresenter().addFeedback(this, patientNo, serialNo, content, photos);
    }

    @OnClick({R.id.iv_photo, R.id.iv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_photo:
                openPictureSelector();
                break;
            case R.id.iv_send:
                // Nothing is sent when the input is empty, even with photos selected, because
                // submitFeedback runs only after checkAndSaveContent returns true.
                if (checkAndSaveContent()) {
                    submitFeedback();
                }
                break;
        }
    }

    /**
     * 选择图片
     */
    public void openPictureSelector() {
        if (pictureSelector == null)
            pictureSelector = PictureSelector.create(this);

        // Picks one to three images, with the camera allowed, compression on and no cropping.
        // Request code 188 must match the check in onActivityResult.
        pictureSelector.openGallery(PictureMimeType.ofImage())
                .theme(2131821081)
                .maxSelectNum(3)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false) // 预览音频
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160) // 列表图片加载宽高
                .withAspectRatio(0, 0)  // 裁剪比例
                .hideBottomControls(false) // 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectedMedia)// 传入已选图片 List<LocalMedia> list
                .minimumCompressSize(1024)// 小于多少kb的图片不压缩
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * 更新照片图标的状态
     */
    public void updatePhotoIcon() {
        // Keeps the icon and strip in step with uploadPhotoPaths. With photos, the strip opens and
        // the keyboard closes. Without photos, the strip is hidden.
        if (uploadPhotoPaths != null && uploadPhotoPaths.size() > 0) {
            iv_photo.setImageResource(2131624059);
            showPhotoList();
        } else {
            iv_photo.setImageResource(2131624058);
            hidePhotoList();
        }
    }

    @OnTouch({R.id.et_input, R.id.refresh_layout, R.id.lv_content})
    public boolean onTouch(View view, MotionEvent event) {
        switch (view.getId()) {
            // Touching the input swaps the photo strip for the keyboard; touching the list or its
            // refresh container closes both.
            case R.id.et_input:
                hidePhotoList();
                KeyboardUtils.showKeyboard(this, et_input);
                break;
            case R.id.refresh_layout:
            case R.id.lv_content:
                hidePhotoList();
                KeyboardUtils.hideKeyboard(this);
                break;
        }
        // Returning false leaves the touch unconsumed, so the views still scroll and take focus as
        // usual.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 188) {
            if (resultCode == RESULT_OK) {
                // On RESULT_OK the picker's list replaces selectedMedia and the strip. A cancelled
                // pick keeps both as they were.
                selectedMedia = PictureSelector.obtainMultipleResult(data);

                replaceUploadPhotos(selectedMedia);
            }
            // Also runs for a cancelled pick, so the icon always matches the current list.
            updatePhotoIcon();
        }
    }

    @Override
    public void showFeedbackList(List<ConditionFeedback> list) {
        // Cleared and refilled in place since feedbackAdapter holds this same list; a null list
        // empties the thread.
        feedbackList.clear();
        if (list != null)
            feedbackList.addAll(list);
        feedbackAdapter.notifyDataSetChanged();

        // The input bar stays hidden until the first list arrives.
        if (layout_bottom.getVisibility() == View.GONE)
            layout_bottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String errorCode, String errorMessage) {
        showErrorMsg(errorMessage);
    }

    @Override
    public void showEmpty() {
        // After a successful post, the input text and the photo strip are reset.
        et_input.setText("");
        uploadPhotoPaths.clear();
        uploadPhotoAdapter.notifyDataSetChanged();
        hidePhotoList();

        // Set before the dialog so MedicalRecordDetailActivity, which opened this screen with
        // request code 3, finishes itself when this screen closes.
        setResult(RESULT_OK);
        DialogUtils.showYesDialog(this, 2131624073, "提交病情反馈成功!", new ConditionFeedbackYesListener(this));
    }

    @Override
    public void showUploadError(String errorCode, String errorMessage) {
        showErrorMsg(errorMessage);
    }

    @Override
    public void onOssTokenLoaded(OssstsToken ossstsToken) {
        showLoadingDialog();
        // The loading dialog opens first. Then every path in uploadPhotoPaths is uploaded, with
        // its count and a fresh empty list. The outcome goes to ConditionFeedbackUploadListener,
        // built with this activity.
        OssUploader.getInstance(this).upload(this, ossstsToken, uploadPhotoPaths, uploadPhotoPaths.size(), new ArrayList<>(), new ConditionFeedbackUploadListener(this));
    }

    @Override
    public void onOssTokenFailed(String errorCode, String errorMessage) {
        showToast(errorMessage);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // Accessors for the split-out classes (app.medicalrecord).
    public static List<String> getUploadPhotoPaths(ConditionFeedbackActivity a) { return a.uploadPhotoPaths; }
    public static ConditionFeedbackWaitUploadPhotoAdapter getUploadPhotoAdapter(ConditionFeedbackActivity a) { return a.uploadPhotoAdapter; }
    public static List<LocalMedia> getSelectedMedia(ConditionFeedbackActivity a) { return a.selectedMedia; }
    public static void hidePhotoListOf(ConditionFeedbackActivity a) { a.hidePhotoList(); }
    /**
     * Not a plain getter: it saves content, encodes '+' and may hide the keyboard.
     */
    public static boolean isContentReady(ConditionFeedbackActivity a) { return a.checkAndSaveContent(); }
    public static void closeActivity(ConditionFeedbackActivity a) { a.finishActivity(); }
}
