package com.zalrezo.gundam.fengwo.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一批代金券: 批次、面额、使用条件
 */
public class VoucherListBatchInfo implements Parcelable {
    public long BatchId;
    public String Amount;
    public String Condition;

    public VoucherListBatchInfo() {
    }

    protected VoucherListBatchInfo(Parcel in) {
        BatchId = in.readLong();
        Amount = in.readString();
        Condition = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(BatchId);
        dest.writeString(Amount);
        dest.writeString(Condition);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VoucherListBatchInfo> CREATOR = new Creator<VoucherListBatchInfo>() {
        @Override
        public VoucherListBatchInfo createFromParcel(Parcel in) {
            return new VoucherListBatchInfo(in);
        }

        @Override
        public VoucherListBatchInfo[] newArray(int size) {
            return new VoucherListBatchInfo[size];
        }
    };
}
