/*
 * Holds the full record of one dish as Gson reads it. It uses the same food_uuid, name and
 * url_image keys as the list entry FoodResponse, and adds a long description and two nested lists,
 * ingredients and spices, each parsed into its own response type. Fields stay null when their key
 * is missing, and nothing here joins or checks them.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping.dishV2.detaildish;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.IngredientInDishResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.SpiceDishResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A dish with its recipe, ingredients and spices.
 */
public class DishDetailResponse extends BaseResponse {

    @SerializedName("food_uuid")
    private String foodUuid;

    @SerializedName("name")
    private String name;

    @SerializedName("url_image")
    private String urlImage;

    @SerializedName("full_description")
    private String fullDescription;

    /**
     * This is null rather than an empty list when the JSON lacks the key, and the spices list
     * below behaves the same way.
     */
    @SerializedName("ingredients")
    private List<IngredientInDishResponse> ingredients;

    @SerializedName("spices")
    private List<SpiceDishResponse> spices;

    public DishDetailResponse() {
    }

    public String getFoodUuid() {
        return foodUuid;
    }

    public String getName() {
        return name;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public String getFullDescription() {
        return fullDescription;
    }

    public List<IngredientInDishResponse> getIngredients() {
        return ingredients;
    }

    public List<SpiceDishResponse> getSpices() {
        return spices;
    }
}
