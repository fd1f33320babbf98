/*
 * Submits content text and files for the record named by recordId, along with Req's code.
 */
package com.share.kouxiaoer.entity.req;

public class SubmitConsultationSelfHelpAnswerParam extends Req {

    public String content;
    /**
     * files is one String rather than a collection, so several entries would have to be packed
     * into it by the caller.
     */
    public String files;
    public String recordId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
