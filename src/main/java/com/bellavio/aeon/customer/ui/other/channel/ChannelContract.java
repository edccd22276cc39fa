/*
 * Declares how the channel screen and its presenter talk: the presenter fetches static pages, and
 * the view receives either the list of channel entries or a bare error signal.
 */
package com.bellavio.aeon.customer.ui.other.channel;

import com.bellavio.aeon.customer.data.helpers.network.response.staticpage.StaticPageResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

import java.util.List;

public class ChannelContract extends BaseContract {

    public interface Presenter<V extends View> extends BasePresenter<V> {
        /**
         * The result comes back through View.onGetChannelListSuccess or View.onGetError, not as a
         * return value.
         */
        void getChannelStaticPages();
    }

    public interface View extends BaseView {
        void onGetChannelListSuccess(List<StaticPageResponse> listChannel);
        void onGetError();
    }
}
