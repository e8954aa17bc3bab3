/*
 * Feeds a grid-style RecyclerView with AppItemBean entries grouped by their letters value,
 * optionally preceded by one header view. When padding is on, handData copies the input and
 * inserts placeholder beans that carry only the letter, so every section except the last fills a
 * multiple of three cells. Placeholders bind as invisible cells. When a header is set, each mData
 * index is the adapter position minus one, and the header spans a whole grid row. Binding decides
 * per bean whether its tag bar shows the letter, keeps blank space or collapses, and caches that
 * choice in the bean's uiStatus.
 */
package com.zaldetec.kaifaban.guagua.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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

public class ScriptMarkitAdapter extends RecyclerView.Adapter {

    private LayoutInflater mInflater;
    private boolean showCheckBox;
    private OnItemClickListener mOnItemClickListener;
    private List<AppItemBean> mData = new ArrayList<>();
    //已选中的脚本信息列表。
    private List<AppItemBean> checkedList = new ArrayList<>();
    private Context mContext;
    private static final int TYPE_HEAD = 1;
    private static final int TYPE_ITEM = 0;
    private View head;
    private Map<String, String> hasItem;
    //当前字母headView的位置。
    private int currentSectionposition;

    /**
     * When false, the constructor leaves mData empty, and both holder creation and binding hide
     * every tag bar.
     */
    private boolean isHandData = true;

