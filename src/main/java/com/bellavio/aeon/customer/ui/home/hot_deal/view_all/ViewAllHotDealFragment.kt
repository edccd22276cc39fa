/*
 * Shows a hot-deal product list screen: a category grid on top, a row of quick sorts (newest, best
 * seller, price), a three-page product pager, and an end-side drawer with price, brand, size and
 * min/max price filters. The constructor's bundle supplies the event identifiers; the view model
 * loads categories and filter conditions, collected in initViewModel. Taps, search text and drawer
 * edits only change the fragment's filter fields (categories, keySearch, quick-sort flags,
 * priceId, brand, size, min, max). Then getProduct or getProductByFilter builds a
 * SearchHotDealParam from them and hands it to the page fragment currently shown in the pager.
 */
package com.bellavio.aeon.customer.ui.home.hot_deal.view_all

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.customview.AeonButton
import com.bellavio.aeon.customer.customview.AeonEditText
import com.bellavio.aeon.customer.customview.AeonTextView
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView
import com.bellavio.aeon.customer.customview.MaterialBadgeTextView
import com.bellavio.aeon.customer.customview.OnClickListener
import com.bellavio.aeon.customer.customview.TextChangedListener
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.hot_deals.CategoriesHotDealParam
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.hot_deals.SearchHotDealParam
import com.bellavio.aeon.customer.data.helpers.network.response.hot_deal.FilterConditionResponse
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.category.ListCategoryShoppingResponse
import com.bellavio.aeon.customer.ui.NonContract
import com.bellavio.aeon.customer.ui.home.hot_deal.categories_filter.CategoriesFilterFragment
import com.bellavio.aeon.customer.ui.home.hot_deal.view_all.adapter.CategoriesFilterAdapter
import com.bellavio.aeon.customer.ui.home.hot_deal.view_all.adapter.FilterByAnotherAdapter
import com.bellavio.aeon.customer.ui.home.hot_deal.view_all.adapter.FilterByPriceAdapter
import com.bellavio.aeon.customer.ui.home.hot_deal.view_all.adapter.FilterByProviderAdapter
import com.bellavio.aeon.customer.ui.home.hot_deal.view_all.adapter.PagerFilterAdapter
import com.bellavio.aeon.customer.ui.home.hot_deal.view_all.page_filter.DialogSortPrice
import com.bellavio.aeon.customer.ui.home.hot_deal.view_all.page_filter.PageFilterFragment
import com.bellavio.aeon.customer.ui.home.shopping.callback.ProductCallback
import com.bellavio.aeon.customer.ui.home.shopping.cart.detail.CartDetailFragment
import com.bellavio.aeon.customer.ui.xbase.BaseFragment
import com.bellavio.aeon.customer.ui.xbase.IOnBackPressed
import com.bellavio.aeon.customer.utils.extension.gone
import com.bellavio.aeon.customer.utils.extension.handleStateFlow
import com.bellavio.aeon.customer.utils.extension.isVisible
import com.bellavio.aeon.customer.utils.extension.launchWhenCreated
import com.bellavio.aeon.customer.utils.extension.visible
import com.bellavio.aeon.customer.utils.views.ItemOffsetDecoration
import kotlinx.coroutines.flow.collect

/**
 * Takes the product callback and the bundle of event arguments; the no-argument constructor below
 * passes a no-op callback and an empty Bundle.
 */
