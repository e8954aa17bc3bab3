/*
 * Tab title that blends text color and scale between normal and selected states as the pager
 * scrolls. It is bold while selected and normal while not. The size is 14 either way. onLeave
 * shrinks the title from 1.0 toward minScale, and onEnter grows it back.
 */
package com.lanberix.assistant.widget

import android.content.Context
import android.graphics.Typeface
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder

class BmBtlTransitionPagerTitleView(context: Context) : BmSimplePagerTitleView(context) {
    var minScale = 0.75f

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        setTextColor(
            ArgbEvaluatorHolder.eval(
                leavePercent,
                mSelectedColor,
                mNormalColor
            )
        )
        // Linear from 1.0 to minScale; with minScale 0.75 and leavePercent 0.5 the scale is 0.875.
        scaleX = (minScale - 1.0f) * leavePercent + 1.0f
        scaleY = (minScale - 1.0f) * leavePercent + 1.0f
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        setTextColor(
            ArgbEvaluatorHolder.eval(
                enterPercent, mNormalColor, mSelectedColor
            )
        )
        // Mirror of onLeave; with enterPercent 0.5 and minScale 0.75 the scale is again 0.875.
        scaleX = minScale + (1.0f - minScale) * enterPercent
        scaleY = minScale + (1.0f - minScale) * enterPercent
    }

    override fun onSelected(index: Int, totalCount: Int) {
        // Only the weight differs between selected and deselected; both set text size 14.
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        textSize = 14f
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        textSize = 14f
    }
}
