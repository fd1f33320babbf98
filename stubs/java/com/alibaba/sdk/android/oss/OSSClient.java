// Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss; the app's cloud upload host
// service): the client. An upload is an HTTP PUT of the file to <endpoint>/<bucket>/<key> (the
// endpoint comes from the app's STS token, which the backend stand-in hands out), with the STS token
// and the upload callback parameters in headers; the answer's body is the callback's return body.
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.util.Base64;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OSSClient implements OSS {
    /**
     * This pool has no bound, and maxConcurrentRequest and maxErrorRetry from the configuration
     * are never applied, so a failed upload is not retried, unlike the SDK, which retries up to
     * maxErrorRetry times.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final String endpoint;
    private final OSSCredentialProvider credentialProvider;
    private final ClientConfiguration configuration;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider,
                     ClientConfiguration configuration) {
        this.endpoint = endpoint.contains("://") ? endpoint : "http://" + endpoint;
        this.credentialProvider = credentialProvider;
        this.configuration = configuration != null ? configuration : new ClientConfiguration();
    }

    @Override
    public OSSAsyncTask<PutObjectResult> asyncPutObject(final PutObjectRequest request,
            final OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        return new OSSAsyncTask<>(EXECUTOR.submit(new Callable<PutObjectResult>() {
            @Override
            public PutObjectResult call() {
                try {
                    PutObjectResult result = putObject(request);
                    completedCallback.onSuccess(request, result);
                    return result;
                } catch (ServiceException e) {
                    completedCallback.onFailure(request, null, e);
                } catch (Exception e) {
                    completedCallback.onFailure(request, new ClientException(e.getMessage(), e), null);
                }
                return null;
            }
        }));
    }

    private PutObjectResult putObject(PutObjectRequest request) throws Exception {
        File file = new File(request.getUploadFilePath());
        long total = file.length();
        // This stub builds a path-style URL, endpoint/bucket/key, whereas the SDK addresses the
        // bucket as a subdomain of the endpoint's host.
        URL url = new URL(endpoint.replaceAll("/+$", "") + "/" + request.getBucketName() + "/" + request.getObjectKey());
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("PUT");
        conn.setDoOutput(true);
        conn.setConnectTimeout(configuration.connectionTimeout);
        conn.setReadTimeout(configuration.socketTimeout);
        conn.setFixedLengthStreamingMode(total);
        OSSFederationToken token = credentialProvider.getFederationToken();
        if (token != null) {
            // This stub sends only the temporary access key id, while the SDK signs each request
            // with the secret key as OSS AccessKeyId:Signature.
            conn.setRequestProperty("Authorization", "OSS " + token.getTempAK());
            conn.setRequestProperty("x-oss-security-token", token.getSecurityToken());
        }
        if (request.getCallbackParam() != null) {
            String json = new JSONObject(request.getCallbackParam()).toString();
            conn.setRequestProperty("x-oss-callback", Base64.encodeToString(json.getBytes("UTF-8"), Base64.NO_WRAP));
        }
        // The request's CRC64 setting is never read here, so no checksum of the uploaded data is
        // checked afterwards.
        try (InputStream in = new FileInputStream(file); OutputStream out = conn.getOutputStream()) {
            byte[] buf = new byte[8192];
            long sent = 0;
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                sent += n;
                if (request.getProgressCallback() != null) {
                    request.getProgressCallback().onProgress(request, sent, total);
                }
            }
        }
        int code = conn.getResponseCode();
        String requestId = conn.getHeaderField("x-oss-request-id");
        String body = read(code < 400 ? conn.getInputStream() : conn.getErrorStream());
        conn.disconnect();
        if (code != 200) {
            throw new ServiceException(code, "upload failed: " + code, String.valueOf(code), requestId, url.getHost(), body);
        }
        return new PutObjectResult(conn.getHeaderField("ETag"), requestId, body);
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
