/*
 * Supplies the issue screen's content from string resources: categoryNames fixes the tab order,
 * and buildIssueList turns one category name into rows. A category is recognised by comparing its
 * text with the resource text at call time, so any other string, including an empty one, yields an
 * empty list. The first category combines all the others, each under a header, by calling
 * buildIssueList once per category name. Those names match their own branches, so the recursion
 * goes only one level deep.
 */
package com.garlerix.screen.record.feature.issue

import com.dream.era.common.utils.UIUtils
import com.garlerix.screen.record.R

object IssueDataUtils {
    /**
     * Filled once when the object is first used, in the language current at that time. Tab labels
     * and pager pages both read it by index, so index 0 is the combined basic setup page.
     */
    @JvmField
    val categoryNames: ArrayList<String> = ArrayList<String>()

    init {
        // The order of these calls sets the tab order. The combined branch of buildIssueList adds
        // its headers in the same order, starting from the second entry.
        categoryNames.add(UIUtils.getStringRes(R.string.category_basic_setup))
        categoryNames.add(
            UIUtils.getStringRes(R.string.issue_category_8_feature_heading)
        )
        categoryNames.add(
            UIUtils.getStringRes(R.string.issue_category_9_recording_heading)
        )
        categoryNames.add(UIUtils.getStringRes(R.string.category_video_playback_sharing))
        categoryNames.add(UIUtils.getStringRes(R.string.category_compression_conversion))
        categoryNames.add(
            UIUtils.getStringRes(R.string.category_screenshot_screen_editing)
        )
        categoryNames.add(
            UIUtils.getStringRes(R.string.category_paid_membership_and_ads)
        )
    }

