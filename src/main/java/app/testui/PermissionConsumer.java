/*
 * RxJava Consumer for RxPermissions Permission results on the test activity. accept has an empty
 * body, so each result it receives is discarded.
 */
package app.testui;

import com.share.kouxiaoer.ui.test.TestActivity;
import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

public class PermissionConsumer implements Consumer<Permission> {
    public final TestActivity activity;

    public PermissionConsumer(TestActivity activity) {
        this.activity = activity;
    }

    @Override // functions.Consumer
    public void accept(Permission permission) throws Exception {
    }
}
