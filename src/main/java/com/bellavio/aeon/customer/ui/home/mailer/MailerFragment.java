/*
 * Shows a mailer in a web view whose address is built from two parts: the URL passed to
 * newInstance and a viewer link fetched as a static page.
 */
package com.bellavio.aeon.customer.ui.home.mailer;

import android.text.TextUtils;
import android.view.View;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.ui.xbase.BaseWebFragment;

public class MailerFragment extends BaseWebFragment<MailerContract.Presenter> implements MailerContract.View {

    private String url;
    /**
     * Joins the fetched link to the mailer URL. With link L and url U, the loaded address is L
     * followed by "?l=" followed by U.
     */
    public static final String PREFIX_MAILER_PDF = "?l=";

    public static MailerFragment newInstance(String url) {
        return new MailerFragment().setLinkMailer(url);
    }

    private MailerFragment setLinkMailer(String url){
        this.url = url;
        return this;
    }

    @Override
    protected Class<MailerContract.Presenter> providePresenter() {
        return MailerContract.Presenter.class;
    }

    @Override
    protected void setupViewsWeb(View view) {
        headerHelper.enableHeader(getString(R.string.header_mailer));
    }

    @Override
    protected void beginFlowWeb(View view) {
        getPresenter().getMailerStaticPages();
    }

    @Override
    public void onGetMailerSuccess(String linkURL) {
        // With no viewer link, the mailer URL is loaded on its own, without the prefix.
        if (TextUtils.isEmpty(linkURL)) {
            setLink(url);
        } else {
            setLink(linkURL + PREFIX_MAILER_PDF + url);
        }
        loadContent(getContext());
    }
}
