/*
 * Wraps the keyword list found under the param key; each KeyWord is parsed by Gson into its id and
 * name.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Popular search keywords of the shop.
 */
public class KeyWordResponse extends BaseResponse {

    @SerializedName("param")
    private List<KeyWord> param;

    public KeyWordResponse() {
    }

    public List<KeyWord> getParam() {
        return param;
    }

    /**
     * A popular search keyword.
     */
    public static class KeyWord extends BaseResponse {
        /**
         * This is boxed, so an absent id stays null; callers must check it before unboxing.
         */
        @SerializedName("id")
        private Integer id;
        @SerializedName("name")
        private String name;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
