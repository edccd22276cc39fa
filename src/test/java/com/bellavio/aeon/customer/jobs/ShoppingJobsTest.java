package com.bellavio.aeon.customer.jobs;

import android.app.DatePickerDialog;
import android.location.Address;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.start.AppHost;
import com.bellavio.aeon.customer.ui.home.shopping.banner.DetailBannerFragment;
import com.bellavio.aeon.customer.ui.home.shopping.cart.bill.step1.CreateBillStep1Fragment;
import com.bellavio.aeon.customer.ui.home.shopping.cart.bill.step1.choose.UpdateBillChooseFragment;
import com.bellavio.aeon.customer.ui.home.shopping.cart.bill.step2.CreateBillStep2Fragment;
import com.bellavio.aeon.customer.ui.home.shopping.cart.delivery.add.AddDeliveryAddressFragment;
import com.bellavio.aeon.customer.ui.address.district.DistrictFragment;
import com.bellavio.aeon.customer.ui.address.province.ProvinceFragment;
import com.bellavio.aeon.customer.ui.address.ward.WardFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.clearcart.DialogClearCartFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.dialog1button.DialogOneButtonFragment;
import com.bellavio.aeon.customer.ui.home.shopping.cart.delivery.dialog.ControlDeliveryAddressDialogFragment;
import com.bellavio.aeon.customer.ui.home.shopping.cart.delivery.list.ListDeliveryFragment;
import com.bellavio.aeon.customer.ui.home.shopping.cart.detail.CartDetailFragment;
import com.bellavio.aeon.customer.ui.home.shopping.order.cancel.CancelOrderFragment;
import com.bellavio.aeon.customer.ui.home.shopping.order.createsuccess.CreateNewOrderSuccessFragment;
import com.bellavio.aeon.customer.ui.home.shopping.order.details.OrderDetailsFragment;
import com.bellavio.aeon.customer.ui.home.shopping.order.dialog.filter.DialogFilterOrderFragment;
import com.bellavio.aeon.customer.ui.home.shopping.order.history.OrderHistoryFragment;
import com.bellavio.aeon.customer.ui.home.shopping.order.rating.RatingOrderFragment;
import com.bellavio.aeon.customer.ui.home.shopping.category_v2.CategoryV2Fragment;
import com.bellavio.aeon.customer.ui.home.shopping.category_v2.product_by_category.ProductByCategoryV2Fragment;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.addproducttocartsuccess.AddProductSuccessFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.dialog2button.DialogTwoButtonFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dish.detail.DishDetailFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dish.listthemes.ListMainDishFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dish.search.ListFoodSearchFragment;
import com.bellavio.aeon.customer.ui.home.hot_deal.view_all.page_filter.DialogSortPrice;
import com.bellavio.aeon.customer.ui.home.shopping.event.detailevent.DetailEventFragment;
import com.bellavio.aeon.customer.ui.home.shopping.event.listevent.ListEventFragment;
import com.bellavio.aeon.customer.ui.home.shopping.favorite.FavoriteShoppingFragment;
import com.bellavio.aeon.customer.ui.home.shopping.product.bestseller.BestSellerProductFragment;
import com.bellavio.aeon.customer.ui.home.shopping.product.detail.ProductDetailFragment;
import com.bellavio.aeon.customer.ui.home.shopping.search.SearchShoppingFragment;
import com.bellavio.aeon.customer.ui.home.shopping.search_v2.SearchShoppingV2Fragment;
import com.bellavio.aeon.customer.ui.home.shopping.shoppingguide.detail.MailerDetailFragment;
import com.bellavio.aeon.customer.ui.home.shopping.home.HomeShoppingFragment;
import com.bellavio.aeon.customer.ui.home.shopping.selectmalldefault.SelectMallDefaultFragment;
import com.bellavio.aeon.customer.ui.xbase.container.ContainerActivity;
import com.google.android.libraries.places.api.net.GeocoderPlacesClient;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shopping jobs from the app's start against the back-end stand-in: shopping home and mall, categories,
 * search, product, favourite and cart, best sellers, fair events, shopping guide, dishes,
 * banner, cart to order, delivery addresses, follow, cancel and rate orders.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingJobsTest {

    /**
     * The shopping tab shows the member's mall and its sections, and its cart icon opens the cart; choosing
     * another mall asks to empty the cart, empties it and reloads the home for the chosen mall.
     */
    @Test
    public void shoppingHomeShowsTheMallAndChoosingAnotherReloadsIt() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        View mango = openProduct(activity, "Mango").requireView();
        // Its page names the hot deal it is in.
        assertTrue(AppHost.settle(() -> AppHost.texts(mango.findViewById(R.id.rvEvent)).stream()
                .anyMatch(t -> t.startsWith(activity.getString(R.string.detail_product_type_event))), 5000));
        AppHost.click(activity, R.id.btn_addProductToCart);
        awaitFragment(activity, AddProductSuccessFragment.class);
        for (int i = 0; i < 5 && !(AppHost.top(activity) instanceof com.bellavio.aeon.customer.ui.main.MainFragment); i++) {
            activity.onBackPressed();
            AppHost.settle(() -> false, 500);
        }
        HomeShoppingFragment home = openShopping(activity);
        View view = home.requireView();
        assertTrue(AppHost.settle(() -> rows(view, R.id.recyclerBestSeller) > 0, 20000));
        // The product deal's items each offer the cart alone, not the gift cart of a gift deal.
        assertTrue(AppHost.settle(() -> rows(view, R.id.rvHotDeal) > 0, 10000));
        assertTrue(!AppHost.texts(rowWith(view, R.id.rvHotDeal, "Spring deal")).contains(activity.getString(R.string.label_gift_cart)));
        tap(activity, view.findViewById(R.id.icCartView));
        View cart = awaitTop(activity, CartDetailFragment.class).requireView();
        assertTrue(AppHost.settle(() -> listTexts(cart, R.id.recyclerProduct).contains("Mango"), 15000));
        activity.onBackPressed();
        awaitTop(activity, com.bellavio.aeon.customer.ui.main.MainFragment.class);
        String before = text(view, R.id.shoppingStoreName);

        AppHost.click(activity, R.id.onclickMall);
        SelectMallDefaultFragment mall = awaitFragment(activity, SelectMallDefaultFragment.class);
        View dialog = mall.requireView();
        assertTrue(AppHost.settle(() -> rows(dialog, R.id.recyclerShoppingStore) > 1, 10000));
        AppHost.tap(dialog.findViewById(R.id.contentCurrentStore));
        assertTrue(AppHost.onScreen(dialog.findViewById(R.id.listStore)));
        String chosen = clickRowNot(dialog, R.id.recyclerShoppingStore, before);
        AppHost.settle(() -> false, 800);
        dialog.findViewById(R.id.buttonConfirm).performClick();
        View ask = awaitFragment(activity, DialogClearCartFragment.class).requireView();
        assertTrue(text(ask, R.id.dialogButtonCancel).length() > 0 && text(ask, R.id.dialogButtonConfirm).length() > 0);
        AppHost.settle(() -> false, 800);
        ask.findViewById(R.id.dialogButtonConfirm).performClick();
        assertTrue(AppHost.settle(() -> chosen.equals(text(view, R.id.shoppingStoreName)) && home.getShoppingCartBadge() == 0, 10000));
        assertTrue(AppHost.settle(() -> rows(view, R.id.recyclerBestSeller) > 0, 20000));
        // The sections are the chosen mall's now: of the fair events, "Home textiles" runs at Riverside Mall alone.
        AppHost.click(activity, R.id.select_view_all_aeonfair);
        View events = awaitFragment(activity, ListEventFragment.class).requireView();
        assertTrue(AppHost.settle(() -> rows(events, R.id.recyclerEvent) > 0, 15000));
        assertEquals(chosen.contains("Riverside"), listTexts(events, R.id.recyclerEvent).contains("Home textiles"));
    }

    /**
     * Marking a hot-deal product favourite on its page leaves the home's best sellers as they were.
     */
    @Test
    public void hotDealFavouriteLeavesTheBestSellers() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        View home = openShopping(activity).requireView();
        assertTrue(AppHost.settle(() -> rows(home, R.id.recyclerBestSeller) > 0 && rows(home, R.id.rvHotDeal) > 0, 20000));
        List<String> best = listTexts(home, R.id.recyclerBestSeller);
        View deal = rowWith(home, R.id.rvHotDeal, "Spring deal");
        AppHost.settle(() -> false, 800);
        rowWith(deal, R.id.rvItemHotDealHighLight, "Mango").performClick();
        View page = awaitTop(activity, ProductDetailFragment.class).requireView();
        tap(activity, page.findViewById(R.id.itemFavorite));
        AppHost.settle(() -> false, 1500);
        activity.onBackPressed();
        awaitTop(activity, com.bellavio.aeon.customer.ui.main.MainFragment.class);
        assertEquals(best, listTexts(home, R.id.recyclerBestSeller));
    }

    /**
     * "View all" best sellers lists the mall's products that sell, most sold first; scrolled to its end, it goes on
     * past the first fifteen to the mall's least sold, whose page offers its unit.
     */
    @Test
    public void bestSellersListTheMallsProducts() throws Exception {
        ContainerActivity activity = launchAs("0901234567", "Lan12345");
        View home = openShopping(activity).requireView();
        assertTrue(AppHost.settle(() -> rows(home, R.id.recyclerBestSeller) > 0, 20000));
        AppHost.click(activity, R.id.select_view_all_bestseller);
        View list = awaitFragment(activity, BestSellerProductFragment.class).requireView();
        assertTrue(AppHost.settle(() -> listTexts(list, R.id.recyclerProduct).contains("Morning glory"), 15000));
        List<String> shown = listTexts(list, R.id.recyclerProduct);
        assertTrue(shown.indexOf("Morning glory") < shown.indexOf("Mango"));
        RecyclerView products = list.findViewById(R.id.recyclerProduct);
        assertTrue(AppHost.settle(() -> {
            products.scrollToPosition(products.getAdapter().getItemCount() - 1);
            return listTexts(list, R.id.recyclerProduct).contains("Bath mat");
        }, 15000));
        // Opened from there, a product with no options to choose still offers its unit.
        AppHost.settle(() -> false, 800);
        rowWith(list, R.id.recyclerProduct, "Bath mat").performClick();
        View page = awaitTop(activity, ProductDetailFragment.class).requireView();
        assertTrue(AppHost.settle(() -> listTexts(page, R.id.recyclerProductValue).contains("1 piece"), 15000));
    }

    /**
     * A shopping guide from the home opens with its products.
     */
    @Test
    public void shoppingGuideOpensWithItsProducts() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        View home = openShopping(activity).requireView();
        assertTrue(AppHost.settle(() -> rows(home, R.id.recyclerMailer) > 0, 20000));
        clickRow(home, R.id.recyclerMailer, 0);
        View guide = awaitFragment(activity, MailerDetailFragment.class).requireView();
        assertTrue(AppHost.settle(() -> rows(guide, R.id.recyclerShoppingGuide) > 0, 15000));
    }

    /**
     * A dish from the home shows its recipe and ingredients, and "buy all" puts them in the cart; "view all"
     * lists the dish themes, and a search there finds the dishes whose names hold the word.
     */
    @Test
    public void dishShowsItsRecipeAndThemesAreListed() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        View home = openShopping(activity).requireView();
        assertTrue(AppHost.settle(() -> rows(home, R.id.recyclerShoppingDelicious) > 0, 20000));
        clickRow(home, R.id.recyclerShoppingDelicious, 0);
        DishDetailFragment dishScreen = awaitFragment(activity, DishDetailFragment.class);
        View dish = dishScreen.requireView();
        assertTrue(AppHost.settle(() -> text(dish, R.id.titleDishDetail).length() > 0
                && rows(dish, R.id.recyclerIngredientInDish) > 0, 15000));
        // Its spices show under their own heading.
        RecyclerView spices = dish.findViewById(R.id.recyclerSpiceInDish);
        assertTrue(AppHost.settle(() -> AppHost.texts(spices).contains("Tomatoes"), 5000));
        int before = dishScreen.getShoppingCartBadge();
        AppHost.click(activity, R.id.btn_addProductToCart);
        assertTrue(AppHost.settle(() -> dishScreen.getShoppingCartBadge() > before, 10000));
        activity.onBackPressed();
        AppHost.settle(() -> AppHost.top(activity) instanceof com.bellavio.aeon.customer.ui.main.MainFragment, 5000);
        AppHost.click(activity, R.id.select_view_all_dilicious);
        View themes = awaitFragment(activity, ListMainDishFragment.class).requireView();
        assertTrue(AppHost.settle(() -> rows(themes, R.id.recyclerDish) > 0, 15000));
        android.widget.EditText search = themes.findViewById(R.id.editSearchQuery);
        search.setText("salad");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        View found = awaitTop(activity, ListFoodSearchFragment.class).requireView();
        // Until the results come, no try-again button stands on the screen.
        assertTrue(AppHost.settle(() -> {
            assertFalse(AppHost.texts(found).contains(activity.getString(R.string.label_try_again)));
            return listTexts(found, R.id.recyclerDishSearch).contains("Mango salad");
        }, 15000));
        assertTrue(!listTexts(found, R.id.recyclerDishSearch).contains("Tomato egg soup"));
        // A search that finds nothing says so, and no earlier result stays under it.
        android.widget.EditText again = found.findViewById(R.id.editSearchQuery);
        again.setText("pizza");
        again.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        assertTrue(AppHost.settle(() -> AppHost.texts(found).contains(activity.getString(R.string.empty_search_products)), 15000));
        assertTrue(!AppHost.texts(found).contains("Mango salad"));
        // Rebuilt as a rotation does with the search on top, the app comes back to its first screen.
        ContainerActivity rebuilt = AppHost.recreate();
        assertTrue(AppHost.top(rebuilt) instanceof com.bellavio.aeon.customer.ui.main.MainFragment);
    }

    /**
     * The home's fair events show their dates, and the highlighted ones that run read "in progress"; "view all"
     * fair events lists the mall's events; an event opens with its products by category.
     */
    @Test
    public void fairEventOpensWithItsProducts() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        View home = openShopping(activity).requireView();
        assertTrue(AppHost.settle(() -> rows(home, R.id.recyclerAeonFair) > 0, 20000));
        assertTrue(AppHost.settle(() -> listTexts(home, R.id.recyclerEventHighLight).contains("Kitchen fair"), 10000));
        List<String> highlighted = listTexts(home, R.id.recyclerEventHighLight);
        assertTrue(highlighted.toString(), highlighted.contains(activity.getString(R.string.in_progress))
                && !highlighted.contains(activity.getString(R.string.shopping_start_at)));
        assertTrue(!rowWith(home, R.id.recyclerEventHighLight, "Kitchen fair").findViewById(R.id.txtDay).isShown());
        assertTrue(listTexts(home, R.id.recyclerAeonFair).contains("01/01/2026 - 31/12/2027"));
        AppHost.click(activity, R.id.select_view_all_aeonfair);
        View events = awaitFragment(activity, ListEventFragment.class).requireView();
        assertTrue(AppHost.settle(() -> rows(events, R.id.recyclerEvent) > 0, 15000));
        clickRow(events, R.id.recyclerEvent, 0);
        View event = awaitFragment(activity, DetailEventFragment.class).requireView();
        assertTrue(AppHost.settle(() -> rows(event, R.id.recyclerCategoryInEvent) > 0, 15000));
        assertTrue(!event.findViewById(R.id.txtDay).isShown());
        // A product's favourite mark in the event keeps it among the member's favourites.
        assertTrue(AppHost.settle(() -> listTexts(event, R.id.recyclerCategoryInEvent).contains("Dragon fruit"), 15000));
        View fruit = rowWith(event, R.id.recyclerCategoryInEvent, "Dragon fruit");
        AppHost.tap(rowWith(fruit, R.id.recyclerProductInCategory, "Dragon fruit").findViewById(R.id.contentFavoriteIcon));
        assertTrue(favourites(activity).contains("Dragon fruit"));
    }

    /**
     * A product's page with its dates; marking it favourite puts it on the favourites screen; the option chosen on the
     * page goes with it into the cart with its unit, and the badge rises.
     */
    @Test
    public void productFavouriteOptionAndAddToCart() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        ProductDetailFragment detail = openProduct(activity, "Frying pan");
        View page = detail.requireView();
        // The favourite is tapped where the page shows it, before the lists below are laid out for reading.
        tap(activity, page.findViewById(R.id.itemFavorite));
        AppHost.settle(() -> false, 1500);
        assertTrue(AppHost.texts(page).toString(), AppHost.settle(() -> listTexts(page, R.id.recyclerProductCustomize).contains("28 cm"), 15000));
        assertTrue(AppHost.texts(page).contains(activity.getString(R.string.product_details_promotion_time_value, "01/01/2026", "31/12/2027")));
        assertTrue(AppHost.clickText(page.findViewById(R.id.recyclerProductCustomize), "28 cm"));
        AppHost.click(activity, R.id.btn_addProductToCart);
        View added = awaitFragment(activity, AddProductSuccessFragment.class).requireView();
        assertTrue(AppHost.settle(() -> detail.getShoppingCartBadge() > 0, 5000));
        AppHost.settle(() -> false, 800);
        added.findViewById(R.id.goToMyCart).performClick();
        View cart = awaitTop(activity, CartDetailFragment.class).requireView();
        assertTrue(AppHost.texts(cart).toString(), AppHost.settle(() -> listTexts(cart, R.id.recyclerProduct).containsAll(Arrays.asList("Frying pan", "1 piece", "28 cm")), 15000));

        assertTrue(favourites(activity).contains("Frying pan"));
    }

    /**
     * A product out of stock at the member's mall, opened from the search, cannot go into the cart.
     */
    @Test
    public void productOutOfStockCannotBeAdded() throws Exception {
        ContainerActivity activity = launchAs("0901234567", "Lan12345");
        View page = openProduct(activity, "Pillow case").requireView();
        android.widget.TextView add = page.findViewById(R.id.btn_addProductToCart);
        assertTrue(AppHost.settle(() -> activity.getString(R.string.product_out_of_stock).equals(add.getText().toString()), 5000));
        assertFalse(add.isEnabled());
    }

    /** Back on the main screen, the products its favourites screen lists. */
    private static List<String> favourites(ContainerActivity activity) throws Exception {
        for (int i = 0; i < 5 && !(AppHost.top(activity) instanceof com.bellavio.aeon.customer.ui.main.MainFragment); i++) {
            activity.onBackPressed();
            AppHost.settle(() -> false, 500);
        }
        AppHost.click(activity, R.id.ic_favorite);
        View favourites = awaitFragment(activity, FavoriteShoppingFragment.class).requireView();
        AppHost.settle(() -> rows(favourites, R.id.recyclerBranchFavorite) > 0, 15000);
        return listTexts(favourites, R.id.recyclerBranchFavorite);
    }

    /**
     * A search from the shopping home finds the products whose names hold the words typed; a word no product
     * holds says that none was found.
     */
    @Test
    public void searchFindsProductsByName() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        openShopping(activity);
        AppHost.click(activity, R.id.ic_search);
        View search = awaitFragment(activity, SearchShoppingFragment.class).requireView();
        assertTrue(AppHost.settle(() -> rows(search, R.id.recyclerAeonFair) > 0, 10000));
        assertEquals(activity.getString(R.string.shopping_gift_category_view_all), text(search, R.id.select_view_all_aeonfair));
        android.widget.EditText field = search.findViewById(R.id.editSearchQuery);
        field.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        View results = awaitFragment(activity, SearchShoppingV2Fragment.class).requireView();
        ((android.widget.EditText) results.findViewById(R.id.editSearchQuery)).setText("knife");
        assertTrue(AppHost.settle(() -> listTexts(results, R.id.rvProductSearch).contains("Chef knife"), 15000));
        assertTrue(!listTexts(results, R.id.rvProductSearch).contains("Mango"));
        // the count names the word in one pair of quotes
        assertTrue(listTexts(results, R.id.rvProductSearch).stream().anyMatch(t -> t.endsWith(" 'knife'")));
        ((android.widget.EditText) results.findViewById(R.id.editSearchQuery)).setText("zzqq");
        assertTrue(AppHost.settle(() -> AppHost.texts(results).contains(activity.getString(R.string.empty_search_products)), 15000));
    }

    /**
     * The search screen opened without a network offers its retry, and the retry once the network is back fills it.
     */
    @Test
    public void searchOpenedOfflineRetries() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        openShopping(activity);
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager)
                activity.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.DISCONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.DISCONNECTED));
        AppHost.click(activity, R.id.ic_search);
        View search = awaitFragment(activity, SearchShoppingFragment.class).requireView();
        shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
        search.findViewById(R.id.error_layout_refresh_button).performClick();
        assertTrue(AppHost.settle(() -> rows(search, R.id.recyclerAeonFair) > 0, 10000));
    }

    /**
     * The categories screen shows the root categories; a sub-category opens its own products, above the screen
     * of its parent's sub-categories that the back key returns to; they sort by price, and the filter drawer
     * (brands, price range) narrows them.
     */
    @Test
    public void categoryOpensItsProducts() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        ProductByCategoryV2Fragment fruit = openFirstSubCategory(activity);
        View products = fruit.requireView();
        assertTrue(AppHost.texts(products).toString(), AppHost.settle(() -> AppHost.texts(products).contains("Mango"), 15000));
        // The breadcrumb is the category path on one line, with no box drawn above it.
        View trail = products.findViewById(R.id.cateNav);
        assertTrue(trail.getHeight() < 2 * trail.findViewById(R.id.tvNavigation).getHeight());

        // The price sort offers its two orders in words; high to low shows the price page, dearest first, and keeps
        // it. The page asks for its products 100 ms after it shows and starts its own flow at 160 ms: app time (its
        // frames too) is held in between until the back end has answered, as a quick back end answers on a device.
        AppHost.click(activity, R.id.rlPrice);
        View sort = awaitFragment(activity, DialogSortPrice.class).requireView();
        assertTrue(text(sort, R.id.tvLowPrice).length() > 0 && text(sort, R.id.tvHighPrice).length() > 0);
        AppHost.settle(() -> false, 800);
        int from = AppHost.printed().length();
        ShadowChoreographer.setPaused(true);
        sort.findViewById(R.id.tvHighPrice).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        for (int i = 0; i < 250 && !(AppHost.printed().substring(from).contains("get_list_all_product_by_cate")
                && !shadowOf(Looper.getMainLooper()).isIdle()); i++) Thread.sleep(20);
        // No retry button stands on the page while its products load, nor once they have.
        assertFalse(AppHost.texts(shownPage(products)).contains(activity.getString(R.string.label_retry)));
        ShadowChoreographer.setPaused(false);
        assertTrue(AppHost.settle(() -> {
            List<String> page = listTexts(shownPage(products), R.id.rvProductV2);
            return page.indexOf("Mango") >= 0 && page.indexOf("Mango") < page.indexOf("Dragon fruit");
        }, 15000));
        assertFalse(AppHost.texts(shownPage(products)).contains(activity.getString(R.string.label_retry)));

        // The filter drawer opens with the category's brands; a range the wrong way round is refused with its
        // message, and a range that holds Mango's price alone leaves Mango alone.
        androidx.drawerlayout.widget.DrawerLayout drawer = products.findViewById(R.id.drawerLayout);
        AppHost.click(activity, R.id.llSearchManager);
        assertTrue(AppHost.settle(() -> frame(drawer).isDrawerOpen(GravityCompat.END)
                && AppHost.texts(products.findViewById(R.id.llFilterByProvider)).contains("Green Farm"), 10000));
        AppHost.type(activity, R.id.etMinimum, "50000");
        AppHost.type(activity, R.id.etMaximum, "1000");
        AppHost.click(activity, R.id.btnAccept);
        assertTrue(frame(drawer).isDrawerOpen(GravityCompat.END) && AppHost.texts(drawer).contains(text(products, R.id.tvError)));
        AppHost.type(activity, R.id.etMinimum, "38500");
        AppHost.type(activity, R.id.etMaximum, "45000");
        AppHost.click(activity, R.id.btnAccept);
        assertTrue(AppHost.settle(() -> !frame(drawer).isDrawerVisible(GravityCompat.END)
                && listTexts(shownPage(products), R.id.rvProductV2).contains("Mango") && !listTexts(shownPage(products), R.id.rvProductV2).contains("Dragon fruit"), 15000));
        // A range that holds no product's price says that there is none.
        filterByPrice(activity, "1", "2");
        assertTrue(AppHost.settle(() -> AppHost.texts(shownPage(products)).contains(activity.getString(R.string.empty_products)), 15000));
        AppHost.settle(() -> false, 800);
        activity.onBackPressed();
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof ProductByCategoryV2Fragment && AppHost.top(activity) != fruit, 5000));
    }

    /**
     * A minimum price alone narrows a category's products to those from that price on; a price typed with more
     * digits than a number holds does not close the app.
     */
    @Test
    public void categoryFilterTakesAMinimumPriceAlone() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        View products = openFirstSubCategory(activity).requireView();
        assertTrue(AppHost.settle(() -> listTexts(shownPage(products), R.id.rvProductV2).contains("Dragon fruit"), 15000));
        androidx.drawerlayout.widget.DrawerLayout drawer = products.findViewById(R.id.drawerLayout);
        AppHost.click(activity, R.id.llSearchManager);
        AppHost.type(activity, R.id.etMinimum, "99999999999999999999");
        AppHost.type(activity, R.id.etMinimum, "38500");
        AppHost.click(activity, R.id.btnAccept);
        assertTrue(AppHost.settle(() -> !frame(drawer).isDrawerVisible(GravityCompat.END)
                && listTexts(shownPage(products), R.id.rvProductV2).contains("Mango") && !listTexts(shownPage(products), R.id.rvProductV2).contains("Dragon fruit"), 15000));
    }

    /** From the shopping home, the first root category's first sub-category: the screen of its products. */
    private static ProductByCategoryV2Fragment openFirstSubCategory(ContainerActivity activity) throws Exception {
        openShopping(activity);
        AppHost.click(activity, R.id.ic_category);
        View categories = awaitFragment(activity, CategoryV2Fragment.class).requireView();
        assertTrue(AppHost.settle(() -> rows(categories, R.id.rvRootCategory) > 0, 15000));
        clickRow(categories, R.id.rvRootCategory, 0);
        assertTrue(AppHost.settle(() -> rows(categories, R.id.rvChildCategory) > 0, 15000));
        clickRow(categories, R.id.rvChildCategory, 0);
        return awaitTop(activity, ProductByCategoryV2Fragment.class);
    }

    /** The page of a screen's product pager that is chosen (its sort tab's page). */
    private static View shownPage(View screen) {
        androidx.viewpager.widget.ViewPager pager = screen.findViewById(R.id.vpFilterProductCategory);
        return ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).requireView();
    }

    /** Moves a drawer's slide on as a drawn frame does (tests draw no frames), and gives it back. */
    private static androidx.drawerlayout.widget.DrawerLayout frame(androidx.drawerlayout.widget.DrawerLayout drawer) {
        drawer.computeScroll();
        return drawer;
    }


    /**
     * The mall's banner on the shopping home opens its detail with its date text.
     */
    @Test
    public void shoppingBannerOpensItsDetail() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        View home = openShopping(activity).requireView();
        View banner = home.findViewById(R.id.cvBanner);
        assertTrue(AppHost.settle(() -> banner.getVisibility() == View.VISIBLE, 20000));
        AppHost.settle(() -> false, 800);
        android.view.ViewGroup slider = home.findViewById(R.id.sliderShopping);
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) slider.getChildAt(0);
        pager.getChildAt(0).performClick();
        View detail = awaitFragment(activity, DetailBannerFragment.class).requireView();
        assertTrue(AppHost.settle(() -> AppHost.texts(detail).stream().anyMatch(t -> t.contains("Kitchen fair") || t.contains("Gift week") || t.contains("Fresh week") || t.contains("Hot deals")), 10000));
        assertTrue(AppHost.texts(detail).contains("01/01/2026 - 31/12/2027"));
    }

    /**
     * A product without a discount in the cart becomes an order: the cart with the default address and its fee,
     * the invoice step, the confirmation, the success screen; the order's page then reads the order back from the
     * back end at the cart's total and points, and the order's notice in the inbox's shopping tab opens it.
     */
    @Test
    public void cartBecomesAnOrderTheBackEndHolds() throws Exception {
        ContainerActivity activity = launchAs("0901234567", "Lan12345");
        String[] cart = placeOrder(activity, "Chef knife");
        AppHost.click(activity, R.id.buttonSeeOrderInformation);
        View order = awaitFragment(activity, OrderDetailsFragment.class).requireView();
        assertTrue(AppHost.settle(() -> listTexts(order, R.id.recyclerProductInOrder).contains("Chef knife"), 15000));
        assertTrue(order.findViewById(R.id.buttonCancelOrder).getVisibility() == View.VISIBLE);
        assertEquals(cart[0], text(order, R.id.orderTotal));
        assertEquals(cart[1].replaceAll("\\D", ""), text(order, R.id.orderPoint).replaceAll("\\D", ""));
        assertEquals("Card", text(order, R.id.tvPayment));
        // The order's page holds the order: each amount and line after its label, the member's note under its own.
        View content = order.findViewById(R.id.contentOrder);
        assertEquals(cart[0], after(content, activity.getString(R.string.order_label_total)));
        assertEquals("0901234567", after(content, activity.getString(R.string.label_recipient_phone)));
        assertEquals(NOTE, after(content, activity.getString(R.string.label_note_for_the_order)));

        AppHost.click(activity, R.id.imageBack);
        ((BottomNavigationView) awaitTop(activity, com.bellavio.aeon.customer.ui.main.MainFragment.class).requireView()
                .findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_home);
        AppHost.settle(() -> false, 1500);
        AppHost.home(activity).requireView().findViewById(R.id.ic_notification).performClick();
        View inbox = awaitTop(activity, com.bellavio.aeon.customer.ui.news.NewsFragment.class).requireView();
        ((androidx.viewpager.widget.ViewPager) inbox.findViewById(R.id.viewPager)).setCurrentItem(3);
        RecyclerView[] notices = new RecyclerView[1];
        assertTrue(AppHost.settle(() -> (notices[0] = OtherJobsTest.newsListOrNull(activity, 12)) != null
                && AppHost.texts(notices[0]).stream().anyMatch(t -> t.startsWith("Order 1000")), 15000));
        AppHost.settle(() -> false, 800);
        assertTrue(AppHost.clickRow(notices[0], "Order 1000"));
        awaitTop(activity, OrderDetailsFragment.class);
    }

    /** A rotation on the order's confirmation, with the invoice step below it, rebuilds the app on its main screen. */
    @Test
    public void orderStepsAreRebuiltAfterARotation() throws Exception {
        ContainerActivity activity = launchAs("0901234567", "Lan12345");
        openCartWith(activity, "Chef knife");
        AppHost.click(activity, R.id.createOrder);
        awaitTop(activity, CreateBillStep1Fragment.class);
        AppHost.click(activity, R.id.buttonContinueToOrder);
        awaitTop(activity, CreateBillStep2Fragment.class);
        ContainerActivity rebuilt = AppHost.recreate();
        assertTrue(AppHost.top(rebuilt) instanceof com.bellavio.aeon.customer.ui.main.MainFragment);
    }

    /**
     * A rotation with an address's menu open over the address list, on the new delivery address form, and on an
     * order's confirmation, rebuilds the app on its main screen.
     */
    @Test
    public void addressFormAndOrderConfirmationAreRebuiltAfterARotation() throws Exception {
        ContainerActivity activity = launchAs("0901234567", "Lan12345");
        tap(activity, openShopping(activity).requireView().findViewById(R.id.changeDeliveryAddressBtn));
        View list = awaitTop(activity, ListDeliveryFragment.class).requireView();
        assertTrue(AppHost.settle(() -> rows(list, R.id.recyclerDeliveryAddress) > 0, 15000));
        AppHost.settle(() -> false, 800);
        assertTrue(AppHost.clickText(laidOut(list, R.id.recyclerDeliveryAddress), activity.getString(R.string.label_change)));
        awaitFragment(activity, ControlDeliveryAddressDialogFragment.class);
        activity = AppHost.recreate();
        assertTrue(AppHost.top(activity) instanceof com.bellavio.aeon.customer.ui.main.MainFragment);
        // the address's menu, rebuilt without the list it answered, is not left over the main screen
        assertTrue(AppHost.shown(activity, ControlDeliveryAddressDialogFragment.class) == null);
        tap(activity, openShopping(activity).requireView().findViewById(R.id.changeDeliveryAddressBtn));
        tap(activity, awaitTop(activity, ListDeliveryFragment.class).requireView().findViewById(R.id.addNewDeliveryAddress));
        awaitTop(activity, AddDeliveryAddressFragment.class);
        ContainerActivity rebuilt = AppHost.recreate();
        assertTrue(AppHost.top(rebuilt) instanceof com.bellavio.aeon.customer.ui.main.MainFragment);
        placeOrder(rebuilt, "Chef knife");
        assertTrue(AppHost.top(AppHost.recreate()) instanceof com.bellavio.aeon.customer.ui.main.MainFragment);
    }

    /**
     * Plus tapped on one row of the cart and, within half a second, on another raises both quantities, even when
     * the first row's change reloads the cart before the second is sent; no loading spinner is left over the cart.
     */
    @Test
    public void cartTakesPlusOnTwoRowsInQuickSuccession() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        openProduct(activity, "Mango");
        AppHost.click(activity, R.id.btn_addProductToCart);
        awaitFragment(activity, AddProductSuccessFragment.class);
        for (int i = 0; i < 5 && !(AppHost.top(activity) instanceof com.bellavio.aeon.customer.ui.main.MainFragment); i++) {
            activity.onBackPressed();
            AppHost.settle(() -> false, 500);
        }
        openProduct(activity, "Chef knife");
        AppHost.click(activity, R.id.btn_addProductToCart);
        awaitFragment(activity, AddProductSuccessFragment.class);
        for (int i = 0; i < 5 && !(AppHost.top(activity) instanceof com.bellavio.aeon.customer.ui.main.MainFragment); i++) {
            activity.onBackPressed();
            AppHost.settle(() -> false, 500);
        }
        tap(activity, openShopping(activity).requireView().findViewById(R.id.icCartView));
        View cart = awaitTop(activity, CartDetailFragment.class).requireView();
        assertTrue(AppHost.settle(() -> listTexts(cart, R.id.recyclerProduct).containsAll(Arrays.asList("Mango", "Chef knife")), 15000));
        AppHost.settle(() -> false, 1500);
        View mango = rowWith(cart, R.id.recyclerProduct, "Mango"), knife = rowWith(cart, R.id.recyclerProduct, "Chef knife");
        // App time is held from the first row's change until the cart it reloads is back in the list.
        com.bellavio.aeon.customer.ui.xbase.BaseAdapter<?, ?, ?> rows = (com.bellavio.aeon.customer.ui.xbase.BaseAdapter<?, ?, ?>)
                ((RecyclerView) cart.findViewById(R.id.recyclerProduct)).getAdapter();
        List<?> before = rows.getData();
        mango.findViewById(R.id.qtyPlus).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        knife.findViewById(R.id.qtyPlus).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(350, TimeUnit.MILLISECONDS);
        for (int i = 0; i < 250 && rows.getData() == before; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        assertTrue(AppHost.settle(() -> !ShadowDialog.getLatestDialog().isShowing()
                && "2".equals(text(rowWith(cart, R.id.recyclerProduct, "Mango"), R.id.qtyProduct))
                && "2".equals(text(rowWith(cart, R.id.recyclerProduct, "Chef knife"), R.id.qtyProduct)), 15000));
    }

    /** The text shown right after a label inside a view (a label precedes its value), or null. */
    private static String after(View root, String label) {
        List<String> shown = AppHost.texts(root);
        int at = shown.indexOf(label);
        return at < 0 || at + 1 == shown.size() ? null : shown.get(at + 1);
    }

    /**
     * The order history lists the member's orders; a new order is cancelled with a reason the member types
     * (only the "Other" reason asks for one) and a delivered one is rated, and each order's page reads the new state
     * and the typed reason back.
     */
    @Test
    public void ordersAreFollowedCancelledAndRated() throws Exception {
        ContainerActivity activity = launchAs("0901234567", "Lan12345");
        placeOrder(activity, "Chef knife");
        AppHost.click(activity, R.id.buttonSeeOrderInformation);
        awaitFragment(activity, OrderDetailsFragment.class);
        AppHost.click(activity, R.id.buttonCancelOrder);
        View cancel = awaitFragment(activity, CancelOrderFragment.class).requireView();
        assertTrue(AppHost.settle(() -> rows(cancel, R.id.recyclerReason) > 0, 10000));
        // The reasons fill the panel the screen shows once they have loaded.
        assertTrue(cancel.findViewById(R.id.contentCancelOrder).getHeight() > 0);
        assertTrue(!cancel.findViewById(R.id.btnCancelOrder).isEnabled());
        AppHost.settle(() -> false, 800);
        rowWith(cancel, R.id.recyclerReason, "I ordered by mistake").findViewById(R.id.radioReasonButton).performClick();
        assertTrue(cancel.findViewById(R.id.btnCancelOrder).isEnabled() && !cancel.findViewById(R.id.inputOtherReason).isShown());
        rowWith(cancel, R.id.recyclerReason, "Other").findViewById(R.id.radioReasonButton).performClick();
        assertTrue(cancel.findViewById(R.id.inputOtherReason).isShown() && !cancel.findViewById(R.id.btnCancelOrder).isEnabled());
        AppHost.type(activity, R.id.reasonCancel, "Found it cheaper");
        assertTrue(cancel.findViewById(R.id.btnCancelOrder).isEnabled());
        AppHost.click(activity, R.id.btnCancelOrder);
        View cancelled = awaitTop(activity, OrderDetailsFragment.class).requireView();
        assertTrue(AppHost.settle(() -> cancelled.findViewById(R.id.buttonCancelOrder).getVisibility() != View.VISIBLE
                && text(cancelled, R.id.currentStatusName).length() > 0
                && AppHost.texts(cancelled).contains(activity.getString(R.string.cancel_order_note, "Found it cheaper")), 15000));
        assertTrue(!cancelled.findViewById(R.id.ratingButton).isShown());
        String cancelledStatus = text(cancelled, R.id.currentStatusName);

        AppHost.click(activity, R.id.imageBack);
        awaitTop(activity, com.bellavio.aeon.customer.ui.main.MainFragment.class);
        AppHost.click(activity, R.id.ic_bill);
        View history = awaitFragment(activity, OrderHistoryFragment.class).requireView();
        assertTrue(AppHost.settle(() -> rows(history, R.id.recyclerOrderHistory) >= 3, 15000));
        // The filter takes its dates from the pickers.
        AppHost.tap(history.findViewById(R.id.imageRight));
        DialogFilterOrderFragment sheet = awaitFragment(activity, DialogFilterOrderFragment.class);
        View filter = sheet.requireView();
        AppHost.tap(filter.findViewById(R.id.contentStartDate));
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2026, 0, 3);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        AppHost.tap(filter.findViewById(R.id.contentEndDate));
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.settle(() -> text(filter, R.id.endDate).length() > 0, 2000));
        assertEquals("3-1-2026", text(filter, R.id.startDate));
        // Applied, it keeps the orders from 3 January on: 100001, not 100000 of the 2nd.
        AppHost.tap(filter.findViewById(R.id.applyFilter));
        assertTrue(AppHost.settle(() -> listTexts(history, R.id.recyclerOrderHistory).stream().anyMatch(t -> t.contains("100001"))
                && listTexts(history, R.id.recyclerOrderHistory).stream().noneMatch(t -> t.contains("100000")), 15000));
        assertTrue(AppHost.texts(rowWith(history, R.id.recyclerOrderHistory, "100001")).contains("03/01/2026"));
        AppHost.tap(rowWith(history, R.id.recyclerOrderHistory, "100001").findViewById(R.id.contentDataOrderHistory));
        View done = awaitTop(activity, OrderDetailsFragment.class).requireView();
        assertTrue(AppHost.settle(() -> done.findViewById(R.id.ratingButton).getVisibility() == View.VISIBLE, 15000));
        // the product's unit label reads its quantity and unit once
        assertTrue(AppHost.settle(() -> listTexts(done, R.id.recyclerProductInOrder).contains("1 kg"), 5000));
        assertTrue(!cancelledStatus.equals(text(done, R.id.currentStatusName)));
        // Its steps fold out under the status, down to the delivery.
        AppHost.click(activity, R.id.buttonExpandOrderStatus);
        assertTrue(AppHost.settle(() -> text(done, R.id.titleExpand).equals(activity.getString(R.string.order_status_hide))
                && AppHost.texts(done.findViewById(R.id.expandOrderStatus)).contains("Delivered"), 5000));
        // Each step is as tall as its name and time: the timeline beside them adds no height.
        RecyclerView steps = laidOut(done, R.id.recyclerOrderStatus);
        for (int i = 0; i < steps.getChildCount(); i++) {
            View step = steps.getChildAt(i);
            assertTrue(step.getHeight() <= step.findViewById(R.id.itemOrderStatusName).getHeight()
                    + step.findViewById(R.id.itemOrderStatusTime).getHeight());
            assertTrue(text(step, R.id.itemOrderStatusTime).length() > 0);
        }
        AppHost.click(activity, R.id.ratingButton);
        awaitTop(activity, RatingOrderFragment.class);
        AppHost.click(activity, R.id.icOrderHappy);
        AppHost.click(activity, R.id.btnRatingOrder);
        View rated = awaitTop(activity, OrderDetailsFragment.class).requireView();
        assertTrue(AppHost.settle(() -> rated.findViewById(R.id.ratingButton).getVisibility() != View.VISIBLE
                && rated.findViewById(R.id.contentRating).getVisibility() == View.VISIBLE, 15000));
        // The order's page is rebuilt by a rotation.
        ContainerActivity rebuilt = AppHost.recreate();
        assertTrue(AppHost.top(rebuilt) instanceof com.bellavio.aeon.customer.ui.main.MainFragment);
    }

    /** From the shopping home: a product found by search, its page opened. */
    private static ProductDetailFragment openProduct(ContainerActivity activity, String product) throws Exception {
        openShopping(activity);
        AppHost.click(activity, R.id.ic_search);
        View search = awaitFragment(activity, SearchShoppingFragment.class).requireView();
        search.findViewById(R.id.editSearchQuery).dispatchTouchEvent(
                android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        View results = awaitFragment(activity, SearchShoppingV2Fragment.class).requireView();
        ((android.widget.EditText) results.findViewById(R.id.editSearchQuery)).setText(product);
        assertTrue(AppHost.settle(() -> listTexts(results, R.id.rvProductSearch).contains(product), 15000));
        AppHost.settle(() -> false, 800);
        rowWith(results, R.id.rvProductSearch, product).performClick();
        return awaitTop(activity, ProductDetailFragment.class);
    }

    /** The note for the order that placeOrder writes in the cart. */
    private static final String NOTE = "Ring at gate B";

    /** Puts a product found by search into the cart and opens the cart, once its address and fee show. */
    private static View openCartWith(ContainerActivity activity, String product) throws Exception {
        openProduct(activity, product);
        AppHost.click(activity, R.id.btn_addProductToCart);
        View added = awaitFragment(activity, AddProductSuccessFragment.class).requireView();
        AppHost.settle(() -> false, 800);
        added.findViewById(R.id.goToMyCart).performClick();
        View cart = awaitTop(activity, CartDetailFragment.class).requireView();
        assertTrue(AppHost.settle(() -> listTexts(cart, R.id.recyclerProduct).contains(product), 15000));
        assertTrue(AppHost.settle(() -> text(cart, R.id.deliveryAddress).length() > 0, 15000));
        assertTrue(AppHost.settle(() -> text(cart, R.id.totalDeliveryFee).length() > 0, 15000));
        return cart;
    }

    /**
     * From the shopping home: a product found by search into the cart, with a note for the order once the delivery
     * fee is known, then the cart through the invoice step and a payment chosen by its row to the success screen; the
     * cart's total and points.
     */
    private static String[] placeOrder(ContainerActivity activity, String product) throws Exception {
        View cart = openCartWith(activity, product);
        // The cart reads from the top: each product with its quantity between minus and plus on one line, then each
        // amount after its label, then the order button.
        View row = rowWith(cart, R.id.recyclerProduct, product);
        assertTrue(row.findViewById(R.id.qtyMinus).getTop() == row.findViewById(R.id.qtyPlus).getTop()
                && row.findViewById(R.id.removeProductFromCart).getWidth() < row.getWidth() / 4);
        List<String> shown = AppHost.texts(cart);
        String totalLabel = activity.getString(R.string.order_label_total);
        assertTrue(shown.toString(), shown.indexOf(product) < shown.indexOf(activity.getString(R.string.order_label_subtotal))
                && shown.indexOf(totalLabel) < shown.indexOf(activity.getString(R.string.label_place_order)));
        assertEquals(text(cart, R.id.orderTotal), after(cart, totalLabel));
        AppHost.type(activity, R.id.customerNoteInCart, NOTE);
        String[] total = {text(cart, R.id.orderTotal), text(cart, R.id.totalPoint)};
        AppHost.click(activity, R.id.createOrder);
        AppHost.settle(() -> AppHost.top(activity) instanceof CreateBillStep1Fragment, 10000);
        if (!(AppHost.top(activity) instanceof CreateBillStep1Fragment)) AppHost.click(activity, R.id.createOrder);
        View bill = awaitTop(activity, CreateBillStep1Fragment.class).requireView();
        // The invoice step: its three marks in a row; its titled tabs only with the VAT switch on, the four fields
        // typed by hand on the first, the photo panel that opens the photo's source only on the second.
        assertTrue(bill.findViewById(R.id.icStep1).getTop() == bill.findViewById(R.id.icStep3).getTop());
        assertTrue(!bill.findViewById(R.id.recyclerManual).isShown());
        AppHost.tap(activity, R.id.billSwitcher);
        assertTrue(text(bill, R.id.manualTitle).length() > 0 && text(bill, R.id.captureTitle).length() > 0);
        AppHost.tap(activity, R.id.captureTitle);
        assertTrue(!bill.findViewById(R.id.recyclerManual).isShown());
        AppHost.tap(activity, R.id.clickEmptyImage);
        awaitFragment(activity, UpdateBillChooseFragment.class).dismiss();
        AppHost.tap(activity, R.id.manualTitle);
        assertTrue(!bill.findViewById(R.id.relativeLayoutCapture).isShown()
                && ((RecyclerView) bill.findViewById(R.id.recyclerManual)).getChildCount() == 4);
        // Each field is named by its label alone: no amount hint in a company or tax field.
        assertTrue(((android.widget.EditText) ((RecyclerView) bill.findViewById(R.id.recyclerManual)).getChildAt(0).findViewById(R.id.billValue)).getHint() == null);
        AppHost.tap(activity, R.id.billSwitcher);
        AppHost.click(activity, R.id.buttonContinueToOrder);
        View pay = awaitTop(activity, CreateBillStep2Fragment.class).requireView();
        // The payment is chosen by tapping its row.
        AppHost.tap(rowWith(pay, R.id.recyclerPayment, activity.getString(R.string.order_vat_payment_vnpay)).findViewById(R.id.containerLayout));
        AppHost.click(activity, R.id.buttonContinueToOrder);
        View success = awaitTop(activity, CreateNewOrderSuccessFragment.class).requireView();
        assertTrue(AppHost.texts(success).stream().anyMatch(t -> t.contains("Riverside Mall")));
        return total;
    }

    /**
     * Launches the app and logs a member in (logging out whoever an earlier test left logged in), typing the OTP
     * the back end sent when it asks to confirm this device.
     */
    static ContainerActivity launchAs(String phone, String password) throws Exception {
        ContainerActivity activity = AppHost.launch();
        if (AppHost.top(activity) instanceof com.bellavio.aeon.customer.ui.main.MainFragment) {
            ((BottomNavigationView) AppHost.top(activity).requireView().findViewById(R.id.bottom_navigation))
                    .setSelectedItemId(R.id.action_other);
            AppHost.click(activity, R.id.itemLogout);
            Class<DialogTwoButtonFragment> ask = DialogTwoButtonFragment.class;
            AppHost.settle(() -> AppHost.shown(activity, ask) != null, 10000);
            AppHost.settle(() -> false, 800);
            AppHost.shown(activity, ask).requireView().findViewById(R.id.buttonConfirmContent).performClick();
            awaitTop(activity, com.bellavio.aeon.customer.ui.account.welcomev2.WelcomeV2Fragment.class);
        }
        AppHost.click(activity, R.id.btn_login);
        awaitTop(activity, com.bellavio.aeon.customer.ui.account.loginv2.LoginVer2Fragment.class);
        AppHost.type(activity, R.id.editPhone, phone);
        AppHost.type(activity, R.id.editPassword, password);
        AppHost.click(activity, R.id.btn_login);
        Class<DialogTwoButtonFragment> ask = DialogTwoButtonFragment.class;
        AppHost.settle(() -> AppHost.shown(activity, ask) != null
                || AppHost.top(activity) instanceof com.bellavio.aeon.customer.ui.main.MainFragment, 20000);
        if (AppHost.top(activity) instanceof com.bellavio.aeon.customer.ui.main.MainFragment) return activity;
        AppHost.settle(() -> false, 800);
        AppHost.shown(activity, ask).requireView().findViewById(R.id.buttonConfirmContent).performClick();
        awaitTop(activity, com.bellavio.aeon.customer.ui.account.loginv2.login_otp.LoginOtpFragment.class);
        String otp = AppHost.lastCode("OTP for " + phone + ": ");
        ((com.bellavio.aeon.customer.customview.OtpView) AppHost.top(activity).requireView().findViewById(R.id.otpView)).setOTP(otp);
        AppHost.click(activity, R.id.btn_confirm_register);
        awaitTop(activity, com.bellavio.aeon.customer.ui.main.MainFragment.class);
        AppHost.settle(() -> false, 1000);
        return activity;
    }


    /**
     * A new delivery address, its region from the pickers (each marks no row before its pick and only the picked
     * row after) and its street from the device's address suggestions, joins the member's list; made the default, it
     * is the default the back end gives back when the list opens again, and the one chosen is the one the shopping home
     * delivers to.
     */
    @Test
    public void deliveryAddressAddedMadeDefaultAndChosen() throws Exception {
        ContainerActivity activity = launchAs("0901234567", "Lan12345");
        Address lake = new Address(Locale.US);
        lake.setFeatureName("12 Lake Street");
        lake.setAddressLine(0, "12 Lake Street");
        lake.setAddressLine(1, "District 7, Ho Chi Minh City");
        lake.setCountryCode("VN");
        shadowOf(GeocoderPlacesClient.device(activity)).setFromLocation(Collections.singletonList(lake));
        View home = openShopping(activity).requireView();
        tap(activity, home.findViewById(R.id.changeDeliveryAddressBtn));
        View list = awaitTop(activity, ListDeliveryFragment.class).requireView();
        assertTrue(AppHost.settle(() -> rows(list, R.id.recyclerDeliveryAddress) > 0, 15000));
        tap(activity, list.findViewById(R.id.addNewDeliveryAddress));
        View form = awaitTop(activity, AddDeliveryAddressFragment.class).requireView();
        // each region picker's list takes its room: rows below the first show whole, and the member taps the second;
        // each picker opens twice: before its pick it marks no row, reopened it marks only the picked one, tapped again
        List<Class<? extends Fragment>> pickers = Arrays.asList(ProvinceFragment.class, DistrictFragment.class, WardFragment.class);
        int[] fields = {R.id.llProvince, R.id.llDistrict, R.id.llWard}, lists = {R.id.recyclerProvince, R.id.recyclerView, R.id.recyclerAddress};
        String name = null;
        for (int open = 0; open < 6; open++) {
            int i = open / 2;
            Class<? extends Fragment> picker = pickers.get(i);
            tap(activity, form.findViewById(fields[i]));
            RecyclerView regions = awaitFragment(activity, picker).requireView().findViewById(lists[i]);
            assertTrue(AppHost.settle(() -> regions.getChildCount() > 1 && AppHost.onScreen(regions.getChildAt(1)), 10000));
            assertEquals(open % 2 == 0 ? Collections.emptyList() : Collections.singletonList(name), IntStream.range(0, regions.getChildCount())
                    .mapToObj(regions::getChildAt).filter(row -> row.findViewById(R.id.img_check).isShown()).map(row -> AppHost.texts(row).get(0)).collect(Collectors.toList()));
            name = AppHost.texts(regions.getChildAt(1)).get(0);
            AppHost.tap(regions.getChildAt(1));
            assertTrue(AppHost.settle(() -> AppHost.shown(activity, picker) == null, 5000) && AppHost.texts(form).contains(name));
        }
        AppHost.type(activity, R.id.edtAddress, "12 Lake");
        assertTrue(AppHost.settle(() -> form.findViewById(R.id.rvListAddress).getVisibility() == View.VISIBLE
                && rows(form, R.id.rvListAddress) > 0, 10000));
        clickRow(form, R.id.rvListAddress, 0);
        View remind = awaitFragment(activity, DialogOneButtonFragment.class).requireView();
        AppHost.settle(() -> false, 800);
        remind.findViewById(R.id.buttonCloseContent).performClick();
        AppHost.click(activity, R.id.btnAddDeliveryAddress);
        awaitTop(activity, ListDeliveryFragment.class);
        assertTrue(AppHost.settle(() -> listTexts(list, R.id.recyclerDeliveryAddress).stream().anyMatch(t -> t.contains("12 Lake Street")), 15000));

        AppHost.settle(() -> false, 800);
        assertTrue(AppHost.clickText(rowWith(list, R.id.recyclerDeliveryAddress, "12 Lake Street"), activity.getString(R.string.label_change)));
        View control = awaitFragment(activity, ControlDeliveryAddressDialogFragment.class).requireView();
        assertEquals(4, AppHost.texts(control).size());
        AppHost.settle(() -> false, 800);
        control.findViewById(R.id.setDefaultDeliveryAddress).performClick();
        AppHost.settle(() -> false, 2000);
        activity.onBackPressed();
        awaitTop(activity, com.bellavio.aeon.customer.ui.main.MainFragment.class);

        AppHost.click(activity, R.id.itemSelectAddress);
        View again = awaitTop(activity, ListDeliveryFragment.class).requireView();
        assertTrue(AppHost.settle(() -> listTexts(again, R.id.recyclerDeliveryAddress).stream().anyMatch(t -> t.contains("12 Lake Street"))
                && rowWith(again, R.id.recyclerDeliveryAddress, "12 Lake Street")
                .findViewById(R.id.contentDefaultDeliveryAddress).getVisibility() == View.VISIBLE, 15000));
        assertTrue(AppHost.texts(rowWith(again, R.id.recyclerDeliveryAddress, "12 Lake Street")).contains(activity.getString(R.string.delivery_default_address)));
        assertEquals(1, listTexts(again, R.id.recyclerDeliveryAddress).stream().filter(t -> t.contains("12 Lake Street")).count());
        AppHost.settle(() -> false, 800);
        rowWith(again, R.id.recyclerDeliveryAddress, "12 Lake Street").performClick();
        AppHost.click(activity, R.id.buttonDeliveryToAddress);
        awaitTop(activity, com.bellavio.aeon.customer.ui.main.MainFragment.class);
        assertTrue(text(home, R.id.textAddressShopping).contains("12 Lake Street"));
    }

    /**
     * Once another address is made the default, deleting the address the shopping home delivers to falls back to
     * the new default, and "deliver to" hands that one to the home.
     */
    @Test
    public void deletingTheChosenAddressFallsBackToTheNewDefault() throws Exception {
        ContainerActivity activity = launchAs("0901234567", "Lan12345");
        View home = openShopping(activity).requireView();
        tap(activity, home.findViewById(R.id.changeDeliveryAddressBtn));
        View list = awaitTop(activity, ListDeliveryFragment.class).requireView();
        assertTrue(AppHost.settle(() -> listTexts(list, R.id.recyclerDeliveryAddress).stream().anyMatch(t -> t.contains("1 Garden Street")), 15000));
        AppHost.settle(() -> false, 800);
        rowWith(list, R.id.recyclerDeliveryAddress, "1 Garden Street").performClick();
        AppHost.click(activity, R.id.buttonDeliveryToAddress);
        awaitTop(activity, com.bellavio.aeon.customer.ui.main.MainFragment.class);
        tap(activity, home.findViewById(R.id.changeDeliveryAddressBtn));
        View again = awaitTop(activity, ListDeliveryFragment.class).requireView();
        assertTrue(AppHost.settle(() -> listTexts(again, R.id.recyclerDeliveryAddress).stream().anyMatch(t -> t.contains("20 Office Road")), 15000));
        AppHost.settle(() -> false, 800);
        assertTrue(AppHost.clickText(rowWith(again, R.id.recyclerDeliveryAddress, "20 Office Road"), activity.getString(R.string.label_change)));
        AppHost.settle(() -> false, 800);
        awaitFragment(activity, ControlDeliveryAddressDialogFragment.class).requireView().findViewById(R.id.setDefaultDeliveryAddress).performClick();
        AppHost.settle(() -> false, 2000);
        assertTrue(AppHost.clickText(rowWith(again, R.id.recyclerDeliveryAddress, "1 Garden Street"), activity.getString(R.string.label_change)));
        AppHost.settle(() -> false, 800);
        awaitFragment(activity, ControlDeliveryAddressDialogFragment.class).requireView().findViewById(R.id.deleteAddress).performClick();
        assertTrue(AppHost.settle(() -> listTexts(again, R.id.recyclerDeliveryAddress).stream().noneMatch(t -> t.contains("1 Garden Street")), 15000));
        AppHost.click(activity, R.id.buttonDeliveryToAddress);
        awaitTop(activity, com.bellavio.aeon.customer.ui.main.MainFragment.class);
        assertTrue(text(home, R.id.textAddressShopping), text(home, R.id.textAddressShopping).contains("20 Office Road"));
    }

    // ---- how a member moves through the screens

    static HomeShoppingFragment openShopping(ContainerActivity activity) throws Exception {
        BottomNavigationView bar = AppHost.top(activity).requireView().findViewById(R.id.bottom_navigation);
        bar.setSelectedItemId(R.id.action_shopping);
        return awaitFragment(activity, HomeShoppingFragment.class);
    }

    static <F extends Fragment> F awaitTop(ContainerActivity activity, Class<F> type) throws Exception {
        assertTrue("top is " + AppHost.top(activity) + ", not " + type.getSimpleName(),
                AppHost.settle(() -> type.isInstance(AppHost.top(activity)) && AppHost.top(activity).getView() != null, 20000));
        return type.cast(AppHost.top(activity));
    }

    static <F extends Fragment> F awaitFragment(ContainerActivity activity, Class<F> type) throws Exception {
        assertTrue("no " + type.getSimpleName() + " shown; top " + AppHost.top(activity),
                AppHost.settle(() -> AppHost.shown(activity, type) != null, 15000));
        return AppHost.shown(activity, type);
    }

    /** Lays a list out on a phone-sized area, so its rows are bound even where its screen gives it no room. */
    static RecyclerView laidOut(View root, int id) {
        RecyclerView list = root.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /** The texts the rows of a list show. */
    static List<String> listTexts(View root, int id) {
        RecyclerView list = laidOut(root, id);
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.addAll(AppHost.texts(list.getChildAt(i)));
        return out;
    }

    /** Opens a product page's filter, types a price range and applies it. */
    static void filterByPrice(ContainerActivity activity, String min, String max) throws Exception {
        AppHost.click(activity, R.id.llSearchManager);
        AppHost.type(activity, R.id.etMinimum, min);
        AppHost.type(activity, R.id.etMaximum, max);
        AppHost.click(activity, R.id.btnAccept);
    }

    /** How many items (rows that are not a header, footer or loading row) a list shows. */
    static int rows(View root, int id) {
        RecyclerView list = laidOut(root, id);
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) if (isItem(list.getChildViewHolder(list.getChildAt(i)))) n++;
        return n;
    }

    static String text(View root, int id) {
        return String.valueOf(((android.widget.TextView) root.findViewById(id)).getText());
    }

    /** Taps the middle of a view through the window, as a finger does: whatever lies there takes the tap. */
    static void tap(ContainerActivity activity, View view) throws Exception {
        AppHost.settle(() -> false, 800);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        AppHost.settle(() -> false, 300);
    }

    /** Clicks the first row of a list whose texts do not contain the given text; returns the row's first text. */
    static String clickRowNot(View root, int id, String not) throws Exception {
        RecyclerView list = laidOut(root, id);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppHost.settle(() -> false, 200);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder == null) continue;
            java.util.List<String> texts = AppHost.texts(holder.itemView);
            if (texts.isEmpty() || texts.contains(not)) continue;
            holder.itemView.performClick();
            return texts.get(0);
        }
        throw new AssertionError("no other row in " + list);
    }

    /** Whether a row holds an item (not the list's header, footer or loading row). */
    static boolean isItem(RecyclerView.ViewHolder holder) {
        String kind = holder.getClass().getSimpleName();
        return !kind.contains("Header") && !kind.contains("Footer") && !kind.contains("Loading");
    }

    /** Clicks the item at the given place among a list's items. */
    static void clickRow(View root, int id, int item) throws Exception {
        AppHost.settle(() -> false, 800);
        RecyclerView list = laidOut(root, id);
        int seen = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (isItem(holder) && seen++ == item) {
                holder.itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no item " + item + " in " + listTexts(root, id));
    }

    /** The first item row of a list that shows the given text. */
    static View rowWith(View root, int id, String text) {
        RecyclerView list = laidOut(root, id);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (isItem(list.getChildViewHolder(list.getChildAt(i)))
                    && AppHost.texts(list.getChildAt(i)).stream().anyMatch(t -> t.contains(text))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text + " in " + listTexts(root, id));
    }

}
