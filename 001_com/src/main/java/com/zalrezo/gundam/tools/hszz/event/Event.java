/*
 * Groups two plain event payload types as static nested classes. One wraps a list of deck ID
 * beans, and the other pairs a string with an integer id.
 */
package com.zalrezo.gundam.tools.hszz.event;

import com.zalrezo.gundam.tools.hszz.bean.RwCardGroupAdapterDeckIDListBean;

import java.util.List;

public class Event {


    public static class CategoryList{
        private List<RwCardGroupAdapterDeckIDListBean> beanList;

        /**
         * Keeps the given list reference as is, and getBeanList returns that same reference.
         */
        public CategoryList(List<RwCardGroupAdapterDeckIDListBean> beanList) {
            this.beanList = beanList;
        }

        public List<RwCardGroupAdapterDeckIDListBean> getBeanList() {
            return beanList;
        }
    }

    public static class isShowMoreEvent{
       private String str;
       private int id;

        public isShowMoreEvent(String str, int id) {
            this.str = str;
            this.id = id;
        }

        public String getStr() {
            return str;
        }

        public int getId() {
            return id;
        }
    }
}
