// Stand-in for ShareSDK (cn.sharesdk, not served by any registry; sharing and social sign-in are host services not rebuilt here): a platform.
// No platform client runs here: a share is reported cancelled, and sign-in (authorize, showUser)
// is reported as failed because the platform's client is not installed.
package cn.sharesdk.framework;

import android.content.Context;
import android.graphics.Bitmap;

public abstract class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final Context context;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(Context context) {
        this.context = context;
    }

    public abstract String getName();

    public int getId() {
        return getName().hashCode();
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * The flag is ignored in this stub; in ShareSDK it turns off single sign-on through the
     * platform's installed client.
     */
    public void SSOSetting(boolean disable) {
    }

    /**
     * removeCookie is ignored in this stub, while ShareSDK also clears the platform's web cookies
     * when it is true.
     */
    public void removeAccount(boolean removeCookie) {
        db.removeAccount();
    }

    /**
     * The params are never read in this stub.
     */
    public void share(ShareParams params) {
        if (listener != null) {
            listener.onCancel(this, ACTION_SHARE);
        }
    }

    public void authorize() {
        notInstalled(ACTION_AUTHORIZING);
    }

    public void showUser(String account) {
        notInstalled(ACTION_USER_INFOR);
    }

    private void notInstalled(int action) {
        if (listener != null) {
            listener.onError(this, action, new Throwable(getName() + " client is not installed"));
        }
    }

    public static class ShareParams {
        private String text;
        private String title;
        private String titleUrl;
        private String url;
        private String imageUrl;
        private String imagePath;
        private Bitmap imageData;
        private int shareType;

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
