/*
 * Shows the user's vouchers in a list that switches between a flat adapter and a grouped adapter,
 * and sends taps on to detail, use-number and use-confirmation screens. setupViews wires the
 * header toggle, the use button and both adapters. beginFlow and the handled EventBus events call
 * doRefreshVoucher, which clears both adapters and asks the presenter to refresh. The presenter
 * answers through the View callbacks, which fill the adapters, update the header total and set the
 * use button. The isGroup flag is shared by the toggle, the callbacks and showButton to decide
 * which adapter is shown and whether the button is visible.
 */
package com.bellavio.aeon.customer.ui.voucher.my;

import android.transition.Fade;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.GlobalData;
import com.bellavio.aeon.customer.firebase.analytics.AnalyticsHelper;
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher;
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher;
import com.bellavio.aeon.customer.ui.voucher.MyVoucherCount;
import com.bellavio.aeon.customer.ui.voucher.add.container.AddVoucherContainerFragment;
import com.bellavio.aeon.customer.ui.voucher.event.EventDelayTabVoucher;
import com.bellavio.aeon.customer.ui.voucher.event.RefreshVoucherEvent;
import com.bellavio.aeon.customer.ui.voucher.event.ShowTabEvent;
import com.bellavio.aeon.customer.ui.voucher.gift.ShowErrorEvent;
import com.bellavio.aeon.customer.ui.voucher.model.ModelGroupVoucher;
import com.bellavio.aeon.customer.ui.voucher.model.ModelVoucher;
import com.bellavio.aeon.customer.ui.voucher.my.adapter.MyVoucherAllNewAdapter;
import com.bellavio.aeon.customer.ui.voucher.my.adapter.MyVoucherGroupNewAdapter;
import com.bellavio.aeon.customer.ui.voucher.my.detail.VoucherDetailFragment;
import com.bellavio.aeon.customer.ui.voucher.point.AddVoucherSuccessEvent;
import com.bellavio.aeon.customer.ui.voucher.use.UseVoucherEvent;
import com.bellavio.aeon.customer.ui.voucher.use.UseVoucherGroupNewFragment;
import com.bellavio.aeon.customer.ui.voucher.use.UseVoucherItemsNewFragment;
import com.bellavio.aeon.customer.ui.voucher.use.number.UseVoucherNumberFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.ui.xbase.container.EventActiveVoucher;
import com.bellavio.aeon.customer.ui.xbase.container.EventAddNewPoint;
import com.bellavio.aeon.customer.utils.data.DateUtils;
import com.bellavio.aeon.customer.utils.data.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoucherMyNewFragment extends BaseFragment<VoucherMyNewContract.Presenter> implements
		VoucherMyNewContract.View
{

	/*VIEW*/
	@BindView(R.id.buttonUseVoucher)
	Button buttonUseVoucher;
	@BindView(R.id.textStatusGroup)
	TextView textStatusGroup;
	@BindView(R.id.imageType)
	ImageView imageType;
	@BindView(R.id.textGuide)
	TextView textGuide;
	@BindView(R.id.recyclerMyVoucher)
	LoadMoreRecyclerView recyclerMyVoucher;
	@BindView(R.id.viewContainer)
	LinearLayout viewContainer;

	MyVoucherAllNewAdapter adapterAll;
	MyVoucherGroupNewAdapter adapterGroup;

	/*REFRESH*/
	Refresher refresher = new AppRefresher();

	/**
	 * While true, onMessageEvent consumes the next event without refreshing and clears the flag;
	 * onViewStart also clears it.
	 */
	private boolean isCreate = true;
	/**
	 * False shows adapterAll with the use button visible; true shows adapterGroup with the button
	 * gone.
	 */
	private boolean isGroup = false;

	public static VoucherMyNewFragment newInstance()
	{
		return new VoucherMyNewFragment();
	}

	@Override
	protected Class<VoucherMyNewContract.Presenter> providePresenter()
	{
		return VoucherMyNewContract.Presenter.class;
	}

	@Override
	protected void setupViews(View view)
	{
		hideHeadContent();
		// The icon and the label both toggle the same mode.
		imageType.setOnClickListener(v -> doChangeType());
		textStatusGroup.setOnClickListener(v -> doChangeType());
		setupButton();
		setupList();
	}

	/**
	 * beginDelayedTransition is called before the adapter swap so the new adapter fades in rather
	 * than appearing at once.
	 */
	private void doChangeType()
	{
		if(isGroup)
		{
			isGroup = false;
			imageType.setImageResource(R.drawable.ic_voucher_on_group);
			textStatusGroup.setTextColor(getResources().getColor(R.color.colorGroupVoucherDisable));
			buttonUseVoucher.setVisibility(View.VISIBLE);
			TransitionManager.beginDelayedTransition(recyclerMyVoucher, new Fade());
			recyclerMyVoucher.setAdapter(adapterAll);
		}
		else
		{
			isGroup = true;
			imageType.setImageResource(R.drawable.ic_voucher_on_list);
			textStatusGroup.setTextColor(getResources().getColor(R.color.colorTextPrimary));
			buttonUseVoucher.setVisibility(View.GONE);
			TransitionManager.beginDelayedTransition(recyclerMyVoucher, new Fade());
			recyclerMyVoucher.setAdapter(adapterGroup);
		}
	}

	/**
	 * Both adapters are created once here and reused across refreshes; adapterAll is attached
	 * first to match the initial isGroup value of false.
	 */
	private void setupList()
	{
		adapterAll = new MyVoucherAllNewAdapter();

		adapterGroup = new MyVoucherGroupNewAdapter();
		adapterGroup.setItemListener(new MyVoucherGroupNewAdapter.ItemListener()
		{
			@Override
			public void onItemClick(int position, ModelVoucher item)
			{
				// Vouchers marked in progress ignore taps, so no detail dialog opens for them.
				if(!item.isInProgress())
				{
					showDetailVoucher(item);
				}
			}

			@Override
			public void onGroupClick(int position, ModelGroupVoucher item)
			{
				// A group whose vouchers have all expired only shows a message; any other group
				// opens the group use screen with all of its vouchers.
				if(item.isAllExpired(getContext()))
				{
					showMessage(getString(R.string.voucher_group_expired));
				}
				else
				{
					List<ModelVoucher> vouchers = item.vouchers;
					openUseVoucherConfirmDialog(vouchers, true);
				}
			}

			@Override
			public void onRetryClick()
			{

			}
		});

		recyclerMyVoucher.setAdapter(adapterAll);
		recyclerMyVoucher.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener()
		{
			@Override
			public void onLoadMore()
			{

			}

			@Override
			public void onShowLoading()
			{

			}
		});
	}

	/**
	 * Kept so a new detail dialog first dismisses the previous one; any exception from that
	 * dismiss is swallowed so the new dialog still opens.
	 */
	private VoucherDetailFragment dialog ;
	private void showDetailVoucher(final ModelVoucher item)
	{
		try
		{
			if(dialog != null)
			{
				dialog.dismiss();
			}
		}
		catch(Exception ex)
		{

		}

		dialog = VoucherDetailFragment.newInstance(item, (resultCode, data) ->
		{
			// Result code 1 from the detail dialog wraps this single voucher in a one-item list
			// and opens the per-item use screen, not the group screen.
			if(resultCode == 1)
			{
				List<ModelVoucher> vouchers = voucherToList(item);
				openUseVoucherConfirmDialog(vouchers, false);
			}
		});
		showDialog(dialog);
	}

	private List<ModelVoucher> voucherToList(ModelVoucher item)
	{
		List<ModelVoucher> list = new ArrayList();
		list.add(item);
		return list;
	}

	/**
	 * Called on every view start because onStop releases the refresher. A pull posts
	 * RefreshVoucherEvent, which this fragment handles itself in onMessageEvent; the spinner is
	 * stopped by onGetVoucherListSuccess or onGetVoucherListError.
	 */
	private void setupRefresh()
	{
		refresher.setup(getView(), R.id.swiperefresh, false);
		refresher.onBeginRefresh(() ->
		{
			postEvent(new EventDelayTabVoucher());
			postEvent(new RefreshVoucherEvent());
		});
	}

	private void setupButton()
	{
		buttonUseVoucher.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onDelayedClick(View view)
			{
				AnalyticsHelper.logClick("member_point");
				openUseVoucherNumberDialog();
			}
		});
	}

	@Override
	protected void beginFlow(View view)
	{
		doRefreshVoucher();
	}

	@Override
	protected void onViewStart()
	{
		super.onViewStart();
		setupRefresh();
		registerEventBus();
		// Cleared after the event-bus registration call, so from here on each handled event
		// triggers a refresh.
		isCreate = false;
	}

	@Override
	protected void onViewStop()
	{
		super.onViewStop();
		unregisterEventBus();
	}

	@Override
	public void onStop()
	{
		super.onStop();
		refresher.release();
	}

	private void openUseVoucherNumberDialog()
	{
		// The presenter's voucher count is passed to the number dialog; on result 1 the presenter
		// stores the chosen vouchers and the items use screen opens with them.
		long count = getPresenter().getVouchersCount();
		UseVoucherNumberFragment dialog = UseVoucherNumberFragment.newInstance(count, (i, o) ->
		{
			if(i == 1)
			{
				// With result 1, the object passed back is the number of vouchers to check.
				getPresenter().setCheckedVouchers(o);
				openUseVoucherConfirmDialog(getPresenter().getCheckedVouchers(), false);
			}
		});
		showDialog(dialog);
	}

	/**
	 * The parameter shadows the isGroup field and chooses the group screen or the per-item screen,
	 * whatever mode the list is in.
	 */
	private void openUseVoucherConfirmDialog(List<ModelVoucher> groups, boolean isGroup)
	{
		if(isGroup)
		{
			goToScreen(UseVoucherGroupNewFragment.newInstance(groups));
		}
		else
		{
			goToScreen(UseVoucherItemsNewFragment.newInstance(groups));
		}
	}

	private void openAddVoucherDialog()
	{
		// Without a point value nothing opens. On result 1, sticky events are posted for both the
		// My and Point tabs so each reloads.
		if(getPresenter().getPointValue() == null)
		{
			return;
		}
		int pointValue = getPresenter().getPointValue().intValue();
		showDialog(AddVoucherContainerFragment.newInstance(pointValue, (resultCode, data) ->
		{
			if(resultCode == 1)
			{
				postStickyEvent(new AddVoucherSuccessEvent.My());
				postStickyEvent(new AddVoucherSuccessEvent.Point());
			}
		}));
	}

	/**
	 * The button's enabled state follows the presenter's voucher count, not the size of this list.
	 * An empty or null list asks for points, and onGetPointSuccess then sets the button; a
	 * non-empty list shows it per mode. showHeadContent always runs, so MyVoucherCount is posted
	 * even for zero, and the header is hidden again right after when the list is empty.
	 */
	@Override
	public void onGetVoucherListSuccess(List<ModelVoucher> vouchers)
	{
		int size = 0;
		if(vouchers != null)
		{
			size = vouchers.size();
		}
		buttonUseVoucher.setEnabled(getPresenter().getVouchersCount() == 0 ? false : true);
		buttonUseVoucher.setText(getString(R.string.yourvouvher_button_usevoucher));
		if(size == 0)
		{
			getPresenter().getPoint();
		}
		else
		{
			showButton();
		}
		postEvent(new ShowTabEvent());
		refresher.endRefresh();
		adapterAll.setData(vouchers);

		showHeadContent(vouchers);
		if(vouchers == null || vouchers.size() == 0)
		{
			hideHeadContent();
		}
	}


	private void showHeadContent(List<ModelVoucher> vouchers)
	{
		TransitionManager.beginDelayedTransition(viewContainer);
		imageType.setVisibility(View.VISIBLE);
		textStatusGroup.setVisibility(View.VISIBLE);
		int size = vouchers != null ? vouchers.size() : 0;
		// For three vouchers worth 50000, 20000 and 30000, the count "3" and the formatted sum of
		// 100000 fill the title string, then the money unit is appended.
		String content = String.format("%s%s", getString(R.string.my_voucher_title_total_value_voucher, String.valueOf(size), getTotalValue(vouchers)), getString(R.string.money_unit));
		textGuide.setText(content);
		postStickyEvent(new MyVoucherCount(size));
		textGuide.setVisibility(View.VISIBLE);
	}

	/**
	 * Sums in a long. A null list returns the literal "0" without going through
	 * StringUtil.getNumberText; an empty list formats a sum of 0.
	 */
	private String getTotalValue(List<ModelVoucher> vouchers)
	{
		if(vouchers != null)
		{
			long totalPrice = 0;
			for(ModelVoucher item : vouchers)
			{
				totalPrice = totalPrice + item.getValue();
			}
			return StringUtil.getNumberText(String.valueOf(totalPrice));
		}
		return "0";
	}

	@Override
	public void onGetGroupListSuccess(List<ModelGroupVoucher> groups)
	{
		// Sorts the caller's list in place, so groups must not be null. The first pass puts
		// entries with isGroup true ahead of single vouchers.
		Collections.sort(groups, (group, t1) -> Boolean.compare(t1.isGroup, group.isGroup));

		// The second pass relies on Collections.sort being stable: mixed pairs compare equal,
		// while pairs of groups are ordered by the DateUtils.minusDates result for each date,
		// larger first.
		Collections.sort(groups, (group, group2) ->
		{
			if(group.isGroup && group2.isGroup)
			{
				Date date1 = DateUtils.stringToDate(getContext(), DateUtils.formatDate(getContext(), group.date));
				int day1 = DateUtils.minusDates(date1);

				Date date2 = DateUtils.stringToDate(getContext(), DateUtils.formatDate(getContext(), group2.date));
				int day2 = DateUtils.minusDates(date2);

				return Integer.compare(day2, day1);
			}
			return 0;
		});

		adapterGroup.setData(groups);
	}

	/**
	 * Reapplies the current mode after data arrives, since the button stays hidden in grouped
	 * mode.
	 */
	private void showButton()
	{
		if(isGroup)
		{
			buttonUseVoucher.setVisibility(View.GONE);
		}
		else
		{
			buttonUseVoucher.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Only ends the spinner and posts ShowErrorEvent; the adapters are left as doRefreshVoucher
	 * set them.
	 */
	@Override
	public void onGetVoucherListError()
	{
		refresher.endRefresh();
		postEvent(new ShowErrorEvent());
	}

	/**
	 * A non-null point below GlobalData.SCORE_PER_VOUCHER disables the button, but the count check
	 * that follows sets the final state: zero vouchers disables it and any other count enables it.
	 */
	@Override
	public void onGetPointSuccess(Integer point)
	{
		if(point != null)
		{
			buttonUseVoucher.setEnabled(point < GlobalData.SCORE_PER_VOUCHER ? false : true);
		}
		buttonUseVoucher.setText(getString(R.string.yourvouvher_button_usevoucher));
		if(getPresenter().getVouchersCount() == 0)
		{
			buttonUseVoucher.setEnabled(false);
		}
		else
		{
			buttonUseVoucher.setEnabled(true);
		}

		showButton();
	}

	/**
	 * Sticky subscription on the main thread that accepts any object. Each recognised type
	 * triggers one refresh and is passed to removeEvent; other types are left untouched.
	 * Exceptions are logged rather than thrown into the event bus.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onMessageEvent(Object event)
	{
		try
		{
			// The first event received while still in the creation state is only consumed
			if(isCreate)
			{
				isCreate = false;
				removeEvent(event);
				return;
			}

			if(event instanceof UseVoucherEvent.My)
			{
				doRefreshVoucher();
				removeEvent(event);
				return;
			}

			if(event instanceof AddVoucherSuccessEvent.My)
			{
				doRefreshVoucher();
				removeEvent(event);
				return;
			}

			if(event instanceof RefreshVoucherEvent)
			{
				doRefreshVoucher();
				removeEvent(event);
				return;
			}

			if(event instanceof RefreshVoucherEvent.My)
			{
				doRefreshVoucher();
				removeEvent(event);
				return;
			}

			if(event instanceof EventAddNewPoint.VoucherMy)
			{
				doRefreshVoucher();
				removeEvent(event);
				return;
			}

			if(event instanceof EventActiveVoucher.My)
			{
				doRefreshVoucher();
				removeEvent(event);
				return;
			}
		}
		catch(Exception ex)
		{
			logError(ex);
		}
	}

	/**
	 * INVISIBLE rather than GONE keeps the header's space in the layout, so the list does not
	 * shift while it reloads.
	 */
	private void hideHeadContent()
	{
		imageType.setVisibility(View.INVISIBLE);
		textStatusGroup.setVisibility(View.INVISIBLE);
		textGuide.setVisibility(View.INVISIBLE);
		textGuide.setText("");
	}

	/**
	 * The null checks cover calls made before setupList has created the adapters. Both adapters
	 * are cleared and show a loading row at position 0 until the presenter's callbacks replace
	 * their data.
	 */
	private void doRefreshVoucher()
	{
		hideHeadContent();
		if(adapterAll != null)
		{
			adapterAll.clearData();
			adapterAll.loadingOn(0);
		}
		if(adapterGroup != null)
		{
			adapterGroup.clearData();
			adapterGroup.loadingOn(0);
		}

		getPresenter().refresh();
	}

	@Override
	protected int provideLayout()
	{
		return R.layout.fragment_voucher_my_new;
	}

	@Override
	protected void setMainBackground()
	{

	}

	@Override
	protected void setStatusBarColor() {

	}

	@Override
	protected void setupNavigationTitle() {

	}
}
