/*
 * Parcelable page of deck category records: a PageInfo plus a list of
 * RwCardGroupAdapterDeckIDListBean. Pages goes through Java serialization and the list through
 * writeTypedList, and the constructor reads them back in that same order with the element type's
 * CREATOR.
 */
package com.zalrezo.gundam.tools.hszz.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalrezo.gundam.model.PageInfo;

import java.util.List;

public class RwCardGroupAdapterMoreViewEntity implements Parcelable {
    private PageInfo Pages;
    private List<RwCardGroupAdapterDeckIDListBean> MenuList;

    public PageInfo getPages() {
        return Pages;
    }

    public void setPages(PageInfo Pages) {
        this.Pages = Pages;
    }

    public List<RwCardGroupAdapterDeckIDListBean> getMenuList() {
        return MenuList;
    }

    public void setMenuList(List<RwCardGroupAdapterDeckIDListBean> menuList) {
        MenuList = menuList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Pages is written before MenuList, and the constructor reads in that order; swapping
        // either side breaks reading.
        dest.writeSerializable(this.Pages);
        dest.writeTypedList(this.MenuList);
    }

    public RwCardGroupAdapterMoreViewEntity() {
    }

    protected RwCardGroupAdapterMoreViewEntity(Parcel in) {
        this.Pages = (PageInfo) in.readSerializable();
        // createTypedArrayList rebuilds each element through
        // RwCardGroupAdapterDeckIDListBean.CREATOR, which matches writeTypedList storing no class
        // names.
        this.MenuList = in.createTypedArrayList(RwCardGroupAdapterDeckIDListBean.CREATOR);
    }

    public static final Parcelable.Creator<RwCardGroupAdapterMoreViewEntity> CREATOR = new Parcelable.Creator<RwCardGroupAdapterMoreViewEntity>() {
        @Override
        public RwCardGroupAdapterMoreViewEntity createFromParcel(Parcel source) {
            return new RwCardGroupAdapterMoreViewEntity(source);
        }

        @Override
        public RwCardGroupAdapterMoreViewEntity[] newArray(int size) {
            return new RwCardGroupAdapterMoreViewEntity[size];
        }
    };
}
