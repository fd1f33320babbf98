/*
 * Forwards list item taps to the activity: an AdapterView.OnItemClickListener whose only work is
 * to hand each tap to the activity's own onItemClick.
 */
package app.physiotherapy;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.ui.main.home.physiotherapy.AlreadyBuyPhysiotherapyNumberActivity;
import com.share.kouxiaoer.ui.main.home.physiotherapy.AlreadyBuyPhysiotherapyNumberActivity_ViewBinding;

public class AlreadyBuyItemClickListener implements AdapterView.OnItemClickListener {
  public final AlreadyBuyPhysiotherapyNumberActivity_ViewBinding binding;
  public final AlreadyBuyPhysiotherapyNumberActivity activity;

  public AlreadyBuyItemClickListener(final AlreadyBuyPhysiotherapyNumberActivity_ViewBinding binding, final AlreadyBuyPhysiotherapyNumberActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
    // All four arguments pass through exactly as received, so position and id keep the meaning the
    // adapter gave them.
    this.activity.onItemClick(parent, view, position, id);
  }
}
