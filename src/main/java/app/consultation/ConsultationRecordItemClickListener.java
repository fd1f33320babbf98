/*
 * Adapter-view item click handler that forwards parent, view, position and id unchanged to
 * ConsultationRecordFragment.onItemClick. It is a plain OnItemClickListener with no debouncing, so
 * every tap is forwarded. The binding is only held.
 */
package app.consultation;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.ui.main.home.consultation.ConsultationRecordFragment;
import com.share.kouxiaoer.ui.main.home.consultation.ConsultationRecordFragment_ViewBinding;

public class ConsultationRecordItemClickListener implements AdapterView.OnItemClickListener {
  public final ConsultationRecordFragment_ViewBinding binding;
  public final ConsultationRecordFragment fragment;

  public ConsultationRecordItemClickListener(ConsultationRecordFragment_ViewBinding binding,
      ConsultationRecordFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    fragment.onItemClick(parent, view, position, id);
  }
}
