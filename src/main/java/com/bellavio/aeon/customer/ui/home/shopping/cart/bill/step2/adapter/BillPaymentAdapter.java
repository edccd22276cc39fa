/*
 * Shows payment methods as selectable rows, with the selected flag stored on the Payment enum
 * constants rather than in the adapter. A row click marks its method selected and reports the
 * previous position and the method id through ItemListener. It then redraws the row and remembers
 * it as the new previous position. A bind carrying any payload clears that row's selection, which
 * is how an earlier choice is turned off. The enum flags are shared by every adapter that uses
 * them, and resetPayments restores the default of COD alone selected.
 */
package com.bellavio.aeon.customer.ui.home.shopping.cart.bill.step2.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.List;

public class BillPaymentAdapter extends RecyclerView.Adapter<BillPaymentAdapter.ItemViewHolder> {

    private List<Payment> payments;
    /**
     * Position of the row currently treated as selected. It starts at 0, and a click on that same
     * position is ignored.
     */
    private int oldPosition = 0;
    private ItemListener listener;

    public BillPaymentAdapter(List<Payment> payments, ItemListener listener) {
        this.payments = payments;
        this.listener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_bill_payment, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }

    public List<Payment> getPayments() {
        return payments;
    }

    /**
     * Any non-empty payload forces the item unselected before redrawing. With no payload, the
     * superclass falls back to the full two-argument bind.
     */
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position, List<Object> payloads) {
        if (!payloads.isEmpty()){
            Payment item = payments.get(position);
            item.isSelect = false;
            holder.updateItem(item);
        }else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    public class ItemViewHolder extends BaseAdapter.BaseItemViewHolder {
        @BindView(R.id.containerLayout)
        RelativeLayout containerLayout;
        @BindView(R.id.paymentIcon)
        ImageView paymentIcon;
        @BindView(R.id.content)
        AeonTextView content;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
        }

        @Override
        protected void bindData(int position) {
            // position is captured by the click listener below, so the click acts on the index the
            // row had when it was bound.
            Payment item = payments.get(position);
            updateItem(item);
            containerLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    if (listener == null||oldPosition==position) return;
                    item.isSelect = true;
                    // The listener receives the position being left together with the method id.
                    // The newly chosen row is redrawn on the next line.
                    listener.selectPayment(oldPosition, item.id);
                    updateItem(payments.get(position));
                    oldPosition = position;
                }
            });
        }

        /**
         * Text colour, the container's selected state and the choice between the two icons all
         * follow isSelect.
         */
        public void updateItem(Payment item) {
            content.setText(item.name);
            content.setTextColor(ContextCompat.getColor(content.getContext(),
                    item.isSelect?R.color.colorTextPrimary:R.color.textPrice));
            containerLayout.setSelected(item.isSelect);
            ImageUtils.loadImageDrawable(content.getContext(), paymentIcon,
                    item.isSelect ? item.iconSelect : item.iconUnSelect);
        }
    }

    public interface ItemListener {
        void selectPayment(int oldPosition, int paymentType);
    }

    public enum Payment {
        COD(0, R.drawable.ic_cod_choose, R.drawable.ic_cod_unchoose, R.string.order_vat_payment_cod_cash,true),
        TRANSFER(1, R.drawable.ic_transfer_choose, R.drawable.ic_transfer_unchoose, R.string.order_vat_payment_bank_transfer,false),
        VNPAY(2, R.drawable.ic_vnpay_choose, R.drawable.ic_vnpay_unchoose, R.string.order_vat_payment_vnpay,false),
        MOMO(3, R.drawable.ic_momo_choose, R.drawable.ic_momo_unchoose, R.string.order_vat_payment_momo,false),
        MOCA(4, R.drawable.ic_grab_pay_choose, R.drawable.ic_grab_pay_unchoose, R.string.order_vat_payment_moca_grab,false);

        public int id;
        public int name;
        public boolean isSelect;

        int iconSelect, iconUnSelect;

        Payment(int id, int iconSelect, int iconUnSelect, int name,boolean isSelect) {
            this.id = id;
            this.iconSelect = iconSelect;
            this.iconUnSelect = iconUnSelect;
            this.name = name;
            this.isSelect = isSelect;
        }

        public static void resetPayments() {
            for (Payment item : values()) {
                // Example: after the user picks MOMO, resetting leaves COD true and MOMO and every
                // other constant false.
                item.isSelect = item == COD;
            }
        }

        /**
         * An id matching no constant, such as 7, yields COD rather than null.
         */
        public static Payment find(int id) {
            for (Payment item : values()) {
                if (item.id == id) return item;
            }
            return COD;
        }
    }
}
