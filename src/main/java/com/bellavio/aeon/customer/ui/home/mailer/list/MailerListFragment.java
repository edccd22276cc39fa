/*
 * Lists shopping guides in a load-more recycler view and opens a tapped guide's link in an
 * external browser through an ACTION_VIEW intent. The first load starts from beginFlow. After a
 * failure, the adapter's retry callback puts both the list and the adapter back into loading and
 * asks the presenter again.
 */
package com.bellavio.aeon.customer.ui.home.mailer.list;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.data.helpers.network.response.mailer.child.ShoppingGuidesItem;
import com.bellavio.aeon.customer.ui.home.mailer.adapter.MailerAdapter;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;

import java.util.List;

public class MailerListFragment extends BaseFragment<MailerListContract.Presenter> implements MailerListContract.View {

    @BindView(R.id.recyclerMailer)
    LoadMoreRecyclerView recyclerMailer;
    /**
     * Created in setupMailerList. Both presenter callbacks use it: one passes it the data, the
     * other switches its loading state off.
     */
    MailerAdapter adapter;

    public static MailerListFragment newInstance() {
        return new MailerListFragment();
    }

    @Override
    protected Class<MailerListContract.Presenter> providePresenter() {
        return MailerListContract.Presenter.class;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_mailer_list;
    }

    @Override
    protected void setupViews(View view) {
        headerHelper.enableHeader(getString(R.string.home_title_shoppingmailer));
        headerHelper.showHeaderBottomLine();
        setupMailerList();
    }

    @Override
    protected void beginFlow(View view) {
        getPresenter().getMailerList();
    }

    @Override
    public void onGetMailerListSuccess(List<ShoppingGuidesItem> list) {
        adapter.setData(list);
    }

    @Override
    public void onGetMailerError() {
        // Loading is switched off on both the adapter and the recycler view. When retry is tapped,
        // doGetData switches both back on.
        adapter.loadingOff(true);
        recyclerMailer.loadingOff();
    }

    private void setupMailerList() {
        adapter = new MailerAdapter();
        adapter.setItemListener(new MailerAdapter.ItemListener() {
            @Override
            public void onClick(int pos, ShoppingGuidesItem item) {
                // Guides with an empty link are ignored rather than starting a browser with an
                // empty URI.
                if (item != null && !item.getInformation().getLink().isEmpty()) {
                    openWebBrowser(item.getInformation().getLink());
                }
            }

            @Override
            public void onRetryClick() {
                doGetData();
            }
        });
        recyclerMailer.setAdapter(adapter);
    }

    private void openWebBrowser(String url) {
        Intent myIntent = new Intent(Intent.ACTION_VIEW);
        myIntent.setData(Uri.parse(url));
        startActivity(myIntent);
    }

    private void doGetData() {
        recyclerMailer.loadingOn();
        adapter.loadingOn(0);
        getPresenter().getMailerList();
    }

    @Override
    protected void setupNavigationTitle() {

    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        setStatusBarContentWhite();
    }
}
