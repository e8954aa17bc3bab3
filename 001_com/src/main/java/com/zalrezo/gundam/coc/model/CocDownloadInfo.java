package com.zalrezo.gundam.coc.model;

import com.beltato.download.kernel.BaseDownloadInfo;

/**
 * COC 工具的下载任务 (root 工具、渠道包)
 */
public class CocDownloadInfo extends BaseDownloadInfo {
}
