/*
 * Downloads an APK over HTTP on an AsyncTask worker thread and reports to a
 * DownloadProgressListener. doInBackground connects, requires HTTP 200, picks a file name, reuses
 * or replaces an existing file, then streams the body into savePath while publishing percentages.
 * The returned path, or null on failure, reaches onPostExecute, which calls onSuccess only for a
 * non-empty path. onError and onCancel are called from the worker thread, while onStart,
 * onProgress and onSuccess arrive on the main thread.
 */
package app.util;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ApkDownloadTask extends AsyncTask<Void, Integer, String> {
    public final String url;
    public final String savePath;
    public final DownloadUtils.DownloadProgressListener listener;
    public final boolean overwrite;
    /**
     * These are fields so the finally block can close whatever was opened on any exit, including
     * early returns.
     */
    public HttpURLConnection connection = null;
    public String fileName;
    /**
     * Set on the worker thread when an existing file is kept, and read in onPostExecute;
     * onPreExecute clears it before the worker starts.
     */
    public boolean fileExists = false;
    public InputStream inputStream;
    public OutputStream outputStream;

    public ApkDownloadTask(String url,
                           DownloadUtils.DownloadProgressListener listener,
                           String savePath,
                           boolean overwrite) {
        this.url = url;
        this.listener = listener;
        this.savePath = savePath;
        this.overwrite = overwrite;
    }

    @Override
    public String doInBackground(Void... voids) {
        // An empty URL ends the task with null and no listener callback besides onStart.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            URL downloadUrl = new URL(UrlEncoder.encodeUrl(url));
            connection = (HttpURLConnection) downloadUrl.openConnection();
            if (connection == null) {
                if (listener != null) {
                    listener.onError("下载时，连接错误");
                }
                return null;
            }
            connection.connect();

            //判断是否下载成功
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                String error = new StringBuilder()
                        .append("Server returned HTTP ")
                        .append(connection.getResponseCode())
                        .append(" ")
                        .append(connection.getResponseMessage())
                        .toString();
                if (listener != null) {
                    listener.onError(error);
                }
                return null;
            }
            if (!FileHelper.isDirExists(savePath)) {
                FileHelper.createDir(savePath);
            }
            // Without a fileName header, the name runs from the last slash to the last dot, or to
            // the end if no dot follows the slash; getName then drops the slash. A URL ending in
            // /app/v2.apk gives /v2, then v2.apk.
            int slashIndex = url.lastIndexOf("/");
            int dotIndex = url.lastIndexOf(".");
            fileName = new File(TextFormatUtils.trimOrDefault(connection.getHeaderField("fileName"),
                    url.substring(slashIndex, dotIndex > slashIndex ? dotIndex : url.length()))).getName() + ".apk";
            File apkFile = new File(savePath + File.separator + fileName);
            // The existing file is kept, and the body never read, unless overwrite is set or the
            // server reports a positive length that differs from the file's size; an unknown
            // length of -1 never forces a replace.
            if (apkFile.exists()) {
                if (overwrite || (connection.getContentLength() > 0
                        && apkFile.length() != connection.getContentLength())) {
                    apkFile.delete();
                } else {
                    fileExists = true;
                    return apkFile.getPath();
                }
            }
            //总长度
            int fileLength = connection.getContentLength();
            LogUtils.debug(DownloadUtils.getTag(), "downloadFile-fileLength：" + FileSizeFormatter.formatFileSize(fileLength));
            //读取输入流
            inputStream = connection.getInputStream();
            outputStream = new FileOutputStream(apkFile);

            byte buf[] = new byte[4 * 1024];
            int count;
            long total = 0;
            while ((count = inputStream.read(buf)) != -1) {
                // Checked once per chunk. A cancelled AsyncTask skips onPostExecute, so onCancel
                // is the listener's last callback.
                if (isCancelled()) {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    if (listener != null) {
                        listener.onCancel();
                    }
                    return null;
                }
                total += count;
                // Progress is published only when the length is known. Long arithmetic avoids
                // overflow, so 2048 of 8192 bytes gives 25.
                if (fileLength > 0) {
                    int process = (int) (total * 100 / fileLength);
                    publishProgress(process);
                }
                outputStream.write(buf, 0, count);
                outputStream.flush();
            }

            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
            return apkFile.getPath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(e.getMessage());
            }
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(e.getMessage());
            }
            return null;
        } finally {
            // Runs on every exit, so streams already closed above are closed again here with
            // failures ignored.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException ignored) {
            }
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException ignored) {
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        fileExists = false;
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        // A reused file published no progress, so 100 is reported before onSuccess.
        if (fileExists) {
            if (listener != null) {
                listener.onProgress(100);
            }
        }
        if (!TextUtils.isEmpty(s)) {
            if (listener != null) {
                listener.onSuccess(s);
            }
        }
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        if (listener != null) {
            // doInBackground publishes one percentage per call.
            listener.onProgress(values[0]);
        }
    }
}
