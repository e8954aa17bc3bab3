/*
 * Renders rows of the user's message box in a list. Each MyMessageResultInfo becomes a row with
 * the sender's head image and name, an action label, the shared content and a quoted line. Rows
 * reuse inflated views through a ViewHolder stored in each view's tag. Tapping the head opens that
 * sender's post list and tapping the quoted block opens the post. For message types 1 and 2, a
 * reply control calls back into the owning MessageCommentView's sendMsg with the post, the reply
 * ID and the sender.
 */
package com.zalrezo.gundam.vip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.enums.MyMsgBoxActionTypeEnum;
import com.zalrezo.gundam.manager.ImageLoaderManager;
import com.zalrezo.gundam.model.MyMessageResultInfo;
import com.zalrezo.gundam.model.TwitterInfo;
import com.zalrezo.gundam.model.UserInfo;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.Util;
import com.zalrezo.gundam.view.imageview.RhombusHeadImageView;
import com.zalrezo.gundam.vip.view.ui.MessageCommentView;
import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;

public class CommentListAdapter extends BasicAdapter<MyMessageResultInfo>
{

	/**
	 * The owner that performs replies; the adapter only forwards the tapped row's data to its
	 * sendMsg.
	 */
	private MessageCommentView messageCommentView;

	public CommentListAdapter(MessageCommentView messageCommentView,
			Context context, List<MyMessageResultInfo> info)
	{
		super(context, info);
		this.messageCommentView = messageCommentView;
	}

	/**
	 * Child views are found once per inflated row and stored as the row's tag, so a recycled row
	 * skips findViewById.
	 */
	private class ViewHolder
	{
		RhombusHeadImageView ivHead;
		TextView tvName;

		TextView tvMsgContent;

		TextView tvMeMsgTitle;
		TextView tvMeMsgContent;

		TextView tvActionTyppe;
		TextView tvReBadk;
		LinearLayout llyWeiboZW;
	}

	/**
	 * Maps each position to whether its reply control is shown; getView writes the entry for a
	 * position just before reading it.
	 */
	private HashMap<Integer, Boolean> state = new HashMap<Integer, Boolean>();

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		if (convertView == null)
		{
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.my_message_activity_item, null);
			holder = new ViewHolder();

			holder.ivHead = (RhombusHeadImageView) convertView
					.findViewById(R.id.my_message_friend_head);
			holder.tvName = (TextView) convertView
					.findViewById(R.id.my_message_friend_name);
			holder.tvActionTyppe = (TextView) convertView
					.findViewById(R.id.my_message_friend_action_type);
			holder.tvMsgContent = (TextView) convertView
					.findViewById(R.id.my_message_friend_msg_content);
			holder.tvReBadk = (TextView) convertView
					.findViewById(R.id.my_message_reback);

			holder.tvMeMsgTitle = (TextView) convertView
					.findViewById(R.id.my_message_my_title);
			holder.tvMeMsgContent = (TextView) convertView
					.findViewById(R.id.my_message_my_content);
			holder.llyWeiboZW = (LinearLayout) convertView
					.findViewById(R.id.msg_weibo_zw_lly);

			convertView.setTag(holder);
		} else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		final MyMessageResultInfo info = mData.get(position);

		ImageLoader.getInstance().displayImage(
				info.getHeadImgPath(),
				holder.ivHead,
				ImageLoaderManager
						.getDisplayImageOptions(R.drawable.default_user_img));

		holder.tvName.setText(info.getNickName());

		// Message types are 1-based indexes into the enum's declaration order, so type 3 shows
		// values()[2].name(). Zero, negative values and values past the last constant fall back to
		// the geta_failure string.
		MyMsgBoxActionTypeEnum[] actionType = MyMsgBoxActionTypeEnum.values();
		if (info.getMsgType() > 0 && info.getMsgType() <= actionType.length)
		{
			holder.tvActionTyppe.setText(actionType[info.getMsgType() - 1]
					.name());
		} else
		{
			holder.tvActionTyppe.setText(BaseApplication.getInstance()
					.getString(R.string.geta_failure));
		}

		holder.tvMsgContent.setText(info.getShareContent());

		holder.tvMeMsgTitle.setText(info.getTopicName());

		// The quoted line is chosen in order: reply content for types 2 and 4, then non-empty
		// referenced post text, then the raw content. Otherwise it is set to empty text so a
		// recycled row does not keep an old value.
		if (info.getMsgType() == 4 || info.getMsgType() == 2)
		{
			holder.tvMeMsgContent.setText(info.getRContent());
		} else if (info.getTwRefContent() != null
				&& info.getTwRefContent().length() > 0)
		{
			holder.tvMeMsgContent.setText(info.getTwRefContent());
		} else if (info.getContent() != null)
		{
			String s[] = Util.analysisStr(info.getContent());

			// indexOf gives -1 when there is no '#' and 0 when the content starts with one; both
			// cases show element 1 of Util.analysisStr's result. A '#' later in the text keeps the
			// content unchanged.
			int fristIndex = info.getContent().indexOf("#");
			if (fristIndex <= 0)
			{
				holder.tvMeMsgContent.setText(s[1]);
			} else
			{
				holder.tvMeMsgContent.setText(info.getContent());
			}

		} else
		{
			holder.tvMeMsgContent.setText("");
		}

		// Built per row with only the post and user IDs, and captured by the reply listener below.
		final TwitterInfo weiBoInfo = new TwitterInfo();
		weiBoInfo.setTwitterID(info.getTwitterID());
		weiBoInfo.setUserID(info.getUserID());

		holder.ivHead.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				UserInfo userInfo = new UserInfo();
				// Opens the post list of the user who acted (getOpUserID), not of the post's
				// owner.
				userInfo.setUserID(info.getOpUserID());
				userInfo.setNickName(info.getNickName());
				userInfo.setHeadImgPath(info.getHeadImgPath());
				IntentUtil.toTwitterListActivity(mContext, userInfo);
			}
		});

		holder.llyWeiboZW.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// A positive shared game ID routes to the game post screen; otherwise the regular
				// post screen opens. Both use show type 1.
				if (info.getAuthorShareGameID() > 0)
				{
					IntentUtil.toGameTwitterContentActivity(mContext,
							info.getTwitterID(), 1, false);
				} else
				{
					IntentUtil.toTwitterContentActivity(mContext,
							info.getTwitterID(), 1, false);
				}
			}
		});

		// Only types 1 and 2 get a reply handler; every other type hides the control.
		if (info.getMsgType() == 1 || info.getMsgType() == 2)
		{
			state.put(position, true);
			holder.tvReBadk.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					messageCommentView.sendMsg(weiBoInfo, info.getRID(),
							info.getOpUserID());
				}
			});
		} else
		{
			state.put(position, false);
			holder.tvReBadk.setVisibility(View.INVISIBLE);
		}
		// Rows are recycled, so a control hidden for an earlier position must be made visible
		// again when the current position allows replies.
		if (state.get(position))
		{
			holder.tvReBadk.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

}