    /**
     * Rows come back in display order. Headers are IssueBean(name, null, null, true) and items are
     * IssueBean(null, title, tips), which start collapsed.
     */
    @JvmStatic
    fun buildIssueList(category: String): ArrayList<IssueBean> {
        val list: ArrayList<IssueBean> = ArrayList<IssueBean>()
        var tips: String?
        var title: String?
        if (category == UIUtils.getStringRes(R.string.category_basic_setup)) {
            title = UIUtils.getStringRes(
                R.string.issue_category_8_feature_heading
            )
            list.add(IssueBean(title, null, null, true))
            // The recursive call lands in this category's own branch below, so only its items are
            // added here; the header comes from the line above.
            list.addAll(buildIssueList(title!!))

            title = UIUtils.getStringRes(
                R.string.issue_category_9_recording_heading
            )
            list.add(IssueBean(title, null, null, true))
            list.addAll(buildIssueList(title!!))

            title = UIUtils.getStringRes(R.string.category_video_playback_sharing)
            list.add(IssueBean(title, null, null, true))
            list.addAll(buildIssueList(title!!))

            title = UIUtils.getStringRes(R.string.category_compression_conversion)
            list.add(IssueBean(title, null, null, true))
            list.addAll(buildIssueList(title!!))

            title = UIUtils.getStringRes(R.string.category_screenshot_screen_editing)
            list.add(IssueBean(title, null, null, true))
            list.addAll(buildIssueList(title!!))

            title = UIUtils.getStringRes(R.string.category_paid_membership_and_ads)
            list.add(IssueBean(title, null, null, true))
            list.addAll(buildIssueList(title!!))
        } else if (category == UIUtils.getStringRes(
                R.string.issue_category_8_feature_heading
            )
        ) {
            // Feature problems, seven items. The first two share one tips resource, so both
            // entries expand to identical text.
            title = UIUtils.getStringRes(R.string.floating_window_not_appearing)
            tips = UIUtils.getStringRes(R.string.floating_window_not_appearing_tips)
            list.add(IssueBean(null, title, tips))

            title =
                UIUtils.getStringRes(R.string.floatingToolbar_unexpectedly_disappears)
            tips = UIUtils.getStringRes(R.string.floating_window_not_appearing_tips)
            list.add(IssueBean(null, title, tips))

            title =
                UIUtils.getStringRes(R.string.floatingToolbar_appears_when_recording)
            tips = UIUtils.getStringRes(R.string.toolbar_hidden_during_recording_tips)
            list.add(IssueBean(null, title, tips))

            title = UIUtils.getStringRes(R.string.camera_floating_window_flickers)
            tips = UIUtils.getStringRes(R.string.camera_camera_issue)
            list.add(IssueBean(null, title, tips))

            title = UIUtils.getStringRes(R.string.disappear_after_rotation)
            tips = UIUtils.getStringRes(R.string.deskTop_fixed)
            list.add(IssueBean(null, title, tips))

            title =
                UIUtils.getStringRes(R.string.floatingToolbar_not_fixed_to_left_right_edge)
            tips = UIUtils.getStringRes(R.string.left_right_edge_adsorption_tips)
            list.add(IssueBean(null, title, tips))

            title =
                UIUtils.getStringRes(R.string.already_displayed_still_prompted)
            tips = UIUtils.getStringRes(R.string.huawei_permission_xiaomi_permission)
            list.add(IssueBean(null, title, tips))
        } else if (category == UIUtils.getStringRes(
                R.string.issue_category_9_recording_heading
            )
        ) {
            // Recording problems, five items, each with its own tips resource.
            title = UIUtils.getStringRes(R.string.recording_crashes)
            tips = UIUtils.getStringRes(R.string.recording_stuck)
            list.add(IssueBean(null, title, tips))

            title = UIUtils.getStringRes(R.string.recording_no_audio)
            tips = UIUtils.getStringRes(R.string.recording_silencePrompt)
            list.add(IssueBean(null, title, tips))

            title =
                UIUtils.getStringRes(R.string.external_audio_not_recorded)
            tips = UIUtils.getStringRes(R.string.deskTop_solidified_2)
            list.add(IssueBean(null, title, tips))

            title =
                UIUtils.getStringRes(R.string.a_portion_of_video_is_removed)
            tips = UIUtils.getStringRes(R.string.traversalVideo)
            list.add(IssueBean(null, title, tips))

            title = UIUtils.getStringRes(R.string.black_screen_when_playing)
            tips = UIUtils.getStringRes(R.string.revision)
            list.add(IssueBean(null, title, tips))
        } else if (category == UIUtils.getStringRes(R.string.category_video_playback_sharing)) {
            // Playback and sharing, six items. The fifth reuses the tips shown for the rotation
            // problem in the feature branch.
            title = UIUtils.getStringRes(R.string.playback_sharing_issue_1)
            tips = UIUtils.getStringRes(R.string.playback_sharing_issue_1_tips)
            list.add(IssueBean(null, title, tips))

            title = UIUtils.getStringRes(R.string.playback_sharing_issue_2)
            tips = UIUtils.getStringRes(R.string.playback_sharing_issue_2_tips)
            list.add(IssueBean(null, title, tips))

            title = UIUtils.getStringRes(R.string.playback_sharing_issue_3)
            tips = UIUtils.getStringRes(R.string.playback_sharing_issue_3_tips)
            list.add(IssueBean(null, title, tips))

            title = UIUtils.getStringRes(R.string.playback_sharing_issue_4)
            tips = UIUtils.getStringRes(R.string.playback_sharing_issue_4_tips)
            list.add(IssueBean(null, title, tips))

            title = UIUtils.getStringRes(R.string.playback_sharing_issue_5)
            tips = UIUtils.getStringRes(R.string.deskTop_fixed)
            list.add(IssueBean(null, title, tips))

            // This common video entry also closes the compression branch, so the combined page
            // lists it twice, under two headers.
            title = UIUtils.getStringRes(R.string.video_issue_common)
            tips = UIUtils.getStringRes(R.string.video_issue_common_tips)
            list.add(IssueBean(null, title, tips))
        } else if (category == UIUtils.getStringRes(R.string.category_compression_conversion)) {
            // Compression and conversion, six items; the last one is shared with playback as noted
            // above.
            title = UIUtils.getStringRes(R.string.video_compression)
            tips = UIUtils.getStringRes(R.string.freeconversion_issue)
            list.add(IssueBean(null, title, tips))

            title = UIUtils.getStringRes(R.string.videoFormat_conversion)
            tips = UIUtils.getStringRes(R.string.videoFormat_conversion_tips)
            list.add(IssueBean(null, title, tips))

            title = UIUtils.getStringRes(R.string.video_screenshot)
            tips = UIUtils.getStringRes(R.string.video_screenshot_tips)
            list.add(IssueBean(null, title, tips))

            title = UIUtils.getStringRes(R.string.compression_conversion_issue_4)
            tips = UIUtils.getStringRes(R.string.compression_conversion_issue_4_tips)
            list.add(IssueBean(null, title, tips))

            title = UIUtils.getStringRes(R.string.compression_conversion_issue_5)
            tips = UIUtils.getStringRes(R.string.compression_conversion_issue_5_tips)
            list.add(IssueBean(null, title, tips))

            title = UIUtils.getStringRes(R.string.video_issue_common)
            tips = UIUtils.getStringRes(R.string.video_issue_common_tips)
            list.add(IssueBean(null, title, tips))
        } else if (category == UIUtils.getStringRes(R.string.category_screenshot_screen_editing)) {
            // Screenshot and editing holds a single item.
            title = UIUtils.getStringRes(R.string.screenshot_deleted_use_t98)
            tips = UIUtils.getStringRes(R.string.screenshotDeletion)
            list.add(IssueBean(null, title, tips))
        } else if (category == UIUtils.getStringRes(R.string.category_paid_membership_and_ads)) {
            // Paid membership and ads, three items.
            title = UIUtils.getStringRes(R.string.show_ad)
            tips = UIUtils.getStringRes(R.string.showAd_issue)
            list.add(IssueBean(null, title, tips))

            title = UIUtils.getStringRes(R.string.manual_video_ad_remove)
            tips = UIUtils.getStringRes(R.string.VideoAd_issue)
            list.add(IssueBean(null, title, tips))

            title = UIUtils.getStringRes(R.string.manual_fullscreen_ad_remove)
            tips = UIUtils.getStringRes(R.string.FullscreenAd_issue)
            list.add(IssueBean(null, title, tips))
        }

        // An unmatched category reaches here with the list still empty.
        return list
    }
}
