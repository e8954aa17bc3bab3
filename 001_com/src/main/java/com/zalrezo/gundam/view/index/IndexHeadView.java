/*
 * A header layout that shows up to two topics, each with an image and a name, which open a topic
 * search screen when tapped. On construction it inflates index_head_view_layout, binds its child
 * views, attaches click listeners, registers a broadcast receiver and loads topics from
 * TopicManager. It compares those topics with the list saved in the "data_file" preferences under
 * "new_pro_data_node"; if they match item by item, it stores 0 under "start_app_nums". The new
 * list is then displayed and saved for the next comparison. The receiver also stores 0 there when
 * an attention broadcast names a shown topic, and it is unregistered when the view detaches.
 */
package com.zalrezo.gundam.view.index;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.manager.ImageLoaderManager;
import com.zalrezo.gundam.manager.TopicManager;
import com.zalrezo.gundam.model.TopicInfo;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.util.SharepreferenceUtil;
import com.beltato.core.basecontent.receiver.BroadcastReceiver;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class IndexHeadView extends LinearLayout
{

    private Context mContext;
    private RelativeLayout likeUserOneLy;
    private RelativeLayout likeUserTwoLy;

    private TextView likeNameOne;
    private TextView likeNameTwo;

    private ImageView likePicOne;
    private ImageView likePicTwo;

    /**
     * Topics currently shown; the click listeners and the receiver read it, and it may be null or
     * hold fewer than two items.
     */
    private List<TopicInfo> likeList;

    public IndexHeadView(Context context)
    {
        super(context);
        init(context);
    }

    public IndexHeadView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context);
    }

    public IndexHeadView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    private void init(Context context)
    {
        this.mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.index_head_view_layout, this);
        likeUserOneLy = (RelativeLayout) findViewById(R.id.like_user_info_ly_one);
        likeUserTwoLy = (RelativeLayout) findViewById(R.id.like_user_info_ly_two);

        likePicOne = (ImageView) findViewById(R.id.like_pic);
        likePicTwo = (ImageView) findViewById(R.id.like_pic_two);

        likeNameOne = (TextView) findViewById(R.id.like_name);
        likeNameTwo = (TextView) findViewById(R.id.like_name_two);

        initListener();
        getLikeTopic();
    }

    private void getLikeTopic()
    {
        String savedArray = SharepreferenceUtil.getSharePreString(mContext, "data_file", "new_pro_data_node", "");
        List<TopicInfo> saveTopicInfo = SharepreferenceUtil.jsonToList(savedArray);
        List<TopicInfo> newTopicInfo = TopicManager.getInstance().getTopicForInstall(0, 2);

        // The comparison is skipped when either list is null; the new list is still shown and
        // saved below.
        if (saveTopicInfo == null || newTopicInfo == null)
        {

        } else
        {
            // Resolves to the private generic equals(List, List) below, not Object.equals, because
            // it takes two arguments.
            boolean isEqual = equals(saveTopicInfo, newTopicInfo);
            if (isEqual)
            {
                SharepreferenceUtil.putSharePreInt(mContext, "data_file", "start_app_nums", 0);
            }
        }

        //赋值热门话题
        initData(newTopicInfo);

        //保存数据
        SharepreferenceUtil.saveArray(mContext, "data_file", "new_pro_data_node", newTopicInfo);

    }

    /**
     * Lists match only when their sizes are equal and each pair at the same index is equal by the
     * element's equals. For example, [A, B] and [B, A] do not match.
     */
    private <T> boolean equals(List<T> array1, List<T> array2)
    {
        if (array1.size() != array2.size())
        {
            return false;
        }
        for (int i = 0; i < array1.size(); i++)
        {
            if (!array1.get(i).equals(array2.get(i)))
            {
                return false;
            }
        }
        return true;
    }

    private void initListener()
    {

        likeUserOneLy.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (likeList == null || likeList.size() == 0)
                    return;
                IntentUtil.toSearchForTopicResultActivity(mContext, likeList.get(0).getTopicID(), 2);
            }
        });

        likeUserTwoLy.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (likeList == null || likeList.size() < 2)
                    return;
                IntentUtil.toSearchForTopicResultActivity(mContext, likeList.get(1).getTopicID(), 2);
            }

        });

        // Registered during construction with the constructor's Context, and paired with
        // unregisterReceiver in onDetachedFromWindow.
        brAddAttentionResult.registerReceiver(mContext, new IntentFilter("send_attention_topic_action"));
    }

    BroadcastReceiver brAddAttentionResult = new BroadcastReceiver()
    {

        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (!intent.hasExtra("topic_info_key"))
                return;

            TopicInfo topicInfo = (TopicInfo) intent.getSerializableExtra("topic_info_key");
            if (topicInfo == null || likeList == null || likeList.size() == 0)
                return;
            // The topic is passed to TopicManager before the match check, so this happens even
            // when the topic is not one of those shown.
            TopicManager.getInstance().updateAttention(topicInfo);

            for (int i = 0; i < likeList.size(); i++)
            {
                // Matching is by topic ID, and the loop stops at the first match.
                if (topicInfo.getTopicID() == likeList.get(i).getTopicID())
                {
                    SharepreferenceUtil.putSharePreInt(mContext, "data_file", "start_app_nums", 0);
                    break;
                }
            }
        }
    };

    private void initData(List<TopicInfo> likeList)
    {
        this.likeList = likeList;

        // A null or empty list leaves both slots as they are. With one topic the second slot is
        // set to GONE and drops out of the layout; with two or more, only the first two are shown.
        if (likeList != null && likeList.size() == 1)
        {
            likeUserTwoLy.setVisibility(View.GONE);
            setOneData();
        } else if (likeList != null && likeList.size() > 1)
        {
            likeUserTwoLy.setVisibility(View.VISIBLE);
            setOneData();
            setTwoData();
        }

    }

    private void setOneData()
    {
        ImageLoader.getInstance().displayImage(likeList.get(0).getImgPath(), likePicOne, ImageLoaderManager.getDisplayImageOptions(R.drawable.top_mr));
        likeNameOne.setText(likeList.get(0).getTopicName());
    }

    private void setTwoData()
    {
        ImageLoader.getInstance().displayImage(likeList.get(1).getImgPath(), likePicTwo, ImageLoaderManager.getDisplayImageOptions(R.drawable.top_mr));
        likeNameTwo.setText(likeList.get(1).getTopicName());
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        brAddAttentionResult.unregisterReceiver();
    }

}
