package com.lanberix.assistant.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 可申请返利的游戏（返利活动）
 */
public class RebateApplyBean implements Parcelable {
    /** 返利活动 id */
    private int id;
    private String rebateTitle;
    /** 1 时需填写角色ID */
    private int needRoleId;
    private AppBean app;

    public int getId() {
        return id;
    }

    public String getRebateTitle() {
        return rebateTitle;
    }

    public int getNeedRoleId() {
        return needRoleId;
    }

    public AppBean getApp() {
        return app;
    }

    /**
     * 选择器上显示的文字
     */
    public String getPickerViewText() {
        return app == null ? "" : app.getName();
    }

    public static class AppBean implements Parcelable {
        private int id;
        private String name;
        private String icon;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        protected AppBean(Parcel in) {
            id = in.readInt();
            name = in.readString();
            icon = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(icon);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<AppBean> CREATOR = new Creator<AppBean>() {
            @Override
            public AppBean createFromParcel(Parcel in) {
                return new AppBean(in);
            }

            @Override
            public AppBean[] newArray(int size) {
                return new AppBean[size];
            }
        };
    }

    protected RebateApplyBean(Parcel in) {
        id = in.readInt();
        rebateTitle = in.readString();
        needRoleId = in.readInt();
        app = in.readParcelable(AppBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(rebateTitle);
        dest.writeInt(needRoleId);
        dest.writeParcelable(app, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RebateApplyBean> CREATOR = new Creator<RebateApplyBean>() {
        @Override
        public RebateApplyBean createFromParcel(Parcel in) {
            return new RebateApplyBean(in);
        }

        @Override
        public RebateApplyBean[] newArray(int size) {
            return new RebateApplyBean[size];
        }
    };
}
