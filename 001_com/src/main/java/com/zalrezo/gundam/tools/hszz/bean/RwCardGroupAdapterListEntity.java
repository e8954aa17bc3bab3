/*
 * Parcelable wrapper around a list of top-level MenuListBean entries. It writes the list with
 * writeTypedList and rebuilds it with createTypedArrayList and MenuListBean.CREATOR, so each
 * element is stored through its own writeToParcel without a per-element class name.
 */
package com.zalrezo.gundam.tools.hszz.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RwCardGroupAdapterListEntity implements Parcelable {
    private List<MenuListBean> MenuList;

    public List<MenuListBean> getMenuList() {
        return MenuList;
    }

    public void setMenuList(List<MenuListBean> menuList) {
        MenuList = menuList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay paired with createTypedArrayList in the constructor, because writeTypedList
        // stores no class name and the reader has to name the CREATOR itself.
        dest.writeTypedList(this.MenuList);
    }

    public RwCardGroupAdapterListEntity() {
    }

    protected RwCardGroupAdapterListEntity(Parcel in) {
        this.MenuList = in.createTypedArrayList(MenuListBean.CREATOR);
    }

    public static final Parcelable.Creator<RwCardGroupAdapterListEntity> CREATOR = new Parcelable.Creator<RwCardGroupAdapterListEntity>() {
        @Override
        public RwCardGroupAdapterListEntity createFromParcel(Parcel source) {
            return new RwCardGroupAdapterListEntity(source);
        }

        @Override
        public RwCardGroupAdapterListEntity[] newArray(int size) {
            return new RwCardGroupAdapterListEntity[size];
        }
    };
}
