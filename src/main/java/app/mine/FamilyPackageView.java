/*
 * View callbacks for the family-package screen: one receives the parsed list, the other a status
 * code and a message.
 */
package app.mine;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.my.FamilyPackage;

import java.util.List;

public interface FamilyPackageView extends IBaseView {

    void showFamilyPackages(List<FamilyPackage> data);

    void showFamilyPackagesError(String errorCode, String errorMsg);
}
