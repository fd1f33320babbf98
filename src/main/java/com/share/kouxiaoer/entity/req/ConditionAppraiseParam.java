/*
 * Request parameter that rates a record, carrying a float score, a suggestion text and the record
 * id.
 */
package com.share.kouxiaoer.entity.req;

public class ConditionAppraiseParam extends Req {

    /**
     * A float, so fractional scores such as 4.5 are kept exactly, and an unset score reads 0.0. No
     * range is enforced.
     */
    public float   evaluationScore;
    public String evaluationSuggest;
    public String recordId;

    public float getEvaluationScore() {
        return evaluationScore;
    }

    public String getEvaluationSuggest() {
        return evaluationSuggest;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setEvaluationScore(float evaluationScore) {
        this.evaluationScore = evaluationScore;
    }

    public void setEvaluationSuggest(String evaluationSuggest) {
        this.evaluationSuggest = evaluationSuggest;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
