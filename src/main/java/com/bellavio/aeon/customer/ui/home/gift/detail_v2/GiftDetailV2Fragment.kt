/*
 * Shows the detail of one gift, loaded through a fragment-scoped view model keyed by codeGift and
 * mGiftId, with name, vendor, date range, HTML description, an image slider and a list of shop
 * addresses. setupViews wires the tabs, the barcode callback, the view-model collectors and the
 * action button, and beginFlow asks for the first load through viewModel.onReset. Detail,
 * add-to-cart and receive results each arrive on their own flow, and their success handlers store
 * the latest response in giftDetailResponse and re-run checkConditionGift, which sets the button
 * label and state from the gift's status. A scheduled gift shows a countdown that reloads through
 * doRefresh when it ends, and swipe-to-refresh is set up on view start and released on view stop.
 */
package com.bellavio.aeon.customer.ui.home.gift.detail_v2

import android.graphics.Bitmap
import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.glide.slider.library.Animations.DescriptionAnimation
import com.glide.slider.library.SliderLayout
import com.glide.slider.library.SliderTypes.BaseSliderView
import com.glide.slider.library.SliderTypes.DefaultSliderView
import com.glide.slider.library.Transformers.BaseTransformer
import com.google.common.base.Strings
import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.customview.AeonButton
import com.bellavio.aeon.customer.customview.AeonTextView
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView
import com.bellavio.aeon.customer.customview.MyWebView
import com.bellavio.aeon.customer.customview.OnClickListener
import com.bellavio.aeon.customer.data.helpers.network.response.gift.GiftDetailResponse
import com.bellavio.aeon.customer.lib.barcode.render.AppBarCodeRender
import com.bellavio.aeon.customer.lib.barcode.render.BarCodeRenderCallBack
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher
import com.bellavio.aeon.customer.ui.NonContract
import com.bellavio.aeon.customer.ui.home.gift.adapter.GiftDetailAreaAdapter
import com.bellavio.aeon.customer.ui.home.popup.giftdetail.PopupReceiveGiftAlertFragment
import com.bellavio.aeon.customer.ui.popup.error.PopupErrorFragment
import com.bellavio.aeon.customer.ui.xbase.BaseFragment
import com.bellavio.aeon.customer.utils.AppLogger
import com.bellavio.aeon.customer.utils.data.DateUtils
import com.bellavio.aeon.customer.utils.extension.gone
import com.bellavio.aeon.customer.utils.extension.handleStateFlow
import com.bellavio.aeon.customer.utils.extension.initLaunch
import com.bellavio.aeon.customer.utils.extension.isVisible
import com.bellavio.aeon.customer.utils.extension.visible
import com.bellavio.aeon.customer.utils.views.ImageUtils

import kotlinx.coroutines.flow.collect

/**
 * The constructor parameters carry the gift code and id used for every load and action,
 * isToCartGift decides whether the button and its status logic are used, and giftDetailCallback is
 * told after each successful detail load.
 */
