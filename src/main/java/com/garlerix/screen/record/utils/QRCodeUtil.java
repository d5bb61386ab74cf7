package com.garlerix.screen.record.utils;

/**
 * 二维码操作工具
 */
public class QRCodeUtil {
}
