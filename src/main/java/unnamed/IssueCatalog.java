/*
 * Builds, once when the class loads, a read-only catalog of help topics grouped by category. Each
 * entry pairs a string id with a title resource and a tips resource. Groups keep the order in
 * which they are added: recording, audio, video, saving and sharing, membership, then privacy. The
 * result is published through a single static field.
 */
package unnamed;

import com.garlerix.screen.record.R;

public abstract class IssueCatalog {
    public static final IssueList issues;

    static {
        // A mutable list is filled first and frozen only at the end, so the public field is
        // assigned once, with the complete catalog.
        IssueList list = Action.createList();
        // Recording group with six entries. Each id starts with its category word, followed by the
        // topic.
        list.add(new IssueGroup(IssueCategory.RECORDING, Action.arrayToList(new IssueEntry[]{new IssueEntry("recording-not-starting", R.string.issue_record_not_start, R.string.issue_record_not_start_tips), new IssueEntry("recording-interrupted", R.string.issue_record_interrupted, R.string.issue_record_interrupted_tips), new IssueEntry("recording-recovery", R.string.issue_record_video_error, R.string.issue_record_video_error_tips), new IssueEntry("recording-floating-controls", R.string.issue_record_floating, R.string.issue_record_floating_tips), new IssueEntry("recording-oem-background", R.string.issue_record_oem_background, R.string.issue_record_oem_background_tips), new IssueEntry("recording-screen-off", R.string.issue_record_screen_off, R.string.issue_record_screen_off_tips)})));
        // Audio group with five entries, covering missing, internal, call, external-input and
        // volume sound problems.
        list.add(new IssueGroup(IssueCategory.AUDIO, Action.arrayToList(new IssueEntry[]{new IssueEntry("audio-missing", R.string.issue_audio_mute_title, R.string.issue_audio_mute_tips), new IssueEntry("audio-internal", R.string.issue_audio_internal_title, R.string.issue_audio_internal_tips), new IssueEntry("audio-call-or-chat", R.string.issue_audio_call_title, R.string.issue_audio_call_tips), new IssueEntry("audio-external-input", R.string.issue_audio_earphone_title, R.string.issue_audio_earphone_tips), new IssueEntry("audio-volume", R.string.issue_audio_volume_title, R.string.issue_audio_volume_tips)})));
        // Video group with four entries.
        list.add(new IssueGroup(IssueCategory.VIDEO, Action.arrayToList(new IssueEntry[]{new IssueEntry("video-black-screen", R.string.issue_video_black, R.string.issue_video_black_tips), new IssueEntry("video-segmented", R.string.issue_video_split, R.string.issue_video_split_tips), new IssueEntry("video-performance-sync", R.string.issue_video_audio_match, R.string.issue_video_audio_match_tips), new IssueEntry("video-colors", R.string.issue_video_colour_yellow, R.string.issue_video_colour_yellow_tips)})));
        // Saving and sharing form one group of six entries: four save topics followed by two share
        // topics.
        list.add(new IssueGroup(IssueCategory.SAVE_AND_SHARE, Action.arrayToList(new IssueEntry[]{new IssueEntry("save-file-size", R.string.issue_save_video_is_big, R.string.issue_save_video_is_big_tips), new IssueEntry("save-gallery-export", R.string.issue_save_album_not_find, R.string.issue_save_album_not_find_tips), new IssueEntry("save-location", R.string.issue_save_change_storage, R.string.issue_save_change_storage_tips), new IssueEntry("save-trash-and-cache", R.string.issue_save_trash, R.string.issue_save_trash_tips), new IssueEntry("share-failed", R.string.issue_share_video_error, R.string.issue_share_video_error_tips), new IssueEntry("share-compatibility-quality", R.string.issue_share_video_not_play, R.string.issue_share_video_not_play_tips)})));
        // The two-entry membership group is added through a one-element list, which has the same
        // effect as adding the group directly; it still lands fifth.
        list.addAll(Action.singletonList(new IssueGroup(IssueCategory.MEMBERSHIP, Action.arrayToList(new IssueEntry[]{new IssueEntry("membership-payment", R.string.issue_vip_invalid, R.string.issue_vip_invalid_tips), new IssueEntry("membership-recording-limit", R.string.issue_vip_limit, R.string.issue_vip_limit_tips)}))));
        // Privacy group with four entries, and the last group in the list.
        list.add(new IssueGroup(IssueCategory.PRIVACY, Action.arrayToList(new IssueEntry[]{new IssueEntry("privacy-recording-storage", R.string.issue_privacy_security, R.string.issue_privacy_security_tips), new IssueEntry("privacy-permissions", R.string.issue_privacy_permission, R.string.issue_privacy_permission_tips), new IssueEntry("privacy-media-projection-label", R.string.issue_privacy_projection_screen, R.string.issue_privacy_projection_screen_tips), new IssueEntry("privacy-wifi-transfer", R.string.issue_privacy_wifi, R.string.issue_privacy_wifi_tips)})));
        // Freezing yields the read-only list stored in the field: six groups holding 27 entries in
        // total.
        issues = Action.freeze(list);
    }
}
