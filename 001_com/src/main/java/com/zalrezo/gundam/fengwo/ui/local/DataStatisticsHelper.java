/*
 * A load-state helper that replaces the base class's empty view with the statistics empty view,
 * and returns null when no content view is given.
 */
package com.zalrezo.gundam.fengwo.ui.local;

import android.content.Context;
import android.view.View;

import com.zalrezo.gundam.loadstate.view.LoadstatueViewFactory;

public class DataStatisticsHelper extends DataLoadHelper {

	public DataStatisticsHelper(Context context, View loadView,
			View.OnClickListener onClick) {
		super(context, loadView, onClick);
	}

	@Override
	public View getLoadEmptyView(View content) {
		return content!=null?LoadstatueViewFactory
				.getEmptyViewStatistics(this.mContext, content, this.mOnClick):null;
	}

}