class ViewAllHotDealFragment(
    val callback: ProductCallback,
    val bundle: Bundle
) : BaseFragment<NonContract.Presenter<*>>(), IOnBackPressed {

    /**
     * Consumes the back press only while the end-side filter drawer is open, closing it; returning
     * false lets the back press be handled elsewhere.
     */
    override fun onBackPressed(): Boolean {
        if (drawerLayout?.isDrawerOpen(Gravity.END) == true) {
            drawerLayout?.closeDrawer(Gravity.END)
            return true
        }
        return false
    }

    /**
     * Each view property below looks its view up again on every access and yields null when the
     * fragment has no view, so every use goes through a safe call.
     */
    private val drawerLayout: DrawerLayout? get() = view?.findViewById(R.id.drawerLayout)
    private val textBadge: MaterialBadgeTextView? get() = view?.findViewById(R.id.textBadge)
    private val rvCategories: LoadMoreRecyclerView? get() = view?.findViewById(R.id.rvCategories)
    private val llLoadMore: LinearLayout? get() = view?.findViewById(R.id.llLoadMore)
    private val tvLoadMore: AeonTextView? get() = view?.findViewById(R.id.tvLoadMore)
    private val rlNewest: RelativeLayout? get() = view?.findViewById(R.id.rlNewest)
    private val tvNewest: AeonTextView? get() = view?.findViewById(R.id.tvNewest)
    private val vLine: View? get() = view?.findViewById(R.id.vLine)
    private val rlBestSell: RelativeLayout? get() = view?.findViewById(R.id.rlBestSell)
    private val tvBestSell: AeonTextView? get() = view?.findViewById(R.id.tvBestSell)
    private val rlPrice: RelativeLayout? get() = view?.findViewById(R.id.rlPrice)
    private val tvPrice: AeonTextView? get() = view?.findViewById(R.id.tvPrice)
    private val ivSearchPrice: ImageView? get() = view?.findViewById(R.id.ivSearchPrice)
    private val tvSearchManager: AeonTextView? get() = view?.findViewById(R.id.tvSearchManager)
    private val ivFilter: ImageView? get() = view?.findViewById(R.id.ivFilter)
    private val llSearchManager: LinearLayout? get() = view?.findViewById(R.id.llSearchManager)

    private val vpFilterProduct: ViewPager? get() = view?.findViewById(R.id.vpFilterProduct)
    /**
     * The category adapter is created with the fragment, so it and its selectedPosition outlive
     * view recreation.
     */
    private val adapterCategories = CategoriesFilterAdapter()
    private val rvFilterPrice: LoadMoreRecyclerView? get() = view?.findViewById(R.id.rvFilterPrice)
    private val etMinimum: AeonEditText? get() = view?.findViewById(R.id.etMinimum)
    private val etMaximum: AeonEditText? get() = view?.findViewById(R.id.etMaximum)
    private val tvError: TextView? get() = view?.findViewById(R.id.tvError)
    private val rvFilterProvider: LoadMoreRecyclerView? get() = view?.findViewById(R.id.rvFilterProvider)
    private val rvFilterSize: LoadMoreRecyclerView? get() = view?.findViewById(R.id.rvFilterSize)
    private val btnRemove: AeonButton? get() = view?.findViewById(R.id.btnRemove)
    private val btnAccept: AeonButton? get() = view?.findViewById(R.id.btnAccept)
    private val llFilterByPrice: View? get() = view?.findViewById(R.id.llFilterByPrice)
    private val llFilterByProvider: View? get() = view?.findViewById(R.id.llFilterByProvider)
    private val llFilterByAnother: View? get() = view?.findViewById(R.id.llFilterByAnother)
    private val llError: View? get() = view?.findViewById(R.id.llError)

    /**
     * Assigned only in initViewPagerProduct; getProduct and getProductByFilter read it, so they
     * must not run before that setup.
     */
    private lateinit var adapterPage: PagerFilterAdapter
    private val adapterFilterPrice = FilterByPriceAdapter()
    private val adapterFilterProvider = FilterByProviderAdapter()
    private val adapterFilterAnother = FilterByAnotherAdapter()

    /**
     * Lazy because resources are only available once the fragment is attached; the one instance is
     * added to the price, brand and size lists.
     */
    private val decor: ItemOffsetDecoration by lazy {
        ItemOffsetDecoration(
            resources.getDimensionPixelOffset(R.dimen.space_10),
            2
        )
    }

    /**
     * Index of the pager page that receives queries; kept in step by onPageSelected.
     */
    private var currentPagerSelected: Int = 0
    /**
     * Starts true so the first query sorts by newest, matching page 0 shown first; quickSort
     * always leaves exactly one of these three flags non-null.
     */
    private var newest: Boolean? = true
    private var bestSeller: Boolean? = null
    private var categories: String? = null
    private var keySearch: String? = null
    private var sortByHighPrice: Boolean? = null
    private var priceId: Int? = null
    private var brand = arrayListOf<String>()
    private var size = arrayListOf<String>()
    /**
     * Zero means "no bound": createSearchWithFilter sends null for a zero min or max, and both
     * must be non-zero for the filter icon to count the range as active.
     */
    private var min: Long = 0
    private var max: Long = 0

    /**
     * mainListCate holds the full category list only when there are more than six; subListCate
     * holds the entries from index 6 onward.
     */
    private var mainListCate = arrayListOf<ListCategoryShoppingResponse>()
    private var subListCate = arrayListOf<ListCategoryShoppingResponse>()

    /**
     * Replaced by a new animator on each call to animationViewLine.
     */
    private var animator = ValueAnimator()
    override fun provideLayout(): Int = R.layout.fragment_view_all_hot_deal

    override fun providePresenter(): Class<NonContract.Presenter<*>> {
        return NonContract.Presenter::class.java
    }

    /**
     * Wires the search header: a non-empty query becomes keySearch and an empty one clears it to
     * null, then products reload and the keyboard closes.
     */
    override fun setupNavigationTitle() {
        headerSearchHelper.enableHeader()
        headerSearchHelper.setOneKey(object : TextChangedListener {
            override fun onTextChanged(textChanged: String) {
                keySearch = if (textChanged.isEmpty()) null else textChanged
                getProduct()
                hideKeyboard()
            }
        })

        headerSearchHelper.setHeaderRightButton(R.drawable.icon_cart, object : OnClickListener() {
            override fun onDelayedClick(v: View) {
                // Opens the cart; its callback only refreshes the badge, and favourite updates
                // from the cart are ignored.
                reloadFragment(
                    CartDetailFragment.newInstance(object : ProductCallback {
                        override fun onUpdateCartBadge() {
                            setCartBadge()
                        }

                        override fun onUpdateFavorite(position: Int, product: ProductResponse) {}
                    })
                )
            }
        })

        // Pads the header content down by the status bar height.
        headerSearchHelper.setContentPadding(
            0,
            getStatusBarHeight(),
            0,
            0
        )
    }

    /**
     * Starts the collectors first, then builds the category grid, the pager and the drawer before
     * clickView attaches listeners that use them; the badge then shows the stored cart count.
     */
    override fun setupViews(view: View) {
        initViewModel()
        initRecyclerViewCategories()
        initViewPagerProduct()
        initViewDrawer()
        clickView()
        textBadge?.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                android.R.color.holo_red_light
            )
        )
        textBadge?.setBadgeCount(getShoppingCartBadge(), true)
    }

    /**
     * Loads categories and the first product page.
     */
    override fun beginFlow(view: View) {
        doRefresh()
    }

    // Param
    private var eventId = -1
    /**
     * The -1, "" and true defaults never reach a query, because the init block below overwrites
     * all six from the bundle.
     */
    private var typeHotDeal = -1
    private var idCondition = ""
    private var typeProduct = -1
    private var imageHotDeal = ""
    private var canBuy = true

    /**
     * Runs for both constructors; with the empty Bundle of the no-argument constructor, getInt
     * gives 0, getString gives "" and getBoolean gives false, so eventId becomes 0 and canBuy
     * false.
     */
    init {
        eventId = bundle.getInt("BUNDLE_EVENT_ID_EVENT")
        typeHotDeal = bundle.getInt("BUNDLE_EVENT_TYPE_HOT_DEAL")
        idCondition = bundle.getString("BUNDLE_EVENT_ID_CONDITION", "")
        typeProduct = bundle.getInt("BUNDLE_EVENT_TYPE_PRODUCT")
        imageHotDeal = bundle.getString("BUNDLE_EVENT_IMAGE_HOT_DEAL", "")
        canBuy = bundle.getBoolean("BUNDLE_EVENT_CAN_BUY")
    }

    /**
     * Used by the system to rebuild the fragment after a rotation or process restore.
     */
    constructor() : this(object : ProductCallback {
        // No-op callbacks: a fragment rebuilt this way does not report cart or favourite changes
        // to any caller.
        override fun onUpdateCartBadge() {}

        override fun onUpdateFavorite(position: Int, product: ProductResponse?) {}
    }, Bundle())

    // Khởi tạo ViewModel
    private val viewModel: ViewAllHotDealViewModel by lazy {
        // Created on first access and scoped to this fragment.
        ViewModelProviders.of(this)
            .get(ViewAllHotDealViewModel::class.java)
    }

    /**
     * Starts one collector for categories and one for filter conditions; each emitted state goes
     * to handleStateFlow with the matching success and failure handlers of this fragment.
     */
    private fun initViewModel() {
        launchWhenCreated {
            viewModel.listCategories.collect {
                handleStateFlow(it, { getCategoriesSuccess(it.result) }, { getCategoriesFail() })
            }
        }
        launchWhenCreated {
            viewModel.uiFilterCondition.collect {
                handleStateFlow(it, { getFilterConditionSuccess(it.result) }, { getFilterConditionFail() })
            }
        }
    }

    // Init RecyclerView categories
    private fun initRecyclerViewCategories() {
        // Three-column grid; nested scrolling is off so the list scrolls with its parent.
        rvCategories?.layoutManager = GridLayoutManager(
            requireActivity(),
            3, GridLayoutManager.VERTICAL, false
        )

        adapterCategories.setItemListener(object : CategoriesFilterAdapter.ItemListener {
            // Choosing a category stores its code, then removeFilter clears every drawer filter
            // and reloads, so a category change never keeps the old price, brand or size choices.
            override fun onItemClick(position: Int, product: ListCategoryShoppingResponse?) {
                adapterCategories.selectedPosition = position
                categories = product?.code.toString()
                removeFilter()
            }

            override fun onRetryClick() {}
        })
        rvCategories?.isNestedScrollingEnabled = false
        rvCategories?.adapter = adapterCategories
    }

    // Init ViewPager
    private fun initViewPagerProduct() {

        // The pager is created with createSearchParam, so the first query carries only the event
        // fields, category, keyword and quick sort, without drawer filters.
        adapterPage = PagerFilterAdapter(
            childFragmentManager,
            0,
            3, createSearchParam(),
            imageHotDeal, canBuy, { setCartBadge() }
        )

        // Keeps up to two pages on each side of the current one alive, so switching sort tabs
        // reuses the existing page fragments.
        vpFilterProduct?.offscreenPageLimit = 2
        vpFilterProduct?.adapter = adapterPage

        vpFilterProduct?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // The index is stored before getProduct so the query goes to the newly shown page.
            override fun onPageSelected(position: Int) {
                currentPagerSelected = position
                getProduct()
            }
        })
    }

    private fun clickView() {
        rlNewest?.setOnClickListener { checkFilter(rlNewest) }
        rlBestSell?.setOnClickListener { checkFilter(rlBestSell) }
        rlPrice?.setOnClickListener { checkFilter(rlPrice) }
        llLoadMore?.setOnClickListener { addMoreCategories() }
        // Asks for filter conditions matching the current category, keyword and sort, then opens
        // the drawer; the results fill the drawer when the collector receives them.
        llSearchManager?.setOnClickListener {
            viewModel.getFilterCondition(createSearchParam())
            drawerLayout?.openDrawer(Gravity.END)
        }
    }

    // View drawer layout
    private fun initViewDrawer() {
        // Sets up the three filter lists, then the min/max fields; each edit parses the text into
        // min or max, with empty text giving 0, and hides the range error.
        initRecyclerViewFilterPrice()
        initRecyclerViewFilterProvider()
        initRecyclerViewFilterAnother()
        etMinimum?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                min = s.toString().let { if (it.isEmpty()) 0L else it.toLong() }
                tvError?.gone()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        etMaximum?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                max = s.toString().let { if (it.isEmpty()) 0L else it.toLong() }
                tvError?.gone()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Accept applies the drawer filters; Remove clears them and reloads.
        btnAccept?.setOnClickListener { getProductByFilter() }
        btnRemove?.setOnClickListener { removeFilter() }
    }

    /**
     * Picks the quick sort for the tapped tab and moves the pager to its page: newest to 0, best
     * seller to 1, price to 2. Changing the page fires onPageSelected, which reloads products.
     */
    private fun checkFilter(ll: RelativeLayout?) {
        if (ll == null) return
        when (ll.id) {
            rlNewest?.id -> {
                setFilter(tvNewest, ll)
                quickSort(null, true, null)
                if (vpFilterProduct?.currentItem != 0) {
                    vpFilterProduct?.currentItem = 0
                }
            }
            rlBestSell?.id -> {
                setFilter(tvBestSell, ll)
                quickSort(true, null, null)
                if (vpFilterProduct?.currentItem != 1) {
                    vpFilterProduct?.currentItem = 1
                }
            }
            rlPrice?.id -> {
                // Price waits for the dialog's high/low choice before highlighting the tab,
                // setting sortByHighPrice and swapping the arrow icon.
                showDialog(DialogSortPrice { isHighPrice ->
                    setFilter(tvPrice, ll)
                    quickSort(null, null, isHighPrice)
                    ivSearchPrice?.background = ContextCompat.getDrawable(
                        requireActivity(),
                        if (isHighPrice) R.drawable.ic_search_high_price else R.drawable.ic_search_low_price
                    )
                    if (vpFilterProduct?.currentItem != 2) {
                        vpFilterProduct?.currentItem = 2
                    } else {
                        // If page 2 is already shown, no page-change event fires, so the reload is
                        // requested directly.
                        getProduct()
                    }
                })
            }
        }
    }

    /**
     * Resets all three tab labels to gray and the price icon to its neutral form, then colours the
     * chosen label and slides the underline to its tab.
     */
    private fun setFilter(tv: TextView?, ll: RelativeLayout?) {
        tvNewest?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorFilterGray))
        tvBestSell?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.colorFilterGray
            )
        )
        tvPrice?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorFilterGray))
        ivSearchPrice?.background =
            ContextCompat.getDrawable(requireActivity(), R.drawable.ic_search_price)

        tv?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
        animationViewLine(ll)
    }

    /**
     * Moves the underline from its current translationX to the tab's x over 150 ms. For example,
     * from 0 to a tab at x = 300, the update at value 0.5 sets 150.
     */
    private fun animationViewLine(ll: RelativeLayout?) {
        if (ll == null) return
        val lastX: Float = vLine?.translationX ?: 0f
        val accelerateDecelerateInterpolator: TimeInterpolator =
            AccelerateDecelerateInterpolator()
        animator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener {
            val value = it.animatedValue as Float
            vLine?.translationX = (ll.x - lastX) * value + lastX
        }
        animator.duration = 150L
        animator.interpolator = accelerateDecelerateInterpolator
        animator.start()
    }

    /**
     * Opens the full category picker with every category and the current selection. On a choice,
     * the new and old rows are redrawn, the selection and code are stored, and the drawer filters
     * are cleared with a reload.
     */
    private fun addMoreCategories() {
        goToScreen(
            CategoriesFilterFragment(mainListCate, adapterCategories.selectedPosition) { posCate, item ->
                adapterCategories.notifyItemChanged(posCate)
                adapterCategories.notifyItemChanged(adapterCategories.selectedPosition)
                adapterCategories.selectedPosition = posCate
                categories = item?.code.toString()
                removeFilter()
            }
        )
    }

    /**
     * Resets the category list to a loading state and clears its data before requesting categories
     * again, since getCategoriesSuccess only appends. It then reloads products for the current
     * page.
     */
    fun doRefresh() {
        try {
            rvCategories?.refreshLoadMore()
            rvCategories?.loadingOn()
            adapterCategories.clearData()
            adapterCategories.loadingOn(0)
            viewModel.getListCategories(
                CategoriesHotDealParam(
                    idCondition, typeHotDeal, typeProduct, eventId, getShoppingStoreCode()
                )
            )
            getProduct()
        } catch (ignore: Exception) {
        }
    }

    /**
     * With more than six categories only the first six are shown and the "see more" row appears;
     * for example, ten categories show indices 0 to 5, and 6 to 9 go to subListCate. With six or
     * fewer, all are shown and mainListCate stays empty.
     */
    internal fun getCategoriesSuccess(listCategories: List<ListCategoryShoppingResponse>?) {
        if (listCategories == null) return
        mainListCate.clear()
        subListCate.clear()
        if (listCategories.size > 6) {
            llLoadMore?.visibility = View.VISIBLE
            mainListCate.addAll(listCategories)
            for (i in 6 until listCategories.size) {
                subListCate.add(listCategories[i])
            }
            tvLoadMore?.text = resources.getString(R.string.shopping_category_see_more)
            adapterCategories.addData(
                listCategories.subList(
                    0, 6
                )
            )
        } else {
            adapterCategories.addData(listCategories)
        }
    }

    /**
     * Stops both loading indicators of the category list.
     */
    internal fun getCategoriesFail() {
        rvCategories?.loadingOff()
        adapterCategories.loadingOff(false)
    }

    /**
     * Tells the caller's callback first, then redraws this screen's badge from the stored cart
     * count.
     */
    internal fun setCartBadge() {
        callback.onUpdateCartBadge()
        textBadge?.setBadgeCount(getShoppingCartBadge())
    }

    /**
     * Stores all three flags together, so setting one quick sort clears the other two.
     */
    private fun quickSort(
        bestSeller: Boolean?,
        newest: Boolean?,
        sortByHighPrice: Boolean?
    ) {
        this.bestSeller = bestSeller
        this.newest = newest
        this.sortByHighPrice = sortByHighPrice
    }

    // Filter by price
    private fun initRecyclerViewFilterPrice() {
        rvFilterPrice?.layoutManager =
            GridLayoutManager(
                requireActivity(),
                2,
                GridLayoutManager.VERTICAL,
                false
            )

        // A tap reported as not selected takes that item's id as priceId; a tap reported as
        // selected clears it, so at most one price range is kept.
        adapterFilterPrice.setItemListener(object : FilterByPriceAdapter.ItemListener {
            override fun onItemClick(position: Int, selected: Boolean) {
                priceId = if (!selected) adapterFilterPrice.data[position].id else null
            }

            override fun onRetryClick() {
            }
        })
        rvFilterPrice?.adapter = adapterFilterPrice
        rvFilterPrice?.isNestedScrollingEnabled = false
        rvFilterPrice?.addItemDecoration(decor)
    }

    // Filter by Provider
    private fun initRecyclerViewFilterProvider() {
        rvFilterProvider?.layoutManager =
            GridLayoutManager(
                requireActivity(),
                2,
                GridLayoutManager.VERTICAL,
                false
            )
        // Adds the brand on select and removes one matching entry on deselect, so brand mirrors
        // the adapter's selected items.
        adapterFilterProvider.itemListener = object : FilterByProviderAdapter.ItemListener {
            override fun onItemClick(position: Int, selected: Boolean) {
                if (selected) brand.add(adapterFilterProvider.mList[position])
                else {
                    brand.remove(adapterFilterProvider.mList[position])
                }
            }

            override fun onClickMore() {
                TODO("Not yet implemented")
            }

        }

        rvFilterProvider?.adapter = adapterFilterProvider
        rvFilterProvider?.isNestedScrollingEnabled = false
        rvFilterProvider?.addItemDecoration(decor)
    }

    // Filter by size
    private fun initRecyclerViewFilterAnother() {
        rvFilterSize?.layoutManager =
            GridLayoutManager(
                requireActivity(),
                2,
                GridLayoutManager.VERTICAL,
                false
            )

        // Same add/remove bookkeeping as brands, for sizes.
        adapterFilterAnother.setItemListener(object : FilterByAnotherAdapter.ItemListener {
            override fun onItemClick(position: Int, selected: Boolean) {
                if (selected) size.add(adapterFilterAnother.data[position])
                else {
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
     * Clears the adapters' selections and the stored filter values. setText("") also runs the
     * watchers, which set min and max to 0 and hide the error. Then products reload.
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
     * Each drawer section is refilled and shown only when the response has entries for it; an
     * empty or null list hides the section and leaves its old data in place.
     */
    internal fun getFilterConditionSuccess(filter: FilterConditionResponse?) {
        if (filter == null) return
        llError?.isVisible(false)
        if (!filter.price_condtion.isNullOrEmpty()) {
            adapterFilterPrice.clearData()
            adapterFilterPrice.addData(filter.price_condtion)
            llFilterByPrice?.isVisible(true)
        } else {
            llFilterByPrice?.isVisible(false)
        }

        if (!filter.brand_condition.isNullOrEmpty()) {
            adapterFilterProvider.clearData()
            // Null brand entries are dropped before the list reaches the adapter.
            adapterFilterProvider.addData(filter.brand_condition.filterNotNull())
            adapterFilterProvider.setSelection(filter.brand_condition.size)
            llFilterByProvider?.isVisible(true)
        } else llFilterByProvider?.isVisible(false)

        if (!filter.size_condition.isNullOrEmpty()) {
            adapterFilterAnother.clearData()
            adapterFilterAnother.addData(filter.size_condition)
            adapterFilterAnother.setSelection(filter.size_condition.size)
            llFilterByAnother?.isVisible(true)
        } else llFilterByAnother?.isVisible(false)
    }

    /**
     * Hides all three sections and shows the error view instead.
     */
    internal fun getFilterConditionFail() {
        llFilterByPrice?.isVisible(false)
        llFilterByProvider?.isVisible(false)
        llFilterByAnother?.isVisible(false)
        llError?.isVisible(true)
    }

    /**
     * Sends the full filter query to the current page's fragment, then marks the filter icon
     * active if a price range id, brand or size is chosen, or both bounds are set.
     */
    private fun getProduct() {
        (adapterPage.getItem(currentPagerSelected) as PageFilterFragment)
            .getProductByFilterChanged(createSearchWithFilter())
        checkFilterCategory(priceId != null || brand.size > 0 || size.size > 0 || (min != 0L && max != 0L))
    }

    /**
     * Refuses the query while min exceeds max and shows the error. For example, min 500 with an
     * empty max (0) is rejected until max is entered. Otherwise it queries the current page,
     * updates the filter icon and closes the drawer.
     */
    private fun getProductByFilter() {
        if (min > max) {
            tvError?.visible()
            return
        }
        (adapterPage.getItem(currentPagerSelected) as PageFilterFragment)
            .getProductByFilterChanged(createSearchWithFilter())
        hideKeyboard()
        checkFilterCategory(priceId != null || brand.size > 0 || size.size > 0 || (min != 0L && max != 0L))
        drawerLayout?.closeDrawer(Gravity.END)
    }

    /**
     * Query without the drawer's brand, size and min/max values; used for the initial pager setup
     * and for fetching filter conditions.
     */
    private fun createSearchParam(): SearchHotDealParam{
        return SearchHotDealParam(
            idCondition, typeHotDeal, typeProduct, getShoppingStoreCode(),
            eventId, bestSeller, categories, keySearch, newest, sortByHighPrice, priceId
        )
    }

    /**
     * Same query plus the drawer values, with an empty list or a zero bound sent as null. For
     * example, brand empty, min 100, max 0 sends null brand, 100 and null.
     */
    private fun createSearchWithFilter(): SearchHotDealParam{
        return SearchHotDealParam(
            idCondition, typeHotDeal, typeProduct, getShoppingStoreCode(),
            eventId, bestSeller, categories, keySearch, newest, sortByHighPrice, priceId,
            if (brand.isEmpty()) null else brand,
            if (size.isEmpty()) null else size,
            if (min == 0L) null else min,
            if (max == 0L) null else max
        )
    }

    /**
     * Switches the filter icon and label colour between their active and inactive forms.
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
