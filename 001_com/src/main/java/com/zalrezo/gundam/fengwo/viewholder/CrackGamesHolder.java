package com.zalrezo.gundam.fengwo.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrezo.gundam.R;

/**
 * 首页“我的游戏”条目：左边为游戏，右边为左滑时露出的“左滑隐藏”
 */
public class CrackGamesHolder extends RecyclerView.ViewHolder {

    public ImageView itemIcon;
    public TextView itemName;
    public TextView itemHide;

    public CrackGamesHolder(View itemView) {
        super(itemView);
        itemIcon = (ImageView) itemView.findViewById(R.id.fw_crack_game_icon);
        itemName = (TextView) itemView.findViewById(R.id.fw_crack_game_name);
        itemHide = (TextView) itemView.findViewById(R.id.fw_crack_game_hide);
    }
}
