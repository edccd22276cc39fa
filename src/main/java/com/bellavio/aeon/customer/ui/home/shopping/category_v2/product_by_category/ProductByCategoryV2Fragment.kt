/*
 * Shows one shopping category as a grid of its child categories and, when product mode is on, a
 * three-page product pager with sort tabs and a filter drawer. Child categories come either from
 * the constructor list or from the view model, and they arrive in getCategoriesSuccess or
 * getCategoriesFail. Sort choices, drawer selections and price bounds are kept in fields.
 * createSearchWithFilter turns those fields into a SearchProductV2Param, and getProduct hands that
 * to the page that is currently selected. Picking a category, clearing filters, applying the
 * drawer or changing page all end in getProduct, so each of them reloads products with the current
 * codeCategory.
 */
package com.bellavio.aeon.customer.ui.home.shopping.category_v2.product_by_category

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.customview.AeonButton
import com.bellavio.aeon.customer.customview.AeonEditText
import com.bellavio.aeon.customer.customview.AeonTextView
import com.bellavio.aeon.customer.customview.LoadMoreGirdRecyclerView
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView
import com.bellavio.aeon.customer.customview.OnClickListener
import com.bellavio.aeon.customer.customview.bottombar.CategoryNavigation
import com.bellavio.aeon.customer.data.helpers.network.response.hot_deal.FilterConditionResponse
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.categoryV2.CategoryV2Response
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.categoryV2.FilterConditionV2Param
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.categoryV2.SearchProductV2Param
import com.bellavio.aeon.customer.data.helpers.network.type_enum.TypeCategory
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher
import com.bellavio.aeon.customer.ui.NonContract
import com.bellavio.aeon.customer.ui.home.hot_deal.view_all.adapter.FilterByAnotherAdapter
import com.bellavio.aeon.customer.ui.home.hot_deal.view_all.adapter.FilterByPriceAdapter
import com.bellavio.aeon.customer.ui.home.hot_deal.view_all.adapter.FilterByProviderAdapter
import com.bellavio.aeon.customer.ui.home.hot_deal.view_all.page_filter.DialogSortPrice
import com.bellavio.aeon.customer.ui.home.shopping.callback.ProductCallback
import com.bellavio.aeon.customer.ui.home.shopping.cart.detail.CartDetailFragment
import com.bellavio.aeon.customer.ui.home.shopping.category_v2.CategoryV2Fragment
import com.bellavio.aeon.customer.ui.home.shopping.category_v2.event.EventClickNavCategory
import com.bellavio.aeon.customer.ui.home.shopping.category_v2.product_by_category.adapter.PagerFilterV2Adapter
import com.bellavio.aeon.customer.ui.home.shopping.category_v2.product_by_category.adapter.SelectChildCategoryAdapter
import com.bellavio.aeon.customer.ui.home.shopping.category_v2.product_by_category.page_filter.CategoriesFilterV2Fragment
import com.bellavio.aeon.customer.ui.home.shopping.category_v2.product_by_category.page_filter.PageFilterV2Fragment
import com.bellavio.aeon.customer.ui.home.shopping.category_v2.product_by_category.view_model.ProductByCategoryViewModel
import com.bellavio.aeon.customer.ui.home.shopping.search_v2.SearchShoppingV2Fragment
import com.bellavio.aeon.customer.ui.main.MainFragment
import com.bellavio.aeon.customer.ui.main.events.EventChangeTab
import com.bellavio.aeon.customer.ui.xbase.BaseActivity
import com.bellavio.aeon.customer.ui.xbase.BaseFragment
import com.bellavio.aeon.customer.ui.xbase.IOnBackPressed
import com.bellavio.aeon.customer.utils.extension.UiState
import com.bellavio.aeon.customer.utils.extension.gone
import com.bellavio.aeon.customer.utils.extension.initLaunch
import com.bellavio.aeon.customer.utils.extension.isVisible
import com.bellavio.aeon.customer.utils.extension.visible
import com.bellavio.aeon.customer.utils.views.ItemOffsetDecoration

import kotlinx.coroutines.flow.collect

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The position argument picks the category this screen opens on: -1 means childCate, and any other
 * value is an index into listChildCategory. indexNav is this screen's depth in the category trail,
 * and onEventClickNavCategory compares it with clicked trail positions.
 */
