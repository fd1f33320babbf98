/*
 * Receives each FileInfo from the stream and starts its asynchronous upload through
 * OssUploader.asyncPutFile, which reports to the stored listener.
 */
package app.helper;

import io.reactivex.functions.Consumer;

import com.share.kouxiaoer.entity.FileInfo;

/** 收到文件信息后交给上传 */
public class FileUploadConsumer implements Consumer<FileInfo> {
    public final OssUploader mUploader;
    public final OssUploader.UploadListener mListener;

    public FileUploadConsumer(OssUploader mUploader, OssUploader.UploadListener mListener) {
        this.mUploader = mUploader;
        this.mListener = mListener;
    }

    @Override
    public void accept(FileInfo fileInfo) {
        OssUploader.asyncPutFile(mUploader, fileInfo, mListener);
    }
}
