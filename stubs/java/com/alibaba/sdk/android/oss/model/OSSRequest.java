// Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss; the app's cloud upload host service): the request base with its CRC64 setting.
package com.alibaba.sdk.android.oss.model;

public class OSSRequest {
    private CRC64Config crc64 = CRC64Config.NULL;

    public CRC64Config getCRC64() {
        return crc64;
    }

    public void setCRC64(CRC64Config crc64) {
        this.crc64 = crc64;
    }

    public enum CRC64Config {
        NULL, YES, NO
    }
}
