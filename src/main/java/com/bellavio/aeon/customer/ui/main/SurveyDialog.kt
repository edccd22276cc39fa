/*
 * Shows a confirm dialog whose body text is parsed from HTML, with a cancel button and a confirm
 * button that each call their own callback and then close the dialog. The text and both callbacks
 * are stored by setData, which newInstance calls for you, and are read only when onCreate builds
 * the view, so they must be set before the dialog is first shown.
 */
package com.bellavio.aeon.customer.ui.main

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.utils.functions.WebUtils

class SurveyDialog(context: Context) : Dialog(context) {

    var click: OnClickListener? = null
    var dismiss: OnClickDismissListener? = null
    var content: String = ""

    /**
     * Returns the same dialog so calls can be chained. Changing content after onCreate has run
     * does not update the text already on screen.
     */
    fun setData(text: String, onClick: OnClickListener, onDismiss: OnClickDismissListener): SurveyDialog {
        this.click = onClick
        this.content = text
        this.dismiss = onDismiss
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_survey_popup)

        val lp: WindowManager.LayoutParams = window!!.attributes
        val d = window!!.windowManager.defaultDisplay
        // Width is in pixels: a display 1080 pixels wide gives a dialog 960 pixels wide.
        lp.width = d.width - 120
        window!!.attributes = lp
        // allow to rounded corner.
        window!!.setClipToOutline(true)
        window!!.setBackgroundDrawableResource(R.drawable.bg_popup_custom)
        // The title's format argument is always "1".
        findViewById<TextView>(R.id.textHead).text = context.getString(R.string.survey_title, "1")
        findViewById<TextView>(R.id.textGuide).text = WebUtils.getTextFromHtml(content)
        findViewById<Button>(R.id.buttonCancel).setOnClickListener {
            // Here dismiss is the listener property and the next line's dismiss() is the Dialog
            // method; the callback runs before the dialog closes.
            dismiss?.onClick()
            dismiss()
        }
        findViewById<Button>(R.id.buttonConfirm).setOnClickListener {
            click?.onClick()
            dismiss()
        }
        // Only outside touches are blocked; the back key can still close the dialog, and then
        // neither callback runs.
        setCanceledOnTouchOutside(false)
    }

    interface OnClickListener {
        fun onClick()
    }

    interface OnClickDismissListener {
        fun onClick()
    }

    companion object {

        fun newInstance(context: Context, content: String, onClick: OnClickListener,  onDismiss: OnClickDismissListener): SurveyDialog {
            return SurveyDialog(context).setData(content, onClick, onDismiss)
        }
    }
}
