/*
 * Shows a list of vouchers, each with a rendered barcode image, its barcode text and a check box,
 * and keeps a running count of the checked ones. The check state lives in each ModelVoucher's
 * isScan flag, which both bulk methods and row taps change. countCheck is kept beside those flags
 * and is passed, together with the list size, to ItemListener.onCheckChange after each single-row
 * toggle. Rows and the footer are built from their own layouts through the BaseAdapter hooks.
 */
package com.bellavio.aeon.customer.ui.voucher.use.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.lib.barcode.render.AppBarCodeRender;
import com.bellavio.aeon.customer.lib.barcode.render.BarCodeRender;
import com.bellavio.aeon.customer.lib.barcode.render.BarCodeRenderCallBack;
import com.bellavio.aeon.customer.ui.voucher.model.ModelVoucher;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;
import com.bellavio.aeon.customer.utils.AppLogger;
import com.bellavio.aeon.customer.utils.data.StringUtil;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class UseVoucherAdapter extends BaseAdapter<UseVoucherAdapter.ItemViewHolder, UseVoucherAdapter.ItemListener, ModelVoucher> {

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_voucher_use));
    }

    @Override
    protected FooterViewHolder getFooterViewHolder(ViewGroup parent) {
        return new FooterViewHolder(createView(parent, R.layout.item_voucher_use_footer));
    }

    /**
     * Reports the checked count and the total list size after a single row is toggled; the bulk
     * select and clear methods do not call it.
     */
    public interface ItemListener extends BaseItemListener {

        void onCheckChange(int countCheck, int countAll);
    }

    /**
     * Number of checked vouchers: the bulk methods set it directly, each row toggle moves it by
     * one, and it is kept at zero or above.
     */
    int countCheck = 0;

    @Override
    public void clearData() {
        // Reset before super.clearData so the old count does not carry over to new data.
        countCheck = 0;
        isClearData = true;
        super.clearData();
    }

    @Override
    public void addData(List<ModelVoucher> datas) {
        isClearData = false;
        super.addData(datas);
    }


    private boolean isClearData = false;

    /**
     * Unchecks every voucher, resets the count and redraws all rows; unlike unSelectAllVoucher, it
     * also raises isClearData.
     */
    public void clearScanItem() {
        for (ModelVoucher item : data) {
            item.isScan = false;
        }
        countCheck = 0;
        isClearData = true;
        notifyDataSetChanged();
    }

    /**
     * Returns the checked vouchers in list order, or an empty list when none are checked.
     */
    public List<ModelVoucher> getScanItems() {
        List<ModelVoucher> items = new ArrayList<>();
        for (ModelVoucher item : data) {
            if (item.isScan) {
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Checks every voucher and sets the count to the list size, so five rows give countCheck 5;
     * the listener is not called.
     */
    public void selectAllVoucher() {
        for (ModelVoucher item : data) {
            item.isScan = true;
        }
        countCheck = data.size();
        notifyDataSetChanged();
    }

    public void unSelectAllVoucher() {
        for (ModelVoucher item : data) {
            item.isScan = false;
        }
        countCheck = 0;
        notifyDataSetChanged();
    }

    public class ItemViewHolder extends BaseItemViewHolder {

        @BindView(R.id.imageBarcode)
        ImageView imageBarcode;
        @BindView(R.id.textBarcode)
        TextView textBarcode;
        @BindView(R.id.checkBox)
        CheckBox checkBox;
        @BindView(R.id.avoidScan)
        View avoidScan;
        @BindView(R.id.barcodeContent)
        View barcodeContent;
        @BindView(R.id.imageLogo)
        View imageLogo;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            // The check box's delayed click is the one path into doCheckItem.
            checkBox.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    doCheckItem();
                }
            });
            // A tap anywhere on the row is forwarded to the check box, so both kinds of tap go
            // through doCheckItem exactly once.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    checkBox.performClick();
                }
            });
        }

        /**
         * Flips the voucher's flag, redraws the row, then moves the count by one. For example,
         * with 2 of 5 checked, checking a third calls onCheckChange(3, 5).
         */
        private void doCheckItem() {
            // currentDataPosition() from the base holder indexes data, while the redraw below uses
            // getAdapterPosition().
            ModelVoucher voucher = data.get(currentDataPosition());
            voucher.isScan = !voucher.isScan;
            notifyItemChanged(getAdapterPosition());

            if (voucher.isScan) {
                countCheck = countCheck + 1;
            } else {
                countCheck = countCheck - 1;
            }
            // Floors the count at zero in case it has fallen out of step with the flags.
            if (countCheck < 0) countCheck = 0;

            if (itemListener != null) {
                itemListener.onCheckChange(countCheck, data.size());
            }
        }

        @Override
        protected void bindData(final int position) {
            super.bindData(position);
            ModelVoucher voucher = data.get(position);

            textBarcode.setText(StringUtil.get(voucher.barcode));
            // The check box is restored from the model because holders are reused for other rows.
            checkBox.setChecked(voucher.isScan);

            // A new renderer is made on each bind, and its callback sets the bitmap on this
            // holder's image view when the bitmap arrives.
            BarCodeRender barCodeRender = new AppBarCodeRender();
            barCodeRender.setCallBack(new BarCodeRenderCallBack() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    ImageUtils.loadImage(imageBarcode, bitmap);
                }

                @Override
                public void onError(String message) {
                    AppLogger.error(message);
                }
            });
            // A null barcode clears the image, so a reused row does not keep the previous
            // voucher's barcode.
            if (voucher.barcode != null) {
                barCodeRender.render(voucher.barcode, 0, 1200, 400);
            } else {
                imageBarcode.setImageDrawable(null);
            }
        }
    }
}
