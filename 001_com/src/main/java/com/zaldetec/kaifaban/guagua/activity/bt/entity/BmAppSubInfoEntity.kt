/*
 * Serializable bean grouping the package, app, counts, corner marks, keywords, promotion images,
 * subscription and tags of one app entry. Every field is nullable and starts as null, so readers
 * must null-check each part.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.entity

import com.drasalia.basecommonlib.bean.AppCornerMarkEntity
import com.drasalia.basecommonlib.bean.AppCountEntity
import com.drasalia.basecommonlib.bean.AppEntity
import com.drasalia.basecommonlib.bean.AppPackageEntity
import com.drasalia.basecommonlib.bean.AppPackageHEntity
import com.drasalia.basecommonlib.bean.AppPromoteImagesEntity
import com.drasalia.basecommonlib.bean.NewAppSubscriptionEntity as NewAppSubscription
import com.drasalia.basecommonlib.bean.TagsEntity
import com.drasalia.downframework.data.entity.AppInfo

import java.io.Serializable

class BmAppSubInfoEntity:Serializable {
    var androidPackage: AppPackageEntity? = null
    var app: AppEntity? = null
    var appCornerMarks: List<AppCornerMarkEntity>? = null
    var appCount: AppCountEntity? = null
    var appKeywords: List<AppKeywordsEntity>? = null
    var appPackageH5: AppPackageHEntity? = null
    var appPromoteImages: List<AppPromoteImagesEntity>? = null
    var newAppSubscription: NewAppSubscription? = null
    var tags: List<TagsEntity>? = null
    @Transient
    var downloadAppInfo: AppInfo? = null
}
