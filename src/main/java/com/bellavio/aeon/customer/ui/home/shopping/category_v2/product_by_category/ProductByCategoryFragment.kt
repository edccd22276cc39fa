/*
 * Shows the products of one shopping category: a grid of its child categories at the top, three
 * sort tabs (newest, best seller, price) that switch a ViewPager to pages 0, 1 and 2, and a side
 * drawer that filters by price bracket, minimum and maximum price, brand and size. The sort flags,
 * the filter choices and the current category code are kept in fields of the fragment.
 * createSearchWithFilter builds a search param from them, and getProduct passes it to the page
 * fragment at the current pager index. Child categories come either from the constructor list or
 * from the view model's flows, and the drawer's filter conditions come from the view model.
 * listCateNav is the breadcrumb list that this screen shares with the screens it opens, and it is
 * trimmed or extended as the user moves between category levels.
 */
package com.bellavio.aeon.customer.ui.home.shopping.category_v2.product_by_category

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager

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
import com.bellavio.aeon.customer.ui.NonContract
import com.bellavio.aeon.customer.ui.home.hot_deal.view_all.adapter.FilterByAnotherAdapter
import com.bellavio.aeon.customer.ui.home.hot_deal.view_all.adapter.FilterByPriceAdapter
import com.bellavio.aeon.customer.ui.home.hot_deal.view_all.adapter.FilterByProviderAdapter
import com.bellavio.aeon.customer.ui.home.hot_deal.view_all.page_filter.DialogSortPrice
import com.bellavio.aeon.customer.ui.home.shopping.callback.ProductCallback
import com.bellavio.aeon.customer.ui.home.shopping.cart.detail.CartDetailFragment
import com.bellavio.aeon.customer.ui.home.shopping.category_v2.ChildCategoryFragment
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
import com.bellavio.aeon.customer.utils.extension.isVisible
import com.bellavio.aeon.customer.utils.extension.launchWhenCreated
import com.bellavio.aeon.customer.utils.extension.visible
import com.bellavio.aeon.customer.utils.views.ItemOffsetDecoration

import kotlinx.coroutines.flow.collect

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * position indexes into listChildCategory and is only used when childCate is null. listCateNav is
 * the same list object that is handed to every screen opened from here, so removing or adding
 * entries changes the breadcrumbs of those screens too. indexNav is this screen's depth in that
 * breadcrumb trail.
 */
