/*
 * Searches by name in two modes that share one request path. Each non-empty edit of the box sends
 * a prompt query. A submit (keyboard search key, search button or tapping a saved record) sends a
 * full search and saves the text as a record under "gameList". Both go through search(text, type)
 * to the presenter, which answers via setSearchData with the same type, so the reply fills either
 * the prompt list or the results list. The mode passed at launch goes to both adapters and to
 * every presenter call.
 */
package com.lanberix.assistant.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lanberix.assistant.R;
import com.lanberix.assistant.adapter.SearchAdapter;
import com.lanberix.assistant.adapter.SearchPromptAdapter;
import com.lanberix.assistant.mvp.contract.SearchContract;
import com.lanberix.assistant.mvp.presenter.SearchPresenter;
import com.lanberix.developerlibrary.adapter.SearchRecordAdapter;
import com.drasalia.basecommonlib.base.BamenMvpActivity;
import com.drasalia.basecommonlib.bean.SearchBean;
import com.drasalia.basecommonlib.dialog.BMDialogUtils;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.utils.AppUtils;
import com.drasalia.basecommonlib.utils.MD5Util;
import com.drasalia.basecommonlib.utils.SPUtils;

import java.util.List;
import java.util.Map;

public class SearchActivity extends BamenMvpActivity<SearchPresenter> implements SearchContract.View {
    /**
     * Launch modes carried in the "searchType" extra; TYPE_APPLICATION applies when the extra is
     * absent.
     */
    public static final int TYPE_APPLICATION = 0x00;//应用列表
    public static final int TYPE_HOT_GAME = 0x01;//热门游戏界面

    private static final String INTENT_SEARCH_TYPE = "searchType";

    private EditText etSearch;
    private ImageView ivDelete;
    private RecyclerView rvSearchPrompt;

    private SearchPromptAdapter promptAdapter;
    private LinearLayout llNotData;
    private RecyclerView rvSearch;
    private SearchAdapter searchAdapter;
    private TextView tvNotData;
    private TextView tvMakeWith;
    private SearchRecordAdapter recordAdapter;
    private RelativeLayout rlRecordHead;
    private LinearLayout llRecord;

