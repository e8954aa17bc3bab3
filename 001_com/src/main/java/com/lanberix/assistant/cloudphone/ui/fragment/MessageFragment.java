package com.lanberix.assistant.cloudphone.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drasalia.basecommonlib.bean.cloudphone.MessagePageInfo;
import com.kongzue.baseframework.interfaces.Layout;
import com.lanberix.assistant.R;
import com.lanberix.assistant.cloudphone.base.BamenMvpFragment;
import com.lanberix.assistant.cloudphone.mvp.contract.MessageCenterContract;
import com.lanberix.assistant.cloudphone.mvp.presenter.MessageCenterPresenter;

import java.util.ArrayList;

/**
 * 消息中心的一页: "我的消息", or "系统消息" when the argument "systemMessage" is true. Tapping an
 * unread message marks it read.
 */
@Layout(R.layout.fragment_cloud_message)
public class MessageFragment extends BamenMvpFragment<MessageCenterPresenter> implements MessageCenterContract.View {
    public interface OnMessageClickListener {
        void onMessageClick();
    }

    public static final int TYPE_MY = 1;
    public static final int TYPE_SYSTEM = 2;

    @BindView(R.id.recyclerview_message)
    RecyclerView recyclerviewMessage;
    @BindView(R.id.tv_message_empty)
    TextView tvMessageEmpty;

    private int type = TYPE_MY;
    private OnMessageClickListener onMessageClickListener;
    private BaseQuickAdapter<MessagePageInfo.MessageBean, BaseViewHolder> mAdapter;

    public void setOnMessageClickListener(OnMessageClickListener listener) {
        this.onMessageClickListener = listener;
    }

    @Override
    public MessageCenterPresenter initPresenter() {
        return new MessageCenterPresenter();
    }

    @Override
    public void initDatas() {
        if (getArguments() != null && getArguments().getBoolean("systemMessage")) {
            type = TYPE_SYSTEM;
        }
        mAdapter = new BaseQuickAdapter<MessagePageInfo.MessageBean, BaseViewHolder>(R.layout.item_cloud_message, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, MessagePageInfo.MessageBean item) {
                helper.setText(R.id.tv_message_title, item.getTitle());
                helper.setText(R.id.tv_message_content, item.getContent());
                helper.setText(R.id.tv_message_time, item.getCreateTime());
                helper.getView(R.id.iv_message_unread).setVisibility(item.getReadStatus() == 0 ? View.VISIBLE : View.INVISIBLE);
            }
        };
        recyclerviewMessage.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerviewMessage.setAdapter(mAdapter);
        mPresenter.getMessageList(1, type);
    }

    @Override
    public void setEvents() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MessagePageInfo.MessageBean bean = mAdapter.getItem(position);
            if (bean.getReadStatus() == 0) {
                bean.setReadStatus(1);
                mAdapter.notifyItemChanged(position);
                mPresenter.readMessage(type, bean.getUniqueId());
                if (onMessageClickListener != null) {
                    onMessageClickListener.onMessageClick();
                }
            }
        });
    }

    /** "全部已读" for this page's type. */
    public void readMessageAll() {
        if (mPresenter == null) {
            return;
        }
        mPresenter.readMessage(type, 0);
        if (mAdapter != null) {
            for (MessagePageInfo.MessageBean bean : mAdapter.getData()) {
                bean.setReadStatus(1);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getMessageList(int type, MessagePageInfo data) {
        if (data != null && data.getStatus() == 1 && data.getContent() != null && data.getContent().getList() != null) {
            mAdapter.setList(data.getContent().getList());
        }
        tvMessageEmpty.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(Throwable throwable) {
        toast("网络异常，请稍后重试");
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
