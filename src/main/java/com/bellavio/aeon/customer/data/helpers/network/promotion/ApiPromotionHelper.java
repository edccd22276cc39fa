/*
 * Promotion API helper built on BaseApiHelper: it supplies the host, the Retrofit interface class,
 * the callback wrapper and the headers. Each public method builds a call from ApiPromotionClient
 * and hands it, with the caller's callback, to processRequest. The query maps come from getParams
 * applied to a promotion param object.
 */
package com.bellavio.aeon.customer.data.helpers.network.promotion;

import com.bellavio.aeon.customer.AppConfigs;
import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.CallBackHandler;
import com.bellavio.aeon.customer.data.helpers.network.base.ApiCallback;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseApiHelper;
import com.bellavio.aeon.customer.data.helpers.network.param.promotion.PromotionDetailParam;
import com.bellavio.aeon.customer.data.helpers.network.param.promotion.PromotionParam;
import com.bellavio.aeon.customer.data.helpers.network.response.mailer.MailerResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.promotion.PromotionResponse;

import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;

public class ApiPromotionHelper extends BaseApiHelper<ApiPromotionClient> {

    /**
     * Language code passed into every PromotionParam built below.
     */
    private static final String DEFAULT_LANG = "vi";

    public ApiPromotionHelper(OkHttpClient okHttpClient) {
        super(okHttpClient);
    }

    @Override
    protected String provideHost() {
        return AppConfigs.host("https://www.retail-portal.example/");
    }

    @Override
    protected Class<ApiPromotionClient> provideClient() {
        return ApiPromotionClient.class;
    }

    @Override
    protected <R> ApiCallback handle(DataCallBack<R> dataCallBack) {
        // The explicit type argument ties the returned callback to the same result type R as
        // dataCallBack.
        return CallBackHandler.<R>handle(this, dataCallBack);
    }

    @Override
    protected HashMap<String, Object> getHeaders(String token) {

        // A fresh empty map on each call, so this helper adds no headers of its own whatever the
        // token.
        HashMap<String, Object> headers = new HashMap<>();
        return headers;
    }

    public void getBannerListORO(String languageCode, String page, DataCallBack<List<PromotionResponse>> callback) {
        // Same request as getPromotionList except that the last constructor argument is "5" rather
        // than "10".
        processRequest(getClient().getPromotionList(getParams(new PromotionParam("", DEFAULT_LANG, page, "5"))), callback);
    }

    public void getPromotionList(String languageCode, String page, DataCallBack<List<PromotionResponse>> callback) {
        processRequest(getClient().getPromotionList(getParams(new PromotionParam("", DEFAULT_LANG, page, "10"))), callback);
    }

    public void getMyPromotionList(String languageCode, String event_Category, String page, DataCallBack<List<PromotionResponse>> callback) {
        // Adds event_Category to the param ahead of page; the rest matches getPromotionList.
        processRequest(getClient().getPromotionList(getParams(new PromotionParam("", DEFAULT_LANG, event_Category, page, "10"))), callback);
    }

    public void getMailer(DataCallBack<MailerResponse> callback) {
        processRequest(getClient().getMailer(), callback);
    }

    public void getPromotionDetail(String langcode, String id, DataCallBack<PromotionResponse> callback) {
        // The id goes into the URL path, while the query map comes from a PromotionDetailParam
        // built with an empty string.
        processRequest(getClient().getPromotionDetail(id, getParams(new PromotionDetailParam(""))), callback);
    }
}
