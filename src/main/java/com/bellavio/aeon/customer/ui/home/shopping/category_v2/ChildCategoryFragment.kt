/*
 * Shows one level of a category tree: the children of childCategory in a three-column grid, under
 * a breadcrumb bar built from listCateNavChildCategory. Loading goes through
 * ChildCategoryViewModel: beginFlow and pull-to-refresh call onReset with the category code, and
 * the flows collected in initViewModel drive the adapter, the empty layout and the progress bar.
 * Tapping a child trims and extends the shared breadcrumb list, then opens either a deeper
 * ChildCategoryFragment or a ProductByCategoryFragment, chosen by the child's display setting.
 * Each screen opened from here gets callbackProduct, so cart badge changes travel back up the
 * chain. Breadcrumb taps arrive as EventClickNavCategory while the view is started.
 */
package com.bellavio.aeon.customer.ui.home.shopping.category_v2

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.customview.LoadMoreGirdRecyclerView
import com.bellavio.aeon.customer.customview.OnClickListener
import com.bellavio.aeon.customer.customview.bottombar.CategoryNavigation
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.categoryV2.CategoryV2Response
import com.bellavio.aeon.customer.data.helpers.network.type_enum.TypeCategory
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher
import com.bellavio.aeon.customer.ui.NonContract
import com.bellavio.aeon.customer.ui.home.shopping.callback.ProductCallback
import com.bellavio.aeon.customer.ui.home.shopping.cart.detail.CartDetailFragment
import com.bellavio.aeon.customer.ui.home.shopping.category_v2.adapter.ChildCategoryAdapter
import com.bellavio.aeon.customer.ui.home.shopping.category_v2.event.EventClickNavCategory
import com.bellavio.aeon.customer.ui.home.shopping.category_v2.product_by_category.ProductByCategoryFragment
import com.bellavio.aeon.customer.ui.home.shopping.category_v2.view_model.ChildCategoryViewModel
import com.bellavio.aeon.customer.ui.home.shopping.search_v2.SearchShoppingV2Fragment
import com.bellavio.aeon.customer.ui.main.MainFragment
import com.bellavio.aeon.customer.ui.main.events.EventChangeTab
import com.bellavio.aeon.customer.ui.xbase.BaseActivity
import com.bellavio.aeon.customer.ui.xbase.BaseFragment
import com.bellavio.aeon.customer.utils.extension.gone
import com.bellavio.aeon.customer.utils.extension.handleStateFlow
import com.bellavio.aeon.customer.utils.extension.initLaunch
import com.bellavio.aeon.customer.utils.extension.isVisible
import com.bellavio.aeon.customer.utils.extension.visible

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * listCateNavChildCategory is edited in place and handed on to the next screen, so every level of
 * a chain shares one list. indexNav is this screen's depth.
 */
