/*
 * Row view that inflates the ticket detail layout into itself and sets its title and end texts
 * from string resource ids given as XML attributes. Constructors that take attributes read the ids
 * before inflating. onFinishInflate applies them after XML inflation, and the public setters
 * overwrite the texts later from code.
 */
package com.bellavio.aeon.customer.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.bellavio.aeon.customer.R

class ItemTicketDetail : RelativeLayout {

    private var iconResource: Int = 0
    private var title: Int = 0
    private var titleEnd: Int = 0


    constructor(context: Context) : super(context) {
        inflateView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAtributes(context, attrs)
        inflateView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        readAtributes(context, attrs)
        inflateView(context)
    }

    constructor(
        context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        readAtributes(context, attrs)
        inflateView(context)
    }

    private fun inflateView(context: Context) {
        inflate(context, R.layout.view_ticket_detail, this)
    }

    /**
     * Takes indexes 3, 4 and 5 of the OtherItem styleable, with 0 as the default for a missing id.
     * Any exception is swallowed, and the array is recycled in finally either way.
     */
    private fun readAtributes(context: Context, attrs: AttributeSet) {
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.OtherItem, 0, 0)
        try {
            iconResource = ta.getResourceId(3, 0)
            title = ta.getResourceId(4, 0)
            titleEnd = ta.getResourceId(5, 0)
        } catch (e: Exception) {
        } finally {
            ta.recycle()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // A zero id leaves the inflated text untouched. The lookups succeed because the
        // constructor inflated the layout before this callback runs.
        if (title != 0) findViewById<AeonTextView>(R.id.textTitle).setText(title)
        if (titleEnd != 0) findViewById<AeonTextView>(R.id.textEnd).setText(titleEnd)
    }

    fun setTextTitle(text: String) {
        findViewById<AeonTextView>(R.id.textTitle).text = text
    }

    fun setTextEnd(text: String) {
        findViewById<AeonTextView>(R.id.textEnd).text = text
    }

    fun setTextEndColor(color: Int) {
        findViewById<AeonTextView>(R.id.textEnd).setTextColor(color)
    }
}
