/*
 * Shows a paged list of gifts for one hot-deal event. The constructor reads the event filters from
 * the bundle into one SearchHotDealParam. setupViews prepares the list and starts collecting the
 * view model's listGift flow, and beginFlow asks for the first page. Every later page reuses the
 * same params object when the list scrolls to its end. Each result either appends gifts and keeps
 * paging on, or ends paging when nothing comes back. The header's cart button opens the cart and
 * passes badge updates back to this screen's caller.
 */
package com.bellavio.aeon.customer.ui.home.gift.gift_by_event_hot_deal

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView
import com.bellavio.aeon.customer.customview.MaterialBadgeTextView
import com.bellavio.aeon.customer.customview.OnClickListener
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.hot_deals.SearchHotDealParam
import com.bellavio.aeon.customer.data.helpers.network.response.gift.GiftResponse
import com.bellavio.aeon.customer.data.helpers.network.response.gift.ListGiftHotDealResponse
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse
import com.bellavio.aeon.customer.ui.NonContract
import com.bellavio.aeon.customer.ui.home.gift.detail_v2.GiftDetailV2Fragment
import com.bellavio.aeon.customer.ui.home.shopping.callback.ProductCallback
import com.bellavio.aeon.customer.ui.home.shopping.cart.detail.CartDetailFragment
import com.bellavio.aeon.customer.ui.xbase.BaseFragment
import com.bellavio.aeon.customer.utils.extension.handleStateFlow
import com.bellavio.aeon.customer.utils.extension.launchWhenCreated
import kotlinx.coroutines.flow.collect

/**
 * The bundle is read during construction. A missing int key gives 0 through Bundle.getInt, and a
 * missing condition id gives an empty string.
 */
class ListGiftByHotDealFragment(val callback: ProductCallback, val bundle: Bundle) :
    BaseFragment<NonContract.Presenter<*>>() {

    /**
     * Resolved on first use and scoped to this fragment, so it keeps its paging cursor for as long
     * as the fragment lives.
     */
    private val viewModel: ListGiftByHotDealViewModel by lazy {
        ViewModelProviders.of(this).get(ListGiftByHotDealViewModel::class.java)
    }

    /**
     * Each lazy lookup runs once against the fragment's view at first access and keeps that
     * result, null included.
     */
    private val rvGiftByHotDeal: LoadMoreRecyclerView? by lazy { view?.findViewById(R.id.rvGiftByHotDeal) }
    private val textBadge: MaterialBadgeTextView? by lazy { view?.findViewById(R.id.textBadge) }

    private val adapter = GiftByHotDealAdapter()

    private var eventId = -1
    private var typeHotDeal = -1
    private var idCondition = ""
    private var typeProduct = -1
    private lateinit var params: SearchHotDealParam

    init {
        eventId = bundle.getInt("BUNDLE_EVENT_ID_EVENT")
        typeHotDeal = bundle.getInt("BUNDLE_EVENT_TYPE_HOT_DEAL")
        idCondition = bundle.getString("BUNDLE_EVENT_ID_CONDITION", "")
        typeProduct = bundle.getInt("BUNDLE_EVENT_TYPE_PRODUCT")
        // Built once and shared by every page request. The view model writes its current cursor
        // into it before each call.
        params = SearchHotDealParam(idCondition, typeHotDeal, typeProduct, shoppingStoreCode, eventId)
    }

    override fun provideLayout(): Int = R.layout.fragment_gift_by_hot_deal

    override fun providePresenter(): Class<NonContract.Presenter<*>> {
        return NonContract.Presenter::class.java
    }

    override fun setupNavigationTitle() {
        initHeader()
    }

    /**
     * The list and adapter are set up before collection starts, so the first emitted state finds
     * the adapter attached.
     */
    override fun setupViews(view: View) {
        initRecyclerView()
        initViewModel()
    }

    override fun beginFlow(view: View) {
        viewModel.getListGift(params)
    }

    private fun initViewModel() {
        launchWhenCreated {
            viewModel.listGift.collect {
                // Routes each emitted UiState to getListGiftSuccess or getListGiftFail.
                it.handleStateFlow({
                    getListGiftSuccess(it.result)
                }, {
                    getListGiftFail()
                })
            }
        }
    }

    private fun initHeader() {
        headerHelper.enableHeader(resources.getString(R.string.hotdeal_gift))
        headerHelper.showHeaderBottomLine()
        headerHelper.setHeaderRightButton(R.drawable.icon_cart, object : OnClickListener() {
            override fun onDelayedClick(v: View) {
                // The cart screen's badge callback goes through setCartBadge, which refreshes both
                // this screen's badge and the caller's.
                reloadFragment(CartDetailFragment.newInstance(object : ProductCallback {
                    override fun onUpdateFavorite(position: Int, product: ProductResponse) {
                    }

                    override fun onUpdateCartBadge() {
                        setCartBadge()
                    }
                }))
            }
        })
        headerHelper.setBadge(shoppingCartBadge)
    }

    private fun initRecyclerView() {
        // Resets paging and shows a loading row at page 0 before the first request goes out.
        rvGiftByHotDeal?.refreshLoadMore()
        rvGiftByHotDeal?.loadingOn()
        adapter.clearData()
        adapter.loadingOn(0)
        rvGiftByHotDeal?.setOnLoadMoreListener(object : LoadMoreRecyclerView.OnLoadMoreListener {
            override fun onShowLoading() {
                val currentPage = rvGiftByHotDeal?.currentPage() ?: return
                // Places the loading row at the list's current page, or at 0 if the list view is
                // gone.
                adapter.loadingOn(rvGiftByHotDeal?.currentPage() ?: 0)
            }

            override fun onLoadMore() {
                // Asks for the next page with the same params. The view model supplies the cursor
                // from the previous response.
                viewModel.getListGift(params)
            }
        })
        adapter.setItemListener(object : GiftByHotDealAdapter.ItemListener {
            override fun onItemClick(position: Int, gift: GiftResponse) {
                goToScreen(GiftDetailV2Fragment(gift.giftCode))
            }

            override fun onRetryClick() {
            }
        })
        rvGiftByHotDeal?.adapter = adapter
    }

    private fun setCartBadge() {
        // Notifies the caller first, then shows the shared cart count on this screen's badge.
        callback.onUpdateCartBadge()
        textBadge?.setBadgeCount(shoppingCartBadge)
    }

    private fun getListGiftSuccess(response: ListGiftHotDealResponse?) {
        // A null or empty page ends paging: loading stops, load-more is disabled and nothing is
        // appended. For example, a first page with 0 gifts leaves the list empty.
        if (response?.data.isNullOrEmpty()) {
            rvGiftByHotDeal?.loadingOff()
            rvGiftByHotDeal?.disableLoadMore()
            adapter.loadingOff(true)
        } else {
            // A non-empty page keeps load-more on and appends after the gifts already shown.
            rvGiftByHotDeal?.enableLoadMore()
            adapter.loadingOff(false)
            adapter.addData(response?.data)
        }
    }

    private fun getListGiftFail() {
        // On failure the loading indicators stop, but the load-more setting is left as it was.
        adapter.loadingOff(true)
        rvGiftByHotDeal?.loadingOff()
    }

}
