/*
 * Binds a list of RwGameFightList records to rows of the rw_royalwar_index_item layout. getView
 * either inflates a new row and caches its child views in a ViewHolder stored in the row's tag, or
 * reuses a recycled row and its holder. ViewHolder.setData then fills two player columns, the
 * video's view count and publish time, and two deck views from the record at that position. The
 * row's "check" view carries the record as its tag, and one shared click listener reads that tag
 * to open RwVedioPlayerActivity. mContext and mData are inherited from BasicAdapter.
 */
package com.zalrezo.gundam.tools.hszz.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.tools.hszz.bean.RwDeck;
import com.zalrezo.gundam.tools.hszz.bean.RwGameFightList;
import com.zalrezo.gundam.tools.hszz.bean.RwPlayerEntity;
import com.zalrezo.gundam.tools.hszz.bean.RwVideoEntity;
import com.zalrezo.gundam.tools.hszz.view.RwCardItemView;
import com.zalrezo.gundam.tools.hszz.view.activity.RwVedioPlayerActivity;
import com.beltato.core.basecontent.adapter.BasicAdapter;

import java.util.List;

public class RwSearchAdapter extends BasicAdapter {
    /**
     * A single listener serves every row, so it cannot hold per-row state; it finds its record
     * through the clicked view's tag, which setData sets on each bind.
     */
    private View.OnClickListener mClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Because setData sets the tag again each time a row is bound, a recycled row yields
            // the record it currently shows, not the one it was first created for.
            RwGameFightList info = (RwGameFightList) v.getTag();
            Intent intent = new Intent(mContext, RwVedioPlayerActivity.class);
            // The record is stored under RwGameFightList's fully qualified class name, and the
            // "flag" extra is set to 0; whatever reads the intent has to use the same keys.
            intent.putExtra(RwGameFightList.class.getName(), info);
            intent.putExtra("flag", 0);
            mContext.startActivity(intent);
        }
    };

    public RwSearchAdapter(Context context, List datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder viewHolder;

        // A null convertView means there is no row to recycle. The findViewById lookups then run
        // once per inflated row, not once per bind. Inflating with a null parent leaves the item
        // root without parent-derived layout params.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.rw_royalwar_index_item, null);
            viewHolder.mAlliance0Tv = (TextView) view.findViewById(R.id.rw_item_aqlliance_0_tv);
            viewHolder.mAlliance1Tv = (TextView) view.findViewById(R.id.rw_item_aqlliance_1_tv);
            viewHolder.mName0Tv = (TextView) view.findViewById(R.id.rw_item_name_0_tv);
            viewHolder.mName1Tv = (TextView) view.findViewById(R.id.rw_item_name_1_tv);
            viewHolder.mHighscore0Tv = (TextView) view.findViewById(R.id.rw_item_highscore_0_tv);
            viewHolder.mHighscore1Tv = (TextView) view.findViewById(R.id.rw_item_highscore_1_tv);
            viewHolder.mPlayNumTv = (TextView) view.findViewById(R.id.rw_item_play_num_tv);
            viewHolder.mPublicTimeTv = (TextView) view.findViewById(R.id.rw_item_public_time_tv);
            viewHolder.mStars0Tv = (TextView) view.findViewById(R.id.rw_item_stars_0_tv);
            viewHolder.mStars1Tv = (TextView) view.findViewById(R.id.rw_item_stars_1_tv);
            viewHolder.mPlayTv = (TextView) view.findViewById(R.id.check);
            viewHolder.mCardItem0 = (RwCardItemView) view.findViewById(R.id.rw_item_pic_0_view);
            viewHolder.mCardItem1 = (RwCardItemView) view.findViewById(R.id.rw_item_pic_1_view);
            view.setTag(viewHolder);
        } else {
            // Every row this adapter hands out gets its holder in the branch above, so the tag of
            // a recycled row is always a ViewHolder.
            viewHolder = (ViewHolder) view.getTag();
        }

        // The cast requires every element of the list passed to the constructor to be an
        // RwGameFightList; any other element type throws ClassCastException when its row is drawn.
        RwGameFightList info = (RwGameFightList) mData.get(position);

        viewHolder.setData(info);
        return view;
    }

    private class ViewHolder {
        TextView mAlliance0Tv, mAlliance1Tv, mName0Tv, mName1Tv, mHighscore0Tv, mHighscore1Tv,
                mPlayNumTv, mPublicTimeTv, mStars0Tv, mStars1Tv, mPlayTv;
        RwCardItemView mCardItem0, mCardItem1;

        /**
         * The video and both player entities are dereferenced without checks, so a record whose
         * getVideo, getPlayer0 or getPlayer1 returns null throws NullPointerException at bind
         * time.
         */
        public void setData(RwGameFightList info) {
            RwVideoEntity videoEntity = info.getVideo();
            mPlayNumTv.setText(String.valueOf(videoEntity.getLookNum()));
            mPublicTimeTv.setText(videoEntity.getPublishTimeStr());

            RwPlayerEntity playerEntity = info.getPlayer0();
            mAlliance0Tv.setText(playerEntity.getAlliance());
            mName0Tv.setText(playerEntity.getName());
            // The high score is rendered through the rw_ranking format string with the score as
            // its only argument, not set as raw text like the stars count.
            mHighscore0Tv.setText(mHighscore0Tv.getResources().getString(R.string.rw_ranking, playerEntity.getHighscore()));
            mStars0Tv.setText(String.valueOf(playerEntity.getStars()));

            // The same local is reused for the second player; the left and right columns are
            // filled in the same order with the same formatting.
            playerEntity = info.getPlayer1();
            mAlliance1Tv.setText(playerEntity.getAlliance());
            mName1Tv.setText(playerEntity.getName());
            mHighscore1Tv.setText(mHighscore1Tv.getResources().getString(R.string.rw_ranking, playerEntity.getHighscore()));
            mStars1Tv.setText(String.valueOf(playerEntity.getStars()));

            // Setting the tag and listener on every bind keeps a recycled play view pointing at
            // the current record.
            mPlayTv.setTag(info);
            mPlayTv.setOnClickListener(mClick);

            List<RwDeck> deck0 = info.getDeck0();
            mCardItem0.setInfo(deck0);
            List<RwDeck> deck1 = info.getDeck1();
            mCardItem1.setInfo(deck1);

        }
    }
}
