/*
 * Parcelable models for a menu tree: a top-level menu entry with paging info and a list of
 * second-level menus, each of which holds a list of RwCardGroupAdapterDeckIDListBean categories.
 * MenuListBean and SecMenuListBean each write their fields in a fixed sequence in writeToParcel,
 * and their Parcel constructors read the same sequence back, so the two must change together. A
 * nested list is parceled with writeList and rebuilt with readList into a new ArrayList, using the
 * element class's loader to locate its CREATOR. CategoryListBean and SecPagesBean are plain
 * holders that take no part in parceling.
 */
package com.zalrezo.gundam.tools.hszz.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalrezo.gundam.model.PageInfo;

import java.util.ArrayList;
import java.util.List;

public class MenuListBean implements Parcelable {
    private int ActionType;
    private String ActionUrl;
    private int ID;
    private String MenuName;
    private PageInfo SecPages;
    private int ShowOrder;
    private List<SecMenuListBean> SecMenuList;

    public int getActionType() {
        return ActionType;
    }

    public void setActionType(int ActionType) {
        this.ActionType = ActionType;
    }

    public String getActionUrl() {
        return ActionUrl;
    }

    public void setActionUrl(String ActionUrl) {
        this.ActionUrl = ActionUrl;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getMenuName() {
        return MenuName;
    }

    public void setMenuName(String MenuName) {
        this.MenuName = MenuName;
    }

    public PageInfo getSecPages() {
        return SecPages;
    }

    public void setSecPages(PageInfo SecPages) {
        this.SecPages = SecPages;
    }

    public int getShowOrder() {
        return ShowOrder;
    }

    public void setShowOrder(int ShowOrder) {
        this.ShowOrder = ShowOrder;
    }

    public List<SecMenuListBean> getSecMenuList() {
        return SecMenuList;
    }

    public void setSecMenuList(List<SecMenuListBean> SecMenuList) {
        this.SecMenuList = SecMenuList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is int ActionType, String ActionUrl, int ID, String MenuName, Serializable
        // SecPages, int ShowOrder, list SecMenuList. Inserting or reordering a field here without
        // the same change in the Parcel constructor shifts every later read onto the wrong bytes.
        dest.writeInt(this.ActionType);
        dest.writeString(this.ActionUrl);
        dest.writeInt(this.ID);
        dest.writeString(this.MenuName);
        // SecPages goes through Java serialization, not Parcelable, so PageInfo must be
        // Serializable for this call and for the cast on the read side.
        dest.writeSerializable(this.SecPages);
        dest.writeInt(this.ShowOrder);
        // writeList tags each element by its runtime type. SecMenuListBean elements are written as
        // Parcelables, which is why the nested class implements Parcelable.
        dest.writeList(this.SecMenuList);
    }

    public MenuListBean() {
    }

    /**
     * Used by CREATOR; reads exactly the sequence written by writeToParcel.
     */
    protected MenuListBean(Parcel in) {
        this.ActionType = in.readInt();
        this.ActionUrl = in.readString();
        this.ID = in.readInt();
        this.MenuName = in.readString();
        this.SecPages = (PageInfo) in.readSerializable();
        this.ShowOrder = in.readInt();
        // readList appends into the list it is given rather than returning one, so an empty
        // ArrayList is created first. SecMenuListBean's class loader lets the Parcel resolve that
        // class's CREATOR for each element.
        this.SecMenuList = new ArrayList<>();
        in.readList(this.SecMenuList, SecMenuListBean.class.getClassLoader());
    }

    /**
     * Android locates this public static field by the name CREATOR. RwCardGroupAdapterListEntity's
     * createTypedArrayList uses it to rebuild each MenuListBean.
     */
    public static final Parcelable.Creator<MenuListBean> CREATOR = new Parcelable.Creator<MenuListBean>() {
        @Override
        public MenuListBean createFromParcel(Parcel source) {
            return new MenuListBean(source);
        }

        @Override
        public MenuListBean[] newArray(int size) {
            return new MenuListBean[size];
        }
    };

    /**
     * A second-level menu. Its CategoryList holds RwCardGroupAdapterDeckIDListBean items, not the
     * nested CategoryListBean below. It implements Parcelable so MenuListBean can parcel its list.
     */
    public static class SecMenuListBean implements Parcelable {
        private int ID;
        private String Name;
        private int ShowOrder;
        private int ThreeLast;
        private List<RwCardGroupAdapterDeckIDListBean> CategoryList;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getShowOrder() {
            return ShowOrder;
        }

        public void setShowOrder(int ShowOrder) {
            this.ShowOrder = ShowOrder;
        }

        public int getThreeLast() {
            return ThreeLast;
        }

        public void setThreeLast(int ThreeLast) {
            this.ThreeLast = ThreeLast;
        }

        public List<RwCardGroupAdapterDeckIDListBean> getCategoryList() {
            return CategoryList;
        }

        public void setCategoryList(List<RwCardGroupAdapterDeckIDListBean> CategoryList) {
            this.CategoryList = CategoryList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Sequence ID, Name, ShowOrder, ThreeLast, CategoryList; the constructor below reads
            // it back in the same order.
            dest.writeInt(this.ID);
            dest.writeString(this.Name);
            dest.writeInt(this.ShowOrder);
            dest.writeInt(this.ThreeLast);
            dest.writeList(this.CategoryList);
        }

        public SecMenuListBean() {
        }

        protected SecMenuListBean(Parcel in) {
            this.ID = in.readInt();
            this.Name = in.readString();
            this.ShowOrder = in.readInt();
            this.ThreeLast = in.readInt();
            // Same pattern as the outer class: a new list is filled by readList, and
            // RwCardGroupAdapterDeckIDListBean's loader resolves its CREATOR for each element.
            this.CategoryList = new ArrayList<>();
            in.readList(this.CategoryList, RwCardGroupAdapterDeckIDListBean.class.getClassLoader());
        }

        public static final Parcelable.Creator<SecMenuListBean> CREATOR = new Parcelable.Creator<SecMenuListBean>() {
            @Override
            public SecMenuListBean createFromParcel(Parcel source) {
                return new SecMenuListBean(source);
            }

            @Override
            public SecMenuListBean[] newArray(int size) {
                return new SecMenuListBean[size];
            }
        };

        /**
         * Not Parcelable, so it cannot be an element of a list written by writeList. Compared with
         * RwCardGroupAdapterDeckIDListBean it uses double for AvgUsePoint and Integer rather than
         * Long for deck ids.
         */
        public static class CategoryListBean {
            private double AvgUsePoint;
            private int CategoryID;
            private int ID;
            private String Name;
            private int ShowOrder;
            private String WinRate;
            private List<Integer> DeckIDList;

            public double getAvgUsePoint() {
                return AvgUsePoint;
            }

            public void setAvgUsePoint(double AvgUsePoint) {
                this.AvgUsePoint = AvgUsePoint;
            }

            public int getCategoryID() {
                return CategoryID;
            }

            public void setCategoryID(int CategoryID) {
                this.CategoryID = CategoryID;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getShowOrder() {
                return ShowOrder;
            }

            public void setShowOrder(int ShowOrder) {
                this.ShowOrder = ShowOrder;
            }

            public String getWinRate() {
                return WinRate;
            }

            public void setWinRate(String WinRate) {
                this.WinRate = WinRate;
            }

            public List<Integer> getDeckIDList() {
                return DeckIDList;
            }

            public void setDeckIDList(List<Integer> DeckIDList) {
                this.DeckIDList = DeckIDList;
            }
        }
    }

    /**
     * Paging counters as plain ints with no parceling; IsLastPage is an int rather than a boolean,
     * so callers compare it numerically.
     */
    public static class SecPagesBean {
        private int CurrentPage;
        private int DataCount;
        private int IsLastPage;
        private int PageCount;
        private int PageSize;

        public int getCurrentPage() {
            return CurrentPage;
        }

        public void setCurrentPage(int CurrentPage) {
            this.CurrentPage = CurrentPage;
        }

        public int getDataCount() {
            return DataCount;
        }

        public void setDataCount(int DataCount) {
            this.DataCount = DataCount;
        }

        public int getIsLastPage() {
            return IsLastPage;
        }

        public void setIsLastPage(int IsLastPage) {
            this.IsLastPage = IsLastPage;
        }

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }
    }
}
