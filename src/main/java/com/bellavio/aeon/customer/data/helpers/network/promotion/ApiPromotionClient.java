/*
 * Retrofit service interface for promotion content: it lists events with query parameters, fetches
 * one event by id and fetches one fixed page, alongside shared header, media-type and
 * response-code constants for callers.
 */
package com.bellavio.aeon.customer.data.helpers.network.promotion;

import com.bellavio.aeon.customer.data.helpers.network.response.mailer.MailerResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.promotion.PromotionResponse;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ApiPromotionClient {

    /**
     * Interface fields are implicitly public, static and final, so every constant here is shared
     * by all users of the interface.
     */
    MediaType MEDIA_TYPE_IMAGE = MediaType.parse("image/png");
    String HEADER_CONTENT_TYPE_VALUE = "application/x-www-form-urlencoded";
    /**
     * The trailing space lets a token be appended directly after the scheme word.
     */
    String HEADER_HEAD_TOKEN = "BEARER ";
    String HEADER_AUTHORIZATION = "Authorization";
    String HEADER_LANG = "Accept-Language";
    String HEADER_API_KEY = "x-api-key";
    String HEADER_CONTENT_TYPE = "Content-Type";
    String RESPONSE_MESSAGE_OK = "OK ";


    String UPLOAD_IMAGE_PART = "file\"; filename=\"_img.png\" ";
    String ERROR_MESSAGE_MAX_PAGE = "rest_post_invalid_page_number";
    /* Response code */
    int RESPONSE_CODE_SUCCESS = 200;
    int RESPONSE_CODE_BAD_REQUEST = 400;
    int RESPONSE_CODE_INVALID_TOKEN = 401;
    String HEADER_CONTENT_TYPE_IMAGE = "multipart/form-data";
    String HEADER_CONTENT_TYPE_VALUE_JSON = "application/json";
    /**
     * The leading slash makes Retrofit resolve the path from the host root, dropping any path on
     * the base URL.
     */
    @GET("/wp-json/wp/v2/event")
    Call<List<PromotionResponse>> getPromotionList(@QueryMap HashMap<String, String> params);

    @GET("/wp-json/wp/v2/pages/7")
    Call<MailerResponse> getMailer();

    /**
     * Retrofit substitutes id into the {id} segment and URL-encodes it; the query map entries are
     * added as query parameters.
     */
    @GET("/wp-json/wp/v2/event/{id}")
    Call<PromotionResponse> getPromotionDetail(@Path("id") String id, @QueryMap HashMap<String, String> params);
}
