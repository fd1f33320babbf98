/*
 * Forwards list item clicks unchanged to MyFragment.onItemClick with the same parent, view,
 * position and id; the stored MyFragment_ViewBinding is not used by the handler.
 */
package app.appointment;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.ui.main.MyFragment;
import com.share.kouxiaoer.ui.main.MyFragment_ViewBinding;

/**
 * 列表条目项的点击事件处理器
 */
public class MyItemClickListener implements AdapterView.OnItemClickListener {
    public final MyFragment_ViewBinding binding;
    public final MyFragment fragment;

    public MyItemClickListener(MyFragment_ViewBinding binding, MyFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.onItemClick(parent, view, position, id);
    }

}
