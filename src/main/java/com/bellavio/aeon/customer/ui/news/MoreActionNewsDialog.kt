/*
 * A bottom-level action dialog with two buttons, each of which runs the matching constructor
 * lambda and then dismisses the dialog. The buttons are looked up lazily from the fragment's view,
 * and setupViews attaches the listeners to them.
 */
package com.bellavio.aeon.customer.ui.news

import android.view.View
import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.customview.AeonButton
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment

class MoreActionNewsDialog(val read: () -> Unit, val delete: () -> Unit) : BaseDialogFragment<NewsContract.Presenter<*>>() {

    /**
     * The lookup runs once, on first access; whatever it returns, including null, is kept for the
     * fragment's lifetime.
     */
    private val btnReadAll: AeonButton? by lazy { view?.findViewById<AeonButton>(R.id.btnReadAll) }
    private val btnDeleteAll: AeonButton? by lazy { view?.findViewById<AeonButton>(R.id.btnDeleteAll) }

    override fun setupViews(view: View) {
        clickView()
    }

    private fun clickView() {
        // A null button is skipped without error, so that action is then not wired.
        btnReadAll?.setOnClickListener {
            read()
            dismiss()
        }
        btnDeleteAll?.setOnClickListener {
            delete()
            dismiss()
        }
    }

    override fun provideLayout(): Int = R.layout.fragment_dialog_more_action

    override fun providePresenter(): Class<NewsContract.Presenter<*>> = NewsContract.Presenter::class.java

    override fun beginFlow(view: View) {
    }

    override fun setupNavigationTitle() {
    }
}
