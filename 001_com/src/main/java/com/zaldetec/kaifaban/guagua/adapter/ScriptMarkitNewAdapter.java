/*
 * Feeds a RecyclerView of AppItemBean entries grouped by letter, with no header, and handData pads
 * each section with letter-only placeholder beans in its own copy of the data. A position's view
 * type depends on its distance from the first index of its section. The first three cells of a
 * section get a holder with the tag bar visible, and the rest get one with the bar gone; both
 * inflate the same layout. Binding writes the tag text only on a section's first cell, hides
 * placeholders, and sends taps either to a registered listener or to the game's script list.
 */
package com.zaldetec.kaifaban.guagua.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrezo.gundam.R;
import com.example.arouter.log.ALog;
import com.lanberix.assistant.sandbox.utils.ShaheUtils;
import com.lanberix.assistant.ui.activity.GameScriptListActivity;
import com.drasalia.basecommonlib.ImageLoader.BmImageLoader;
import com.drasalia.basecommonlib.entity.AppItemBean;
import com.drasalia.basecommonlib.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 脚本市场列表，每个分类的前三个Item带有分类标题栏。
 */
public class ScriptMarkitNewAdapter extends RecyclerView.Adapter<ScriptMarkitNewAdapter.BaseScriptViewHolder> {

    private LayoutInflater mInflater;
    private boolean showCheckBox;
    private OnItemClickListener mOnItemClickListener;
    private List<AppItemBean> mData = new ArrayList<>();
    //已选中的脚本信息列表。
    private List<AppItemBean> checkedList = new ArrayList<>();
    private Context mContext;
    private static final int TYPE_HEAD = 1;
    private static final int TYPE_NOT_HEAD = 2;
    private Map<String, String> hasItem;
    /**
     * The caller's unpadded list, held by reference, while mData holds the padded copy.
     */
    private List<AppItemBean> mData0;

    //当前字母headView的位置。
    private int currentSectionposition;

    private boolean isHandData = true;

