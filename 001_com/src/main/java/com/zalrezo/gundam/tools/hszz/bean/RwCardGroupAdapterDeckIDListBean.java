/*
 * Parcelable record for one deck category: average use point, category and own ids, name, win rate
 * kept as a String, display order, and a list of Long deck ids. It is the element type of
 * SecMenuListBean.CategoryList and of RwCardGroupAdapterMoreViewEntity.MenuList, so both writeList
 * and writeTypedList carry it. The parcel layout does not follow the field declaration order.
 */
package com.zalrezo.gundam.tools.hszz.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RwCardGroupAdapterDeckIDListBean implements Parcelable {
    private float AvgUsePoint;
    private int CategoryID;
    private int ID;
    private String Name;
    private String WinRate;
    private int ShowOrder;
    /**
     * Deck ids are Long. Values therefore cross a parcel as boxed longs and are rebuilt with
     * Long's class loader.
     */
    private List<Long> DeckIDList;

    public int getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(int categoryID) {
        CategoryID = categoryID;
    }

    public float getAvgUsePoint() {
        return AvgUsePoint;
    }

    public void setAvgUsePoint(float avgUsePoint) {
        AvgUsePoint = avgUsePoint;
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

    public void setName(String name) {
        Name = name;
    }

    public String getWinRate() {
        return WinRate;
    }

    public void setWinRate(String winRate) {
        WinRate = winRate;
    }

    public int getShowOrder() {
        return ShowOrder;
    }

    public void setShowOrder(int showOrder) {
        ShowOrder = showOrder;
    }

   public List<Long> getDeckIDList() {
        return DeckIDList;
    }

    public void setDeckIDList(List<Long> deckIDList) {
        DeckIDList = deckIDList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel layout is float, int ID, String Name, String WinRate, int ShowOrder, list
        // DeckIDList, then int CategoryID last, although CategoryID is declared second. The
        // constructor reads CategoryID last too, and the two orders must stay identical.
        dest.writeFloat(this.AvgUsePoint);
        dest.writeInt(this.ID);
        dest.writeString(this.Name);
        dest.writeString(this.WinRate);
        dest.writeInt(this.ShowOrder);
        // writeList tags each Long by type, so readList with Long's loader restores them as Long,
        // not Integer.
        dest.writeList(this.DeckIDList);
        dest.writeInt(this.CategoryID);
    }

    public RwCardGroupAdapterDeckIDListBean() {
    }

    protected RwCardGroupAdapterDeckIDListBean(Parcel in) {
        this.AvgUsePoint = in.readFloat();
        this.ID = in.readInt();
        this.Name = in.readString();
        this.WinRate = in.readString();
        this.ShowOrder = in.readInt();
        // readList only appends, so the list is created before the deck ids are read and
        // CategoryID is read after them.
        this.DeckIDList = new ArrayList<>();
        in.readList(this.DeckIDList, Long.class.getClassLoader());
        this.CategoryID = in.readInt();
    }

    public static final Creator<RwCardGroupAdapterDeckIDListBean> CREATOR = new Creator<RwCardGroupAdapterDeckIDListBean>() {
        @Override
        public RwCardGroupAdapterDeckIDListBean createFromParcel(Parcel source) {
            return new RwCardGroupAdapterDeckIDListBean(source);
        }

        @Override
        public RwCardGroupAdapterDeckIDListBean[] newArray(int size) {
            return new RwCardGroupAdapterDeckIDListBean[size];
        }
    };
}
