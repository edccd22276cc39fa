/*
 * Shows the detail of one bill chosen from a history list and passed in the fragment arguments as
 * a BillHistory. The content stays hidden behind a loading layout until the view model returns the
 * bill detail or an error. The store name is resolved from a branch list cached in DataModule,
 * which is fetched and cached only when empty. The detail and the branch list can arrive in either
 * order, so the last detail is kept and drawn again once the branches arrive.
 */
package com.bellavio.aeon.customer.apoint.presentation.ui.accumulatepoints

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.apoint.model.BillState
import com.bellavio.aeon.customer.apoint.presentation.common.AppResource
import com.bellavio.aeon.customer.apoint.presentation.di.DataModule
import com.bellavio.aeon.customer.apoint.presentation.extension.doCatch
import com.bellavio.aeon.customer.apoint.presentation.extension.gone
import com.bellavio.aeon.customer.apoint.presentation.extension.setSafeOnClickListener
import com.bellavio.aeon.customer.apoint.presentation.extension.visible
import com.bellavio.aeon.customer.apoint.presentation.ui.ViewImageFullFragment
import com.bellavio.aeon.customer.apoint.presentation.utils.ImageLoaderUtils
import com.bellavio.aeon.customer.apoint.presentation.viewmodel.BillSapCXDetailViewModel
import com.bellavio.aeon.customer.customview.AeonTextView
import com.bellavio.aeon.customer.customview.ItemAccumulate
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch
import com.bellavio.aeon.customer.ui.NonContract
import com.bellavio.aeon.customer.ui.xbase.BaseFragment
import com.bellavio.aeon.customer.utils.data.DateUtils
import com.tv.core.domain.model.BillDetailResponse
import com.tv.core.domain.model.BillHistory
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

class AccumulatePointsDetail : BaseFragment<NonContract.Presenter<*>>() {
    /**
     * Resolved by Koin with the "detail_bill_sap" qualifier; the same view model serves the branch
     * list, the bill detail and the error messages.
     */
    private val viewModel by inject<BillSapCXDetailViewModel>(named("detail_bill_sap"))
    /**
     * Starts empty, so a detail drawn before the branches arrive shows no store name.
     */
    private var listStore: List<Branch> = arrayListOf()
    /**
     * Stays empty until a detail with an image is drawn, and while empty a tap on the image does
     * nothing.
     */
    private var imageURL = ""
    /**
     * Holds the latest detail received, so the branch observer can draw it again once the store
     * names are known.
     */
    private var detail: BillDetailResponse? = null
    override fun setupNavigationTitle() {
    }

    override fun provideLayout(): Int {
        return R.layout.fragment_accumulate_point_detail
    }

    override fun providePresenter(): Class<NonContract.Presenter<*>> {
        return NonContract.Presenter::class.java
    }

    override fun setupViews(view: View) {
        headerHelper.apply {
            enableHeader(getString(R.string.APOINT_DETAIL_TITLE))
            showHeaderBottomLine()
        }
        // Hides layoutContainer and shows layoutLoading until a detail or an error arrives.
        loading(true)
        requireView().findViewById<View>(R.id.image).setSafeOnClickListener {
            if (imageURL.isNotEmpty()) goToScreen(ViewImageFullFragment(imageURL))
        }
    }

    override fun beginFlow(view: View) {
        // The branch list is fetched only when the shared cache is empty; the observer then fills
        // both the local list and the cache, so later screens skip the request.
        if (DataModule.listStore.isEmpty()) {
            viewModel.getListStore("1")
            viewModel.data.observe(this, {
                it?.let {
                    listStore = it
                    DataModule.listStore = it
                    // When the detail came first, it is drawn again so its store row gets a name;
                    // an exception while drawing is dropped.
                    detail?.let { d ->
                        try {
                            initData(d)
                        } catch (e: Exception) {
                        }
                    }
                }
            })
        } else {
            listStore = DataModule.listStore
        }

        // The arguments must hold a BillHistory under its class name for this cast to succeed.
        val item = arguments?.get(BillHistory::class.java.name)
        loadData(item as BillHistory)

    }

    private fun loadData(item: BillHistory) {
        // The detail is requested by the bill id as a string, and its data is read as a nullable
        // BillDetailResponse. A response without data leaves the loading layout showing.
        val billDetail = viewModel.getBillDetail(item.id.toString())
        billDetail.observe(this, {
            it?.let {
                (it.data as BillDetailResponse?)?.let {
                    loading(false)
                    detail = it
                    try {
                        initData(it)
                    } catch (e: Exception) {
                    }
                }
            }
        })

        // An error hides the loading layout, which also shows the container, and displays the
        // message.
        viewModel.errorMsg.observe(this, {
            loading(false)
            showMessage(it)
        })
    }

