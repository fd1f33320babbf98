/*
 * Shows orders split into eight category pages in a ViewPager and keeps them in step with a
 * horizontally scrolling row of radio buttons. Checking a button moves the pager to the matching
 * page and scrolls the row. Swiping the pager checks the matching button through onPageSelected,
 * so the two paths feed each other. A title-bar button toggles edit mode on the current page's
 * list adapter and shows or hides that page's bottom bar, with one mode field holding the state
 * for whichever page is showing. Selecting a page resets that page to normal mode when its adapter
 * exists.
 */
package com.share.kouxiaoer.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.OrderListAdapter3;
import com.share.kouxiaoer.ui.fragment.AllOrderListFragment;
import com.share.kouxiaoer.ui.fragment.CheckOrderListFragment;
import com.share.kouxiaoer.ui.fragment.CombinationOderListFragment;
import com.share.kouxiaoer.ui.fragment.MedicineOrderListFragment;
import com.share.kouxiaoer.ui.fragment.OrderPagerAdapter;
import com.share.kouxiaoer.ui.fragment.PhysiotherpayOrderListFragment;
import com.share.kouxiaoer.ui.fragment.RegistOrderListFragment;
import com.share.kouxiaoer.ui.fragment.RevisitedOrderListFragment;
import com.share.kouxiaoer.ui.fragment.TakecareOrderListFragment;
import com.share.kouxiaoer.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * des:订单列表(分类)
 */
