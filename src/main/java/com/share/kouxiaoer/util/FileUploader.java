/*
 * Sends a single file to a URL as a multipart/form-data POST and returns the response body decoded
 * as UTF-8. The request body has one part named file, with the file's name, an octet-stream type
 * and the raw bytes copied in 8 KB chunks. It is closed by the final boundary. The connection is
 * always disconnected, and I/O or HTTP failures propagate as IOException.
 */
package com.share.kouxiaoer.util;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

/**
 * 以 multipart/form-data 上传一个文件（字段名 file），返回服务端的应答文字
 */
public class FileUploader {

    public static String upload(String url, String filePath) throws IOException {
        // A random UUID makes the boundary unlikely to appear inside the file bytes.
        String boundary = "----" + UUID.randomUUID();
        File file = new File(filePath);
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            try (DataOutputStream out = new DataOutputStream(conn.getOutputStream());
                 InputStream in = new FileInputStream(file)) {
                out.writeBytes("--" + boundary + "\r\n");
                // The file name is encoded as UTF-8 here. The other header lines go through
                // writeBytes, which keeps only the low byte of each char and so suits their ASCII
                // text.
                out.write(("Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"\r\n").getBytes("UTF-8"));
                out.writeBytes("Content-Type: application/octet-stream\r\n\r\n");
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
                // The closing boundary needs the trailing "--" to mark the end of the multipart
                // body.
                out.writeBytes("\r\n--" + boundary + "--\r\n");
            }
            // The request stream is closed before this line, which completes the upload.
            // getInputStream throws IOException when the server answers with an HTTP error status.
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) != -1) body.write(buf, 0, n);
                return body.toString("UTF-8");
            }
        } finally {
            conn.disconnect();
        }
    }
}
