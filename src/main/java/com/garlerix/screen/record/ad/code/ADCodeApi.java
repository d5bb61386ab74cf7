package com.garlerix.screen.record.ad.code;

/**
 * One channel's set of ad codes, one getter per ad slot; ADCodeUtils picks the set for the
 * channel and the build. An empty code means the channel has no ad for that slot.
 */
public interface ADCodeApi {

    String getChannelName();

    /** 录制预览弹窗的原生广告（横屏录制） */
    String getAdSlotA();

    /** 保存视频的激励广告 */
    String getAdSlotB();

    /** 回到前台的插屏广告 */
    String getAdSlotC();

    /** 开屏广告 */
    String getAdSlotD();

    /** 编辑视频的激励广告 */
    String getAdSlotE();

    /** 压缩视频的激励广告 */
    String getAdSlotF();

    /** 去除水印的激励广告 */
    String getAdSlotG();

    /** 录制次数不足时，看广告加一次 */
    String getAdSlotH();

    /** 工具页的原生广告 */
    String getAdSlotK();

    /** 原生广告位，目前没有页面使用 */
    String getAdSlotM();

    /** 播放页的横幅广告 */
    String getAdSlotN();

    /** 看广告解锁会员功能 */
    String getAdSlotO();

    /** 视频列表和完成页的原生广告 */
    String getNativeAdId();

    /** 录制预览弹窗的原生广告（竖屏录制） */
    String getPreviewLandscapeAdId();
}