    /**
     * Puts the mode in the extra that initViews reads. A context that is not an Activity would
     * need FLAG_ACTIVITY_NEW_TASK for startActivity to succeed.
     */
    public static void jumpSearch(Context context,int searchType) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(INTENT_SEARCH_TYPE,searchType);
        context.startActivity(intent);
    }
    /**
     * Request kinds echoed back in setSearchData. They decide which list a reply fills and whether
     * the text is saved as a record.
     */
    private final String TYPE_SEARCH = "search";
    private final String TYPE_PROMPT = "prompt";

    @Override
    public void setSearchData(DataObject<List<SearchBean>> data, String searchType) {
        if (data.getStatus() == 1) {
            if (searchType.equals(TYPE_SEARCH)) {
                AppUtils.hideSoftKeyboard(this);
                if (data.getContent() != null && data.getContent().size() !=0) {
                    rvSearch.setVisibility(View.VISIBLE);
                    rvSearchPrompt.setVisibility(View.GONE);
                    llNotData.setVisibility(View.GONE);
                    llRecord.setVisibility(View.GONE);
                    searchAdapter.setData(data.getContent());
                } else {
                    rvSearch.setVisibility(View.GONE);
                    rvSearchPrompt.setVisibility(View.GONE);
                    llNotData.setVisibility(View.VISIBLE);
                    llRecord.setVisibility(View.GONE);
                    if (currentType == TYPE_APPLICATION) {
                        tvNotData.setText("未搜索到相关内容，点击求脚本吧");
                        tvMakeWith.setVisibility(View.VISIBLE);
                    } else {
                        tvNotData.setText("未搜索到相关内容");
                        tvMakeWith.setVisibility(View.GONE);
                    }
                    return;
                }
            } else if (!searchSubmitted) {
                llRecord.setVisibility(View.GONE);
                llNotData.setVisibility(View.GONE);
                rvSearch.setVisibility(View.GONE);
                rvSearchPrompt.setVisibility(View.VISIBLE);
                promptAdapter.setData(data.getContent());
            }
        } else {
            if (searchType.equals(TYPE_SEARCH))
                toast(TextUtils.isEmpty(data.getMsg()) ? getString(R.string.network_err) : data.getMsg());
        }
    }

    private int currentType = TYPE_APPLICATION;
    /**
     * True after a full search is sent, false after a prompt request; read only when a prompt
     * reply arrives.
     */
    private boolean searchSubmitted;

    @Override
    public void initViews() {
        super.initViews();
        // Read before the adapters are built, because both take the mode in their constructors.
        currentType = getIntent().getIntExtra(INTENT_SEARCH_TYPE,TYPE_APPLICATION);
        findViewById(R.id.tv_search).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_record_delete).setOnClickListener(this);
        llNotData = findViewById(R.id.ll_not_data);
        tvNotData = findViewById(R.id.tv_not_data);
        tvMakeWith = findViewById(R.id.tv_make_with);
        tvMakeWith.setOnClickListener(this);
        ivDelete = findViewById(R.id.iv_delete);
        ivDelete.setOnClickListener(this);
        etSearch = findViewById(R.id.et_search);
        rvSearchPrompt = findViewById(R.id.rv_search_prompt);
        rvSearch = findViewById(R.id.rv_search);
        promptAdapter = new SearchPromptAdapter(currentType);
        rvSearchPrompt.setAdapter(promptAdapter);
        searchAdapter = new SearchAdapter(currentType);
        rvSearch.setAdapter(searchAdapter);
        llRecord = findViewById(R.id.ll_record);
        RecyclerView rvRecord = findViewById(R.id.rv_record);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        rvRecord.setLayoutManager(flexboxLayoutManager);
        // This adapter and the SPUtils add and delete calls share the "gameList" key; changing one
        // without the others would show or clear a different history.
        recordAdapter = new SearchRecordAdapter("gameList");
        recordAdapter.setItemClick(text -> {
            etSearch.setText(text);
            llRecord.setVisibility(View.GONE);
            search(text, TYPE_SEARCH);
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs after the search starts.
                return false;
            }
        });
        rlRecordHead = findViewById(R.id.rl_record_head);
        rvRecord.setAdapter(recordAdapter);
        // Header visibility is decided here once, from the records already saved when the screen
        // opens.
        if (recordAdapter.getItemCount() == 0) {
            rlRecordHead.setVisibility(View.GONE);
        } else {
            rlRecordHead.setVisibility(View.VISIBLE);
        }
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int index, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int index, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                if (!TextUtils.isEmpty(text)) {
                    search(text, TYPE_PROMPT);
                    ivDelete.setVisibility(View.VISIBLE);
                    llRecord.setVisibility(View.GONE);
                } else {
                    if (recordAdapter.getItemCount() > 0) {
                        llRecord.setVisibility(View.VISIBLE);
                    }
                    ivDelete.setVisibility(View.GONE);
                    rvSearchPrompt.setVisibility(View.GONE);
                    llNotData.setVisibility(View.GONE);
                    rvSearch.setVisibility(View.GONE);
                }
            }
        });
    }

    private void search(String text, String type) {
        if (type.equals(TYPE_SEARCH)) {
            // Only full searches are stored as records, and the text is passed exactly as typed.
            SPUtils.addRecoding(text, "gameList");
        }
        Map<String, Object> publicParams = MD5Util.getPublicParams();
        publicParams.put("name", text);
        // Set before the request goes out, so any reply arriving from now on sees the new state.
        searchSubmitted = type.equals(TYPE_SEARCH);
        mPresenter.getSearchData(publicParams, type, currentType);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_search) {
            search();
        } else if (i == R.id.tv_make_with) {
            ARouter.getInstance().build("/developer/MakeWishActivity")
                    .withString("gameName","其他游戏")
                    .navigation();
        } else if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.iv_delete) {
            // Setting empty text triggers afterTextChanged, which restores the history view and
            // hides the result panels.
            etSearch.setText("");
            ivDelete.setVisibility(View.GONE);
        }else if (i == R.id.iv_record_delete) {
            BMDialogUtils.getDialogTwoBtn(this, "是否清空历史记录？"
                    , "取消", "确定", (dialog, which) -> {
                // 3 为“确定”按钮
                if (which == 3) {
                    // Deletes the stored records, tells the adapter to change its data and hides
                    // the header. Cancel leaves everything as it was.
                    SPUtils.deleteRecording("gameList");
                    recordAdapter.changeData();
                    rlRecordHead.setVisibility(View.GONE);
                }
            }).show();
        }
    }

    private void search() {
        String text = etSearch.getText().toString();
        // Only empty text is rejected. Whitespace such as "  " is not trimmed, so it is sent and
        // recorded as a search.
        if (TextUtils.isEmpty(text)) {
            toast("搜索内容不能为空");
        } else {
            search(text, TYPE_SEARCH);
        }
    }


    @Override
    public SearchPresenter initPresenter() {
        return new SearchPresenter();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_applition_search;
    }
}
