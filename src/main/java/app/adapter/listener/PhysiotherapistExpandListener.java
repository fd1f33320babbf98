package app.adapter.listener;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.share.kouxiaoer.adapter.home.ChoosePhysiotherapistContentAdapter;

/**
 * An ExpandableTextView.OnExpandOrContractClickListener whose onClick returns at once, so attaching it adds no reaction to
 * StatusType changes.
 */
public class PhysiotherapistExpandListener implements ExpandableTextView.OnExpandOrContractClickListener {

  private final ChoosePhysiotherapistContentAdapter adapter;

  public PhysiotherapistExpandListener(ChoosePhysiotherapistContentAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(StatusType statusType) {
    // Status changes are ignored.
  }
}
