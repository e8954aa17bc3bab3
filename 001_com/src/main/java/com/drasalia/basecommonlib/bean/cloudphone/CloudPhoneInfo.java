package com.drasalia.basecommonlib.bean.cloudphone;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.zalrezo.ddysdk.order.base.bean.DdyOrderInfo;

import java.util.List;

/**
 * 云手机列表 响应 (phone/list)
 */
public class CloudPhoneInfo {
    private int status;
    private String msg;
    private List<ContentBean> content;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * 一台云手机. The fields after allowRenewal are local state of the card and the session, not
     * server data.
     */
    public static class ContentBean implements Parcelable {
        private long id;
        private long cloudPhoneId;
        private String phoneId;//设备编号
        private String name;//设备名
        private String instanceId;//云设备实例 id (= 设备 SDK 的订单 id)
        private int billingId;//套餐 id
        private int phoneImageId;//系统镜像 id
        private boolean allowRenewal;
        private AuthoritionBean authorition;//授权信息, 自己的设备为 null
        private transient DdyOrderInfo ddyOrderInfo;
        private transient Bitmap screenCaptureInfo;
        private transient int runningStatus;
        private transient boolean showLoading;
        private transient boolean enterDevice;
        private transient boolean connecting;

        public ContentBean() {
        }

        protected ContentBean(Parcel in) {
            id = in.readLong();
            cloudPhoneId = in.readLong();
            phoneId = in.readString();
            name = in.readString();
            instanceId = in.readString();
            billingId = in.readInt();
            phoneImageId = in.readInt();
            allowRenewal = in.readByte() != 0;
            if (in.readByte() != 0) {
                authorition = new AuthoritionBean();
                authorition.authorizationBehavior = in.readInt();
                authorition.authorizationStrategy = in.readInt();
            }
            ddyOrderInfo = (DdyOrderInfo) in.readSerializable();
            screenCaptureInfo = in.readParcelable(Bitmap.class.getClassLoader());
            runningStatus = in.readInt();
            showLoading = in.readByte() != 0;
            enterDevice = in.readByte() != 0;
            connecting = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeLong(cloudPhoneId);
            dest.writeString(phoneId);
            dest.writeString(name);
            dest.writeString(instanceId);
            dest.writeInt(billingId);
            dest.writeInt(phoneImageId);
            dest.writeByte((byte) (allowRenewal ? 1 : 0));
            dest.writeByte((byte) (authorition == null ? 0 : 1));
            if (authorition != null) {
                dest.writeInt(authorition.authorizationBehavior);
                dest.writeInt(authorition.authorizationStrategy);
            }
            dest.writeSerializable(ddyOrderInfo);
            dest.writeParcelable(screenCaptureInfo, flags);
            dest.writeInt(runningStatus);
            dest.writeByte((byte) (showLoading ? 1 : 0));
            dest.writeByte((byte) (enterDevice ? 1 : 0));
            dest.writeByte((byte) (connecting ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ContentBean> CREATOR = new Creator<ContentBean>() {
            @Override
            public ContentBean createFromParcel(Parcel in) {
                return new ContentBean(in);
            }

            @Override
            public ContentBean[] newArray(int size) {
                return new ContentBean[size];
            }
        };

        public long getId() {
            return id;
        }

        public long getCloudPhoneId() {
            return cloudPhoneId;
        }

        public String getPhoneId() {
            return phoneId;
        }

        public String getName() {
            return name;
        }

        public String getInstanceId() {
            return instanceId;
        }

        public int getBillingId() {
            return billingId;
        }

        public int getPhoneImageId() {
            return phoneImageId;
        }

        public boolean getAllowRenewal() {
            return allowRenewal;
        }

        public AuthoritionBean getAuthorition() {
            return authorition;
        }

        public DdyOrderInfo getDdyOrderInfo() {
            return ddyOrderInfo;
        }

        public void setDdyOrderInfo(DdyOrderInfo ddyOrderInfo) {
            this.ddyOrderInfo = ddyOrderInfo;
        }

        public Bitmap getScreenCaptureInfo() {
            return screenCaptureInfo;
        }

        public void setScreenCaptureInfo(Bitmap screenCaptureInfo) {
            this.screenCaptureInfo = screenCaptureInfo;
        }

        public int getRunningStatus() {
            return runningStatus;
        }

        public void setRunningStatus(int runningStatus) {
            this.runningStatus = runningStatus;
        }

        public boolean isShowLoading() {
            return showLoading;
        }

        public void setShowLoading(boolean showLoading) {
            this.showLoading = showLoading;
        }

        public boolean isEnterDevice() {
            return enterDevice;
        }

        public void setEnterDevice(boolean enterDevice) {
            this.enterDevice = enterDevice;
        }

        public boolean isConnecting() {
            return connecting;
        }

        public void setConnecting(boolean connecting) {
            this.connecting = connecting;
        }

        /**
         * 授权信息: behavior 2 = 别人授权给我的设备; strategy 1/2/3 = 授权的操作范围.
         */
        public static class AuthoritionBean {
            private int authorizationBehavior;
            private int authorizationStrategy;

            public int getAuthorizationBehavior() {
                return authorizationBehavior;
            }

            public int getAuthorizationStrategy() {
                return authorizationStrategy;
            }
        }
    }
}
