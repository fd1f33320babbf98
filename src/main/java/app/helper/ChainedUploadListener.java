/*
 * Uploads a list of files one after another and reports the batch as a whole. Each finished file
 * is recorded in the shared results list as a map of its url and local path. It is then removed
 * from the head of the shared pending list, and OssUploader.upload is called again for the new
 * head. When the list runs dry, every url is joined and passed to the batch listener; progress is
 * counted in files, not bytes, and a failure is passed on without starting the next file.
 */
package app.helper;

import android.content.Context;

import com.share.kouxiaoer.entity.resp.main.OssstsToken;

import java.util.HashMap;
import java.util.List;

import app.util.TextFormatUtils;

public class ChainedUploadListener implements OssUploader.UploadListener {
    public final OssUploader uploader;
    public final List results;
    /**
     * Shared with OssUploader.upload, which always starts the file at index 0; this listener
     * shrinks it from the head.
     */
    public final List pendingFiles;
    public final Context context;
    public final OssstsToken token;
    public final int total;
    public final OssUploader.BatchUploadListener batchListener;

    public ChainedUploadListener(OssUploader uploader, List results, List pendingFiles, Context context,
                                 OssstsToken token, int total, OssUploader.BatchUploadListener batchListener) {
        this.uploader = uploader;
        this.results = results;
        this.pendingFiles = pendingFiles;
        this.context = context;
        this.token = token;
        this.total = total;
        this.batchListener = batchListener;
    }

    @Override
    public void onFileUploaded(String filePath, String url) {
        HashMap<String, String> result = new HashMap<>();
        result.put("url", url);
        result.put("localFilePath", filePath);
        results.add(result);
        // The head is the file just uploaded, since upload started it with pendingFiles.get(0).
        pendingFiles.remove(0);
        if (pendingFiles.size() > 0) {
            uploader.upload(context, token, pendingFiles, total, results, batchListener);
        } else {
            // 全部上传 成功 ！
            StringBuffer delUrl = new StringBuffer();
            if (batchListener != null) {
                // Joins urls in result order, e.g. a then b gives "a,b"; a comma goes in only once
                // the buffer already holds text.
                for (int i = 0; i < results.size(); i++) {
                    if (TextFormatUtils.isEmpty(delUrl.toString())) {
                        delUrl.append(((HashMap<String, String>) results.get(i)).get("url"));
                    } else {
                        delUrl.append("," + ((HashMap<String, String>) results.get(i)).get("url"));
                    }
                }
                batchListener.onBatchSuccess(null,delUrl.toString());
            }
        }
    }

    @Override
    public void onProgress(long currentSize, long totalSize) {
        if (batchListener != null) {
            // One-based number of the file now uploading: with total 3 and 2 files still pending,
            // counting the current one, this gives 2.
            batchListener.onBatchProgress(total - pendingFiles.size() + 1, total);
        }
    }

    @Override
    public void onFileFailed(String filePath, String errorCode, String errorMsg) {
        if (batchListener != null) {
            // The pending list is left as it is, so the failed file stays at its head and no later
            // file is started; the SDK error code is replaced by 10000010.
            batchListener.onBatchFailure(filePath,"10000010", "上传失败，" + errorMsg);
        }
    }
}
