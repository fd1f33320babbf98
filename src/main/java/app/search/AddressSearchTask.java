package app.search;

import android.content.Context;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;

import java.util.List;

/**
 * 地址搜索: asks the map search for the input tips of a keyword in a city and hands them, with
 * the result code, to the view.
 */
public class AddressSearchTask implements Inputtips.InputtipsListener {
    public final Context context;
    public final AddressSearchParams params;
    public SearchResultListener view;

    public AddressSearchTask(Context context, AddressSearchParams params) {
        this.context = context;
        this.params = params;
    }

    public void setView(SearchResultListener view) {
        this.view = view;
    }

    public void execute() {
        Inputtips inputtips = new Inputtips(context, new InputtipsQuery(params.keyword, params.city));
        inputtips.setInputtipsListener(this);
        inputtips.requestInputtipsAsyn();
    }

    @Override
    public void onGetInputtips(List<Tip> tips, int rCode) {
        if (view != null) {
            view.onSearchResult(tips, rCode);
        }
    }

    public interface SearchResultListener {
        void onSearchResult(List<Tip> data, int rCode);
    }
}
