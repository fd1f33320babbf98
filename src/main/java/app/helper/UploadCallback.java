/*
 * Outcome callbacks for an upload: completion, an error with a numeric code and message, or
 * cancellation.
 */
package app.helper;

public interface UploadCallback {
    void onComplete();

    void onError(int code, String msg);

    void onCancel();
}
