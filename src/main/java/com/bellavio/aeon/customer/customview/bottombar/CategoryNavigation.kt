/*
 * Shows a horizontally scrolling breadcrumb of category names after an optional root icon taken
 * from a styled attribute. setNav edits the name list by position and rebuilds the label as ' >
 * '-separated text. clickableCategory then turns every name but the last into a tappable span. A
 * tap posts an EventClickNavCategory on the default EventBus, so listeners must be registered
 * there.
 */
package com.bellavio.aeon.customer.customview.bottombar

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.ui.home.shopping.category_v2.event.EventClickNavCategory

import org.greenrobot.eventbus.EventBus

class CategoryNavigation: HorizontalScrollView {
    lateinit var view: View

    private val ivRoot by lazy { view.findViewById<ImageView>(R.id.ivRoot) }
    private val tvNavigation by lazy { view.findViewById<TextView>(R.id.tvNavigation) }

    private val listNav = ArrayList<String>()

    private val nav = " > "

    val stringBuilder = StringBuffer()

    private var rootImage: Int? = null


    constructor(context: Context): super(context) {
        view = LayoutInflater.from(context).inflate(R.layout.layout_category_navigation, this, true)
        setAttribute(context, null,0)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        view = LayoutInflater.from(context).inflate(R.layout.layout_category_navigation, this, true)
        setAttribute(context, attrs,0)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        view = LayoutInflater.from(context).inflate(R.layout.layout_category_navigation, this, true)
        setAttribute(context, attrs, defStyleAttr)
        initView()
    }

    private fun setAttribute(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CategoryNavigation, defStyleAttr, 0)
        // A resource id of 0 means the attribute is unset, and null makes initView keep the
        // layout's own image.
        rootImage = array.getResourceId(0, 0).takeIf { it != 0 }
        array.recycle()
    }

    private fun initView() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorBackgroundDeliveryFee))

        isHorizontalScrollBarEnabled = false

        rootImage?.let { ivRoot.setImageResource(it) }

    }

    /**
     * Position 0 starts a new trail; otherwise the name replaces the last entry or is inserted at
     * pos, so pos must not exceed the current size or ArrayList.add throws.
     */
    fun setNav(pos: Int, name: String) {
        if (pos == 0) {
            listNav.apply {
                clear()
                add(pos, name)
            }
        } else {
            // With [A, B], setNav(1, C) replaces to give [A, C], while setNav(2, D) inserts to
            // give [A, C, D]; a one-entry list always inserts because of the size check.
            if (listNav.size >= 2 && pos == listNav.size - 1) {
                listNav[pos] = name
            } else {
                listNav.add(pos, name)
            }
        }

        if (listNav.isEmpty()) return

        stringBuilder.apply {
            // The buffer is reused across calls, so it is cleared first; [A, B] becomes ' > A >
            // B', with a leading separator and none after the last name.
            setLength(0)
            append(nav)
            run loop@{
                listNav.indices.forEach { index: Int ->
                    if (index == listNav.size - 1) {
                        append(this@CategoryNavigation.listNav[index])
                        return@loop
                    }
                    append("${this@CategoryNavigation.listNav[index]}$nav")
                }
            }
        }

        tvNavigation.text = stringBuilder.toString()
        clickableCategory()
    }

    private fun clickableCategory() {
        val string = SpannableString(tvNavigation.text)
        // Because the text starts with the separator, ' > A > B' splits into ['', A, B], which is
        // why startPos begins just past that first separator.
        val list = tvNavigation.text.split(nav)
        var startPos = nav.length

        // The last entry is the current category and stays unclickable
        (0..list.size - 2).forEach {
            val str = list[it]
            // The leading empty piece is skipped without moving startPos; for A the span covers 3
            // to 4, and startPos then jumps to 7, where B starts.
            if (str.isNotEmpty()) {
                val endPos = startPos + str.length

                string.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Sends the split index, which is one more than the name's place in the
                        // trail, and the index of the last piece; tapping A in ' > A > B' posts
                        // (1, A, 2).
                        EventBus.getDefault().post(EventClickNavCategory(it, str, list.size - 1))
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                }, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                startPos = endPos + nav.length

            }
        }

        tvNavigation.text = string
        // ClickableSpan only receives taps when the TextView uses a LinkMovementMethod.
        tvNavigation.movementMethod = LinkMovementMethod.getInstance()
    }

    fun initNavigation(list: ArrayList<String>) {

    }
}