    /**
     * handData always runs here. mData is a separate list filled with the caller's beans, so the
     * inserted placeholders never appear in the caller's list.
     */
    public ScriptMarkitAdapter(Context context, List<AppItemBean> data, Map<String, String> hasItem) {
        handData(data);
        this.hasItem = hasItem;
        this.mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    /**
     * With isHandData false nothing is copied, so the list stays empty until setList or updateList
     * supplies data.
     */
    public ScriptMarkitAdapter(Context context, List<AppItemBean> data, Map<String, String> hasItem, boolean isHandData) {
        this.isHandData = isHandData;
        if (isHandData){
            handData(data);
        }
        this.hasItem = hasItem;
        this.mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    /**
     * 复制数据，并在不同字母分组之间插入只带字母的占位Item，使每个分组的个数补齐到3的倍数。
     */
    private void handData(List<AppItemBean> data) {
        ALog.i("TAG", "handData: 0 data = " + data.size());
        mData.clear();
        mData.addAll(data);

        // An empty list or a single bean has no section boundary to pad, so the copy is used as
        // is.
        if (mData.size() < 2) {
            ALog.i("TAG", "handData: 1");
            return;
        } else {
            ALog.i("TAG", "handData: 3");
            List<Integer> sectionList = new ArrayList<>();
            int i = 0;
            // mData.size() is re-read on each pass because insertions grow the list, and the
            // inserted placeholders are then visited as ordinary beans with the same letter. Every
            // earlier section is already padded, so i + 1 is the cell count up to this boundary.
            // Example: letters A,A,B gives i=1 and (1+1)%3=2, so one A placeholder goes to index 2
            // and B moves to 3. The last section is never padded.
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
                            // Both adds insert at i + 1, so the second pushes the first one right.
                            // Each copies the letter of mData.get(i), which is still the real bean
                            // at i.
                            mData.add(i + 1, getItemBean(mData.get(i).getLetters()));
                            mData.add(i + 1, getItemBean(mData.get(i).getLetters()));
                            break;
                        case 2:
                            ALog.i("TAG", "handData: mData.get(i).getLetters() = " + mData.get(i).getLetters() + "补1");
                            mData.add(i + 1, getItemBean(mData.get(i).getLetters()));
                            break;

                    }
                }
                i++;
            }
        }
    }

    /**
     * Placeholder bean with only the letter set, so handData's equality checks and the section
     * lookups treat it as part of that letter's section.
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
     * Replaces the contents with a copy of data without padding, even when isHandData is true, and
     * keeps the same mData instance.
     */
    public void setList(List<AppItemBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view;
        // Every header holder wraps the single view given to addHead, which fits because only
        // position 0 can be TYPE_HEAD.
        if (viewType == TYPE_HEAD) {
            return new ScriptHeadViewHolder(head);
        }
        view = mInflater.inflate(R.layout.script_item, parent,
                false);
        ScriptItemViewHolder scriptItemViewHolder = new ScriptItemViewHolder(view);
        scriptItemViewHolder.tvTagllt = view.findViewById(R.id.item_app_tag_llt);
        scriptItemViewHolder.tvTag = view.findViewById(R.id.item_app_tag);
        scriptItemViewHolder.tv_script_num = view.findViewById(R.id.tv_script_num1);
        scriptItemViewHolder.ivStatus = view.findViewById(R.id.iv_status1);
        scriptItemViewHolder.appAdd = view.findViewById(R.id.btn_detail1);
        scriptItemViewHolder.tvName = view.findViewById(R.id.tv_game_name1);
        scriptItemViewHolder.ivIcon = view.findViewById(R.id.iv_game_icon1);
        // With padding off the tag bar starts hidden here, and onBindViewHolder also forces GONE
        // in that case.
        scriptItemViewHolder.tvTagllt.setVisibility(isHandData ? View.VISIBLE : View.GONE);
        return scriptItemViewHolder;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only a GridLayoutManager gets a span lookup. The header takes all spans and every other
        // position takes one cell, so in a three-column grid each padded section starts on a new
        // row.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_HEAD ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * WrongConstant is suppressed because uiStatus, a plain int, is passed to setVisibility.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 @SuppressLint("RecyclerView") final int position) {
        // With a header, adapter position 0 is the header, so the data index is one less. The
        // header holder gets dataIndex = -1, but the instanceof check below keeps it from reading
        // mData.
        int dataIndex = position;
        if (head != null) {
            dataIndex = position - 1;
        }
        if (holder instanceof ScriptItemViewHolder) {
            final ScriptItemViewHolder itemHolder = (ScriptItemViewHolder) holder;
            final AppItemBean listBean = mData.get(dataIndex);
            // Placeholders from handData leave the name unset; INVISIBLE hides such a cell but
            // keeps its grid slot.
            if (listBean.getName() == null) {
                itemHolder.itemView.setVisibility(View.INVISIBLE);
            } else {
                itemHolder.itemView.setVisibility(View.VISIBLE);
            }
            // A position is a section start when the first index holding its letter equals it.
            // Example: letters A,A,A,B give B first index 3, so dataIndex 3 shows "B" and becomes
            // currentSectionposition.
            if (dataIndex == getPositionForSection(getSectionForPosition(dataIndex))) {
                currentSectionposition = dataIndex;
                // uiStatus is written only while negative, so the first decision stays with the
                // bean. Later binds, which can come in any scroll order with a different
                // currentSectionposition, reuse it.
                if (listBean.uiStatus < 0) {
                    listBean.uiStatus = View.VISIBLE;
                }
                itemHolder.tvTag.setText(mData.get(dataIndex).getLetters());
            } else if (currentSectionposition + 1 == dataIndex
                    || (currentSectionposition + 2) == dataIndex
                    || dataIndex < 3) {
                // The other cells of a section's first row keep the tag's space without text, so
                // they line up with the cell showing the letter. dataIndex < 3 covers the list's
                // first row.
                if (listBean.uiStatus < 0) {
                    listBean.uiStatus = View.INVISIBLE;
                }
            } else {
                if (listBean.uiStatus < 0) {
                    listBean.uiStatus = View.GONE;
                }
            }
            itemHolder.tvTagllt.setVisibility(isHandData ? listBean.uiStatus : View.GONE);
            ALog.i("排版：isGone = " + (listBean.uiStatus == View.GONE) + ";position = " + dataIndex);
            // The listener gets the mData index, not the adapter position, so with a header it is
            // one less than the RecyclerView position.
            if (mOnItemClickListener != null) {
                final int clickPosition = dataIndex;
                itemHolder.itemView.setOnClickListener(view -> mOnItemClickListener.onItemClick(itemHolder.itemView, clickPosition));
            }
            final AppItemBean item = mData.get(dataIndex);
            // A zero script count hides the fee status icon; any other count shows the icon chosen
            // from the bean's fee state.
            if (item.getScriptNum() == 0) {
                itemHolder.ivStatus.setVisibility(View.GONE);
            } else {
                itemHolder.ivStatus.setVisibility(View.VISIBLE);
                itemHolder.ivStatus.setImageResource(ShaheUtils.getFeeStatusImageMarket(item.getFeeState()));
            }
            itemHolder.tv_script_num.setText("脚本:" + item.getScriptNum());
            ALog.i("TAG", "onBindViewHolder: name = " + item.getMainName());
            ALog.i("TAG", "onBindViewHolder: name = " + item.getName());
            itemHolder.tvName.setText(item.getMainName());
            if (!StringUtil.isNullString(item.getIcon())) {
                BmImageLoader.displayImage(mContext, item.getIcon(), itemHolder.ivIcon);
            } else {
                // Clearing the drawable keeps a recycled cell from showing the previous bean's
                // icon.
                itemHolder.ivIcon.setImageDrawable(null);
            }
            // Without a listener, a tap opens the game's script list with "搜索" as the last
            // argument, and setNotNullString is applied to the name.
            if (mOnItemClickListener == null) {
                itemHolder.itemView.setOnClickListener(view -> GameScriptListActivity.Start.startGameScriptList(
                        mContext, item.getId(), StringUtil.setNotNullString(item.getName())
                        , item.getPackageName(), null, item.getIcon(), "搜索"));
            }


        }
    }

    /**
     * Does not notify. getItemCount and getItemViewType read head on every call, so a header set
     * after the first layout appears only with the next refresh and shifts every data index by
     * one.
     */
    public void addHead(View head) {
        this.head = head;
    }

    public class ScriptHeadViewHolder extends RecyclerView.ViewHolder {

        public ScriptHeadViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ScriptItemViewHolder extends RecyclerView.ViewHolder {

        LinearLayout tvTagllt;
        TextView tvTag;
        ImageView ivIcon;
        TextView tvName;
        TextView tv_script_num;
        ImageView ivStatus;
        TextView appAdd;

        public ScriptItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (head == null) {
            return TYPE_ITEM;
        } else {
            return (position == 0) ? TYPE_HEAD : TYPE_ITEM;
        }
    }


    /**
     * The header counts as one extra position ahead of the data.
     */
    @Override
    public int getItemCount() {
        if (head == null) {
            return mData.size();
        } else {
            return mData.size() + 1;
        }
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    /**
     * Stores the caller's list itself instead of copying it, without padding, so later changes
     * through either reference show in the other.
     */
    public void updateList(List<AppItemBean> data) {
        mData = data;
        notifyDataSetChanged();
    }


    /**
     * Takes an mData index, not an adapter position.
     */
    public Object getItem(int position) {
        return mData.get(position);
    }

    //根据当前位置获取分类首字母的Char ascii值
    public int getSectionForPosition(int position) {
        // Any failure, such as an index out of range or letters that are missing or empty, falls
        // back to 1, which getPositionForSection compares like any other character.
        try {
            return mData.get(position).getLetters().charAt(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }


    /**
     * Scans from index 0 and returns the first index whose uppercased first letter equals section.
     * Returns -1 when nothing matches or a bean's letters can't be read. The scan bound is
     * getItemCount(), which counts the header when one is set.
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


}
