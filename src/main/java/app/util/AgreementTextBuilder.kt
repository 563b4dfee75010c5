package app.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.widget.TextView

/**
 * Builds styled text piece by piece: each colour, size or click call applies to the piece appended
 * last. The callers name the calls differently (append/text/appendText, color/setColor/appendColor,
 * size/setSize); each pair does the same.
 */
class AgreementTextBuilder {

    private val builder = SpannableStringBuilder()

    /** Start of the piece appended last. */
    private var start = 0

    fun append(text: CharSequence): AgreementTextBuilder {
        start = builder.length
        builder.append(text)
        return this
    }

    fun text(text: CharSequence): AgreementTextBuilder = append(text)

    fun appendText(text: CharSequence): AgreementTextBuilder = append(text)

    fun color(color: Int): AgreementTextBuilder {
        builder.setSpan(ForegroundColorSpan(color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun setColor(color: Int): AgreementTextBuilder = color(color)

    fun appendColor(color: Int): AgreementTextBuilder = color(color)

    /** Size relative to the view's text size, e.g. 0.7f for a unit label. */
    fun size(proportion: Float): AgreementTextBuilder {
        builder.setSpan(RelativeSizeSpan(proportion), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun setSize(proportion: Float): AgreementTextBuilder = size(proportion)

    /** Makes the last piece clickable; the view gets the link movement so taps reach the span. */
    fun appendClickable(view: TextView, span: ClickableSpan): AgreementTextBuilder {
        builder.setSpan(span, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.movementMethod = LinkMovementMethod.getInstance()
        return this
    }

    fun build(): SpannableStringBuilder = builder
}
