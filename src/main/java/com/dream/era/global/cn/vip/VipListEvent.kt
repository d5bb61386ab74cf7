/*
 * Declares an empty event type that carries no data.
 */
package com.dream.era.global.cn.vip

class VipListEvent
