package ui.personal.info;

/**
 * A failed update download on the About screen closes the progress dialog and shows the message.
 */
public class DownloadErrorRunnable implements Runnable {
    public final AppDownloadListener downloadListener;
    public final String msg;

    public DownloadErrorRunnable(AppDownloadListener downloadListener, String msg) {
        this.downloadListener = downloadListener;
        this.msg = msg;
    }

    @Override
    public void run() {
        if (downloadListener.progressDialog != null) {
            downloadListener.progressDialog.dismiss();
        }
        downloadListener.owner.activity.showErrorMsg(msg);
    }
}