class ProductByCategoryV2Fragment(
    var isShowProduct: Boolean,
    private val listChildCategory: ArrayList<CategoryV2Response.Category>? = null,
    val listCateNav: ArrayList<String>,
    val callback: ProductCallback,
    private val indexNav: Int,
    val childCate: CategoryV2Response.Category? = null,
    val position: Int = -1,
    val isBackPressed: Boolean = false,
    /** Passed by the category screen; products load whenever isShowProduct is set. */
    val shouldLoadProduct: Boolean = false
) : BaseFragment<NonContract.Presenter<*>>(), IOnBackPressed {

    /**
     * Each lookup runs once, on its first access, and the result is cached, so none of these views
     * may be read before the fragment's view exists. A read that happens too early stores null for
     * good.
     */
    private val cateNav by lazy { view?.findViewById<CategoryNavigation>(R.id.cateNav) }
    private val drawerLayout by lazy { view?.findViewById<DrawerLayout>(R.id.drawerLayout) }
    private val rvChildCategory by lazy { view?.findViewById<LoadMoreGirdRecyclerView>(R.id.rvChildCategory) }
    private val llLoadMore by lazy { view?.findViewById<LinearLayout>(R.id.llLoadMore) }
    private val tvLoadMore by lazy { view?.findViewById<AeonTextView>(R.id.tvLoadMore) }
    private val rlNewest by lazy { view?.findViewById<RelativeLayout>(R.id.rlNewest) }
    private val tvNewest by lazy { view?.findViewById<AeonTextView>(R.id.tvNewest) }
    private val vLine by lazy { view?.findViewById<View>(R.id.vLine) }
    private val rlBestSell by lazy { view?.findViewById<RelativeLayout>(R.id.rlBestSell) }
    private val tvBestSell by lazy { view?.findViewById<AeonTextView>(R.id.tvBestSell) }
    private val rlPrice by lazy { view?.findViewById<RelativeLayout>(R.id.rlPrice) }
    private val tvPrice by lazy { view?.findViewById<AeonTextView>(R.id.tvPrice) }
    private val ivSearchPrice by lazy { view?.findViewById<ImageView>(R.id.ivSearchPrice) }
    private val llSearchManager by lazy { view?.findViewById<LinearLayout>(R.id.llSearchManager) }
    private val tvSearchManager by lazy { view?.findViewById<AeonTextView>(R.id.tvSearchManager) }
    private val ivFilter by lazy { view?.findViewById<ImageView>(R.id.ivFilter) }
    private val vpFilterProductCategory by lazy { view?.findViewById<ViewPager>(R.id.vpFilterProductCategory) }
    private val ivRoot by lazy { view?.findViewById<ImageView>(R.id.ivRoot) }
    private val indicator by lazy { view?.findViewById<View>(R.id.indicator) }
    private val clStickFilter by lazy { view?.findViewById<ConstraintLayout>(R.id.clStickFilter) }
    private val llProductByCategory by lazy { view?.findViewById<LinearLayout>(R.id.llProductByCategory) }
    private val layoutEmptyCategory by lazy { view?.findViewById<LinearLayout>(R.id.layoutEmptyCategory) }
    private val mainCollapsing by lazy { view?.findViewById<CollapsingToolbarLayout>(R.id.mainCollapsing) }
    /**
     * AppRefresher is set up against the nested scroll view in initRefresher. Any emission from
     * viewModel.isLoading stops its spinner.
     */
    private val refresher by lazy { AppRefresher() }
    private val mainAppBar by lazy { view?.findViewById<AppBarLayout>(R.id.mainAppBar) }
    private val llLoadError by lazy { view?.findViewById<LinearLayout>(R.id.llLoadErrorCategory) }
    private val btnRetryCategory by lazy { view?.findViewById<Button>(R.id.buttonRetryCategory) }
    private val rvFilterPrice by lazy { view?.findViewById<LoadMoreRecyclerView>(R.id.rvFilterPrice) }
    private val etMinimum by lazy { view?.findViewById<AeonEditText>(R.id.etMinimum) }
    private val etMaximum by lazy { view?.findViewById<AeonEditText>(R.id.etMaximum) }
    private val tvError by lazy { view?.findViewById<TextView>(R.id.tvError) }
    private val rvFilterProvider by lazy { view?.findViewById<LoadMoreRecyclerView>(R.id.rvFilterProvider) }
    private val rvFilterSize by lazy { view?.findViewById<LoadMoreRecyclerView>(R.id.rvFilterSize) }
    private val btnRemove by lazy { view?.findViewById<AeonButton>(R.id.btnRemove) }
    private val btnAccept by lazy { view?.findViewById<AeonButton>(R.id.btnAccept) }
    private val llFilterByPrice by lazy { view?.findViewById<View>(R.id.llFilterByPrice) }
    private val llFilterByProvider by lazy { view?.findViewById<View>(R.id.llFilterByProvider) }
    private val llFilterByAnother by lazy { view?.findViewById<View>(R.id.llFilterByAnother) }
    private val llError by lazy { view?.findViewById<View>(R.id.llError) }
    private val buttonRetry by lazy { view?.findViewById<Button>(R.id.buttonRetry) }

    private lateinit var adapterPage: PagerFilterV2Adapter
    /**
     * The adapter starts with childCate so that it can mark that category. Its selectedPosition is
     * later set to the constructor position, or to the choice made on the all-categories screen.
     */
    private val childCategoryAdapter = SelectChildCategoryAdapter(childCate)
    private val adapterFilterPrice = FilterByPriceAdapter()
    private val adapterFilterProvider = FilterByProviderAdapter()
    private val adapterFilterAnother = FilterByAnotherAdapter()
    /**
     * priceId holds a single price-range id, or null for no price filter. brand and size collect
     * the chosen values from the drawer adapters.
     */
    private var priceId: Int? = null
    private var bestSeller: Boolean? = null
    private var keySearch: String? = null
    /**
     * newest starts as true, so the first load sorts by newest, which matches page 0 of the pager.
     * Only one of newest, bestSeller and sortByHighPrice is non-null after a tab is chosen.
     */
    private var newest: Boolean? = true
    private var sortByHighPrice: Boolean? = null
    /**
     * Index of the pager page that getProduct feeds. It is updated in onPageSelected and starts at
     * 0.
     */
    private var currentPagerSelected: Int = 0
    private var brand: ArrayList<String> = arrayListOf()
    private var mainBrand: ArrayList<String> = arrayListOf()
    private var size: ArrayList<String> = arrayListOf()
    /**
     * A value of 0 in min or max means "no bound". createSearchWithFilter sends null for a zero
     * bound, and getProduct counts the price range as an active filter only when both bounds are
     * non-zero.
     */
    private var min: Long = 0
    private var max: Long = 0
    /**
     * The full child-category list from the last getCategoriesSuccess. The see-more screen and the
     * mode switches re-render from it.
     */
    private var mainListCate: List<CategoryV2Response.Category> = emptyList()
    private val subListCate = arrayListOf<CategoryV2Response.Category>()
    private var animator: ValueAnimator = ValueAnimator()
    private val childNavList = arrayListOf<String>()

    /**
     * The view model is scoped to this fragment through ViewModelProviders, so it lasts as long as
     * this fragment instance.
     */
    private val viewModel: ProductByCategoryViewModel by lazy {
        ViewModelProviders.of(this).get(ProductByCategoryViewModel::class.java)
    }
    private val decor by lazy {
        ItemOffsetDecoration(
            resources.getDimensionPixelOffset(R.dimen.space_10),
            2
        )
    }

    /**
     * Handed to the search, cart and child-category screens, so that cart changes made there
     * refresh the badge here and in the parent callback.
     */
    private val callbackProduct = object : ProductCallback {
        override fun onUpdateCartBadge() {
            setCartBadge()
        }

        override fun onUpdateFavorite(position: Int, model: ProductResponse) {
        }
    }

    private var codeCategory: String? = null
    private var nameCategory: String? = null

    /**
     * Runs at construction, before any view exists, so the header hint and the first search params
     * use this code and name. A position other than -1 must be a valid index when
     * listChildCategory is non-null, because ArrayList.get throws otherwise.
     */
    init {
        codeCategory = if (position == -1) childCate?.code else listChildCategory?.get(position)?.code
        nameCategory = if (position == -1) childCate?.name else listChildCategory?.get(position)?.name
    }

    override fun setupNavigationTitle() {
        headerSearchHelper.enableHeader()
        // The search box only acts as a button here. On ACTION_UP it opens the search screen
        // scoped to the current category code and name. The listener returns false so the touch is
        // not consumed.
        headerSearchHelper.editTextSearch.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                goToScreen(
                    SearchShoppingV2Fragment(
                        codeCategory,
                        nameCategory,
                        "",
                        callbackProduct
                    )
                )
            }
            false
        }
        headerSearchHelper.setHeaderRightButton(R.drawable.icon_cart, object : OnClickListener() {
            override fun onDelayedClick(view: View) {
                reloadFragment(
                    CartDetailFragment.newInstance(callbackProduct)
                )
            }
        })
        // The hint follows the same rule as the init block: childCate when position is -1,
        // otherwise the list entry at position.
        if (position == -1) {
            childCate?.let { headerSearchHelper.setSearchHint(it.name) }
        } else {
            headerSearchHelper.setSearchHint(listChildCategory?.get(position)?.name)
        }
        // Top padding equal to the status bar height keeps the header below the status bar.
        headerSearchHelper.setContentPadding(0, getStatusBarHeight(), 0, 0)
        headerSearchHelper.setBadge(getShoppingCartBadge())
    }

    /**
     * Switches between category-only mode and product mode. In product mode the collapsing toolbar
     * scrolls away with the content. Otherwise it is pinned with SCROLL_FLAG_NO_SCROLL. The params
     * object must be assigned back for the new flag to apply.
     */
    private fun isShowProductByCategory(isShowProduct: Boolean) {
        (mainCollapsing?.layoutParams as AppBarLayout.LayoutParams).let {
            it.scrollFlags = if (isShowProduct) AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL else AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
            mainCollapsing?.layoutParams = it

        }
        // INVISIBLE rather than GONE keeps the space of the hidden product views in the layout.
        indicator?.visibility = if (isShowProduct) View.VISIBLE else View.INVISIBLE
        clStickFilter?.visibility = if (isShowProduct) View.VISIBLE else View.INVISIBLE
        llProductByCategory?.visibility = if (isShowProduct) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Tells the parent's callback first, then re-reads the stored badge count for this screen's
     * header.
     */
    private fun setCartBadge() {
        callback.onUpdateCartBadge()
        headerSearchHelper.setBadge(getShoppingCartBadge())
    }

    override fun provideLayout(): Int = R.layout.fragment_product_category_v2

    override fun providePresenter(): Class<NonContract.Presenter<*>> = NonContract.Presenter::class.java

    /**
     * The order matters. The pager must exist before any getProduct call, because getProduct reads
     * adapterPage. The refresher needs the view to find its scroll container.
     */
    override fun setupViews(view: View) {
        initCateNav()
        initViewModel()
        initRecyclerViewCategories()
        isShowProductByCategory(isShowProduct)
        initViewPagerProduct()
        initViewDrawer()
        initClickView()
        initRefresher()
        initAppbarLayout()
    }

    private fun initAppbarLayout() {
        // Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0), so a
        // downward scroll inside the collapsed content does not start a refresh.
        mainAppBar?.addOnOffsetChangedListener { _, verticalOffset -> refresher.enableRefreshLayout(verticalOffset == 0) }
    }

    private fun initRefresher() {
        refresher.setup(view, R.id.mainNestedView, false)
        // Any exception thrown by doRefresh inside the refresh callback is caught and dropped
        // here. doRefresh also catches and logs its own exceptions.
        refresher.onBeginRefresh {
            try {
                doRefresh()
            } catch (e: Exception) {
            }
        }
    }

    private fun initCateNav() {
        // size is the last index. An empty listCateNav gives the range 0..-1, which does not run.
        // For example, three entries fill slots 0, 1 and 2.
        val size = listCateNav.size - 1
        for (index in 0..size) {
            cateNav?.setNav(index, listCateNav[index])
        }

        // The 100 ms delay lets the trail lay out before it is scrolled to its right end, so the
        // newest entry is in view.
        view?.postDelayed({ cateNav?.fullScroll(View.FOCUS_RIGHT) }, 100)
    }

    /**
     * A list passed in by the caller is shown at once, with the constructor position marked as
     * selected. Otherwise the children are requested from the view model by childCate's code. If
     * both are null, nothing is loaded and the loading row stays.
     */
    private fun addDataCategories() {
        if (listChildCategory != null) {
            childCategoryAdapter.selectedPosition = position
            getCategoriesSuccess(listChildCategory)
            return
        }
        childCate?.code?.let { viewModel.getListChildCategory(it) }
    }

    override fun beginFlow(view: View) {
        doRefresh()
    }

    private fun initViewModel() {
        // Three collectors run side by side. Filter conditions go to getFilterConditionSuccess or
        // getFilterConditionFail, and the category list goes to getCategoriesSuccess or
        // getCategoriesFail. Both routes pass through the collector classes.
        initLaunch(
            {
                viewModel.uiFilterCondition.collect(ProductByCategoryV2FragmentFilterConditionCollector(this@ProductByCategoryV2Fragment))
            },
            {
                viewModel.listChildCategory.collect(ProductByCategoryV2FragmentCategoriesCollector(this@ProductByCategoryV2Fragment))
            },
            {
                viewModel.isLoading.collect {
                    refresher.finishRefresh()
                }
            },
        )
    }

    /**
     * Replaces the whole refreshable area with the error layout. btnRetryCategory reverses this
     * and calls doRefresh again.
     */
    fun getCategoriesFail() {
        llLoadError?.visible()
        refresher.view?.gone()
    }

    private fun initRecyclerViewCategories() {

        // Child categories are laid out three per row.
        rvChildCategory?.layoutManager = GridLayoutManager(requireActivity(), 3, RecyclerView.VERTICAL, false)
        childCategoryAdapter.setItemListener(object : SelectChildCategoryAdapter.ItemListener {
            override fun onItemClick(position: Int, category: CategoryV2Response.Category?) {
                hideKeyboard()
                headerSearchHelper.setSearchHint(category?.name)
                // A tap in category-only mode switches to product mode. mainListCate is then
                // rendered again so that the six-item cap and the see-more row of product mode
                // apply.
                if (!isShowProduct) {
                    isShowProductByCategory(true)
                    isShowProduct = true
                    getCategoriesSuccess(mainListCate)
                }
                // A new category resets every drawer filter. removeFilter ends in getProduct, so
                // the products reload with the new code. A null category changes only the hint.
                if (category != null) {
                    codeCategory = category.code
                    nameCategory = category.name
                    removeFilter()
                }
            }

            override fun onRetryClick() {

            }

            override fun onLoadItemRoot(rootCate: CategoryV2Response.Category) {
                headerSearchHelper.setSearchHint(rootCate.name)
                codeCategory = rootCate.code
                nameCategory = rootCate.name
                // A null display_setting is passed as -1 to TypeCategory.find. A result other than
                // the two handled types is only logged, although the hint and code have already
                // changed.
                when (TypeCategory.find(rootCate.display_setting ?: -1)) {
                    TypeCategory.SHOW_CATEGORY -> {
                        isShowProduct = false
                        isShowProductByCategory(isShowProduct)
                        getCategoriesSuccess(mainListCate)
                    }
                    // This branch only clears filters and reloads products. It leaves
                    // isShowProduct and the product views as they are.
                    TypeCategory.SHOW_CATEGORY_PRODUCT -> {
                        removeFilter()
                    }
                    else -> logError(rootCate.toString())
                }
            }

            override fun onItemClickOpenFragmentOther(position: Int, category: CategoryV2Response.Category?) {
                category?.let {
                    try {
                        comeToNextScreen(category)
                    } catch (e: Exception) {
                    }
                }

            }
        })
        rvChildCategory?.isNestedScrollingEnabled = false
        rvChildCategory?.adapter = childCategoryAdapter
    }


    /**
     * Opens a new screen for a child category. Categories without a display_setting are ignored.
     * The child's trail is this trail plus its name, with an empty string for a null name.
     */
    private fun comeToNextScreen(childCate: CategoryV2Response.Category) {
        if (childCate.display_setting == null) return
        childNavList.clear()
        childNavList.addAll(listCateNav)
        childNavList.add(childCate.name ?: "")
        goToScreen(
            when (TypeCategory.find(childCate.display_setting)) {
                TypeCategory.SHOW_CATEGORY ->
                    ProductByCategoryV2Fragment(
                        false,
                        listCateNav = childNavList,
                        callback = callbackProduct,
                        indexNav = childNavList.size + 1,
                        childCate = childCate
                    )

                TypeCategory.SHOW_CATEGORY_PRODUCT ->
                    ProductByCategoryV2Fragment(
                        true,
                        listCateNav = childNavList,
                        callback = callbackProduct,
                        indexNav = childNavList.size + 1,
                        childCate = childCate
                    )

                else -> {
                    logError(childCate)
                    return
                }
            }
        )
    }

    private fun initViewPagerProduct() {

        // The pager is built with the search params that exist at this point, which use the
        // init-block category and newest = true. Its lambda refreshes the cart badge when a page
        // reports a cart change.
        adapterPage = PagerFilterV2Adapter(
            childFragmentManager,
            0,
            3,
            createSearchWithFilter(),
            { setCartBadge() })

        // A limit of 3 keeps every page of the three-page pager alive, so getItem in getProduct
        // refers to pages that keep their state.
        vpFilterProductCategory?.offscreenPageLimit = 3
        vpFilterProductCategory?.adapter = adapterPage

        vpFilterProductCategory?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // The reload is posted 100 ms later. Sort tabs set their flags before changing the
            // page, so the posted getProduct reads the new flags.
            override fun onPageSelected(position: Int) {
                currentPagerSelected = position
                view?.postDelayed({
                    getProduct()
                }, 100)

            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun initClickView() {
        rlNewest?.setOnClickListener { checkFilter(rlNewest) }
        rlBestSell?.setOnClickListener { checkFilter(rlBestSell) }
        rlPrice?.setOnClickListener { checkFilter(rlPrice) }
        llLoadMore?.setOnClickListener { addMoreCategories() }
        llSearchManager?.setOnClickListener {
            // Filter conditions are fetched for the current category each time the drawer opens,
            // so the drawer always matches codeCategory.
            viewModel.getFilterCondition(createFilterParam())
            drawerLayout?.openDrawer(GravityCompat.END)
        }
        buttonRetry?.setOnClickListener { viewModel.getFilterCondition(createFilterParam()) }
        ivRoot?.setOnClickListener {
            // Returns to the main screen and posts a sticky EventChangeTab(1), so a subscriber
            // that registers later still receives it.
            backToScreen(MainFragment.newInstance().name)
            postStickyEvent(EventChangeTab(1))
        }
        btnRetryCategory?.setOnClickListener {
            llLoadError?.gone()
            refresher.view?.visible()
            doRefresh()
        }
    }

    private fun initViewDrawer() {
        initRecyclerViewFilterPrice()
        initRecyclerViewFilterProvider()
        initRecyclerViewFilterAnother()

        etMinimum?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Empty text means no bound (0). Text that is not a valid Long, including digits
                // beyond the Long range, keeps the previous value.
                min = if (s.toString().isEmpty()) 0 else s.toString().toLongOrNull() ?: min
                // Any edit to a bound hides the validation error that getProductByFilter shows.
                tvError?.gone()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        etMaximum?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The maximum is parsed the same way as the minimum. Empty text becomes 0, and
                // text that cannot be parsed keeps the old value.
                max = if (s.toString().isEmpty()) 0 else s.toString().toLongOrNull() ?: max
                tvError?.gone()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // Accept applies the drawer filters. Remove clears them and reloads at once.
        btnAccept?.setOnClickListener {
            getProductByFilter()
        }

        btnRemove?.setOnClickListener {
            removeFilter()
        }
    }

    /**
     * Tab ids are compared with the view's id. Newest uses page 0, best sellers page 1 and price
     * page 2. For newest and best sellers, when the target page is already current, only the sort
     * flags change here, because setting the same currentItem does not fire onPageSelected.
     */
    private fun checkFilter(view: RelativeLayout?) {
        if (view == null) return
        hideKeyboard()
        when (view.id) {
            rlNewest?.id -> {
                setFilter(tvNewest, view)
                // quickSort takes bestSeller first, so this call uses named arguments to set
                // newest. The best-seller call below passes true positionally as bestSeller.
                quickSort(newest = true, bestSeller = null, sortByHighPrice = null)
                if (vpFilterProductCategory?.currentItem != 0) vpFilterProductCategory?.currentItem = 0
            }
            rlBestSell?.id -> {
                setFilter(tvBestSell, view)
                quickSort(true, null, null)
                if (vpFilterProductCategory?.currentItem != 1) vpFilterProductCategory?.currentItem = 1
            }
            rlPrice?.id -> {
                // The price tab first asks for a direction in a dialog, starting from the current
                // sortByHighPrice. Nothing changes if the dialog gives no result.
                showDialog(DialogSortPrice(sortByHighPrice) { isHighPrice ->
                    setFilter(tvPrice, view)
                    quickSort(null, null, isHighPrice)
                    ivSearchPrice?.background =
                        ContextCompat.getDrawable(
                            requireActivity(),
                            if (isHighPrice) R.drawable.ic_search_high_price else R.drawable.ic_search_low_price
                        )
                    // When page 2 is already showing, onPageSelected will not fire, so the reload
                    // is started directly.
                    if (vpFilterProductCategory?.currentItem != 2) {
                        vpFilterProductCategory?.currentItem = 2
                    } else {
                        getProduct()
                    }
                })
            }
        }
    }

    /**
     * All three tab labels and the price icon are reset first, and then only the chosen tab is
     * highlighted. This keeps exactly one tab coloured.
     */
    private fun setFilter(tv: TextView?, view: RelativeLayout?) {

        tvNewest?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorFilterGray))
        tvBestSell?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorFilterGray))
        tvPrice?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorFilterGray))
        ivSearchPrice?.background = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_search_price)

        tv?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
        animationViewLine(view)
    }

    private fun animationViewLine(v: RelativeLayout?) {
        if (v == null) return


        // The underline moves from wherever it is now, which may be partway through an earlier
        // animation, to the tab's x position.
        val startX: Float = vLine?.translationX ?: 0f

        val interpolator: TimeInterpolator = AccelerateDecelerateInterpolator()

        val animator = ValueAnimator.ofFloat(0f, 1f)

        animator.addUpdateListener {
            val value = it.animatedValue as Float
            // The fraction is already eased by the interpolator. With startX 0, a tab at x = 300
            // and a fraction of 0.5, the line sits at 150.
            vLine?.translationX = startX + (v.x - startX) * value
        }

        animator.duration = 150L
        animator.interpolator = interpolator
        this.animator = animator
        this.animator.start()

    }

    /**
     * Opens the full category list. Its three callbacks handle choosing a child, opening a child
     * on its own screen, and choosing the root category.
     */
    private fun addMoreCategories() {
        goToScreen(
            CategoriesFilterV2Fragment(
                mainListCate,
                childCategoryAdapter.selectedPosition,
                childCate,
                { position, categoryChild ->
                    childCategoryAdapter.notifyItemChanged(position)
                    childCategoryAdapter.notifyItemChanged(childCategoryAdapter.selectedPosition)
                    childCategoryAdapter.selectedPosition = position
                    codeCategory = categoryChild?.code.toString()
                    nameCategory = categoryChild?.name.toString()
                    headerSearchHelper.setSearchHint(categoryChild?.name)
                    removeFilter()
                }, { category ->
                    category?.let {
                        try {
                            comeToNextScreen(category)
                        } catch (e: Exception) {
                        }
                    }
                },
                { rootCate ->
                    childCategoryAdapter.unSelectAll()
                    headerSearchHelper.setSearchHint(rootCate.name)
                    codeCategory = rootCate.code
                    nameCategory = rootCate.name
                    when (TypeCategory.find(rootCate.display_setting ?: -1)) {
                        TypeCategory.SHOW_CATEGORY -> {
                            isShowProduct = false
                            isShowProductByCategory(isShowProduct)
                            getCategoriesSuccess(mainListCate)
                        }
                        TypeCategory.SHOW_CATEGORY_PRODUCT -> {
                            removeFilter()
                        }
                        else -> {
                            logError(rootCate.toString())
                        }
                    }
                }

            )
        )
    }

    /**
     * The grid is cleared and shows a loading row. The category data is filled in 200 ms later, so
     * the loading row can show first. Products reload at once in product mode. Exceptions are
     * logged and not rethrown.
     */
    fun doRefresh() {
        try {
            rvChildCategory?.apply {
                refreshLoadMore()
                loadingOn()
            }
            childCategoryAdapter.clearData()
            childCategoryAdapter.loadingOn(0)
            view?.postDelayed({ addDataCategories() }, 200)

            if (isShowProduct) getProduct()

        } catch (e: Exception) {
            logError(e.message)
        }
    }


    /**
     * A null list is ignored. The adapter is cleared first so that repeated calls do not add
     * duplicate rows.
     */
    fun getCategoriesSuccess(listCategories: List<CategoryV2Response.Category>?) {
        if (listCategories == null) return
        childCategoryAdapter.clearData()
        mainListCate = listCategories

        if (isShowProduct) {
            if (listCategories.isEmpty()) {
                rvChildCategory?.gone()
            } else {
                rvChildCategory?.visible()
                // In product mode at most six categories are shown, and see more opens the rest.
                // With eight categories, entries 0–5 are shown and the see-more row appears. With
                // five, all five are shown and the row is hidden.
                if (listCategories.size > 6) {
                    llLoadMore?.visible()
                    tvLoadMore?.text = resources.getString(R.string.shopping_category_see_more)
                    childCategoryAdapter.setData(
                        listCategories.subList(
                            0,
                            6
                        )
                    )
                } else {
                    llLoadMore?.gone()
                    childCategoryAdapter.addData(listCategories)
                }
            }
        } else {
            // In category-only mode every category is shown, and an empty list shows the
            // empty-category layout instead of the grid.
            if (listCategories.isEmpty()) {
                rvChildCategory?.gone()
                layoutEmptyCategory?.visible()
            } else {
                rvChildCategory?.visible()
                layoutEmptyCategory?.gone()
                llLoadMore?.gone()
                childCategoryAdapter.addData(listCategories)
            }
        }

    }

    /**
     * Sets all three sort flags together, so choosing one sort clears the other two. The price
     * dialog passes null for both newest and bestSeller.
     */
    private fun quickSort(bestSeller: Boolean?, newest: Boolean?, sortByHighPrice: Boolean?) {
        this.bestSeller = bestSeller
        this.newest = newest
        this.sortByHighPrice = sortByHighPrice
    }

    private fun initRecyclerViewFilterPrice() {
        rvFilterPrice?.layoutManager =
            GridLayoutManager(requireActivity(), 2, RecyclerView.VERTICAL, false)
        adapterFilterPrice.setItemListener(object : FilterByPriceAdapter.ItemListener {
            override fun onItemClick(position: Int, isSelected: Boolean) {
                // priceId takes the tapped item's id when the adapter reports isSelected as false
                // and is cleared when it reports true. The provider and size adapters below add a
                // value on true.
                priceId =
                    if (!isSelected) adapterFilterPrice.data[position].id else null
            }

            override fun onRetryClick() {

            }
        })
        rvFilterPrice?.adapter = adapterFilterPrice
        rvFilterPrice?.isNestedScrollingEnabled = false
        rvFilterPrice?.addItemDecoration(decor)
    }

    private fun initRecyclerViewFilterProvider() {
        rvFilterProvider?.layoutManager =
            GridLayoutManager(requireActivity(), 2, RecyclerView.VERTICAL, false)
        adapterFilterProvider.itemListener = object : FilterByProviderAdapter.ItemListener {
            override fun onItemClick(position: Int, isSelected: Boolean) {
                // Deselecting removes the first matching brand string from the list.
                if (isSelected) {
                    brand.add(adapterFilterProvider.mList[position])
                } else {
                    brand.remove(adapterFilterProvider.mList[position])
                }
            }

            override fun onClickMore() {
                // The more-brands action only shows a toast.
                Toast.makeText(requireContext(), "More Brand", Toast.LENGTH_SHORT).show()
            }

        }
        rvFilterProvider?.adapter = adapterFilterProvider
        rvFilterProvider?.isNestedScrollingEnabled = false
        rvFilterProvider?.addItemDecoration(decor)
    }

    private fun initRecyclerViewFilterAnother() {
        rvFilterSize?.layoutManager =
            GridLayoutManager(requireActivity(), 2, RecyclerView.VERTICAL, false)
        adapterFilterAnother.setItemListener(object : FilterByAnotherAdapter.ItemListener {
            override fun onItemClick(position: Int, isSelected: Boolean) {
                if (isSelected) {
                    size.add(adapterFilterAnother.data[position])
                } else {
                    size.remove(adapterFilterAnother.data[position])
                }
            }

            override fun onRetryClick() {

            }
        })
        rvFilterSize?.adapter = adapterFilterAnother
        rvFilterSize?.isNestedScrollingEnabled = false
        rvFilterSize?.addItemDecoration(decor)
    }

    /**
     * Resets every drawer selection and both price bounds, then reloads. Clearing the edit texts
     * sets min and max back to 0 through the text watchers. The sort tab and its flags are kept.
     */
    private fun removeFilter() {
        adapterFilterPrice.unSelect()
        adapterFilterProvider.unSelectAll()
        adapterFilterAnother.unSelectAll()
        priceId = null
        brand.clear()
        size.clear()
        etMaximum?.setText("")
        etMinimum?.setText("")
        getProduct()
    }

    /**
     * Each section is filled and shown only when its condition list has entries, and empty or
     * missing lists hide the section. Null brand entries are removed before they reach the
     * adapter.
     */
    fun getFilterConditionSuccess(filter: FilterConditionResponse?) {
        if (filter == null) return

        if (!filter.price_condtion.isNullOrEmpty()) {
            adapterFilterPrice.clearData()
            adapterFilterPrice.addData(filter.price_condtion)
            llFilterByPrice?.isVisible(true)
        } else {
            llFilterByPrice?.isVisible(false)
        }

        if (!filter.brand_condition.isNullOrEmpty()) {
            adapterFilterProvider.clearData()
            adapterFilterProvider.addData(filter.brand_condition.toMutableList().filterNotNull())
            adapterFilterProvider.setSelection(filter.brand_condition.size)
            llFilterByProvider?.isVisible(filter.brand_condition.isNotEmpty())
        } else {
            llFilterByProvider?.isVisible(false)
        }

        if (!filter.size_condition.isNullOrEmpty()) {
            adapterFilterAnother.clearData()
            adapterFilterAnother.addData(filter.size_condition)
            adapterFilterAnother.setSelection(filter.size_condition.size)
            llFilterByAnother?.isVisible(true)
        } else {
            llFilterByAnother?.isVisible(false)
        }
    }

    /**
     * All three sections are hidden and the error view is shown. buttonRetry asks for the
     * conditions again.
     */
    fun getFilterConditionFail() {
        llFilterByPrice?.isVisible(false)
        llFilterByProvider?.isVisible(false)
        llFilterByAnother?.isVisible(false)
        llError?.isVisible(true)
    }

    /**
     * Sends the current params to the selected page. adapterPage must already be set by
     * initViewPagerProduct, or the lateinit read throws.
     */
    private fun getProduct() {
        (adapterPage.getItem(currentPagerSelected) as PageFilterV2Fragment)
            .getProductByFilterChanged(createSearchWithFilter())
        // The filter indicator is on when a price range, a brand or a size is chosen, or when both
        // bounds are non-zero. For example, min 100 and max 0 are sent in the search but do not
        // light the indicator.
        checkFilterCategory(priceId != null || brand.size > 0 || size.size > 0 || !(min == 0.toLong() || max == 0.toLong()))

    }

    private fun getProductByFilter() {
        // An empty maximum counts as 0 and means no upper bound, so a minimum entered without a
        // maximum passes this check.
        if (max != 0L && min > max) {
            tvError?.visible()
            return
        }
        (adapterPage.getItem(currentPagerSelected) as PageFilterV2Fragment)
            .getProductByFilterChanged(createSearchWithFilter())
        hideKeyboard()
        checkFilterCategory(priceId != null || brand.size > 0 || size.size > 0 || !(min == 0.toLong() || max == 0.toLong()))
        drawerLayout?.closeDrawer(GravityCompat.END)
    }

    /**
     * Conditions depend only on the store and the category, so they are fetched again for each
     * category.
     */
    private fun createFilterParam() = FilterConditionV2Param(
        store = getShoppingStoreCode(),
        cate_code = codeCategory ?: "",
    )

    /**
     * Empty lists, an empty search key and zero bounds become null, so those criteria are left out
     * of the search.
     */
    private fun createSearchWithFilter() = SearchProductV2Param(
        store = getShoppingStoreCode(),
        cate_code = codeCategory ?: "",
        brand = if (brand.isEmpty()) null else brand,
        keySearch = if (keySearch.isNullOrEmpty()) null else keySearch,
        newest = newest,
        bestSeller = bestSeller,
        priceId = priceId,
        size = if (size.isEmpty()) null else size,
        min = if (min == (0).toLong()) null else min,
        max = if (max == (0).toLong()) null else max,
        sortByHighPrice = sortByHighPrice,
    )

    /**
     * An open drawer is closed first. Screens created with isBackPressed return to the category
     * screen by its name. Returning false leaves the back press to the default handling.
     */
    override fun onBackPressed(): Boolean {
        if (drawerLayout?.isDrawerOpen(GravityCompat.END) == true) {
            drawerLayout?.closeDrawer(GravityCompat.END)
            return true
        }
        if (isBackPressed) {
            backToScreen(CategoryV2Fragment(callback).name)
            return true
        }
        return false
    }

    /**
     * Events are received only between onViewStart and onViewStop, while this screen is started.
     */
    override fun onViewStart() {
        super.onViewStart()
        registerEventBus()
    }

    override fun onViewStop() {
        super.onViewStop()
        unregisterEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventClickNavCategory(event: Any) {
        try {
            if (event is EventClickNavCategory) {
                if (event.pos < indexNav - 1) {
                    // Step back one screen per level, delayed by the depth still to unwind
                    val durationMoveBack = (event.currentSize - indexNav) * 100L
                    Handler(Looper.getMainLooper()).postDelayed({
                        (activity as? BaseActivity<*>)?.moveBack()
                    }, durationMoveBack)
                }
            }
        } catch (e: Exception) {
            logError(e)
        }

    }

    /**
     * Sets the filter icon and the label colour to show whether any drawer filter is active.
     */
    fun checkFilterCategory(isFilter: Boolean) {
        ivFilter?.background = ContextCompat.getDrawable(
            requireActivity(),
            if (isFilter) R.drawable.ic_filter else R.drawable.ic_not_filter
        )
        tvSearchManager?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                if (isFilter) R.color.colorPrimary else R.color.colorFilterGray
            )
        )
    }
}