public class ActOrderListClassified extends FragmentActivity implements
		ViewPager.OnPageChangeListener {
	private RadioGroup radioGroup;
	private ViewPager contentPager;
	private HorizontalScrollView scrollOrder;
	private OrderPagerAdapter pagerAdapter;
	private ImageView leftImage;
	private Button rightButton;
	private TextView titleView;
	/**
	 * Page list whose indices are fixed by the add order in initPages. The title-button and
	 * page-selection handlers cast fragments.get(n) to a specific type, so reordering the list
	 * without changing those casts throws ClassCastException.
	 */
	private List<Fragment> fragments = new ArrayList<Fragment>();
	/**
	 * Edit state shared by every page: 0 is normal and 1 is edit. The title button flips it, and
	 * onPageSelected or setMode sets it.
	 */
	private int mode = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.orderlist_classfied);
		// The title bar is built first because onPageSelected dereferences rightButton and
		// radioGroup, and the pager set up in initViews can report page selections once it has an
		// adapter.
		initTitleBar();
		initViews();
	}

	/**
	 * 功能简述:初始化控件.
	 */
	private void initViews() {
		radioGroup = (RadioGroup) findViewById(R.id.rgroup);
		contentPager = (ViewPager) findViewById(R.id.content_pagers);
		scrollOrder = (HorizontalScrollView) findViewById(R.id.scroll_order);
		// Pages are created and attached before the radio listener is registered, so nothing done
		// while the pager is being built reaches the handler below.
		initPages();
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup arg0, int id) {
				// Button ids map one to one onto page indices 0 to 7. An unknown id leaves the
				// page unchanged but still runs the scroll step below, where findViewById(id) is
				// cast to RadioButton.
				switch (id) {
				case R.id.rbtn0:
					contentPager.setCurrentItem(0);
					break;
				case R.id.rbtn1:
					contentPager.setCurrentItem(1);
					break;
				case R.id.rbtn2:
					contentPager.setCurrentItem(2);
					break;
				case R.id.rbtn3:
					contentPager.setCurrentItem(3);
					break;
				case R.id.rbtn4:
					contentPager.setCurrentItem(4);
					break;
				case R.id.rbtn5:
					contentPager.setCurrentItem(5);
					break;
				case R.id.rbtn6:
					contentPager.setCurrentItem(6);
					break;
				case R.id.rbtn7:
					contentPager.setCurrentItem(7);
					break;
				default:
					break;
				}
				// 将选中的按钮滚动到屏幕中间
				int oldScrollerX = scrollOrder.getScrollX();
				// getLeft is relative to the button's parent. Subtracting scrollX gives the
				// button's on-screen x when that parent is the row inside scrollOrder.
				int left = ((RadioButton) findViewById(id)).getLeft();
				int val = left - oldScrollerX;
				int val2 = ScreenUtil.getScreenWidth(
						ActOrderListClassified.this) / 2;
				// Worked example: left 900, scroll 200 and screen width 1080 give 700 - 540 = 160,
				// so the row scrolls 160 px right and the button's left edge, not its centre,
				// lands mid-screen. A negative result scrolls left, and smoothScrollBy stops at
				// the ends of the content.
				val = val - val2;

				scrollOrder.smoothScrollBy(val, 0);
			}
		});
	}

	/**
	 * 功能简述:初始化titleBar.
	 */
	private void initTitleBar() {
		leftImage = (ImageView) findViewById(R.id.title_left_img);
		rightButton = (Button) findViewById(R.id.title_right_btn);
		titleView = (TextView) findViewById(R.id.title_tv);
		titleView.setText("");
		leftImage.setVisibility(View.VISIBLE);
		// The right button starts hidden, and onPageSelected hides it again on every page change.
		rightButton.setVisibility(View.GONE);
		rightButton.setText("");
		rightButton.setBackgroundResource(R.drawable.conner_blue);
		leftImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The back arrow closes this screen.
				finish();
			}
		});
		rightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dispatch on the visible page. Each case repeats the same toggle against that
				// page's own fragment and adapter.
				int position = contentPager.getCurrentItem();
				switch (position) {
				case 0:
					// The cast depends on index 0 holding the AllOrderListFragment added first in
					// initPages.
					AllOrderListFragment orderFragment = (AllOrderListFragment) fragments
							.get(0);
					OrderListAdapter3 orderAdapter = orderFragment
							.getOrderAdapter();
					// If the fragment has no adapter yet, the tap does nothing and mode is left
					// unchanged.
					if (orderAdapter != null) {
						// The toggle reads the shared mode field, not the adapter, so mode and the
						// adapter's edit mode stay equal only by being changed together as done
						// here.
						if (mode == 0) {
							mode = 1;
							rightButton.setText("");
							orderAdapter.setEditMode(1);
							// This fragment exposes hideBottomBar while the other seven use
							// setBottomVisibility. Both take a View visibility constant.
							orderFragment.hideBottomBar(View.VISIBLE);
						} else {
							mode = 0;
							rightButton.setText("");
							orderAdapter.setEditMode(0);
							orderFragment.hideBottomBar(View.GONE);
						}
					}
					break;
				// Cases 1 to 7 repeat case 0 for their own fragment, using getAdapter and
				// setBottomVisibility.
				case 1:
					RegistOrderListFragment registFragment = (RegistOrderListFragment) fragments
							.get(1);
					OrderListAdapter3 adapter = registFragment
							.getAdapter();
					if (adapter != null) {
						if (mode == 0) {
							mode = 1;
							rightButton.setText("");
							adapter.setEditMode(1);
							registFragment.setBottomVisibility(View.VISIBLE);
						} else {
							mode = 0;
							adapter.setEditMode(0);
							rightButton.setText("");
							registFragment.setBottomVisibility(View.GONE);
						}
					}
					break;
				case 2:
					MedicineOrderListFragment medicineFragment = (MedicineOrderListFragment) fragments
							.get(2);
					OrderListAdapter3 medicineAdapter = medicineFragment
							.getAdapter();
					if (medicineAdapter != null) {
						if (mode == 0) {
							mode = 1;
							medicineAdapter.setEditMode(1);
							rightButton.setText("");
							medicineFragment.setBottomVisibility(View.VISIBLE);
						} else {
							mode = 0;
							medicineAdapter.setEditMode(0);
							rightButton.setText("");
							medicineFragment.setBottomVisibility(View.GONE);
						}
					}
					break;
				case 3:
					PhysiotherpayOrderListFragment fragment = (PhysiotherpayOrderListFragment) fragments
							.get(3);
					OrderListAdapter3 physiotherpayAdapter = fragment
							.getAdapter();
					if (physiotherpayAdapter != null) {
						if (mode == 0) {
							mode = 1;
							physiotherpayAdapter.setEditMode(1);
							rightButton.setText("");
							fragment.setBottomVisibility(View.VISIBLE);
						} else {
							mode = 0;
							physiotherpayAdapter.setEditMode(0);
							rightButton.setText("");
							fragment.setBottomVisibility(View.GONE);
						}
					}
					break;
				case 4:
					CheckOrderListFragment checkFragment = (CheckOrderListFragment) fragments
							.get(4);
					OrderListAdapter3 checkAdapter = checkFragment.getAdapter();
					if (checkAdapter != null) {
						if (mode == 0) {
							mode = 1;
							checkAdapter.setEditMode(1);
							rightButton.setText("");
							checkFragment.setBottomVisibility(View.VISIBLE);
						} else {
							mode = 0;
							checkAdapter.setEditMode(0);
							rightButton.setText("");
							checkFragment.setBottomVisibility(View.GONE);
						}
					}
					break;
				case 5:
					RevisitedOrderListFragment revisitedOrderListFragment = (RevisitedOrderListFragment) fragments
							.get(5);
					OrderListAdapter3 revisitedAdapter = revisitedOrderListFragment
							.getAdapter();
					if (revisitedAdapter != null) {
						if (mode == 0) {
							mode = 1;
							revisitedAdapter.setEditMode(1);
							rightButton.setText("");
							revisitedOrderListFragment
									.setBottomVisibility(View.VISIBLE);

						} else {
							mode = 0;
							revisitedAdapter.setEditMode(0);
							rightButton.setText("");
							revisitedOrderListFragment
									.setBottomVisibility(View.GONE);
						}
					}
					break;
				case 6:
					TakecareOrderListFragment taddFragment = (TakecareOrderListFragment) fragments
							.get(6);
					OrderListAdapter3 takecareAdapter = taddFragment.getAdapter();
					if (takecareAdapter != null) {
						if (mode == 0) {
							mode = 1;
							takecareAdapter.setEditMode(1);
							rightButton.setText("");
							taddFragment.setBottomVisibility(View.VISIBLE);
						} else {
							mode = 0;
							takecareAdapter.setEditMode(0);
							rightButton.setText("");
							taddFragment.setBottomVisibility(View.GONE);
						}
					}
					break;
				case 7:
					CombinationOderListFragment combinationOderListFragment = (CombinationOderListFragment) fragments
							.get(7);
					OrderListAdapter3 combinationAdapter = combinationOderListFragment
							.getAdapter();
					if (combinationAdapter != null) {
						if (mode == 0) {
							mode = 1;
							combinationAdapter.setEditMode(1);
							rightButton.setText("");
							combinationOderListFragment
									.setBottomVisibility(View.VISIBLE);
						} else {
							mode = 0;
							combinationAdapter.setEditMode(0);
							rightButton.setText("");
							combinationOderListFragment
									.setBottomVisibility(View.GONE);
						}
					}
					break;
				default:
					break;
				}
			}
		});

	}

	/**
	 * Lets outside code set the state the title button toggles. A value of 1 means edit, and any
	 * other value is treated as 0. It changes only mode and the button text, not any adapter or
	 * bottom bar.
	 */
	public void setMode(int mode2) {
		if (mode2 == 1) {
			mode = 1;
			rightButton.setText("");
		} else {
			mode = 0;
			rightButton.setText("");
		}
	}

	/**
	 * 功能简述:初始化pager.
	 */
	private void initPages() {
		// The add order defines the page indices and must match rbtn0 to rbtn7 and the casts in
		// the click and page handlers.
		fragments.add(new AllOrderListFragment());
		fragments.add(new RegistOrderListFragment());
		fragments.add(new MedicineOrderListFragment());
		fragments.add(new PhysiotherpayOrderListFragment());
		fragments.add(new CheckOrderListFragment());
		fragments.add(new RevisitedOrderListFragment());
		fragments.add(new TakecareOrderListFragment());
		fragments.add(new CombinationOderListFragment());
		pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(),
				fragments);
		contentPager.setAdapter(pagerAdapter);
		// The activity itself listens, so that swiping keeps the radio row and edit state in step.
		contentPager.setOnPageChangeListener(this);
		contentPager.setCurrentItem(0);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Only page selection matters here; this callback and onPageScrolled do nothing.
	 */
	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		// Every page change first hides the button and clears its text. Most cases then switch it
		// to INVISIBLE, which still keeps its space in the layout.
		rightButton.setVisibility(View.GONE);
		rightButton.setText("");
		switch (position) {
		case 0:
			rightButton.setVisibility(View.INVISIBLE);
			// Checking the button fires the radio listener, so a swipe also scrolls the row to the
			// new button. That listener calls setCurrentItem on the page already shown, which
			// ViewPager ignores, so no second selection event follows. When the change started
			// from a tap, RadioGroup ignores checking the id that is already checked.
			radioGroup.check(R.id.rbtn0);
			AllOrderListFragment orderFragment = (AllOrderListFragment) fragments
					.get(0);
			OrderListAdapter3 orderAdapter = orderFragment.getOrderAdapter();
			// Leaving edit mode on arrival only happens when the page's adapter exists; otherwise
			// mode keeps its previous value.
			if (orderAdapter != null) {
				mode = 0;
				orderAdapter.setEditMode(0);
				orderFragment.hideBottomBar(View.GONE);
			}
			break;
		case 1:
			rightButton.setVisibility(View.INVISIBLE);
			radioGroup.check(R.id.rbtn1);
			RegistOrderListFragment order2Fragment = (RegistOrderListFragment) fragments
					.get(1);
			OrderListAdapter3 adapter = order2Fragment.getAdapter();
			if (adapter != null) {
				mode = 0;
				adapter.setEditMode(0);
				order2Fragment.setBottomVisibility(View.GONE);
			}
			break;
		case 2:
			rightButton.setVisibility(View.INVISIBLE);
			radioGroup.check(R.id.rbtn2);
			MedicineOrderListFragment medicineFragment = (MedicineOrderListFragment) fragments
					.get(2);
			OrderListAdapter3 regAdapter = medicineFragment.getAdapter();
			if (regAdapter != null) {
				mode = 0;
				regAdapter.setEditMode(0);
				medicineFragment.setBottomVisibility(View.GONE);
			}
			break;
		case 3:
			radioGroup.check(R.id.rbtn3);
			rightButton.setVisibility(View.INVISIBLE);
			PhysiotherpayOrderListFragment physiotherpayFragment = (PhysiotherpayOrderListFragment) fragments
					.get(3);
			OrderListAdapter3 phyAdapter = physiotherpayFragment
					.getAdapter();
			if (phyAdapter != null) {
				mode = 0;
				phyAdapter.setEditMode(0);
				physiotherpayFragment.setBottomVisibility(View.GONE);
			}
			break;
		case 4:
			// Pages 4 and 5 never set INVISIBLE, so the button stays GONE there from the reset
			// above.
			radioGroup.check(R.id.rbtn4);
			CheckOrderListFragment checkFragment = (CheckOrderListFragment) fragments
					.get(4);
			OrderListAdapter3 checkAdapter = checkFragment.getAdapter();
			if (checkAdapter != null) {
				mode = 0;
				checkAdapter.setEditMode(0);
				checkFragment.setBottomVisibility(View.GONE);
			}
			break;
		case 5:
			radioGroup.check(R.id.rbtn5);
			RevisitedOrderListFragment revisitedFragment = (RevisitedOrderListFragment) fragments
					.get(5);
			OrderListAdapter3 revisitedAdapter = revisitedFragment
					.getAdapter();
			if (revisitedAdapter != null) {
				mode = 0;
				revisitedAdapter.setEditMode(0);
				revisitedFragment.setBottomVisibility(View.GONE);
			}
			break;
		case 6:
			rightButton.setVisibility(View.INVISIBLE);
			radioGroup.check(R.id.rbtn6);
			TakecareOrderListFragment takecareOrderListFragment = (TakecareOrderListFragment) fragments
					.get(6);
			OrderListAdapter3 takecareAdapter = takecareOrderListFragment
					.getAdapter();
			if (takecareAdapter != null) {
				mode = 0;
				takecareAdapter.setEditMode(0);
				takecareOrderListFragment.setBottomVisibility(View.GONE);
			}
			break;
		case 7:
			rightButton.setVisibility(View.INVISIBLE);
			radioGroup.check(R.id.rbtn7);
			CombinationOderListFragment combinationOderListFragment = (CombinationOderListFragment) fragments
					.get(7);
			OrderListAdapter3 combinationAdapter = combinationOderListFragment
					.getAdapter();
			if (combinationAdapter != null) {
				mode = 0;
				combinationAdapter.setEditMode(0);
				combinationOderListFragment.setBottomVisibility(View.GONE);
			}
			break;
		}
	}
}
