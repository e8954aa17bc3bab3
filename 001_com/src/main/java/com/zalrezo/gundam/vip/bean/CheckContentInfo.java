package com.zalrezo.gundam.vip.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 审核消息的内容(消息 Content 中的 JSON): 账号保险的审核结果
 */
public class CheckContentInfo implements Parcelable {

    public UserGameAccountInsureInfo UserGameAccountInsure;

    /**
     * 账号保险的申请和审核
     */
    public static class UserGameAccountInsureInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        public long UserGameAccountInsureId;
        public String GameName;
        public String GameAccount;
        public String ChannelName;
        public String MobilePhone;
        public String Email;
        public String Reasons;
        /** 1 审核中, 2 通过, 其他 未通过 */
        public int ExamineStatus;
        public String ExamineTime;
        public String ExamineOpinion;
        public String CompensateDesc;
        public List<CompensateVoucher> CompensateVoucherList;
    }

    /**
     * 赔付的代金券
     */
    public static class CompensateVoucher implements Serializable {
        private static final long serialVersionUID = 1L;
        public String VoucherNumber;
        public String VoucherAmount;
        public String VoucherExpireTime;
    }

    public CheckContentInfo() {
    }

    protected CheckContentInfo(Parcel in) {
        this.UserGameAccountInsure = (UserGameAccountInsureInfo) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.UserGameAccountInsure);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CheckContentInfo> CREATOR = new Creator<CheckContentInfo>() {
        @Override
        public CheckContentInfo createFromParcel(Parcel source) {
            return new CheckContentInfo(source);
        }

        @Override
        public CheckContentInfo[] newArray(int size) {
            return new CheckContentInfo[size];
        }
    };
}
