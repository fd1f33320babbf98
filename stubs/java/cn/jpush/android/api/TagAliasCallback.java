// Stand-in for the JPush SDK (cn.jpush.android.api, not served by any registry): the alias result callback.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
