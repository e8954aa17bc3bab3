/*
 * Holds a page's advert and its list of task plans as public fields.
 */
package com.zalrezo.gundam.model;

import java.util.List;

public class DefaultPageContent {


    public AdvertBean Advert;
    public List<TaskPlansBean> TaskPlans;

}
