/*
 * Presenter for the container screen that passes login and beacon flag calls straight to its use
 * case. It also keeps the unread-notification counters in NotificationHelper's static fields in
 * step with the server. Each new total is posted as a sticky EventBus event, so subscribers that
 * register later still get the latest count. updateReadNews and getNotReadNews share those
 * counters: a total of -1 makes marking a notice read fetch the full count instead of
 * decrementing. getProductsInCartLocal reads the local cart and drives two view calls.
 */
package com.bellavio.aeon.customer.ui.xbase.container;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.NotificationCountResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.NotificationReadResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.room.productincart.ProductInCart;
import com.bellavio.aeon.customer.data.usecases.UseCaseContainer;
import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.notification.NotificationHelper;
import com.bellavio.aeon.customer.ui.main.events.EventUpdateCountNotReadNews;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ContainerPresenter extends BaseAppPresenter<ContainerContract.View, UseCaseContainer>
        implements ContainerContract.Presenter<ContainerContract.View> {

    @Override
    public boolean needLogin() {
        return getUseCase().needLogin();
    }

    @Override
    public void setTurnOnBeacon() {
        // Only ever stores true; nothing in this presenter clears the flag.
        getUseCase().setTurnOnBeacon(true);
    }

    @Override
    public boolean isTurnOnBeacon() {
        return getUseCase().isTurnOnBeacon();
    }

    @Override
    public void updateReadNews(String id) {
        showLoading(false);
        getUseCase().updateReadNews(id, handleCallBackSilence(false, new DataCallBack<NotificationReadResponse>() {
            @Override
            public void onSuccess(NotificationReadResponse respose, String message) {
                // Worked cases: a total of 3 becomes 2 and is posted; a total of 0 is posted
                // unchanged, so it never goes negative; a total of -1 triggers a full reload
                // instead.
                if (NotificationHelper.countNotReadNews == -1) {
                    getNotReadNews();
                } else if (NotificationHelper.countNotReadNews == 0) {
                    EventBus.getDefault().postSticky(new EventUpdateCountNotReadNews(NotificationHelper.countNotReadNews));
                } else if (NotificationHelper.countNotReadNews > 0) {
                    NotificationHelper.countNotReadNews--;
                    EventBus.getDefault().postSticky(new EventUpdateCountNotReadNews(NotificationHelper.countNotReadNews));
                }
            }
        }));
    }

    @Override
    public void getNotReadNews() {
        getUseCase().getNotReadNewsCount(handleCallBackSilence(false, new DataCallBack<NotificationCountResponse>() {
            @Override
            public void onSuccess(NotificationCountResponse respose, String message) {
                // An empty or missing count posts zero and leaves the per-category counters as
                // they were.
                if (respose == null || respose.count == null || respose.count.length() == 0) {
                    NotificationHelper.countNotReadNews = 0;
                    EventBus.getDefault().postSticky(new EventUpdateCountNotReadNews(NotificationHelper.countNotReadNews));
                    return;
                }
                NotificationHelper.countNotReadNews = Integer.parseInt(respose.count);
                // Each entry's type selects which category counter receives its num. Unknown types
                // are skipped, and categories missing from the list keep their earlier values.
                for (int i = 0; i < respose.list.size(); i++) {
                    if (respose.list.get(i).type == NotificationHelper.SYSTEM) {
                        NotificationHelper.countNotReadSystem = respose.list.get(i).num;
                    } else if (respose.list.get(i).type == NotificationHelper.PROMOTION) {
                        NotificationHelper.countNotReadPromotion = respose.list.get(i).num;
                    } else if (respose.list.get(i).type == NotificationHelper.EVENT) {
                        NotificationHelper.countNotReadEvent = respose.list.get(i).num;
                    } else if (respose.list.get(i).type == NotificationHelper.SHOPPING) {
                        NotificationHelper.countNotReadShopping = respose.list.get(i).num;
                    }
                }
                // Posted after the category loop, so a subscriber handling the event can read
                // up-to-date category counters.
                EventBus.getDefault().postSticky(new EventUpdateCountNotReadNews(NotificationHelper.countNotReadNews));
            }
        }));
    }

    @Override
    public void getProductsInCartLocal(ProductResponse data) {
        // Errors are swallowed, so on failure neither view call runs.
        DataProvider.providerRepository().getAllProductInCart().subscribe(new SingleObserver<List<ProductInCart>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(List<ProductInCart> productInCarts) {
                // The badge is updated before the product detail opens, and both use the same cart
                // list.
                getView().calculatingCartBadge(productInCarts);
                getView().openDetailProduct(data);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }
}
