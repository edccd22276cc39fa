/*
 * Declares the kid club screen's view and presenter interfaces. The presenter fetches the static
 * page, then reports either a link or an error back to the view.
 */
package com.bellavio.aeon.customer.ui.home.kidclub;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class KidClubContract extends BaseContract {

    public interface View extends BaseView{
        void onGetKidClubSuccess(String link);
        void onGetError();
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        void getKidClubStaticPage();
    }
}
