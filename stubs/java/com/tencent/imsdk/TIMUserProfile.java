// Stand-in for the Tencent IM SDK 4.x (com.tencent.imsdk, not served by any registry): a user's profile.
package com.tencent.imsdk;

public class TIMUserProfile {
    private final String identifier;

    public TIMUserProfile(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
}
