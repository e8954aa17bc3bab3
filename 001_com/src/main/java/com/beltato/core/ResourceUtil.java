package com.beltato.core;

import android.content.Context;

/**
 * 按名称取资源 id
 */
public class ResourceUtil {

    /**
     * @param type 资源类型, 如 "layout"、"id"、"drawable"、"string"
     * @return 资源 id, 找不到时为 0
     */
    public static int getIdByName(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
