/*
 * Describes one order as it is parcelled between components: price, game and account, script
 * settings, session and service names, hook logs, status and timing values. writeToParcel fixes
 * the Parcel layout, and the reading constructor mirrors it field for field. That layout differs
 * from the declaration order; for example, HookLogs is written fourth. Any new field must be added
 * at the same position in both methods.
 */
package com.zalrezo.gundam.fengwo.bean.respone;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class YGJOrderInfo implements Parcelable {
    public int Price;
    public String PriceStr;
    public String ScriptSettingInfo;
    public UserGameInfoBean UserGameInfo;
    public long OrderID;
    public long GameID;
    public String GameIcon;
    public int TryMinute;
    public String TryTimeMsg;
    public String GameConfigPath;
    public int TimeOutDuration;
    public String SessionId;
    public String ServiceName;
    public String ServicePackageName;
    public int AgreeSGBPay;
    public int Status;
    public String GameName;
    public List<HookLogInfo> HookLogs;
    public String ScreenImg;
    public String OrderType;
    public String ver_code;
    public String file_md5;

    public YGJOrderInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Price);
        dest.writeString(this.PriceStr);
        dest.writeString(this.ScriptSettingInfo);
        // writeTypedList writes a length and then each HookLogInfo. A null list comes back as null
        // from createTypedArrayList, and an empty list comes back as an empty ArrayList.
        dest.writeTypedList(HookLogs);
        // Written together with its class name, so readParcelable can pick the matching CREATOR. A
        // null account is also accepted.
        dest.writeParcelable(this.UserGameInfo, flags);
        dest.writeInt(this.Status);
        dest.writeLong(this.OrderID);
        dest.writeLong(this.GameID);
        dest.writeString(this.GameName);
        dest.writeString(this.GameIcon);
        dest.writeInt(this.TryMinute);
        dest.writeString(this.TryTimeMsg);
        dest.writeString(this.ScreenImg);
        dest.writeString(this.GameConfigPath);
        dest.writeString(this.OrderType);
        dest.writeInt(this.TimeOutDuration);
        dest.writeString(this.SessionId);
        dest.writeString(this.ServiceName);
        dest.writeString(this.ServicePackageName);
        dest.writeInt(AgreeSGBPay);
        dest.writeString(this.ver_code);
        dest.writeString(this.file_md5);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, not in declaration order.
     * For example, Price and PriceStr are followed by ScriptSettingInfo and then HookLogs, so one
     * missing or extra read here shifts every later value.
     */
    protected YGJOrderInfo(Parcel in) {
        this.Price = in.readInt();
        this.PriceStr = in.readString();
        this.ScriptSettingInfo = in.readString();
        // Rebuilt through HookLogInfo.CREATOR, so that class's own write and read order must also
        // match.
        this.HookLogs = in.createTypedArrayList(HookLogInfo.CREATOR);
        this.UserGameInfo = in.readParcelable(UserGameInfoBean.class.getClassLoader());
        this.Status = in.readInt();
        this.OrderID = in.readLong();
        this.GameID = in.readLong();
        this.GameName = in.readString();
        this.GameIcon = in.readString();
        this.TryMinute = in.readInt();
        this.TryTimeMsg = in.readString();
        this.ScreenImg = in.readString();
        this.GameConfigPath = in.readString();
        this.OrderType = in.readString();
        this.TimeOutDuration = in.readInt();
        this.SessionId = in.readString();
        this.ServiceName = in.readString();
        this.ServicePackageName = in.readString();
        this.AgreeSGBPay = in.readInt();
        this.ver_code = in.readString();
        this.file_md5 = in.readString();
    }

    public static final Parcelable.Creator<YGJOrderInfo> CREATOR = new Parcelable.Creator<YGJOrderInfo>() {
        @Override
        public YGJOrderInfo createFromParcel(Parcel source) {
            return new YGJOrderInfo(source);
        }

        @Override
        public YGJOrderInfo[] newArray(int size) {
            return new YGJOrderInfo[size];
        }
    };
}
