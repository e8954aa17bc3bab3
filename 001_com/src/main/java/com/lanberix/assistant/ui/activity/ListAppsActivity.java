package com.lanberix.assistant.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanberix.assistant.R;
import com.lanberix.assistant.sandbox.data.AppInfo;
import com.lanberix.assistant.sandbox.utils.ShaheUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择本机已安装的游戏，返回 name 和 packageName(requestCode 6)
 */
public class ListAppsActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 6;
    private static final String INTENT_TITLE = "title";

    private final List<AppInfo> apps = new ArrayList<>();

    public static void gotoListsAppMatchGame(Activity activity, String title) {
        Intent intent = new Intent(activity, ListAppsActivity.class);
        intent.putExtra(INTENT_TITLE, title);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_apps);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        TextView tvNotData = findViewById(R.id.tv_not_data);
        RecyclerView rvApps = findViewById(R.id.rv_apps);
        rvApps.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_select_app, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                AppInfo info = apps.get(position);
                ((ImageView) holder.itemView.findViewById(R.id.iv_icon)).setImageDrawable(info.getIcon());
                ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(info.getName());
                holder.itemView.setOnClickListener(v -> {
                    Intent data = new Intent();
                    data.putExtra("name", info.getName());
                    data.putExtra("packageName", info.getPackageName());
                    setResult(RESULT_OK, data);
                    finish();
                });
            }

            @Override
            public int getItemCount() {
                return apps.size();
            }
        };
        rvApps.setAdapter(adapter);
        ShaheUtils.getAppList(list -> {
            apps.clear();
            apps.addAll(list);
            adapter.notifyDataSetChanged();
            tvNotData.setVisibility(apps.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }
}
