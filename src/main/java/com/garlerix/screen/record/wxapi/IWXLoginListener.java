/*
 * Callbacks a login flow reports through: two successes carrying a code, an error and two
 * cancellations.
 */
package com.garlerix.screen.record.wxapi;

public interface IWXLoginListener {
    void onSuccess(String code);

    void onError(String msg);

    void onCancel();

    /**
     * 用户取消授权
     */
    void onAuthCancel();

    /**
     * 微信客户端确认登录成功，并拿到了code
     */
    void onWXClientSuccess2(String code);
}
