/*
 * Carries the page index for the container to show. The no-argument constructor leaves it at 0,
 * the number page.
 */
package com.bellavio.aeon.customer.ui.voucher.add.container;

public class ChangePageEvent {

    public int page;

    public ChangePageEvent() {

    }

    public ChangePageEvent(int page) {
        this.page = page;
    }

}
