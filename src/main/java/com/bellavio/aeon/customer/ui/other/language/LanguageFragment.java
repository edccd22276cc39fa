/*
 * Dialog that lists languages for the user to pick. Setup builds the adapter, wires item clicks
 * and requests the list, and the list callback enlarges the dialog when more than three languages
 * arrive. A pick is passed back through setDataBack before the dialog closes. While the view is
 * started, an event bus subscription closes the dialog on an app restart event.
 */
package com.bellavio.aeon.customer.ui.other.language;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.data.helpers.network.response.resource.Language;
import com.bellavio.aeon.customer.ui.other.language.adapter.LanguageAdapter;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;
import com.bellavio.aeon.customer.ui.xbase.container.EventRestartApp;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LanguageFragment extends BaseDialogFragment<LanguageContract.Presenter> implements LanguageContract.View {

    @BindView(R.id.recyclerLanguage)
    LoadMoreRecyclerView recyclerLanguage;

    LanguageAdapter adapter;

    public LanguageFragment() {
    }

    public static LanguageFragment newInstance(DismissListener dismissListener) {
        LanguageFragment fragment = new LanguageFragment();
        fragment.setDismissListener(dismissListener);
        return fragment;
    }

    @Override
    protected Class<LanguageContract.Presenter> providePresenter() {
        return LanguageContract.Presenter.class;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_language;
    }

    @Override
    protected void setupViews(android.view.View rootView) {
        headerHelper.enableHeader(getString(R.string.header_language));
        headerHelper.showHeaderBottomLine();
        adapter = new LanguageAdapter();
        recyclerLanguage.setAdapter(adapter);
        adapter.setItemListener(new LanguageAdapter.ItemListener() {
            @Override
            public void onRetryClick() {

            }

            @Override
            public void onItemClick(String lang) {
                // The result is set before hiding, so it is already in place when the dialog
                // closes.
                setDataBack(lang);
                hide(1);
            }
        });
        // The list is requested here during setup, not in beginFlow, which is left empty.
        getPresenter().getLanguageList();
    }

    @Override
    protected void setupNavigationTitle() {

    }

    @Override
    protected void beginFlow(android.view.View rootView) {

    }

    @Override
    public void onGetLanguageListSuccess(List<Language> list) {
       // Example: four languages resize the dialog, while three or fewer, or a null list, keep its
       // default size.
       if (list != null && list.size() > 3)
           setDialogSize(27,10);
       adapter.addData(list);
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        registerEventBus();
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        unregisterEventBus();
    }

    /**
     * Because delivery is sticky, a restart event posted before registration still reaches this
     * method once the subscription is registered. The parameter is Object, so every posted event
     * arrives here and only EventRestartApp closes the dialog.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(Object data) {
        try {
            if (data instanceof EventRestartApp) {
                hide(2);
            }
        } catch (Exception ex) {
            logError(ex);
        }
    }
}
