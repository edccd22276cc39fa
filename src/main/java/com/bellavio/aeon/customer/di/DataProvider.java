/*
 * Hands out process-wide shared objects for data access: the data manager, preferences, two API
 * helpers and two Room-backed cart repositories. Each cached provider builds its object on first
 * call and keeps it in a static field, holding the class lock while it does so. setContext must
 * run before providePrefs, providerRepository or providerMainRepository is first called, because
 * those build from the stored Context. release clears only the Context and leaves every cached
 * object in place.
 */
package com.bellavio.aeon.customer.di;

import android.content.Context;

import com.bellavio.aeon.customer.data.AppDataManager;
import com.bellavio.aeon.customer.data.DataManager;
import com.bellavio.aeon.customer.data.helpers.local.prefs.PreferencesHelper;
import com.bellavio.aeon.customer.data.helpers.network.aeon.ApiHelper;
import com.bellavio.aeon.customer.data.helpers.network.promotion.ApiPromotionHelper;
import com.bellavio.aeon.customer.data.room.mainproductincart.MainProductInCartRoomDb;
import com.bellavio.aeon.customer.data.room.mainproductincart.control.MainProductInCartLocalDataSource;
import com.bellavio.aeon.customer.data.room.mainproductincart.control.MainProductInCartRepository;
import com.bellavio.aeon.customer.data.room.productincart.ProductInCartRoomDb;
import com.bellavio.aeon.customer.data.room.productincart.control.ProductInCartLocalDataSource;
import com.bellavio.aeon.customer.data.room.productincart.control.ProductInCartRepository;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class DataProvider {

    private static Context context;
    private static DataManager dataManager;
    private static PreferencesHelper preferencesHelper;
    private static ApiHelper apiHelper;
    private static ApiPromotionHelper apiPromotionHelper;
    private static ProductInCartRepository mProductInCartRepository;
    private static MainProductInCartRepository mainProductInCartRepository;

    private DataProvider() {

    }

    public static void setContext(Context context) {
        DataProvider.context = context;
    }

    /**
     * Cached helpers are not reset here. Any provider whose object is still null would afterwards
     * be handed a null Context when it builds.
     */
    public static void release() {
        DataProvider.context = null;
    }

    public static synchronized DataManager provideDataManager() {
        // The null check runs inside a static synchronized method, so concurrent first calls still
        // create just one AppDataManager.
        if (dataManager == null){
            dataManager = new AppDataManager();
        }
        return dataManager;
    }

    public static Context provideContext() {
        return context;
    }

    public static synchronized PreferencesHelper providePrefs() {
        if (preferencesHelper == null){
            preferencesHelper = new PreferencesHelper(provideContext());
        }
        return preferencesHelper;
    }

    public static synchronized ApiHelper provideApi() {
        if (apiHelper == null){
            apiHelper = new ApiHelper(provideHttpClient());
        }
        return apiHelper;
    }

    /**
     * Reads the context field directly. The DAO comes from the Room database's getInstance, is
     * wrapped by the local data source's getInstance, and that is wrapped by the repository's
     * getInstance.
     */
    public static synchronized ProductInCartRepository providerRepository() {
        if (mProductInCartRepository == null){
            mProductInCartRepository = ProductInCartRepository.getInstance(ProductInCartLocalDataSource.getInstance(
                    ProductInCartRoomDb.getInstance(context).productInCartDao()));
        }
        return mProductInCartRepository;
    }

    public static synchronized MainProductInCartRepository providerMainRepository() {
        if (mainProductInCartRepository == null){
            // Same nesting as providerRepository, reached through the Kotlin Companion objects.
            mainProductInCartRepository = MainProductInCartRepository.Companion.getInstance(MainProductInCartLocalDataSource.Companion.getInstance(
                    MainProductInCartRoomDb.getInstance(context).mainProductInCartDao()));
        }
        return mainProductInCartRepository;
    }

    /**
     * Neither cached nor synchronized. Each call builds a new client with 30-second connect, write
     * and read timeouts, so provideApi and provideApiPromotion each get a separate client.
     */
    public static OkHttpClient provideHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // Every request made through this client gets the same fixed User-Agent header
                    // before the chain proceeds.
                    Request request = chain.request().newBuilder()
                            .addHeader("User-Agent", "com.bellavio.aeon.customer/1.5.3/Android/RELEASE")
                            .build();
                    return chain.proceed(request);
                }).build();
    }

    public static synchronized ApiPromotionHelper provideApiPromotion() {
        if (apiPromotionHelper == null){
            apiPromotionHelper = new ApiPromotionHelper(provideHttpClient());
        }
        return apiPromotionHelper;
    }
}
