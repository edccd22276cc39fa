package com.bellavio.aeon.customer.ui.home.shopping.adapter.event;

/**
 * The shopping guide detail list: the same header and category rows as an event's, for a guide,
 * which has no countdown.
 */
public class ListCategoryInShoppingGuideAdapter extends ListCategoryInEventAdapter {

    public interface ItemListener extends ListCategoryInEventAdapter.ItemListener {
        /**
         * A guide's header has no running countdown, so there is nothing to do here.
         */
        @Override
        default void onCountDownFinished() {
        }
    }
}