    public ScriptMarkitNewAdapter(Context context, List<AppItemBean> mData0, Map<String, String> hasItem) {
        this.mData0 = mData0;
        handData(mData0);
        this.hasItem = hasItem;
        this.mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    /**
     * With isHandData false, mData stays empty until setList or updateList. The flag is read only
     * here; tag bar visibility follows the view type instead.
     */
    public ScriptMarkitNewAdapter(Context context, List<AppItemBean> mData0, Map<String, String> hasItem, boolean isHandData) {
        this.isHandData = isHandData;
        this.mData0 = mData0;
        if (isHandData) {
            handData(mData0);
        }
        this.hasItem = hasItem;
        this.mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    /**
     * 复制数据，并在不同字母分组之间插入只带字母的占位Item，使每个分组的个数补齐到3的倍数。
     */
    public void handData(List<AppItemBean> data) {
        ALog.i("TAG", "handData: 0 data = " + data.size());
        mData.clear();
        mData.addAll(data);
        if (mData.size() < 2) {
            ALog.i("TAG", "handData: 1");
            return;
        } else {
            ALog.i("TAG", "handData: 3");
            List<Integer> sectionList = new ArrayList<>();
            int i = 0;

            // The size is re-read as placeholders are inserted, and i + 1 is the cell count up to
            // a boundary because earlier sections are already padded. Example: letters A,B,B gives
            // i=0 and remainder 1, so two A placeholders go to 1 and 2 and B starts at 3. The last
            // section is left unpadded.
            while (i < mData.size() - 1) {
                ALog.i("TAG", "handData: 44");
                if (!mData.get(i).getLetters().equals(mData.get(i + 1).getLetters())) {
                    //进入到这里的后面一个Item和当前Item不一样,i从0开始，因此插入的位置是顺延的。
                    //(i + 1)除以3的余数为1时补2个，余2时补1个，整除时不补。
                    int x = (i + 1) % 3;
                    ALog.i("TAG", "handData: 5 " + i + "取余" + x);
                    switch ((i + 1) % 3) {
                        case 0:
                            ALog.i("TAG", "handData: mData.get(i).getLetters() = " + mData.get(i).getLetters() + "补0");
                            break;
                        case 1:
                            ALog.i("TAG", "handData: mData.get(i).getLetters() = " + mData.get(i).getLetters() + "补2");
                            //需要添加2个。
                            mData.add(i + 1, getItemBean(mData.get(i).getLetters()));
                            // Inserting twice at i + 1 pushes the first placeholder right; both
                            // take the letter of the real bean still at i.
                            mData.add(i + 1, getItemBean(mData.get(i).getLetters()));
                            break;
                        case 2:
                            ALog.i("TAG", "handData: mData.get(i).getLetters() = " + mData.get(i).getLetters() + "补1");
                            //需要添加1个。
                            mData.add(i + 1, getItemBean(mData.get(i).getLetters()));
                            break;
                    }
                }
                i++;
            }
        }
    }

    /**
     * Placeholder bean with only the letter set, so section lookups count it in that letter's
     * section.
     */
    private AppItemBean getItemBean(String letter) {
        AppItemBean appItemBean = new AppItemBean();
        appItemBean.setLetters(letter);
        return appItemBean;
    }

    public List<AppItemBean> getCheckedList() {
        return checkedList;
    }

    /**
     * 更新Item状态
     */
    public void updateItemStatus(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;

        notifyDataSetChanged();
    }

    /**
     * Copies data into the existing list without padding, so sections are not realigned to rows of
     * three.
     */
    public void setList(List<AppItemBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    public BaseScriptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types share this layout, and only the holder constructors differ in tag bar
        // visibility. RecyclerView reuses holders only within a type, so a recycled cell keeps the
        // right setting without rebinding it.
        View view = mInflater.inflate(R.layout.script_item, parent,
                false);
        if (viewType == TYPE_HEAD) {
            return new HeadViewHolder(view);
        } else {
            return new NotHeadViewHolder(view);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Example: with section B starting at index 3, positions 3, 4 and 5 differ by 0 to 2 and
        // are TYPE_HEAD, while 6 is TYPE_NOT_HEAD. If the letter isn't found, sectionPosition is
        // -1 and only positions 0 and 1 qualify.
        int sectionPosition = getPositionForSection(getSectionForPosition(position));
        //分类的前三个Item（第一行）带标题栏
        if (position - sectionPosition <= 2) {
            return TYPE_HEAD;
        } else {
            return TYPE_NOT_HEAD;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull BaseScriptViewHolder holder, int position) {
        AppItemBean appItemBean = mData.get(position);
        // Placeholder cells are made invisible, which keeps their layout slot, and skip the rest
        // of binding.
        if (appItemBean.getName() == null) {
            holder.itemView.setVisibility(View.INVISIBLE);
            return;
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
        }
        // Only the section's first cell gets the letter. Its two neighbours in the same row get an
        // empty string, so no letter left from a recycled holder stays visible.
        if (getItemViewType(position) == TYPE_HEAD) {
            ((HeadViewHolder) holder).tvTag.setText(getPositionForSection(getSectionForPosition(position)) == position ? mData.get(position).getLetters() : "");
        }

        if (mOnItemClickListener != null) {
            // The listener receives the mData index, which equals the adapter position because
            // there is no header.
            holder.itemView.setOnClickListener(view -> mOnItemClickListener.onItemClick(holder.itemView, position));
        }
        holder.tv_script_num.setText("脚本:" + appItemBean.getScriptNum());
        if (appItemBean.getScriptNum() > 0) {
            holder.ivStatus.setImageResource(ShaheUtils.getFeeStatusImageMarket(appItemBean.getFeeState()));
            holder.ivStatus.setVisibility(View.VISIBLE);
        }else {
            holder.ivStatus.setVisibility(View.GONE);
        }
        holder.tvName.setText(appItemBean.getMainName());
        if (!StringUtil.isNullString(appItemBean.getIcon())) {
            BmImageLoader.displayImage(mContext, appItemBean.getIcon(), holder.ivIcon);
        } else {
            // Clearing the drawable keeps a recycled cell from showing the previous bean's icon.
            holder.ivIcon.setImageDrawable(null);
        }
        //点击进入该游戏的脚本列表
        if (mOnItemClickListener == null) {
            // Without a listener, a tap opens the game's script list with "脚本市场" as the last
            // argument, and setNotNullString is applied to the name.
            holder.itemView.setOnClickListener(view -> GameScriptListActivity.Start.startGameScriptList(
                    mContext, appItemBean.getId(), StringUtil.setNotNullString(appItemBean.getName())
                    , appItemBean.getPackageName(), null, appItemBean.getIcon(), "脚本市场"));
        }

    }


    @Override
    public int getItemCount() {
        return mData.size();
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    /**
     * Keeps the caller's list itself, unpadded, so a later handData call would clear that same
     * list before refilling it.
     */
    public void updateList(List<AppItemBean> data) {
        mData = data;
        notifyDataSetChanged();
    }


    /**
     * Position and mData index are the same here because there is no header.
     */
    public Object getItem(int position) {
        return mData.get(position);
    }

    //根据当前位置获取分类首字母的Char ascii值
    public int getSectionForPosition(int position) {
        // Falls back to 1 when the bean or its letters can't be read, and getPositionForSection
        // compares that like any other character.
        try {
            return mData.get(position).getLetters().charAt(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }


    /**
     * Scans from index 0 and returns the first index whose uppercased first letter equals section.
     * Returns -1 when nothing matches or a bean's letters can't be read. getItemViewType calls
     * this for every position, so each call can cost a full pass over mData.
     */
    public int getPositionForSection(int section) {
        try {
            for (int i = 0; i < getItemCount(); i++) {
                String sortStr = mData.get(i).getLetters();
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public class HeadViewHolder extends BaseScriptViewHolder {

        /**
         * Visibility is set once here. getItemViewType gives this type only to the first three
         * cells of a section.
         */
        public HeadViewHolder(View itemView) {
            super(itemView);
            tvTagllt.setVisibility(View.VISIBLE);
        }
    }

    public class NotHeadViewHolder extends BaseScriptViewHolder {
        public NotHeadViewHolder(View itemView) {
            super(itemView);
            tvTagllt.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up every child view once when the holder is created, so binding never calls
     * findViewById.
     */
    public class BaseScriptViewHolder extends RecyclerView.ViewHolder {

        LinearLayout tvTagllt;
        TextView tvTag;
        ImageView ivIcon;
        TextView tvName;
        TextView tv_script_num;
        ImageView ivStatus;
        TextView appAdd;

        public BaseScriptViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTagllt = itemView.findViewById(R.id.item_app_tag_llt);
            tvTag = itemView.findViewById(R.id.item_app_tag);
            tv_script_num = itemView.findViewById(R.id.tv_script_num1);
            ivStatus = itemView.findViewById(R.id.iv_status1);
            appAdd = itemView.findViewById(R.id.btn_detail1);
            tvName = itemView.findViewById(R.id.tv_game_name1);
            ivIcon = itemView.findViewById(R.id.iv_game_icon1);
        }
    }


}
