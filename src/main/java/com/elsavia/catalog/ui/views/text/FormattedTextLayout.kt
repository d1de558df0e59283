/*
 * Builds a vertical stack of text views from an XML resource given by a styled attribute. parseXML
 * walks the document and passes each bloc element to readBloc. readBloc turns the bloc's title,
 * text, bold, br and list children into one HTML string and inflates a view to show it. readList,
 * readText and skip advance the one shared parser and return with it on the END_TAG of the element
 * they consumed, which the calling loops rely on.
 */
package com.elsavia.catalog.ui.views.text

import android.content.Context
import android.content.res.XmlResourceParser
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.setTextViewHTML
import com.elsavia.catalog.R
import com.elsavia.catalog.StyleableAttrs
import com.elsavia.catalog.ViewIds
import com.elsavia.core.utils.getAttributeColor
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class FormattedTextLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val inflater = LayoutInflater.from(context)

    /**
     * The lambda passed in readBloc reads this property on each call, so assigning it after
     * construction still takes effect.
     */
    var linkListener: ((target: String) -> Unit)? = null

    val colorAccent: Int = context.getAttributeColor(R.attr.colorAccent)

    /**
     * Gap in pixels above every bloc except the first.
     */
    private var blocTopMargin = 0

    init {
        this.orientation = VERTICAL

        val xmlId: Int
        context.obtainStyledAttributes(attrs, StyleableAttrs.FormattedTextLayout, defStyleAttr, 0).apply {
            xmlId = getResourceId(1, 0)
            // Read before parseXML below, which applies it while adding blocs.
            blocTopMargin = getDimensionPixelSize(0, blocTopMargin)
        }.recycle()

        if (xmlId > 0) {
            parseXML(xmlId)
        }
    }

    private fun parseXML(xmlId: Int) {
        if (xmlId <= 0) return
        val parser = resources.getXml(xmlId)
        parser.run {
            // Only bloc start tags are acted on, wherever they sit; readBloc returns on the bloc's
            // END_TAG, so next() then moves past it.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                this.takeIf { eventType == XmlPullParser.START_TAG && name == "bloc" }?.apply {
                    readBloc(parser)?.apply view@{
                        generateDefaultLayoutParams().apply {
                            // childCount is checked before addView, so the first bloc gets no top
                            // margin.
                            if (childCount > 0) {
                                topMargin = blocTopMargin
                            }
                            addView(this@view, this)
                        }
                    }
                }
                next()
            }
        }
    }


    /**
     * Each child reader must consume through its own END_TAG, or the END_TAG check here would end
     * the bloc early. Returns null when nothing visible was collected, so no empty view is added.
     */
    private fun readBloc(xpp: XmlResourceParser): View? {
        val builder = StringBuilder()
        while (true) {
            when (xpp.next()) {
                XmlPullParser.END_TAG -> break
                XmlPullParser.START_TAG -> if (xpp.eventType == XmlPullParser.START_TAG) {
                    when {
                        xpp.name == "text" -> {
                            // Example: a title T followed by text X gives the title markup, then
                            // <br/><br/>X; the first element gets no leading break.
                            if (builder.isNotEmpty()) {
                                builder.append("<br/><br/>")
                            }
                            builder.append(readText(xpp))
                        }
                        xpp.name == "br" -> {
                            builder.append("<br/>")
                            skip(xpp)
                        }
                        xpp.name == "title" -> {
                            if (builder.isNotEmpty()) {
                                builder.append("<br/>")
                            }
                            builder.append("<b><font color='$colorAccent'>${readText(xpp)}</font></b>")
                        }
                        xpp.name == "bold" -> {
                            if (builder.isNotEmpty()) {
                                builder.append("<br/><br/>")
                            }
                            builder.append("<b>${readText(xpp)}</b>")
                        }
                        // Each bullet already starts with a break, so no separator is added here.
                        xpp.name == "list" -> readList(xpp)?.also {
                            if (!it.isBlank()) { builder.append(it) }
                        }
                        else -> skip(xpp)
                    }
                }
            }
        }
        return if (builder.isBlank()) null else {
            // Inflated against this layout for its params but not attached; parseXML adds it.
            inflater.inflate(R.layout.layout_text_view, this, false).apply {
                findViewById<TextView>(ViewIds.text_view).apply {
                    setTextViewHTML(this, builder.toString()) { linkListener?.invoke(it) }
                }
            }
        }
    }

    private fun readList(xpp: XmlResourceParser): String? {
        val builder = StringBuilder()
        while (true) {
            when (xpp.next()) {
                XmlPullParser.END_TAG -> break
                XmlPullParser.START_TAG -> if (xpp.eventType == XmlPullParser.START_TAG) {
                    if (xpp.name == "bullet") {
                        builder.append("<br/>")
                        // Example: bullets "A" and "B" give "<br/>&nbsp;&nbsp;•
                        // A<br/>&nbsp;&nbsp;• B".
                        builder.append("&nbsp;&nbsp;\u2022 "+readText(xpp))
                    } else {
                        skip(xpp)
                    }
                }
            }
        }
        // Null only when the list has no bullet children, since each bullet adds markup even with
        // empty text.
        return builder.toString().takeIf { it.isNotBlank() }
    }

    /**
     * Returns the element's text and leaves the parser on its END_TAG; for an empty element next()
     * already gives END_TAG and the result is empty.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    private fun readText(parser: XmlPullParser): String {
        var result = ""
        if (parser.next() == XmlPullParser.TEXT) {
            result += parser.text
            parser.nextTag()
        }
        return result
    }

    // Skips the current element together with all of its children
    @Throws(XmlPullParserException::class, IOException::class)
    private fun skip(xpp: XmlPullParser) {
        if (xpp.eventType != XmlPullParser.START_TAG) {
            throw IllegalStateException()
        }
        // Depth counts open elements, so the loop stops on the matching END_TAG; <a><b/></a> goes
        // 1, 2, 1, 0.
        var depth = 1
        while (depth != 0) {
            when (xpp.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }
}