class ChildCategoryFragment(
    val childCategory: CategoryV2Response.Category? = null,
    private val listCateNavChildCategory: ArrayList<String> = ArrayList(),
    val indexNav: Int = 0,
    val callback: ProductCallback? = null,
) : BaseFragment<NonContract.Presenter<*>>() {

    /**
     * Each lazy lookup runs on first access and caches its result. The first access must come
     * after the view exists, because a null found earlier stays cached.
     */
    private val cateNav by lazy { view?.findViewById<CategoryNavigation>(R.id.cateNav) }
    private val rvChildCategory by lazy { view?.findViewById<LoadMoreGirdRecyclerView>(R.id.rvChildCategory) }
    private val childAdapter = ChildCategoryAdapter()
    private val viewModel by lazy { ViewModelProviders.of(this).get(ChildCategoryViewModel::class.java) }
    internal val progressLoading by lazy { view?.findViewById<ProgressBar>(R.id.progressLoading) }
    private val ivRoot by lazy { view?.findViewById<ImageView>(R.id.ivRoot) }
    private val layoutEmptyCategory by lazy { view?.findViewById<LinearLayout>(R.id.layoutEmptyCategory) }
    private val refresher by lazy { AppRefresher() }

    /**
     * Every screen opened from here gets this callback. A cart change there refreshes this
     * header's badge and is forwarded to callback, so the update climbs through each level.
     */
    private val callbackProduct = object : ProductCallback {
        override fun onUpdateCartBadge() { setCartBadge() }
        override fun onUpdateFavorite(position: Int, product: ProductResponse) {}
    }

    private fun setCartBadge() {
        callback?.onUpdateCartBadge()
        headerSearchHelper.setBadge(getShoppingCartBadge())
    }

    private var childNavList = ArrayList<String>()

    override fun setupNavigationTitle() {
        headerSearchHelper.enableHeader()
        // Lifting a finger on the search box opens search limited to this category's code. The
        // listener returns false, so the touch is not consumed.
        headerSearchHelper.editTextSearch.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                goToScreen(
                    SearchShoppingV2Fragment(
                        childCategory?.code, null, "", callbackProduct
                    )
                )
            }
            return@setOnTouchListener false
        }
        headerSearchHelper.setHeaderRightButton(R.drawable.icon_cart, object : OnClickListener() {
            override fun onDelayedClick(v: View) {
                reloadFragment(CartDetailFragment.newInstance(callbackProduct))
            }
        })
        // Padding the top by the status bar height keeps the header content below the status bar.
        headerSearchHelper.setContentPadding(0, getStatusBarHeight(), 0, 0)
        headerSearchHelper.setBadge(getShoppingCartBadge())
    }

    override fun setupViews(view: View) {
        // Adds one breadcrumb entry per name, in list order.
        for (index in listCateNavChildCategory.indices) {
            cateNav?.setNav(index, listCateNavChildCategory[index])
        }
        // The 100 ms delay lets the bar lay out its entries first, so the scroll leaves the last
        // one in view.
        view.postDelayed({
            cateNav?.fullScroll(View.FOCUS_RIGHT)
        }, 100)

        initRecyclerView()
        initViewModel()
        initClickView()
        initRefresher()
    }

    private fun initRefresher() {
        // A pull gesture on sr_refresher starts doRefresh.
        refresher.setup(view, R.id.sr_refresher, false)
        refresher.onBeginRefresh {
            try {
                doRefresh()
            } catch (e: Exception) { }
        }
    }

    private fun initClickView() {
        ivRoot?.setOnClickListener {
            // Posting EventChangeTab(1) as a sticky event means a subscriber that registers after
            // the post still receives it.
            backToScreen(MainFragment.newInstance().name)
            postStickyEvent(EventChangeTab(1))
        }
    }

    /**
     * Resets the load-more state, empties the grid and shows the loading footer at position 0.
     * Only then does it ask the view model to reload, so the new result is appended to an empty
     * adapter rather than to old items.
     */
    fun doRefresh() {
        try {
            rvChildCategory?.refreshLoadMore()
            rvChildCategory?.loadingOn()
            childAdapter.clearData()
            childAdapter.loadingOn(0)
            viewModel.onReset(childCategory?.code.orEmpty())
        } catch (e: Exception) {
        }
    }

    private fun initViewModel() {
        // There are two collectors. The first routes each state of listChildCategory through
        // handleStateFlow to the success or failure handler; the second mirrors isLoading onto the
        // progress bar.
        initLaunch({
            viewModel.listChildCategory.collect {
                handleStateFlow(it, onSuccess = { getListCategorySuccess(it.result?.param) },
                    onFailed = { getListCategoryFail() })
            }

        }, {
            viewModel.isLoading.collect {
                progressLoading?.isVisible(it)
            }
        })
    }

    private fun getListCategoryFail() {
        // On failure, both loading indicators are cleared and the adapter keeps its existing
        // items.
        childAdapter.loadingOff(true)
        rvChildCategory?.loadingOff()
    }

    private fun getListCategorySuccess(list: List<CategoryV2Response.Category>?) {
        rvChildCategory?.loadingOff()
        // A non-empty page is appended; an empty or missing one shows the empty layout.
        if (!list.isNullOrEmpty()) {
            childAdapter.addData(list)
            layoutEmptyCategory?.gone()
        } else {
            layoutEmptyCategory?.visible()
        }
    }

    override fun beginFlow(view: View) {
        // Starts the first load of children for this category's code.
        viewModel.onReset(childCategory?.code.orEmpty())
    }

    private fun initRecyclerView() {
        // Three columns, scrolling vertically.
        rvChildCategory?.layoutManager = GridLayoutManager(requireActivity(), 3, RecyclerView.VERTICAL, false)
        childAdapter.setItemListener(object : ChildCategoryAdapter.ItemListener {
            override fun onItemClick(position: Int, item: CategoryV2Response.Category) {
                // Trims the list, then sets the name. Example: with indexNav 2 and list [A, B, C],
                // the loop removes entries until the size is 1, leaving [A]. setNav(1, "X") then
                // finds size 1 < 2 and inserts, giving [A, X].
                while (listCateNavChildCategory.size > indexNav - 1) {
                    listCateNavChildCategory.removeLast()
                }

                setNav(indexNav - 1, item.name.orEmpty())
                comeToNextScreen(position, item)
            }

            // Retry clicks are ignored.
            override fun onRetryClick() { }
        })
        rvChildCategory?.adapter = childAdapter
    }

    private fun comeToNextScreen(pos: Int, childCate: CategoryV2Response.Category) {
        // The display setting of the category decides which screen opens next
        when (childCate.display_setting ?: return) {
            // The deeper screen receives childNavList, which setNav has just pointed at the shared
            // breadcrumb list.
            TypeCategory.SHOW_CATEGORY.type -> {
                goToScreen(
                    ChildCategoryFragment(
                        childCate, childNavList, indexNav + 1, callbackProduct
                    )
                )
            }
            // Opens the product screen at the tapped position, passing every child loaded so far.
            TypeCategory.SHOW_PRODUCT.type -> {
                goToScreen(
                    ProductByCategoryFragment(
                        pos,
                        childAdapter.data as ArrayList<CategoryV2Response.Category>,
                        listCateNavChildCategory,
                        callbackProduct,
                        indexNav + 1
                    )
                )
            }
            // Passes -1 and no list, only the tapped category itself.
            TypeCategory.SHOW_CATEGORY_PRODUCT.type -> {
                goToScreen(
                    ProductByCategoryFragment(
                        -1,
                        null,
                        listCateNavChildCategory,
                        callbackProduct,
                        indexNav + 1,
                        childCate
                    )
                )
            }
        }
    }

    override fun onViewStart() {
        super.onViewStart()
        // Registering here and unregistering in onViewStop limits event delivery to the time the
        // view is started.
        registerEventBus()
    }

    override fun onViewStop() {
        super.onViewStop()
        unregisterEventBus()
    }

    override fun providePresenter() = NonContract.Presenter::class.java

    override fun provideLayout() = R.layout.fragment_child_category

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventClickNavCategory(event: Any) {
        try {
            if (event is EventClickNavCategory) {
                if (event.pos < indexNav - 1) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        (activity as BaseActivity<*>?)?.moveBack()
                    }, (event.currentSize - indexNav) * 100L)
                }
            }
        } catch (e: Exception) {
            logError(e)
        }
    }
    /**
     * Writes name at pos of the shared list. It replaces the entry when the list already holds at
     * least indexNav entries, and otherwise inserts at pos, shifting later entries. Either way,
     * childNavList becomes the same list object.
     */
    fun setNav(pos: Int, name: String) {
        if (listCateNavChildCategory.size >= indexNav) {
            childNavList = listCateNavChildCategory
            childNavList[pos] = name
        } else {
            childNavList = listCateNavChildCategory
            childNavList.add(pos, name)
        }
    }
}
