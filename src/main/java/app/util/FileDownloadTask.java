/*
 * Downloads any file over HTTP on an AsyncTask worker thread and hands the local path, or null, to
 * a DownloadCallback. The file name is the URL's last path segment, and an existing file is
 * returned untouched unless overwrite is set. Bytes are read from the stream of URL.openStream,
 * while a separate connection supplies the status code and length. No progress is published.
 */
package app.util;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class FileDownloadTask extends AsyncTask<Void, Integer, String> {
    public final String url;
    public final String savePath;
    public final boolean overwrite;
    public HttpURLConnection connection;
    public final DownloadUtils.DownloadCallback callback;
    public InputStream inputStream;
    public OutputStream outputStream;
    public String fileName;

    public FileDownloadTask(String url, String savePath, boolean overwrite, DownloadUtils.DownloadCallback callback) {
        connection = null;
        this.url = url;
        this.savePath = savePath;
        this.overwrite = overwrite;
        this.callback = callback;
    }

    @Override
    public String doInBackground(Void... voids) {
        String localFile = null;
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String[] arr = url.split("/");
        if (arr == null) {
            return null;
        }
        if (!FileHelper.isDirExists(savePath)) {
            FileHelper.createDir(savePath);
        }
        // Splitting on slashes makes the last element the name, so .../files/report.pdf gives
        // report.pdf. Because split drops trailing empty strings, a URL ending in a slash uses the
        // segment before it.
        fileName = arr[arr.length - 1];
        File apkFile = new File(savePath + File.separator + fileName);
        // This check happens before any network call, so a kept file costs no request. With
        // overwrite, the old file is deleted before the new one is known to download.
        if (apkFile.exists()) {
            if (overwrite) {
                apkFile.delete();
            } else {
                return apkFile.getPath();
            }
        }
        try {
            URL downloadUrl = new URL(UrlEncoder.encodeUrl(url));
            inputStream = downloadUrl.openStream();
            if (inputStream == null) {
                return null;
            }
            connection = (HttpURLConnection) downloadUrl.openConnection();
            if (connection == null) {
                return null;
            }
            connection.connect();
            //判断是否下载成功
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // A non-200 status is only logged, so the callback learns of failure solely
                // through the null path.
                LogUtils.debug(DownloadUtils.getTag(), new StringBuilder()
                        .append("Server returned HTTP ")
                        .append(connection.getResponseCode())
                        .append(" ")
                        .append(connection.getResponseMessage())
                        .toString());
                return null;
            }
            //总长度
            int fileLength = connection.getContentLength();
            // -1 means the length is unknown; here it affects only logging.
            if (fileLength != -1) {
                LogUtils.debug(DownloadUtils.getTag(), "downloadFile-fileLength：" + FileSizeFormatter.formatFileSize(fileLength));
            }
            //读取输入流
            outputStream = new FileOutputStream(apkFile);

            byte buf[] = new byte[1024];
            int count;
            while ((count = inputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, count);
            }

            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(inputStream);
            closeQuietly(outputStream);
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Reached only when the try block finished without returning, so the path is set only
        // after a full copy.
        localFile = apkFile.getPath();
        return localFile;
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        LogUtils.debug(DownloadUtils.getTag(), "localFile-url：" + s);
        // onSuccess is called with null as well, so callbacks must check the path.
        if (callback != null) {
            callback.onSuccess(s);
        }
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }

    /**
     * Close failures are printed and swallowed, so one stream's failure does not stop the other
     * stream from closing or the connection from disconnecting.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
