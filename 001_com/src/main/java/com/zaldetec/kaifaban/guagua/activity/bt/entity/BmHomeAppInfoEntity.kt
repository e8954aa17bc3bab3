/*
 * Serializable bean for one item, combining app data with display fields such as titles, images,
 * jump target and score. Object fields are nullable and default to null, while the numeric fields
 * default to 0 or 0f, so an absent value cannot be told apart from a real zero. Nested entries are
 * held in subList as BmAppSubInfoEntity objects, which carry their own app, package and keyword
 * parts.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.entity

import com.drasalia.basecommonlib.bean.AppCornerMarkEntity
import com.drasalia.basecommonlib.bean.AppCountEntity
import com.drasalia.basecommonlib.bean.AppDetailEntity
import com.drasalia.basecommonlib.bean.AppEntity
import com.drasalia.basecommonlib.bean.AppInfoEntity
import com.drasalia.basecommonlib.bean.AppPackageEntity
import com.drasalia.basecommonlib.bean.AppPackageHEntity
import com.drasalia.basecommonlib.bean.BiuAppEntity
import com.drasalia.basecommonlib.bean.TagsEntity
import com.drasalia.basecommonlib.bean.UserInfoEntity
import com.drasalia.downframework.data.entity.AppInfo

import java.io.Serializable

class BmHomeAppInfoEntity:Serializable {
    var adHeight = 0
    var androidPackage: AppPackageEntity? = null
    var app: AppEntity? = null
    var appCornerMarks: List<AppCornerMarkEntity>? = null
    var appCount: AppCountEntity? = null
    var appDetail: AppDetailEntity? = null
    var appName: String? = null
    var appPackageH5: AppPackageHEntity? = null
    var archiveShareVo: ArchiveShareEntity? = null
    var backgroundUrl: String? = null
    var biuApp: BiuAppEntity? = null
    var commentCount = 0
    var describe: String? = null
    var icon: String? = null
    var id = 0
    var imgUrl: String? = null
    var jumpUrl: String? = null
    var jumpType = 0
    var leftTitle: String? = null
    var middleTitle: String? = null
    var name: String? = null
    var recommend: String? = null
    var rightTitle: String? = null
    var rowKeyword: CategoryRowKeyword? = null
    var speed = 0
    /**
     * BmAppSubInfoEntity also implements Serializable, so entries in this list can be written out
     * together with the parent.
     */
    var subList: List<BmAppSubInfoEntity>? = null
    var tags: List<TagsEntity>? = null
    var totalScore = 0f
    var userDetail: UserInfoEntity? = null
    /**
     * This field is marked transient, so Java serialization skips it and it comes back null.
     */
    @Transient
    var downloadAppInfo: AppInfo? = null
    var content: String? = null
    var filter: String? = null
    var dataId = 0
    var appInfo: AppInfoEntity? = null
    var appKeywords: List<AppKeywordsEntity>? = null
}
