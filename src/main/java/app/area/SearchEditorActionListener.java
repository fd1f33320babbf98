/*
 * Starts an address search when the search field's keyboard search action fires. It hides the
 * keyboard and saves the trimmed text as the activity's keyword. It then runs an AddressSearchTask
 * for that keyword and the activity's city, or shows a toast asking for an address if the keyword
 * is empty.
 */
package app.area;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.search.AddressSearchParams;
import app.search.AddressSearchTask;
import app.util.KeyboardUtils;
import app.util.TextFormatUtils;

import com.share.kouxiaoer.ui.area.SearchAddressActivity;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
  public final SearchAddressActivity activity;

  public SearchEditorActionListener(SearchAddressActivity activity) {
    this.activity = activity;
  }

  @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      KeyboardUtils.hideKeyboard(activity, activity.et_search);
      SearchAddressActivity.setKeyword(activity, activity.et_search.getText().toString().trim());
      // Trimming first turns input of only spaces into an empty string here.
      if (!TextFormatUtils.isEmptyString(SearchAddressActivity.getKeyword(activity))) {
        activity.showLoadingDialog();
        AddressSearchParams addressSearchParams =
            new AddressSearchParams(SearchAddressActivity.getKeyword(activity), SearchAddressActivity.getCityName(activity));
        AddressSearchTask searchTask = new AddressSearchTask(activity.getApplicationContext(), addressSearchParams);
        searchTask.setView(activity);

        searchTask.execute();
      } else {
        activity.showToast("请输入搜索地址");
      }
      // Returning true consumes the search action; any other action returns false and keeps its
      // default handling.
      return true;
    }
    return false;
  }
}
