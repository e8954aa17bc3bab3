/*
 * Holds a PageInfo and a list of menus for one page of results, with no parceling. Its nested
 * MenuListBean takes precedence over the same-package top-level MenuListBean, so the list here has
 * a different element type from the one in RwCardGroupAdapterListEntity.
 */
package com.zalrezo.gundam.tools.hszz.bean;

import com.zalrezo.gundam.model.PageInfo;

import java.util.List;

public class RwCardGroupAdapterList_item_Entity {

    /**
     * The field is PageInfo; the nested PagesBean declares the same five counters but is not this
     * field's type.
     */
    private PageInfo Pages;
    /**
     * Inside this class the simple name MenuListBean resolves to the nested class below, so
     * elements carry ID, Name, ShowOrder, ThreeLast and CategoryList, not ActionType, ActionUrl or
     * SecPages.
     */
    private List<MenuListBean> MenuList;

    public PageInfo getPages() {
        return Pages;
    }

    public void setPages(PageInfo Pages) {
        this.Pages = Pages;
    }

    public List<MenuListBean> getMenuList() {
        return MenuList;
    }

    public void setMenuList(List<MenuListBean> MenuList) {
        this.MenuList = MenuList;
    }

    /**
     * Plain holder for paging counters; IsLastPage is an int flag, not a boolean.
     */
    public static class PagesBean {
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

    /**
     * Same fields and types as MenuListBean.SecMenuListBean but without Parcelable, so instances
     * of this class cannot be written to a Parcel.
     */
    public static class MenuListBean {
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
    }
}
