/*
 * Subclass of SimpleBean that adds no fields or behavior.
 */
package com.drasalia.basecommonlib.bean;

public class BannerBean extends SimpleBean {
}
