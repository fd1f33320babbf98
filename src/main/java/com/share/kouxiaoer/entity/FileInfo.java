package com.share.kouxiaoer.entity;

import com.share.kouxiaoer.entity.resp.main.OssstsToken;

/**
 * A local file to upload: its path, the object name it gets and the upload token.
 */
public class FileInfo {

    public String fileName;
    public String filePath;
    public OssstsToken ossstsToken;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public OssstsToken getOssstsToken() {
        return ossstsToken;
    }

    public void setOssstsToken(OssstsToken ossstsToken) {
        this.ossstsToken = ossstsToken;
    }
}
