/*
 * Flowable source that describes one local file for upload and emits it once. The FileInfo holds
 * the path, the STS token and an object name built from the token's directory, the prefix
 * android_, the lowercase file MD5 and the file extension.
 */
package app.helper;

import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableEmitter;
import app.util.FileHelper;
import app.util.FileMd5Utils;

import com.share.kouxiaoer.entity.FileInfo;
import com.share.kouxiaoer.entity.resp.main.OssstsToken;

/** 上传文件前的源数据处理（计算 MD5、生成文件名） */
public class FileInfoSource implements FlowableOnSubscribe<FileInfo> {
    public final OssUploader mUploader;
    public final String mFilePath;
    public final OssstsToken mToken;

    public FileInfoSource(OssUploader mUploader, String mFilePath, OssstsToken mToken) {
        this.mUploader = mUploader;
        this.mFilePath = mFilePath;
        this.mToken = mToken;
    }

    @Override
    public void subscribe(FlowableEmitter<FileInfo> emitter) {
        FileInfo info = new FileInfo();
        info.setFilePath(mFilePath);
        info.setOssstsToken(mToken);
        // Because the name comes from the content hash, identical files get the same object name
        // within a directory.
        info.setFileName(
                mToken.getDir() + "android_" + FileMd5Utils.getFileMd5(mFilePath)
                        .toLowerCase() + FileHelper.getFileExtension(mFilePath));
        emitter.onNext(info);
    }
}
