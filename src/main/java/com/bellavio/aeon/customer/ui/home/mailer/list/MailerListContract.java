/*
 * Declares the mailer list screen's contract. The presenter loads the shopping guide list, and the
 * view gets either the list or a bare error signal that carries no details.
 */
package com.bellavio.aeon.customer.ui.home.mailer.list;

import com.bellavio.aeon.customer.data.helpers.network.response.mailer.child.ShoppingGuidesItem;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

import java.util.List;

public class MailerListContract extends BaseContract {

    public interface View extends BaseView{
        void onGetMailerListSuccess(List<ShoppingGuidesItem> list);
        void onGetMailerError();
    }

    public interface Presenter<V extends View> extends BasePresenter<V>{
         void getMailerList();
    }
}
