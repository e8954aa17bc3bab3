package com.drasalia.basecommonlib.bean.cloudphone;

/**
 * 消息列表 响应
 */
public class MessagePageInfo {
    private int status;
    private String msg;
    private ContentBean content;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private int total;
        private java.util.List<MessageBean> list;

        public int getTotal() {
            return total;
        }

        public java.util.List<MessageBean> getList() {
            return list;
        }
    }

    /** readStatus 0 = 未读 */
    public static class MessageBean {
        private long uniqueId;
        private String title;
        private String content;
        private String createTime;
        private int readStatus;

        public long getUniqueId() {
            return uniqueId;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getReadStatus() {
            return readStatus;
        }

        public void setReadStatus(int readStatus) {
            this.readStatus = readStatus;
        }
    }
}
