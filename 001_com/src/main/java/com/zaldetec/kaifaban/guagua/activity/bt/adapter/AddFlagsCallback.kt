/*
 * Fills one child view of a LinearLayoutMultiplex row from the tag list. setDataToUi forwards each
 * view, index and flag to invoke, which either hands the view to ViewUtil.tagItem with the stored
 * resource or styles it as a filled label itself.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.drasalia.basecommonlib.entity.TagsEntity
import com.drasalia.basecommonlib.utils.LinearLayoutMultiplex
import com.drasalia.basecommonlib.utils.ViewUtil

internal class AddFlagsCallback(
    private val resource: Int, private val tempTagList: MutableList<TagsEntity?>
) : LinearLayoutMultiplex.AddLayoutCallBack {
    /**
     * A null view returns at once. Otherwise the index must lie inside tempTagList, and in the
     * label branch its entry must not be null.
     */
    operator fun invoke(view: View?, index: Int, isTag: Boolean) {
        if (view == null) {
            return
        }
        if (isTag) {
            ViewUtil.tagItem(resource, tempTagList[index], view as TextView)
        } else {
            val tvFlags = view as TextView
            tvFlags.text =
                if (tempTagList[index]!!.name != null) tempTagList[index]!!.name?.trim() else ""
            // The background must be a GradientDrawable, and this cast sits outside the try, so
            // any other background type throws here.
            val drawable = tvFlags.background as GradientDrawable
            try {
                drawable.setStroke(2, Color.parseColor("#F67B29"))
                drawable.setColor(Color.parseColor("#F67B29"))
                tvFlags.setTextColor(Color.parseColor("#FFFFFF"))
                tvFlags.gravity = Gravity.CENTER
            } catch (e: Exception) {
            }
        }
    }

    override fun setDataToUi(view: View?, i: Int, boolean: Boolean) {
        invoke(view, i, boolean)

    }

}
