/*
 * Shows the best-seller products as a list of ProductResponse rows, with a footer and an
 * empty-state layout supplied through the base adapter hooks. Each ItemViewHolder fills one row
 * with the name, the normal and promotion prices, the unit, the first image, the favorite icon, a
 * divider and an add-to-cart button. Row, favorite and add-to-cart clicks pass the item at the
 * holder's position to ItemListener, which decides what each action does.
 */
package com.bellavio.aeon.customer.ui.home.shopping.product.bestseller.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;
import com.bellavio.aeon.customer.utils.data.StringFormat;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class BestSellerProductAdapter extends BaseAdapter<BestSellerProductAdapter.ItemViewHolder, BestSellerProductAdapter.ItemListener,
    ProductResponse> {

  @Override protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
    return new ItemViewHolder(createView(parent, R.layout.item_product_vertical));
  }

  @Override protected FooterViewHolder getFooterViewHolder(ViewGroup parent) {
    return new FooterViewHolder(createView(parent, R.layout.item_branch_promotion_footer));
  }

  @Override protected EmptyViewHolder getEmptyViewHolder(ViewGroup parent) {
    return new EmptyViewHolder(createView(parent, R.layout.layout_empty_products));
  }

  public interface ItemListener extends BaseItemListener {

    void onItemClicked(ProductResponse productResponse);

    void onFavoriteClicked(ProductResponse productResponse);

    void onClickAddtoCard(ProductResponse productResponse);
  }

  public class ItemViewHolder extends BaseItemViewHolder {

    @BindView(R.id.imgProductItem) ImageView imgProductItem;

    @BindView(R.id.imgProductFavorite) ImageView imgProductFavorite;

    @BindView(R.id.titleProductItem) AeonTextView titleProductItem;

    @BindView(R.id.normalPriceProductItem) AeonTextView normalPriceProductItem;

    @BindView(R.id.unitProductItem) AeonTextView unitProductItem;

    @BindView(R.id.discountPriceProductItem) AeonTextView discountPriceProductItem;

    @BindView(R.id.percentDiscountProductItem) AeonTextView percentDiscountProductItem;

    @BindView(R.id.addToCartProductItem) AeonButton addToCartProductItem;

    @BindView(R.id.viewLineDivide) View viewLineDivide;

    @BindView(R.id.layoutFavorite) LinearLayout layoutFavorite;

    /**
     * The value is inverted: false means the row shows the red favorited icon, and true means it
     * shows the empty one. Both bindData and the favorite click keep that pairing.
     */
    private boolean isSelect = false;

    public ItemViewHolder(View itemView) {
      super(itemView);
    }

    @Override protected void setupView() {
      itemView.setOnClickListener(new OnClickListener() {
        @Override public void onDelayedClick(View v) {
          itemListener.onItemClicked(data.get(position));
        }
      });

      // The icon flips as soon as the tap is reported to the listener, without waiting for any
      // result. A red icon (isSelect false) becomes empty and sets isSelect to true, and the
      // reverse also holds.
      layoutFavorite.setOnClickListener(new OnClickListener() {
        @Override public void onDelayedClick(View v) {
          itemListener.onFavoriteClicked(data.get(position));
          if (!isSelect) {
            imgProductFavorite.setImageResource(R.drawable.ic_favorite_none_v2);
            isSelect = true;
          } else {
            imgProductFavorite.setImageResource(R.drawable.ic_favorite_red_v2);
            isSelect = false;
          }
        }
      });

      addToCartProductItem.setOnClickListener(new OnClickListener() {
        @Override public void onDelayedClick(View v) {
          itemListener.onClickAddtoCard(data.get(position));
        }
      });
    }

    @Override protected void bindData(int position) {
      super.bindData(position);

      ProductResponse productResponse = data.get(position);

      titleProductItem.setText(productResponse.getName());

      // Any exception while binding is printed and the rest of the steps are skipped. Because
      // holders are reused, views after the failing step can still show the previous row's values.
      try {
        checkPrice(productResponse);

        checkPromotionPrice(productResponse);

        // The URL field may hold several URLs separated by commas, and only the first is loaded:
        // "a.jpg,b.jpg" loads "a.jpg". A null or empty field leaves the image as it was, and any
        // load error is ignored.
        if (productResponse.getUrlImage() != null && !productResponse.getUrlImage().equals("")) {
          try {
            ArrayList<String> images =
                new ArrayList<String>(Arrays.asList(productResponse.getUrlImage().split(",")));
            ImageUtils.loadImage(imgProductItem, images.get(0));
          } catch (Exception ex) {

          }
        }

        // A null favorited value leaves both the icon and isSelect as they were from the last row
        // this holder showed. A value of 1 shows red, and any other value shows empty.
        if (productResponse.getFavorited() != null) {
          if (productResponse.getFavorited() == 1) {
            imgProductFavorite.setImageResource(R.drawable.ic_favorite_red_v2);
            isSelect = false;
          } else {
            imgProductFavorite.setImageResource(R.drawable.ic_favorite_none_v2);
            isSelect = true;
          }
        }

        // Only the first row shows the divider line.
        if (position == 0) {
          viewLineDivide.setVisibility(View.VISIBLE);
        } else {
          viewLineDivide.setVisibility(View.GONE);
        }

        checkProductStatus(productResponse);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }

    /**
     * This runs before checkPromotionPrice, which can hide the normal price again when there is no
     * promotion price.
     */
    private void checkPrice(ProductResponse productResponse) {
      if (productResponse.getPrice() != null) {
        normalPriceProductItem.setVisibility(View.VISIBLE);
        normalPriceProductItem.setText(StringFormat.getStringWithMoneyStyle(productResponse.getPrice().longValue()));
        normalPriceProductItem.setUnderLine(true);
      }
      else {
        normalPriceProductItem.setVisibility(View.GONE);
      }
    }

    private void checkPromotionPrice(ProductResponse productResponse) {
      // With a promotion, the normal price stays visible and the promotion price goes in the
      // discount field, for example normal 100000 with discount 80000. The unit is written as "/"
      // plus the unit name, such as "/kg".
      if (productResponse.getPromotionPrice() != null) {
        percentDiscountProductItem.setVisibility(View.VISIBLE);
        normalPriceProductItem.setVisibility(View.VISIBLE);
        unitProductItem.setText("/" + productResponse.getUnitName());
        discountPriceProductItem.setText(StringFormat.getStringWithMoneyStyle(productResponse.getPromotionPrice().longValue()));
        percentDiscountProductItem.setText(productResponse.getDiscountPercent());
      } else {
        // Without a promotion, the regular price moves into the discount field, so a single price
        // is shown, and the normal price and percentage views are hidden. A null price leaves the
        // discount text empty.
        unitProductItem.setText(productResponse.getDefaultUnit(getmContext()));
        normalPriceProductItem.setVisibility(View.GONE);
        discountPriceProductItem.setText(productResponse.getPrice() != null
            ? StringFormat.getStringWithMoneyStyle(productResponse.getPrice().longValue()) : "");
        percentDiscountProductItem.setVisibility(View.GONE);
      }
    }

    private void checkProductStatus(ProductResponse productResponse){
      // Expired (1) takes priority over out of stock (1), but both disable the button the same
      // way. The last branch turns the button back on, because a reused holder may have been
      // disabled for an earlier row. The button label is the same in all three branches.
      if (productResponse.getExpired() != null && productResponse.getExpired() == 1) {
        addToCartProductItem.setEnabled(false);
        addToCartProductItem.setClickable(false);
        addToCartProductItem.setText(R.string.product_details_add_to_cart);
      } else if (productResponse.getOutStock() != null && productResponse.getOutStock() == 1) {
        addToCartProductItem.setEnabled(false);
        addToCartProductItem.setClickable(false);
        addToCartProductItem.setText(R.string.product_details_add_to_cart);
      } else {
        addToCartProductItem.setEnabled(true);
        addToCartProductItem.setClickable(true);
        addToCartProductItem.setText(R.string.product_details_add_to_cart);
      }
    }
  }
}
