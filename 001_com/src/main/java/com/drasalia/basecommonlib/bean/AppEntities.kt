package com.drasalia.basecommonlib.bean

import java.io.Serializable

/**
 * 应用中心的应用信息（应用详情、推荐列表等接口的 content）。
 * Int/Long/Float 字段缺省为 0。
 */
class AppInfoEntity : Serializable {
    var app: AppEntity? = null
    var androidPackage: AppPackageEntity? = null
    var appCornerMarks: List<AppCornerMarkEntity>? = null
    var appCount: AppCountEntity? = null
    var appDetail: AppDetailEntity? = null
    var appBtExtend: AppBtExtendEntity? = null
    var appKeywords: List<AppKeywordsEntity>? = null
    var appVideo: AppVideoEntity? = null
    var lewanAppScript: AppScriptEntity? = null
    var newAppSubscription: NewAppSubscriptionEntity? = null
    var discountAndAmountInfo: DiscountAndAmountInfo? = null
    var tags: List<TagsEntity>? = null
    var totalScore = 0f
    var userDetail: UserInfoEntity? = null
    var jumpUrl: String? = null

    /** 0元专区：该应用可领的代金券 */
    var vouchers: List<AppVoucherEntity>? = null

    /** VIP 免费 / 一元特惠礼包 */
    var vipGiftBags: List<VipGiftBagEntity>? = null
    /** 数据版本，详情页据此缓存 */
    var resultVersion = 0L
}

/**
 * 应用基本信息
 */
class AppEntity : Serializable {
    var id = 0L
    var name: String? = null
    var icon: String? = null
    var packageName: String? = null
    var categoryId = 0
    /** 1 为 MOD 启动 */
    var startMode = 0
    var speedMode = 0
    /** 1 启动外部加速器 */
    var startForeignAccelerator = 0
    var taurusGameId = 0L
    var summary: String? = null
}

/**
 * 安卓安装包
 */
class AppPackageEntity : Serializable {
    var appId = 0L
    var packageName: String? = null
    var version: String? = null
    var versionCode: String? = null
    var downloadUrl: String? = null
    var downloadUrlMd5: String? = null
    var signature: String? = null
    var size = 0L
    var sizeStr: String? = null
    var speedUrl: String? = null
    var speedUrlMd5: String? = null
}

/**
 * H5 版本
 */
class AppPackageHEntity : Serializable {
    var url: String? = null
}

/**
 * 角标
 */
class AppCornerMarkEntity : Serializable {
    var name: String? = null
    var icon: String? = null
    var color: String? = null
}

/**
 * 下载与热度
 */
class AppCountEntity : Serializable {
    var downloadNum = 0L
    var heatNumber = 0L
    /** H5 游戏在玩人数 */
    var h5PlayNum = 0
}

/**
 * 运行要求
 */
class AppDetailEntity : Serializable {
    /** 特色介绍 */
    var features: String? = null
    /** 1 支持云存档 */
    var supportCloudArchive = 0
    /** 1 需要谷歌框架 */
    var needGoogleFramework = 0
    /** 1 需要 64 位 */
    var needSixtyFourSign = 0
}

/**
 * BT 扩展信息
 */
class AppBtExtendEntity : Serializable {
    var welfareKeyword: String? = null
    var welfareIntroduction: String? = null
    var welfareDetails: String? = null
    var vipIntroduction: String? = null
}

/**
 * 新游预约
 */
class NewAppSubscriptionEntity : Serializable {
    var state: Int? = null
    var subscriptionEndTime: String? = null
    var subscriptionUsers = 0
}

/**
 * 代金券面额
 */
class DiscountAndAmountInfo : Serializable {
    var faceAmountSum = 0
    var vipFaceAmountSum = 0
}

/**
 * 脚本版安装包
 */
class AppScriptEntity : Serializable {
    var appId = 0L
    var packageName: String? = null
    var downloadUrl: String? = null
    var size = 0L
    var version: String? = null
    var versionCode: String? = null
}

/**
 * 介绍视频；displayWay 为 "vertical" 时为竖屏视频
 */
class AppVideoEntity : Serializable {
    var url: String? = null
    var thumbnail: String? = null
    var displayWay: String? = null
}

/**
 * 标签
 */
class TagsEntity : Serializable {
    var id = 0
    var name: String? = null
    var color: String? = null
}

/**
 * 关键词
 */
class AppKeywordsEntity : Serializable {
    var word: String? = null
    var color: String? = null
}

/**
 * 用户简要信息
 */
class UserInfoEntity : Serializable {
    var id = 0L
    var nickname: String? = null
    var avatar: String? = null
}

/**
 * 小游戏
 */
class BiuAppEntity : Serializable {
    var id = 0L
    var url: String? = null
}

/**
 * 应用详情页数据
 */
class GameInfoEntity(
    var appInfo: AppInfoEntity? = null,
    var peripheralInfo: PeripheralInformationEntity? = null,
    var gameTags: List<GameTagsInfo>? = null
) : Serializable

/**
 * 应用周边：礼包数与返利
 */
class PeripheralInformationEntity : Serializable {
    var giftBagNum = 0
    var rebateDetails: RebateDetailsEntity? = null
}
