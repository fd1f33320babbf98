// Stand-in for the Tencent IM SDK 4.x (com.tencent.imsdk, not served by any registry): a message's offline push settings.
package com.tencent.imsdk;

public class TIMMessageOfflinePushSettings {
    private AndroidSettings androidSettings;

    public AndroidSettings getAndroidSettings() {
        return androidSettings;
    }

    public void setAndroidSettings(AndroidSettings androidSettings) {
        this.androidSettings = androidSettings;
    }

    public static class AndroidSettings {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
