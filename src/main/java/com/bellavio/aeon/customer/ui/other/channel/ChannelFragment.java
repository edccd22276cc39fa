/*
 * Shows Facebook, Zalo and Instagram buttons and opens the matching app with a link taken from the
 * server's static pages. beginFlow asks the presenter for the pages, and onGetChannelListSuccess
 * copies each matching code's value into one of the three URL fields. The click listener reads
 * those fields when a button is pressed. mStatusBar, passed through newInstance, decides whether
 * the status bar content turns white when the view stops.
 */
package com.bellavio.aeon.customer.ui.other.channel;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.staticpage.StaticPageResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.functions.SocialAppUtils;

import java.util.List;

public class ChannelFragment extends BaseFragment<ChannelContract.Presenter> implements ChannelContract.View {


    @BindView(R.id.buttonFacebook)
    RelativeLayout buttonFacebook;
    @BindView(R.id.buttonZalo)
    RelativeLayout buttonZalo;
    @BindView(R.id.buttonInstagram)
    RelativeLayout buttonInstagram;
    /**
     * The links start empty and are filled only by onGetChannelListSuccess, so a click before the
     * list arrives, or after an error, passes an empty string to SocialAppUtils.
     */
    String facebookUrl = "", zaloUrl = "", instagramUrl = "";

    public ChannelFragment() {
    }

    /**
     * Used only by newInstance. A fragment built through the public no-argument constructor, as
     * Android does when it recreates one, keeps mStatusBar at 0.
     */
    private ChannelFragment(int mStatusBar) {
        this.mStatusBar = mStatusBar;
    }

    public static ChannelFragment newInstance(int mStatusBar) {
        return new ChannelFragment(mStatusBar);
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_channel;
    }

    @Override
    protected Class<ChannelContract.Presenter> providePresenter() {
        return ChannelContract.Presenter.class;
    }

    @Override
    protected void setupViews(View view) {
        headerHelper.enableHeader(getString(R.string.header_channel));
        buttonFacebook.setOnClickListener(onClick);
        buttonZalo.setOnClickListener(onClick);
        buttonInstagram.setOnClickListener(onClick);
    }

    /**
     * Picks the target app by the clicked view's id. Ids not listed fall through and do nothing.
     */
    private OnClickListener onClick = new OnClickListener() {
        @Override
        public void onDelayedClick(View v) {
            switch (v.getId()) {
                case R.id.buttonFacebook:
                    SocialAppUtils.openAeonFacebookPage(myActivity(), facebookUrl);
                    break;
                case R.id.buttonZalo:
                    SocialAppUtils.openZaloApp(myActivity(), zaloUrl);
                    break;
                case R.id.buttonInstagram:
                    SocialAppUtils.openInstagramApp(myActivity(), instagramUrl);
                    break;
            }
        }
    };

    @Override
    protected void beginFlow(View view) {
        getPresenter().getChannelStaticPages();
    }

    @Override
    public void onGetChannelListSuccess(List<StaticPageResponse> listChannel) {
        // A null or empty list returns early and leaves all three links unchanged.
        if (listChannel == null || listChannel.isEmpty()) return;
        // Codes are matched ignoring case, so "aeonzalo" also sets zaloUrl. Unknown codes are
        // skipped, and a later entry with the same code overwrites an earlier one.
        for (StaticPageResponse staticPageResponse : listChannel) {
            if (staticPageResponse.getCode().equalsIgnoreCase("AEONFACEBOOK")) {
                facebookUrl = staticPageResponse.getValue();
            } else if (staticPageResponse.getCode().equalsIgnoreCase("AEONZALO")) {
                zaloUrl = staticPageResponse.getValue();
            } else if (staticPageResponse.getCode().equalsIgnoreCase("AEONINSTAGRAM")) {
                instagramUrl = staticPageResponse.getValue();
            }
        }
    }

    @Override
    public void onGetError() {
    }

    private int mStatusBar;

    @Override
    protected void onViewStop() {
        super.onViewStop();
        // Only the value 1 switches the status bar content to white. Any other value, including
        // the default 0, leaves it as it is.
        if (mStatusBar == 1)
            setStatusBarContentWhite();
    }

    @Override
    protected void setupNavigationTitle() {
    }
}