class ProductByCategoryFragment(
    val position: Int = -1,
    private val listChildCategory: ArrayList<CategoryV2Response.Category>? = null,
    val listCateNav: ArrayList<String>,
    val callback: ProductCallback,
    var indexNav: Int,
    val childCate: CategoryV2Response.Category? = null
) : BaseFragment<NonContract.Presenter<*>>(), IOnBackPressed {

    override fun provideLayout(): Int = R.layout.fragment_product_category
    override fun providePresenter() = NonContract.Presenter::class.java

    /**
     * Each lookup is lazy and caches its first result, including null, so it must not be read
     * before the view exists.
     */
    private val cateNav: CategoryNavigation? by lazy { view?.findViewById(R.id.cateNav) }
    private val drawerLayout: DrawerLayout? by lazy { view?.findViewById(R.id.drawerLayout) }
    private val rvChildCategory: LoadMoreGirdRecyclerView? by lazy { view?.findViewById(R.id.rvChildCategory) }
    private val llLoadMore: LinearLayout? by lazy { view?.findViewById(R.id.llLoadMore) }
    private val tvLoadMore: AeonTextView? by lazy { view?.findViewById(R.id.tvLoadMore) }
    private val rlNewest: RelativeLayout? by lazy { view?.findViewById(R.id.rlNewest) }
    private val tvNewest: AeonTextView? by lazy { view?.findViewById(R.id.tvNewest) }
    private val vLine: View? by lazy { view?.findViewById(R.id.vLine) }
    private val rlBestSell: RelativeLayout? by lazy { view?.findViewById(R.id.rlBestSell) }
    private val tvBestSell: AeonTextView? by lazy { view?.findViewById(R.id.tvBestSell) }
    private val rlPrice: RelativeLayout? by lazy { view?.findViewById(R.id.rlPrice) }
    private val tvPrice: AeonTextView? by lazy { view?.findViewById(R.id.tvPrice) }
    private val ivSearchPrice: ImageView? by lazy { view?.findViewById(R.id.ivSearchPrice) }
    private val llSearchManager: LinearLayout? by lazy { view?.findViewById(R.id.llSearchManager) }
    private val tvSearchManager: AeonTextView? by lazy { view?.findViewById(R.id.tvSearchManager) }
    private val ivFilter: ImageView? by lazy { view?.findViewById(R.id.ivFilter) }
    private val vpFilterProductCategory: ViewPager? by lazy { view?.findViewById(R.id.vpFilterProductCategory) }
    private val ivRoot: ImageView? by lazy { view?.findViewById(R.id.ivRoot) }


    private val rvFilterPrice: LoadMoreRecyclerView? by lazy { view?.findViewById(R.id.rvFilterPrice) }
    private val etMinimum: AeonEditText? by lazy { view?.findViewById(R.id.etMinimum) }
    private val etMaximum: AeonEditText? by lazy { view?.findViewById(R.id.etMaximum) }
    private val tvError: TextView? by lazy { view?.findViewById(R.id.tvError) }
    private val rvFilterProvider: LoadMoreRecyclerView? by lazy { view?.findViewById(R.id.rvFilterProvider) }
    private val rvFilterSize: LoadMoreRecyclerView? by lazy { view?.findViewById(R.id.rvFilterSize) }
    private val btnRemove: AeonButton? by lazy { view?.findViewById(R.id.btnRemove) }
    private val btnAccept: AeonButton? by lazy { view?.findViewById(R.id.btnAccept) }
    private val llFilterByPrice: View? by lazy { view?.findViewById(R.id.llFilterByPrice) }
    private val llFilterByProvider: View? by lazy { view?.findViewById(R.id.llFilterByProvider) }
    private val llFilterByAnother: View? by lazy { view?.findViewById(R.id.llFilterByAnother) }
    private val llError: View? by lazy { view?.findViewById(R.id.llError) }
    private val buttonRetry: Button? by lazy { view?.findViewById(R.id.buttonRetry) }

    /**
     * childCate is passed so the adapter knows which category this screen was opened for.
     */
    private val childCategoryAdapter = SelectChildCategoryAdapter(childCate)
    private val adapterFilterPrice = FilterByPriceAdapter()
    private val adapterFilterProvider = FilterByProviderAdapter()
    private val adapterFilterAnother = FilterByAnotherAdapter()
    /**
     * Scoped to this fragment, so the view model and its flows last as long as this fragment's
     * ViewModelStore.
     */
    private val viewModel: ProductByCategoryViewModel by lazy { ViewModelProviders.of(this).get(ProductByCategoryViewModel::class.java) }
    /**
     * The spacing decoration is shared by the price, brand and size grids. It is lazy because
     * resources can only be read once the fragment is attached.
     */
    private val decor by lazy { ItemOffsetDecoration(resources.getDimensionPixelOffset(R.dimen.space_10), 2) }
    /**
     * The screen starts sorted by newest, which matches pager page 0. quickSort keeps at most one
     * of the three sort flags non-null.
     */
    private var newest: Boolean? = true
    private var bestSeller: Boolean? = null
    private var sortByHighPrice: Boolean? = null
    /**
     * The id of the selected price bracket from the drawer, or null when no bracket is chosen.
     */
    private var priceId: Int? = null
    private var brand = arrayListOf<String>()
    private var mainBrand = arrayListOf<String>()
    private var size = arrayListOf<String>()
    /**
     * Zero means the field is empty: no upper bound for max and no lower bound for min.
     * createSearchWithFilter sends zero as null.
     */
    private var max: Long = 0
    private var min: Long = 0
    private var keySearch: String? = null
    /**
     * The pager index that getProduct uses to pick the page fragment. It is updated only in
     * onPageSelected.
     */
    private var currentPagerSelected = 0
    /**
     * mainListCate holds the full child list when there are more than six children, so the "see
     * more" screen can show every one. subListCate holds only the entries from index 6 onward.
     */
    private val mainListCate = arrayListOf<CategoryV2Response.Category>()
    private val subListCate = arrayListOf<CategoryV2Response.Category>()

    private var animator = ValueAnimator()
    /**
     * Must be set by initViewPagerProduct before getProduct runs, because getProduct reads it
     * without a check.
     */
    private lateinit var adapterPage: PagerFilterV2Adapter

    /**
     * The category being searched. It starts as the code of the list entry at position when this
     * screen was opened from a list, for example position 2 in a list of five gives the third
     * entry's code. Otherwise it is childCate's code. Later it is replaced whenever the user picks
     * another child or root category.
     */
    private var codeCategory = if (position != -1 && listChildCategory != null && childCate == null) {
        listChildCategory[position].code
    } else {
        childCate?.code
    }

    /**
     * Given to the screens opened from here so that their cart changes refresh both this screen's
     * badge and the caller's callback, through setCartBadge. Favorite updates are ignored.
     */
    private val callbackProduct = object : ProductCallback {
        override fun onUpdateCartBadge() {
            setCartBadge()
        }

        override fun onUpdateFavorite(position: Int, product: ProductResponse?) {}
    }

    /**
     * A copy of the breadcrumbs as they stood when this screen was set up. comeToNextScreen uses
     * its size as the slot where the next level's name is written.
     */
    private var childNavList = arrayListOf<String>()

    override fun setupNavigationTitle() {
        headerSearchHelper.enableHeader()
        // Returning false lets the touch still reach the edit text. Only the finger-up action
        // opens the search screen, and the search is scoped to the current codeCategory.
        headerSearchHelper.editTextSearch.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                goToScreen(SearchShoppingV2Fragment(codeCategory, null, "", callbackProduct))
            }
            return@setOnTouchListener false
        }
        headerSearchHelper.setHeaderRightButton(R.drawable.icon_cart, object : OnClickListener() {
            override fun onDelayedClick(v: View) {
                reloadFragment(CartDetailFragment.newInstance(callbackProduct))
            }
        })
        headerSearchHelper.setContentPadding(0, getStatusBarHeight(), 0, 0)
        headerSearchHelper.setBadge(getShoppingCartBadge())
        childNavList.addAll(listCateNav)
        // When the screen was opened from a list rather than for a specific childCate, the last
        // breadcrumb entry is not part of this screen's trail.
        if (childCate == null) {
            childNavList.removeLast()
        }
    }

    private fun setCartBadge() {
        // The caller is told first, then this screen's own header badge is reread.
        callback.onUpdateCartBadge()
        headerSearchHelper.setBadge(getShoppingCartBadge())
    }

    override fun setupViews(view: View) {
        // initViewPagerProduct must run before anything that calls getProduct, such as
        // removeFilter triggered through the drawer or category clicks, because it creates
        // adapterPage.
        initCateNav()
        initViewModel()
        initRecyclerViewCategories()
        initViewPagerProduct()
        initViewDrawer()
        initClickView()
    }

    private fun initCateNav() {
        // This trims the shared list itself, not a copy, so every screen that holds listCateNav
        // sees the shorter trail.
        if (childCate == null) listCateNav.removeLast()
        var index = 0
        listCateNav.indices.forEach {
            cateNav?.setNav(index++, listCateNav[it])
        }
        // The scroll is delayed so that the labels are laid out first, which keeps the deepest
        // breadcrumb in view.
        view?.postDelayed({ cateNav?.fullScroll(View.FOCUS_RIGHT) }, 100)
    }

    private fun addDataCategories() {
        // The same condition as the codeCategory initializer. With a ready list, the entry at
        // position is preselected and the list is shown at once. Otherwise the children of
        // childCate are requested, and the result arrives through the listChildCategory flow.
        if (position != -1 && listChildCategory != null && childCate == null) {
            childCategoryAdapter.selectedPosition = position
            getCategoriesSuccess(listChildCategory)
        } else {
            childCate?.code?.let { code -> viewModel.getListChildCategory(code) }
        }
    }

    /**
     * The first load reuses the refresh path, which resets the category grid and loads products.
     */
    override fun beginFlow(view: View) = doRefresh()

    private fun initViewModel() {
        // Each flow is collected in its own coroutine that starts once the lifecycle reaches
        // CREATED. Each value is passed to a collector object that holds this fragment.
        launchWhenCreated {
            viewModel.uiFilterCondition.collect(ProductByCategoryFragmentFilterConditionCollector(this@ProductByCategoryFragment))
        }
        launchWhenCreated {
            viewModel.listChildCategory.collect(ProductByCategoryFragmentCategoriesCollector(this@ProductByCategoryFragment))
        }
    }

    private fun initRecyclerViewCategories() {
        // Three columns. Nested scrolling is turned off below so that the grid scrolls together
        // with its parent.
        rvChildCategory?.layoutManager = GridLayoutManager(requireActivity(), 3, GridLayoutManager.VERTICAL, false)
        childCategoryAdapter.itemListener = object : SelectChildCategoryAdapter.ItemListener {
            override fun onItemClick(position: Int, childCategory: CategoryV2Response.Category?) {
                hideKeyboard()
                // Trims the breadcrumbs to this screen's level before it switches category in
                // place. For example, with indexNav 3 and no childCate the index is 2, and a list
                // of four entries is cut down to one entry, because the loop stops only when the
                // size drops below the index.
                var index = indexNav - 1
                if (childCate != null) index++

                // Drop the navigation entries below the current level
                while (listCateNav.size >= index) listCateNav.removeLast()
                childCategory?.let {
                    codeCategory = it.code
                    // A new category makes the old filters meaningless, so they are cleared.
                    // removeFilter also reloads the products for the new code.
                    removeFilter()
                }
            }

            override fun onLoadItemRoot(rootCategory: CategoryV2Response.Category) {
                codeCategory = rootCategory.code
                removeFilter()
            }

            override fun onItemClickOpenFragmentOther(position: Int, childCategory: CategoryV2Response.Category?) {
                // A tap that opens a new screen leaves this screen's category and filters as they
                // are.
                childCategory?.let { comeToNextScreen(it) }

            }

            override fun onRetryClick() {}
        }
        rvChildCategory?.isNestedScrollingEnabled = false
        rvChildCategory?.adapter = childCategoryAdapter
    }

    private fun comeToNextScreen(childCate: CategoryV2Response.Category) {
        // Categories without a display setting cannot be opened, so the tap is ignored.
        if (childCate.display_setting == null) return

        try {
            // Writes the new level's name into the slot just after this screen's trail. When that
            // slot does not exist yet, the set call throws, and the name is appended at the end
            // instead. For example, with childNavList.size 2 and listCateNav.size 2, index 2 is
            // out of range, so the name becomes the third entry.
            listCateNav[childNavList.size] = childCate.name ?: ""
        } catch (e: Exception) {
            listCateNav.add(listCateNav.size, childCate.name ?: "")
        }

        // 1: category has sub categories, 3: category shows its products
        when (childCate.display_setting) {
            // Any other display_setting value opens nothing, but the breadcrumb entry written
            // above stays in the list.
            TypeCategory.SHOW_CATEGORY.type -> {
                goToScreen(ChildCategoryFragment(childCate, listCateNav, indexNav, callbackProduct))
            }

            TypeCategory.SHOW_CATEGORY_PRODUCT.type -> goToScreen(
                ProductByCategoryFragment(
                    position = -1,
                    listChildCategory = null,
                    listCateNav = listCateNav,
                    callback = callbackProduct,
                    indexNav = indexNav,
                    childCate = childCate
                )
            )
        }
    }

    private fun initViewPagerProduct() {
        // The initial search param is built from the default fields, with newest true and no
        // filters.
        adapterPage = PagerFilterV2Adapter(childFragmentManager, 0, 3, createSearchWithFilter()) {
            setCartBadge()
        }
        // A limit of 3 keeps all three sort pages alive, so switching tabs does not rebuild them.
        vpFilterProductCategory?.offscreenPageLimit = 3
        vpFilterProductCategory?.adapter = adapterPage
        vpFilterProductCategory?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                currentPagerSelected = position
                // The short delay gives the newly selected page time to settle before it receives
                // the search param. Every page change, including one made by checkFilter, reloads
                // products this way.
                view?.postDelayed({ getProduct() }, 100)
            }
        })
    }

    private fun initClickView() {
        rlNewest?.setOnClickListener {
            checkFilter(rlNewest)
        }
        rlBestSell?.setOnClickListener {
            checkFilter(rlBestSell)
        }
        rlPrice?.setOnClickListener {
            checkFilter(rlPrice)
        }
        llLoadMore?.setOnClickListener {
            addMoreCategories()
        }
        llSearchManager?.setOnClickListener {
            // The drawer's options are fetched for the current category and store each time the
            // drawer is opened, so they always match the category shown.
            viewModel.getFilterCondition(createFilterParam())
            drawerLayout?.openDrawer(Gravity.END)
        }
        // The retry button sends the same request. A failure is shown by getFilterConditionFail.
        buttonRetry?.setOnClickListener {
            viewModel.getFilterCondition(createFilterParam())
        }

        ivRoot?.setOnClickListener {
            // Goes back to the main screen, then posts a sticky event asking it to switch to tab
            // 1. Because the event is sticky, a subscriber that registers after the move can still
            // receive it.
            backToScreen(MainFragment.newInstance().name)
            postStickyEvent(EventChangeTab(1))
        }
    }

    private fun initViewDrawer() {
        initRecyclerViewFilterPrice()
        initRecyclerViewFilterProvider()
        initRecyclerViewFilterAnother()

        etMinimum?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // An empty field maps to 0, meaning no bound. Text that is not a valid Long,
                // including digits beyond the Long range, keeps the previous value.
                min = if (s.toString().isEmpty()) 0 else s.toString().toLongOrNull() ?: min
                // Editing either price field hides the range error shown by getProductByFilter.
                tvError?.gone()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        etMaximum?.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                max = if (s.toString().isEmpty()) 0 else s.toString().toLongOrNull() ?: max
                tvError?.gone()
            }
        })
        // The drawer's values are applied only when Accept is pressed. Until then, selections only
        // change the fields.
        btnAccept?.setOnClickListener {
            getProductByFilter()
        }
        // The Remove button resets every drawer filter and reloads right away.
        btnRemove?.setOnClickListener { removeFilter() }
    }

    private fun checkFilter(ll: RelativeLayout?) {
        if (ll == null) return
        hideKeyboard()
        // Matches on view ids, so both the newest and best-seller branches rely on the page-change
        // listener to reload. Picking the tab that is already showing changes no page and
        // therefore reloads nothing.
        when (ll.id) {
            rlNewest?.id -> {
                setFilter(tvNewest, ll)
                quickSort(null, true, null)
                if (vpFilterProductCategory?.currentItem != 0) {
                    vpFilterProductCategory?.currentItem = 0
                }
            }
            rlBestSell?.id -> {
                setFilter(tvBestSell, ll)
                quickSort(true, null, null)
                if (vpFilterProductCategory?.currentItem != 1) {
                    vpFilterProductCategory?.currentItem = 1
                }
            }
            // The dialog gets the current direction, null, true or false, and calls back with the
            // chosen one. true selects the high-price icon.
            rlPrice?.id -> showDialog(DialogSortPrice(sortByHighPrice) {
                setFilter(tvPrice, ll)
                quickSort(null, null, it)
                // Set after setFilter, because setFilter resets the price icon to its neutral
                // drawable.
                ivSearchPrice?.background =
                    ContextCompat.getDrawable(
                        requireActivity(),
                        if (it) R.drawable.ic_search_high_price else R.drawable.ic_search_low_price
                    )

                // If page 2 is already selected, no page-change event fires, so the load is
                // triggered directly.
                if (vpFilterProductCategory?.currentItem == 2) {
                    getProduct()
                } else {
                    vpFilterProductCategory?.currentItem = 2
                }
            })
        }
    }

    private fun setFilter(tv: TextView?, ll: RelativeLayout?) {
        // All three labels and the price icon are reset first, so only the chosen tab ends up
        // highlighted.
        tvNewest?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorFilterGray))
        tvBestSell?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorFilterGray))
        tvPrice?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorFilterGray))
        ivSearchPrice?.background = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_search_price)
        tv?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))

        animationViewLine(ll)
    }

    private fun animationViewLine(ll: RelativeLayout?) {
        if (ll == null) return
        // The start point is captured once, and each frame interpolates linearly from it to the
        // tapped tab's x. For example, starting at 0 with a target of 300, halfway through the
        // animation (fraction 0.5) the line is at 150.
        val lastX = vLine?.translationX ?: 0F
        val interpolator: TimeInterpolator = AccelerateDecelerateInterpolator()
        animator = ValueAnimator.ofFloat(0F, 1F).apply {
            addUpdateListener {
                val fractionValue = it.animatedValue as Float
                vLine?.let { line -> line.translationX = (ll.x - lastX) * fractionValue + lastX }
            }
            duration = 150
            this.interpolator = interpolator
        }
        animator.start()
    }

    private fun addMoreCategories() {
        // The full child list is passed, even though the grid only shows the first six.
        goToScreen(
            CategoriesFilterV2Fragment(
                list = mainListCate,
                currentPosition = childCategoryAdapter.selectedPosition,
                childCate = childCate,
                listener = { position, childCategory ->
                    childCategoryAdapter.notifyItemChanged(position)
                    childCategoryAdapter.notifyItemChanged(childCategoryAdapter.selectedPosition)
                    childCategoryAdapter.selectedPosition = position
                    codeCategory = childCategory?.code.toString()
                    removeFilter()
                },
                listenerOpenFragment = {
                    it?.let { categories -> comeToNextScreen(categories) }
                },
                listenerLoadItemRoot = { rootCate ->
                    childCategoryAdapter.unSelectAll()
                    codeCategory = rootCate.code
                    removeFilter()
                }
            )
        )
    }

    fun doRefresh() {
        try {
            // The grid is reset to its loading state and emptied before the categories are added
            // back.
            rvChildCategory?.refreshLoadMore()
            rvChildCategory?.loadingOn()
            childCategoryAdapter.clearData()
            childCategoryAdapter.loadingOn(0)

            // The categories are filled in after 200 ms, while products are requested at once.
            view?.postDelayed({ addDataCategories() }, 200)
            getProduct()
        } catch (e: Exception) {
        }
    }

    fun getCategoriesSuccess(listCategories: List<CategoryV2Response.Category>?) {
        if (listCategories == null) return
        when {
            // A null list leaves the grid untouched, but an empty list hides it.
            listCategories.isEmpty() -> {
                rvChildCategory?.gone()
            }
            // More than six children shows only the first six, plus a "see more" entry. For
            // example, with ten children, indices 0 to 5 are shown and subListCate gets the four
            // entries at indices 6 to 9.
            listCategories.size > 6 -> {
                rvChildCategory?.visible()
                llLoadMore?.visible()
                mainListCate.clear()
                subListCate.clear()
                mainListCate.addAll(listCategories)
                for (i in 6 until listCategories.size) subListCate.add(listCategories[i])
                tvLoadMore?.text = resources.getString(R.string.shopping_category_see_more)

                childCategoryAdapter.addData(listCategories.subList(0, 6))
            }
            else -> {
                rvChildCategory?.visible()
                llLoadMore?.gone()
                childCategoryAdapter.addData(listCategories)
            }
        }
    }

    private fun quickSort(
        bestSeller: Boolean? = null,
        newest: Boolean? = null,
        sortByHighPrice: Boolean? = null
    ) {
        // Every flag is overwritten, so each call leaves only the flag it was given set and the
        // other two null.
        this.bestSeller = bestSeller
        this.newest = newest
        this.sortByHighPrice = sortByHighPrice
    }

    private fun initRecyclerViewFilterPrice() {
        // Price brackets allow a single choice. A false flag stores that item's id, and a true
        // flag clears priceId.
        rvFilterPrice?.layoutManager = GridLayoutManager(requireActivity(), 2, GridLayoutManager.VERTICAL, false)
        adapterFilterPrice.itemListener = object : FilterByPriceAdapter.ItemListener {
            override fun onRetryClick() {}

            override fun onItemClick(position: Int, selected: Boolean) {
                priceId = if (!selected) adapterFilterPrice.data[position].id else null
            }
        }
        rvFilterPrice?.adapter = adapterFilterPrice
        rvFilterPrice?.isNestedScrollingEnabled = false
        rvFilterPrice?.addItemDecoration(decor)
    }

    private fun initRecyclerViewFilterProvider() {
        rvFilterProvider?.layoutManager = GridLayoutManager(requireActivity(), 2, GridLayoutManager.VERTICAL, false)
        adapterFilterProvider.itemListener = object : FilterByProviderAdapter.ItemListener {
            override fun onItemClick(position: Int, isSelected: Boolean) {
                if (isSelected) {
                    // Brand choices allow several values and are stored by name. Deselecting
                    // removes one matching entry.
                    brand.add(adapterFilterProvider.mList[position])
                } else {
                    brand.remove(adapterFilterProvider.mList[position])
                }
            }

            override fun onClickMore() {
                // This only shows a toast and does not load more brands.
                Toast.makeText(requireContext(), "More Brand", Toast.LENGTH_SHORT).show()
            }
        }
        rvFilterProvider?.adapter = adapterFilterProvider
        rvFilterProvider?.isNestedScrollingEnabled = false
        rvFilterProvider?.addItemDecoration(decor)
    }

    private fun initRecyclerViewFilterAnother() {
        rvFilterSize?.layoutManager = GridLayoutManager(requireActivity(), 2, GridLayoutManager.VERTICAL, false)
        adapterFilterAnother.itemListener = object : FilterByAnotherAdapter.ItemListener {
            override fun onRetryClick() {}
            override fun onItemClick(position: Int, selected: Boolean) {
                if (selected) {
                    // Sizes work like brands: several can be chosen at once, and each is stored by
                    // its text.
                    size.add(adapterFilterAnother.data[position])
                } else {
                    size.remove(adapterFilterAnother.data[position])
                }
            }
        }
        rvFilterSize?.adapter = adapterFilterAnother
        rvFilterSize?.isNestedScrollingEnabled = false
        rvFilterSize?.addItemDecoration(decor)
    }

    private fun removeFilter() {
        // Only the drawer filters are reset. The sort tab and its flags stay as they are.
        adapterFilterPrice.unSelect()
        adapterFilterProvider.unSelectAll()
        adapterFilterAnother.unSelectAll()

        priceId = null

        brand.clear()
        size.clear()

        // Clearing the fields triggers their text watchers, which set min and max back to 0 and
        // hide the error.
        etMaximum?.setText("")
        etMinimum?.setText("")
        // Reloads the products with the cleared filters. Every category change goes through this
        // method.
        getProduct()
    }

    /**
     * A null response changes nothing. Each section is shown only when its list is non-empty, and
     * its adapter's data is replaced rather than appended to.
     */
    fun getFilterConditionSuccess(filter: FilterConditionResponse?) {
        if (filter == null) return

        val priceCondition = filter.price_condtion
        if (!priceCondition.isNullOrEmpty()) {//filter price
            adapterFilterPrice.clearData()
            adapterFilterPrice.addData(priceCondition)
            llFilterByPrice?.isVisible(true)
        } else {
            llFilterByPrice?.isVisible(false)
        }

        val brandCondition = filter.brand_condition
        if (!brandCondition.isNullOrEmpty()) {//filter Provider
            adapterFilterProvider.clearData()
            // Null brand entries are dropped before display, but setSelection still receives the
            // size of the unfiltered list.
            adapterFilterProvider.addData(brandCondition.filterNotNull())
            adapterFilterProvider.setSelection(brandCondition.size)
            llFilterByProvider?.isVisible(true)
        } else {
            llFilterByProvider?.isVisible(false)
        }

        val sizeCondition = filter.size_condition
        if (!sizeCondition.isNullOrEmpty()) {//filter Another
            adapterFilterAnother.clearData()
            adapterFilterAnother.addData(sizeCondition)
            adapterFilterAnother.setSelection(sizeCondition.size)
            llFilterByAnother?.isVisible(true)
        } else {
            llFilterByAnother?.isVisible(false)
        }
    }

    /**
     * The error view with its retry button takes the place of all three sections.
     */
    fun getFilterConditionFail() {
        llFilterByPrice?.isVisible(false)
        llFilterByProvider?.isVisible(false)
        llFilterByAnother?.isVisible(false)
        llError?.isVisible(true)
    }

    private fun getProduct() {
        // The page at the current index must be a PageFilterV2Fragment, otherwise the cast throws.
        val fragment = adapterPage.getItem(currentPagerSelected) as PageFilterV2Fragment
        fragment.getProductByFilterChanged(createSearchWithFilter())
        // The filter icon counts as active for a price bracket, any brand, any size, or both price
        // bounds set. For example, min 100 with max 0 still sends min, but it does not light the
        // icon.
        checkFilterCategory(priceId != null || brand.size > 0 || size.size > 0 || (min != 0L && max != 0L))
    }

    private fun getProductByFilter() {
        // Zero stands for an empty field. An empty maximum sets no upper bound, so only a
        // non-zero maximum below the minimum shows the error.
        if (max != 0L && min > max) {
            // The drawer stays open so that the user can correct the range.
            tvError?.visible()
            return
        }
        val fragment = adapterPage.getItem(currentPagerSelected) as PageFilterV2Fragment
        fragment.getProductByFilterChanged(createSearchWithFilter())
        hideKeyboard()

        checkFilterCategory(priceId != null || brand.size > 0 || size.size > 0 || (min != 0L && max != 0L))
        // Unlike getProduct, this path also hides the keyboard and closes the drawer after
        // applying.
        drawerLayout?.closeDrawer(Gravity.END)
    }

    /**
     * A null category code is sent as an empty string.
     */
    private fun createFilterParam(): FilterConditionV2Param {
        return FilterConditionV2Param(
            cate_code = codeCategory ?: "",
            store = getShoppingStoreCode()
        )
    }

    /**
     * Empty lists, empty search text and zero bounds become null, so those fields are left out of
     * the search.
     */
    private fun createSearchWithFilter(): SearchProductV2Param {
        return SearchProductV2Param(
            store = getShoppingStoreCode(),
            bestSeller = bestSeller,
            cate_code = codeCategory ?: "",
            keySearch = if (!keySearch.isNullOrEmpty()) keySearch else null,
            newest = newest,
            sortByHighPrice = sortByHighPrice,
            priceId = priceId,
            brand = if (brand.isEmpty()) null else brand,
            size = if (size.isEmpty()) null else size,
            min = if (min == 0.toLong()) null else min,
            max = if (max == 0.toLong()) null else max
        )
    }

    /**
     * Returning true consumes the back press to close the drawer. Returning false leaves back
     * handling to the host.
     */
    override fun onBackPressed(): Boolean {
        if (drawerLayout?.isDrawerOpen(Gravity.END) == true) {
            drawerLayout?.closeDrawer(Gravity.END)
            return true
        }
        return false
    }

    override fun onViewStart() {
        super.onViewStart()
        // Events are received only between start and stop, so a screen that is not started ignores
        // breadcrumb clicks.
        registerEventBus()
    }

    override fun onViewStop() {
        super.onViewStop()
        unregisterEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventClickNavCategory(event: Any) {
        try {
            // A breadcrumb above this screen's level closes this screen. The cutoff is indexNav -
            // 1 without childCate and indexNav with it.
            if (event is EventClickNavCategory && event.pos < (if (childCate == null) indexNav - 1 else indexNav)) {
                // The delay is (currentSize - indexNav) × 100 ms, so deeper screens post their
                // moveBack sooner. For example, with currentSize 5 a screen at indexNav 4 waits
                // 100 ms and one at indexNav 3 waits 200 ms.
                Handler(Looper.getMainLooper()).postDelayed({
                    (activity as BaseActivity<*>?)?.moveBack()
                }, (event.currentSize - indexNav) * 100L)
            }
        } catch (e: Exception) {
            logError(e)
        }
    }

    /**
     * Only the drawer button's icon and label color change. The products themselves are not
     * reloaded here.
     */
    fun checkFilterCategory(isFilter: Boolean) {
        ivFilter?.background = ContextCompat.getDrawable(requireActivity(), if (isFilter) R.drawable.ic_filter else R.drawable.ic_not_filter)
        tvSearchManager?.setTextColor(
            ContextCompat.getColor(requireActivity(), if (isFilter) R.color.colorPrimary else R.color.colorFilterGray)
        )
    }
}
