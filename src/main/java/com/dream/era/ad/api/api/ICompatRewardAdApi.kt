/*
 * Reward ad type that adds nothing to IRewardAdApi; DreamAdSDK hands out this type.
 */
package com.dream.era.ad.api.api

interface ICompatRewardAdApi : IRewardAdApi {
}
