package app.config;

import android.os.Environment;

import java.io.File;
import java.net.URI;

/**
 * Server address, agreement pages and the app's storage folders. Every server address of the app
 * is read here from one setting, the system property "kouxiaoer.server" (default: this machine).
 */
public class AgreementUrls {

    public static final String SERVER_PROPERTY = "kouxiaoer.server";

    public static final String BASE_URL = System.getProperty(SERVER_PROPERTY, "http://127.0.0.1:8080");

    public static final String SERVER_HOST = URI.create(BASE_URL).getHost();

    public static final String AGREEMENT_URL = BASE_URL + "/agreement/user.html";
    public static final String CONSULT_AGREEMENT_URL = BASE_URL + "/agreement/consult.html";
    public static final String FAST_CONSULT_AGREEMENT_URL = BASE_URL + "/agreement/fastConsult.html";
    public static final String JS_PAGE_URL = BASE_URL + "/page/js.html";

    public static final String APP_DIR = Environment.getExternalStorageDirectory() + File.separator + "KouXiaoEr";
    public static final String IMAGE_DIR = APP_DIR + File.separator + "images";
    public static final String DOWNLOAD_DIR = APP_DIR + File.separator + "download";

    public static boolean isDebug() {
        return Boolean.getBoolean("kouxiaoer.debug");
    }
}
