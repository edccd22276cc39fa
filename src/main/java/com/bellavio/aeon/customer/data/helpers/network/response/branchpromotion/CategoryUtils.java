/*
 * Copies category names onto promotions by matching each promotion's category code against a
 * category list held in a static field. setListCategory must run first; until it stores a
 * non-empty list, both methods return their input unchanged.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.branchpromotion;

import java.util.List;

public class CategoryUtils {

    /**
     * Shared by every caller in the process and replaced as a whole by the setter, which stores
     * the given list itself.
     */
    private static List<CategoryResponse> listCategory;

    public static void setListCategory(List<CategoryResponse> listCategory) {
        CategoryUtils.listCategory = listCategory;
    }

    public static List<BranchPromotion> addCategoryNameToListBranchPromotion(List<BranchPromotion> listPromotionInput) {
        if (listCategory == null)
            return listPromotionInput;
        if (listCategory.isEmpty())
            return listPromotionInput;
        // Checked after the category checks, but a null input comes back as null on every path.
        if (listPromotionInput == null)
            return null;
        for (BranchPromotion promotion : listPromotionInput) {
            for (CategoryResponse category : listCategory) {
                // Codes compare case-insensitively and the first matching category wins. A
                // promotion with no match keeps whatever name it already had.
                if (category.getCode().equalsIgnoreCase(promotion.getCategoryCode())) {
                    promotion.setCategoryName(category.getName());
                    break;
                }
            }
        }
        return listPromotionInput;
    }

    public static BranchPromotionDetailResponse addCategoryNameToPromotionDetail(BranchPromotionDetailResponse promotionDetailInput) {
        if (listCategory == null)
            return promotionDetailInput;
        if (listCategory.isEmpty())
            return promotionDetailInput;
        for (CategoryResponse category : listCategory) {
            if (category.getCode().equalsIgnoreCase(promotionDetailInput.getCategoryCode())) {
                promotionDetailInput.setCategoryName(category.getName());
                break;
            }
        }
        return promotionDetailInput;
    }

}
