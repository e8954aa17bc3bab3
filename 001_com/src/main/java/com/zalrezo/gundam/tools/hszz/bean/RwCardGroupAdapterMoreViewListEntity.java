/*
 * Parcelable page of top-level MenuListBean entries, with its own nested Parcelable PagesBean for
 * paging counters. Pages is written with writeParcelable, which records the class name so
 * readParcelable can find PagesBean.CREATOR through the given loader. MenuList is written with
 * writeList and read into a new ArrayList with MenuListBean's loader. Both the outer class and
 * PagesBean read fields in exactly the order they write them.
 */
package com.zalrezo.gundam.tools.hszz.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RwCardGroupAdapterMoreViewListEntity implements Parcelable {
    /**
     * PagesBean here is the nested class of this file, not PageInfo or MenuListBean.SecPagesBean.
     */
    private PagesBean Pages;
    /**
     * No nested MenuListBean exists in this class, so the name refers to the top-level Parcelable
     * MenuListBean.
     */
    private List<MenuListBean> MenuList;

    public List<MenuListBean> getMenuList() {
        return MenuList;
    }

    public void setMenuList(List<MenuListBean> menuList) {
        MenuList = menuList;
    }

    public PagesBean getPages() {
        return Pages;
    }

    public void setPages(PagesBean pages) {
        Pages = pages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Pages comes first in the parcel and MenuList second. Unlike the Serializable PageInfo
        // used by sibling entities, this one parcels field by field through
        // PagesBean.writeToParcel.
        dest.writeParcelable(this.Pages, flags);
        // Each MenuListBean is tagged as a Parcelable by writeList and restored through its
        // CREATOR on read.
        dest.writeList(this.MenuList);
    }

    public RwCardGroupAdapterMoreViewListEntity() {
    }

    protected RwCardGroupAdapterMoreViewListEntity(Parcel in) {
        // The loader passed here must be able to load PagesBean, because readParcelable looks up
        // the class name written by writeParcelable.
        this.Pages = in.readParcelable(PagesBean.class.getClassLoader());
        // readList appends rather than returning a list, so an empty one is created first.
        this.MenuList = new ArrayList<>();
        in.readList(this.MenuList, MenuListBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<RwCardGroupAdapterMoreViewListEntity> CREATOR = new Parcelable.Creator<RwCardGroupAdapterMoreViewListEntity>() {
        @Override
        public RwCardGroupAdapterMoreViewListEntity createFromParcel(Parcel source) {
            return new RwCardGroupAdapterMoreViewListEntity(source);
        }

        @Override
        public RwCardGroupAdapterMoreViewListEntity[] newArray(int size) {
            return new RwCardGroupAdapterMoreViewListEntity[size];
        }
    };

    /**
     * Parcelable version of the paging counters, so the outer entity can parcel it with
     * writeParcelable.
     */
    public static class PagesBean implements Parcelable {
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Five ints in declaration order; the Parcel constructor reads them back in the same
            // order, so a new counter must be added at the same position in both.
            dest.writeInt(this.CurrentPage);
            dest.writeInt(this.DataCount);
            dest.writeInt(this.IsLastPage);
            dest.writeInt(this.PageCount);
            dest.writeInt(this.PageSize);
        }

        public PagesBean() {
        }

        protected PagesBean(Parcel in) {
            this.CurrentPage = in.readInt();
            this.DataCount = in.readInt();
            this.IsLastPage = in.readInt();
            this.PageCount = in.readInt();
            this.PageSize = in.readInt();
        }

        public static final Parcelable.Creator<PagesBean> CREATOR = new Parcelable.Creator<PagesBean>() {
            @Override
            public PagesBean createFromParcel(Parcel source) {
                return new PagesBean(source);
            }

            @Override
            public PagesBean[] newArray(int size) {
                return new PagesBean[size];
            }
        };
    }
}