class GiftDetailV2Fragment(val codeGift: String = "", private val mGiftId: Int = 0, val isToCartGift : Boolean = false, val giftDetailCallback: GiftDetailV2Callback? = null) :
    BaseFragment<NonContract.Presenter<out NonContract.View>>() {
    /**
     * At most one timer runs, because showCountDownView cancels the previous one before starting
     * another, and onDestroyView cancels it too.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Each lookup is done against the current view on every read, and is null while view is null.
     */
    private val imageContent get() = view?.findViewById<ImageView>(R.id.imageContent)
    private val countDownView get() = view?.findViewById<LinearLayout>(R.id.countDownView)
    private val textContent get() = view?.findViewById<AeonTextView>(R.id.textContent)
    private val webDescription get() = view?.findViewById<MyWebView>(R.id.webDescription)
    private val contentVendor get() = view?.findViewById<AeonTextView>(R.id.valueVendor)
    private val textDate get() = view?.findViewById<AeonTextView>(R.id.dateAvailable)
    private val recyclerGiftLocation get() =
        view?.findViewById<LoadMoreRecyclerView>(R.id.recyclerGiftLocation)
    private val giftButton get() = view?.findViewById<AeonButton>(R.id.receiveGift)
    /**
     * Created with the fragment rather than the view, so it keeps its rows until doRefresh clears
     * them or setupDataForGiftDetailView replaces them.
     */
    private val areaAdapter = GiftDetailAreaAdapter()
    private val textHighlight get() =
        view?.findViewById<AeonTextView>(R.id.textHighlight)
    private val contentGiftDetailError get() = view?.findViewById<View>(R.id.contentGiftDetailError)
    private val contentGiftDetail get() = view?.findViewById<View>(R.id.contentGiftDetail)
    private val sliderGiftDetail get() = view?.findViewById<SliderLayout>(R.id.sliderGiftDetail)
    private val tvQrCode get() = view?.findViewById<TextView>(R.id.tvQrCode)
    private val llQrCode get() = view?.findViewById<LinearLayout>(R.id.llQrCode)
    private val ivQrCode get() = view?.findViewById<ImageView>(R.id.ivQrCode)
    private val buttonRetry get() = view?.findViewById<Button>(R.id.textError_button)
    private val textContentError get() = view?.findViewById<TextView>(R.id.textError_content)
    private val barCodeRender = AppBarCodeRender()
    /**
     * True whenever no countdown is running: it is set when showCountDownView gets 0 and in the
     * timer's onFinish, and onResume combines it with the countdown's visibility to decide whether
     * to reload.
     */
    private var finished = false
    /**
     * Latest response from any of the three success handlers; the button click ignores taps while
     * it is null, and setupSlideGiftImage reads its image list.
     */
    private var giftDetailResponse: GiftDetailResponse? = null
    private val progressLoading get() = view?.findViewById<ProgressBar>(R.id.progressLoading)

    private val viewModel by lazy {
        ViewModelProviders.of(this).get(GiftDetailV2ViewModel::class.java)
    }

    override fun provideLayout(): Int {
        return R.layout.fragment_gift_detail_v2
    }

    override fun providePresenter(): Class<NonContract.Presenter<out NonContract.View>> {
        return NonContract.Presenter::class.java
    }

    override fun setupNavigationTitle() {
        headerHelper.enableHeader(getString(R.string.shopping_gift_detail_gift))
        headerHelper.showHeaderBottomLine()
    }

    /**
     * Only wiring happens here; the first load comes from beginFlow.
     */
    override fun setupViews(view: View) {
        intiTabs()
        intiBarCode()
        initViewModel()
        initClickView()
    }

    private fun intiBarCode() {
        // On success the bitmap goes into ivQrCode, or into a new detached ImageView when the view
        // is gone, so ImageUtils.loadImage always gets a target; on error the image is cleared by
        // setting resource 0.
        barCodeRender.setCallBack(object : BarCodeRenderCallBack{
            override fun onSuccess(barCodeBitmap: Bitmap) {
                ImageUtils.loadImage(ivQrCode ?: ImageView(requireContext()), barCodeBitmap)
            }

            override fun onError(message: String?) {
                ivQrCode?.setImageResource(0)
            }

        })
    }

    private fun intiTabs() {
        // Both tab headers use a layout with the ids title and indicator, so each lookup is scoped
        // to its own header; the lazy values are resolved on first use and the click lambdas below
        // capture them.
        val giftDetailInfo by lazy { view?.findViewById<View>(R.id.gift_detail_info) }
        val infoTitle by lazy { giftDetailInfo?.findViewById<AeonTextView>(R.id.title) }
        val infoIndicator by lazy { giftDetailInfo?.findViewById<View>(R.id.indicator) }

        val giftDetailLocation by lazy { view?.findViewById<View>(R.id.gift_detail_location) }
        val locationTitle by lazy { giftDetailLocation?.findViewById<AeonTextView>(R.id.title) }
        val locationIndicator by lazy { giftDetailLocation?.findViewById<View>(R.id.indicator) }

        infoTitle?.text = getString(R.string.shoping_gift_detail_header_table_info)
        locationTitle?.text = getString(R.string.shoping_gift_detail_header_table_place)

        // Selecting the info tab lights its indicator and shows the description instead of the
        // address list; the location tab below does the reverse.
        giftDetailInfo?.setOnClickListener(object : OnClickListener() {
            override fun onDelayedClick(v: View) {
                infoIndicator?.isEnabled = true
                locationIndicator?.isEnabled = false
                webDescription?.visible()
                recyclerGiftLocation?.gone()
            }
        })

        giftDetailLocation?.setOnClickListener(object : OnClickListener() {
            override fun onDelayedClick(v: View) {
                infoIndicator?.isEnabled = false
                locationIndicator?.isEnabled = true
                webDescription?.gone()
                recyclerGiftLocation?.visible()
            }
        })

        // The adapter gets its context and has its loading state off before it is attached to the
        // list.
        areaAdapter.setmContext(context)
        areaAdapter.loadingOff(false)
        recyclerGiftLocation?.loadingOff()
        recyclerGiftLocation?.adapter = areaAdapter

        infoIndicator?.isEnabled = true
        locationIndicator?.isEnabled = false
        // Both runnables share the same 1000 ms delay and run in posting order on the main thread,
        // so the address list is shown first and then replaced by the info tab state, which is
        // what remains after one second.
        view?.postDelayed({
            recyclerGiftLocation?.visible()
            webDescription?.gone()
        }, 1000)

        view?.postDelayed({
            infoIndicator?.isEnabled = true
            locationIndicator?.isEnabled = false
            recyclerGiftLocation?.gone()
            webDescription?.visible()
        }, 1000)

    }

    private fun initClickView() {
        giftButton?.setOnClickListener {
            if (giftDetailResponse == null) return@setOnClickListener
            // Type 0 adds the gift to the cart at once; any other type, or a null type turned into
            // -1, opens a confirm popup, and receiveGift runs only when the popup returns a button
            // tag of true.
            if (giftDetailResponse?.type ?: -1 == 0) {
                //Gift cart
                viewModel.addToGiftCart(codeGift)
            } else {
                //Gift
                showDialog(PopupReceiveGiftAlertFragment.newInstance(false) { dialogTag, buttonTag ->
                    if (buttonTag != null && buttonTag as Boolean) {
                        viewModel.receiveGift(codeGift,null,mGiftId)
                    }
                })
            }
        }
    }

    var refresher: Refresher = AppRefresher()

    private fun initRefresh() {
        // The refresh gesture calls doRefresh, and any exception it throws is swallowed.
        refresher.setup(view, R.id.swipeRefreshLayout, false)
        refresher.onBeginRefresh {
            try {
                doRefresh()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Reloads the gift with the same code and id: the button stays disabled until
     * checkConditionGift enables it again, and the address list is cleared and shows loading until
     * the detail success or fail handler turns loading off. Exceptions are swallowed.
     */
    private fun doRefresh() {
        try {
            giftButton?.isEnabled = false
            recyclerGiftLocation?.loadingOn()
            areaAdapter.clearData()
            areaAdapter.loadingOn(0)
            viewModel.onReset(codeGift,mGiftId)
        } catch (ex: Exception) {
        }
    }

    private fun initViewModel() {
        // Each of the four blocks collects one view-model flow; handleStateFlow passes an emission
        // either to the success lambda with its result or to the fail lambda with its message and
        // code.
        initLaunch(
            {
                viewModel.isLoading.collect {
                    progressLoading?.isVisible(it)
                }
            },
            {
                viewModel.giftDetail.collect {
                    it.handleStateFlow(
                        { getGiftDetailByCodeSuccess(it.result) },
                        { getGiftDetailByCodeFail(it.message) })
                }
            },
            {
                viewModel.giftToCart.collect {
                    it.handleStateFlow(
                        { getAddToGiftCartSuccess(it.result) },
                        { getAddToGiftCartFail(it.message, it.code) })
                }
            },
            {
                viewModel.giftReceive.collect {
                    it.handleStateFlow(
                        { getReceiveGiftSuccess(it.result) },
                        { getReceiveGiftFail(it.message, it.code) })
                }
            })
    }

    private fun getReceiveGiftFail(messageError: String?, code: Int?) {
        // A null error code is sent as 0, and the dialog has no button callback, so nothing
        // reloads.
        showDialog(PopupErrorFragment.newInstance(messageError,getString(R.string.shopping_gift_detail_popup_close),code?:0, null))
    }

    private fun getReceiveGiftSuccess(result: GiftDetailResponse?) {
        // Only the button state is reevaluated; name, description, slider and addresses keep the
        // values from the last detail load.
        if (result == null) return
        giftDetailResponse = result
        checkConditionGift(giftDetailResponse!!)
    }

    private fun getAddToGiftCartFail(message: String?, code: Int?) {
        // The error is ignored when either the message or the code is null; otherwise closing the
        // dialog reloads the gift through doRefresh.
        if (message == null) return
        if (code == null) return
        showDialog(PopupErrorFragment.newInstance(message, getString(R.string.close_dialog), code) { dialogTag, buttonTag ->
            doRefresh()
        })
    }

    private fun getAddToGiftCartSuccess(result: GiftDetailResponse?) {
        if (result == null) return
        giftDetailResponse = result
        checkConditionGift(giftDetailResponse!!)
    }

    /**
     * A null result is ignored; otherwise loading stops, the error panel is swapped for the
     * content, the view is filled and the callback receives the gift.
     */
    private fun getGiftDetailByCodeSuccess(giftDetail: GiftDetailResponse?) {
        if (giftDetail == null) return
        giftDetailResponse = giftDetail
        recyclerGiftLocation?.loadingOff()
        areaAdapter.loadingOff(false)
        contentGiftDetailError?.gone()
        contentGiftDetail?.visible()
        setupDataForGiftDetailView(giftDetail)
        giftDetailCallback?.onLoadGiftSuccess(giftDetail)
    }

    private fun setupDataForGiftDetailView(giftDetail: GiftDetailResponse) {
        setupSlideGiftImage()
        textContent?.text = giftDetail.gift.name
        contentVendor?.text = giftDetail.gift.vendorName
        textDate?.text = getString(
            R.string.shopping_hotdeal_apply_time,
            DateUtils.parseDateVNI(giftDetail.gift.startDate),
            DateUtils.parseDateVNI(giftDetail.gift.endDate)
        )
        webDescription?.settings?.javaScriptEnabled = true
        webDescription?.settings?.domStorageEnabled = true
        webDescription?.settings?.loadsImagesAutomatically = true
        // The prepended CSS forces every image and iframe in the description to the full width of
        // the WebView, with images keeping their aspect ratio.
        val contentBody = """<style>img{width:100% !important;height:auto !important}</style><style>iframe{width:100% !important;position:relative;}</style>${giftDetail.gift.description}"""
        webDescription?.loadDataFromHtml(contentBody)
        // The last address is marked with setLastItem(true) before the list is handed over; the
        // size check keeps the index from becoming -1 on an empty list.
        if (giftDetail.gift.shopAddress.isNotEmpty()) {
            giftDetail.gift.shopAddress[giftDetail.gift.shopAddress.size - 1].setLastItem(true)
            areaAdapter.setData(giftDetail.gift.shopAddress)
        }

        checkConditionGift(giftDetail)
    }

    /**
     * The button shows only when isToCartGift is set, and the countdown is hidden first by passing
     * 0. Checks then run in order: expired equal to 1, then outStock not 0, then status. With
     * expired 1 and outStock 5 the expired label wins. A null status returns early and keeps the
     * previous label and enabled state. Every other status disables the button first, and only
     * status 1 enables it again. A status outside 1 to 4 keeps the old label but leaves the button
     * disabled.
     */
    private fun checkConditionGift(giftDetail: GiftDetailResponse) {
        giftButton?.isVisible(isToCartGift)
        if (isToCartGift) {
            /*Gift Cart*/
            showCountDownView(0)
            if (giftDetail.gift.expired != null && giftDetail.gift.expired == 1) {
                //Gift expired
                giftButton?.setText(R.string.expired_gift)
                giftButton?.isEnabled = false
                return
            }

            if (giftDetail.gift.outStock != 0) {
                //out stock
                giftButton?.setText(R.string.empty_gift)
                giftButton?.isEnabled = false
                return
            }

            if (giftDetail.gift.status == null) return
            giftButton?.isEnabled = false
            when (giftDetail.gift.status) {
                1 -> //Remaining
                {
                    giftButton?.setText(R.string.shopping_gift_detail_recieve_gift)
                    giftButton?.isEnabled = true
                }

                2 -> //Scheduled
                {
                    giftButton?.setText(R.string.shopping_gift_detail_wait_confirm)
                    // The countdown starts only for a positive totalSecond, so a scheduled gift
                    // without one keeps the waiting label and no timer.
                    if (giftDetail.gift.totalSecond != null && giftDetail.gift.totalSecond > 0) {
                        showCountDownView(giftDetail.gift.totalSecond)
                    }
                }

                3 -> //Used
                {
                    giftButton?.setText(R.string.used_gift)
                }

                4 -> //received
                {
                    //Show barcode
                    val voucherCode = giftDetail.gift.voucherCode?:return
                    barCodeRender.render(voucherCode,0,1200,150)
                    tvQrCode?.text = voucherCode
                    llQrCode?.visible()
                }
            }
        } else {
            /*Gift need to receive*/
            when (giftDetail.type) {
                0, 1,2,3 -> {

                }

                4 -> {

                }
            }
        }
    }

    /**
     * Passing 0 cancels any timer, clears the image tint and hides the countdown; a positive count
     * tints the image, shows the countdown and starts a timer that ticks once a second.
     */
    private fun showCountDownView(seconds: Int) {
        countDownTimer?.cancel()
        if (seconds == 0) {
            finished = true
            imageContent?.setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.transparent))
            countDownView?.gone()
        } else {
            finished = false
            imageContent?.setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.colorBlack60))
            countDownView?.visible()
            countDownTimer = object : CountDownTimer((seconds * 1000).toLong(), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // The whole seconds left are split into minutes and seconds, each padded to
                    // two digits: 125000 ms gives 125, then 125 / 60 = 2 and 125 % 60 = 5, shown
                    // as "02" and "05".
                    val minutes = (millisUntilFinished / 1000).toInt()
                    val secondsOfMinutes = minutes / 60
                    val secondsOfSecond = minutes % 60
                    var minutesStr = secondsOfMinutes.toString()
                    var secondStr = secondsOfSecond.toString()
                    if (secondsOfMinutes < 10) {
                        minutesStr = "0$secondsOfMinutes"
                    }
                    if (secondsOfSecond < 10) {
                        secondStr = "0$secondsOfSecond"
                    }
                    textHighlight?.text = getString(R.string.minute_second_format, minutesStr, secondStr)
                }

                // When the timer ends, the gift is reloaded only if the view still exists;
                // finished is set in either case.
                override fun onFinish() {
                    finished = true
                    if (view == null) return
                    doRefresh()
                }
            }.start()
        }
    }

    private fun setupSlideGiftImage() {
        // Slides are built only when a response exists and the slider is still empty, so later
        // calls after the first fill do nothing.
        if (giftDetailResponse != null && (sliderGiftDetail?.sliderImageCount ?: 0) < 1) {
            sliderGiftDetail?.setPresetTransformer(SliderLayout.Transformer.Default)
            sliderGiftDetail?.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom)
            sliderGiftDetail?.setCustomAnimation(DescriptionAnimation())
            sliderGiftDetail?.duration = 5000L
            val urlImage = giftDetailResponse?.gift?.urlImage
            if (Strings.isNullOrEmpty(urlImage)) return
            try {
                // urlImage is a comma-separated list: "a.jpg,b.jpg" gives two slides and
                // auto-cycling, while a single entry stops cycling, sets a transformer that does
                // nothing and hides the indicator. Any exception while building slides is
                // swallowed.
                val image = ArrayList(urlImage!!.split(","))
                AppLogger.debug("images: ", image.toString())
                sliderGiftDetail?.removeAllSliders()
                for (i in image.indices) {
                    val textSliderView = DefaultSliderView(context)
                    var link = ""
                    // If ImageUtils.getLink throws, the exception is swallowed and the slide is
                    // still added, showing the placeholder colour set below.
                    try {
                        link = ImageUtils.getLink(image[i])
                    } catch (e: Exception) {
                    }
                    textSliderView.image(link)
                    textSliderView.requestOption = RequestOptions.diskCacheStrategyOf(
                        DiskCacheStrategy.RESOURCE
                    )
                        .placeholder(R.color.colorPlaceHole)
                        .error(R.color.colorPlaceHole)
                        .fallback(R.color.colorPlaceHole)
                    textSliderView.setOnImageLoadListener(object :
                        BaseSliderView.ImageLoadListener {
                        override fun onStart(target: BaseSliderView?) {

                        }

                        override fun onEnd(result: Boolean, target: BaseSliderView?) {

                        }

                    })
                    sliderGiftDetail?.addSlider(textSliderView)
                }
                if (image.size > 1) {
                    sliderGiftDetail?.startAutoCycle()
                } else {
                    sliderGiftDetail?.stopAutoCycle()
                    sliderGiftDetail?.setPagerTransformer(false, object : BaseTransformer() {
                        override fun onTransform(view: View?, position: Float) {

                        }

                    })
                    sliderGiftDetail?.setIndicatorVisibility(null)
                }
            } catch (ex: Exception) {
            }
        }
    }

    private fun getGiftDetailByCodeFail(errorMessage: String?) {
        // A null message is ignored; otherwise loading stops, the retry button is wired to
        // doRefresh and the error panel replaces the content.
        if (errorMessage == null) return
        recyclerGiftLocation?.loadingOff()
        areaAdapter.loadingOff(false)
        buttonRetry?.setOnClickListener{
            doRefresh()
        }
        textContentError?.text = errorMessage
        contentGiftDetailError?.visible()
        contentGiftDetail?.gone()
    }

    override fun beginFlow(view: View) {
        // Starts the first load; the results reach the collectors started in initViewModel.
        viewModel.onReset(codeGift,mGiftId)
    }

    override fun onResume() {
        super.onResume()
        // Reloads when the countdown is still showing but finished is already true.
        if (countDownView?.visibility == View.VISIBLE && finished) {
            doRefresh()
        }
    }

    override fun onViewStart() {
        super.onViewStart()
        // Swipe refresh is set up on each view start and released on each view stop, so the two
        // calls stay paired.
        initRefresh()
    }

    override fun onViewStop() {
        super.onViewStop()
        refresher.release()
        setStatusBarContentWhite()
        sliderGiftDetail?.stopAutoCycle()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops the ticks and keeps onFinish from calling doRefresh after the view
        // is destroyed.
        countDownTimer?.cancel()
    }

    /**
     * Only getGiftDetailByCodeSuccess calls it, once per successful detail load, not after
     * add-to-cart or receive results.
     */
    interface GiftDetailV2Callback {
        fun onLoadGiftSuccess(giftDetailResponse: GiftDetailResponse)
    }
}