    private fun initData(item: BillDetailResponse) {
        // The store code is compared as a string to item.store. The detail is shown again when the
        // branch list arrives later, and if none matches, the row keeps its layout text.
        for (branch in listStore) {
            if (branch.code.toString() == item.store) {
                requireView().findViewById<ItemAccumulate>(R.id.itemTitleStore)
                    .setTextEnd(branch.name)
            }
        }
        // All the remaining fields are set inside doCatch, apart from the store name.
        doCatch {
            requireView().findViewById<ItemAccumulate>(R.id.textCount)
                .setTextEnd(item.transactionNumber.toString())
            // A null creation time or shopping date leaves that row with its previous text.
            item.createAt?.let { createAt ->
                requireView().findViewById<AeonTextView>(R.id.textDateTime).setText(
                    DateUtils.getSimpleDateSaleTransaction(
                        createAt,
                        true
                    )
                )
            }
            // The URL is saved here so the image click handler set up in setupViews can open it
            // full screen.
            item.image?.let {
                imageURL = it
                ImageLoaderUtils.loadNormal(
                    requireActivity(),
                    it,
                    requireView().findViewById<View>(R.id.image) as ImageView
                )
            }
            item.shoppingDate?.let {
                requireView().findViewById<ItemAccumulate>(R.id.textDate).setTextEnd(
                    DateUtils.getSimpleDateFromISO(requireActivity(), it)
                )
            }
            requireView().findViewById<AeonTextView>(R.id.textCode)
                .setText(item.transactionNumber.toString())
            // Processing and complete hide the error block. Cancel, error and any value that
            // matches no BillState show it with the bill note. For example, an unknown status
            // shows the error label in red.
            val status = item.status
            when {
                status == BillState.StateProcessing.value -> {
                    requireView().findViewById<ItemAccumulate>(R.id.textState)
                        .setTextEnd(getString(R.string.PROCESSING_BILL_STATUS))
                    requireView().findViewById<ItemAccumulate>(R.id.textState)
                        .setTextEndColor(AppResource.getColor(R.color.colorBlack))

                    requireView().findViewById<View>(R.id.layoutError).gone()
                }
                status == BillState.StateComplete.value -> {
                    requireView().findViewById<ItemAccumulate>(R.id.textState)
                        .setTextEnd(getString(R.string.COMPLETE_BILL_STATUS))
                    requireView().findViewById<ItemAccumulate>(R.id.textState)
                        .setTextEndColor(AppResource.getColor(R.color.colorGreenValid))
                    requireView().findViewById<View>(R.id.layoutError).gone()
                }
                status == BillState.StateCancel.value -> {
                    requireView().findViewById<ItemAccumulate>(R.id.textState)
                        .setTextEnd(getString(R.string.CANCEL_BILL_STATUS))
                    requireView().findViewById<ItemAccumulate>(R.id.textState)
                        .setTextEndColor(AppResource.getColor(R.color.colorOrange))

                    showErrorNote(item.note)
                }
                status == BillState.StateError.value -> {
                    requireView().findViewById<ItemAccumulate>(R.id.textState)
                        .setTextEnd(getString(R.string.ERROR_BILL_STATUS))
                    requireView().findViewById<ItemAccumulate>(R.id.textState)
                        .setTextEndColor(AppResource.getColor(R.color.colorRedLink))

                    showErrorNote(item.note)
                }
                else -> {
                    requireView().findViewById<ItemAccumulate>(R.id.textState)
                        .setTextEnd(getString(R.string.ERROR_BILL_STATUS))
                    requireView().findViewById<ItemAccumulate>(R.id.textState)
                        .setTextEndColor(AppResource.getColor(R.color.colorRedLink))

                    showErrorNote(item.note)
                }
            }
        }
    }

    /**
     * The error block is shown even when the note is null, and in that case textContentError keeps
     * its current text.
     */
    private fun showErrorNote(s: String?) {
        val layoutError: View = requireView().findViewById(R.id.layoutError)
        layoutError.visible()
        s?.let {
            requireView().findViewById<AeonTextView>(R.id.textContentError).setText(s)
        }
    }

    /**
     * The two layouts are always set to opposite visibility: show=true gives loading VISIBLE and
     * container GONE.
     */
    private fun loading(show: Boolean) {
        requireView().findViewById<View>(R.id.layoutLoading).visibility =
            if (show) View.VISIBLE else View.GONE
        requireView().findViewById<LinearLayout>(R.id.layoutContainer).visibility =
            if (show) View.GONE else View.VISIBLE
    }
}
