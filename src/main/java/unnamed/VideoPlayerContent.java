/*
 * Four-argument composable body for a video player screen that receives a modifier and a
 * visibility flag. It renders the player details with the stored callbacks, or, when the target is
 * null or marked unavailable, an error message wired to onDismiss.
 */
package unnamed;

import com.garlerix.screen.record.R;

public final class VideoPlayerContent implements FourArgFunction {
    public final PlaybackTarget target;
    public final NoArgFunction onDismiss;
    public final PlayerControlsState controlsState;
    public final boolean showControls;
    public final NoArgFunction onBack;
    public final TwoArgFunction topBarContent;
    public final NoArgFunction onTogglePlayback;
    public final NoArgFunction onOpenExternally;
    public final OneArgFunction onSeek;

    public VideoPlayerContent(PlaybackTarget target, NoArgFunction onDismiss, PlayerControlsState controlsState,
            boolean showControls, NoArgFunction onBack, TwoArgFunction topBarContent, NoArgFunction onTogglePlayback,
            NoArgFunction onOpenExternally, OneArgFunction onSeek) {
        this.target = target;
        this.onDismiss = onDismiss;
        this.controlsState = controlsState;
        this.showControls = showControls;
        this.onBack = onBack;
        this.topBarContent = topBarContent;
        this.onTogglePlayback = onTogglePlayback;
        this.onOpenExternally = onOpenExternally;
        this.onSeek = onSeek;
    }

    @Override
    public final Object invoke(Object modifierArg, Object visibleArg, Object composerArg, Object changedArg) {
        UiModifier modifier = (UiModifier) modifierArg;
        boolean visible = (Boolean) visibleArg;
        ComposerHandle composer = (ComposerHandle) composerArg;
        int changed = (Integer) changedArg;
        int flags;
        // When bits 1 and 2 (mask 6) of changed are zero, the modifier is tested and recorded as 4
        // if it changed or 2 if not; for example, changed 0 with an unchanged modifier gives 2.
        if ((changed & 6) == 0) {
            flags = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        // visible is recorded the same way in the 0x30 field: 32 if it changed, 16 if not.
        if ((changed & 0x30) == 0) {
            flags |= composer.changed(visible) ? 32 : 16;
        }
        // The second argument is false only when the bits under mask 0x93 equal exactly 146
        // (0x92). For example, flags 0x12 from two unchanged arguments gives 0x12, so the argument
        // is true.
        if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
            PlaybackTarget target = this.target;
            if (target != null && !target.unavailable) {
                composer.startReplaceGroup(-1735305121);
                // visible's field (0x70) is kept as is, and the modifier's bits are shifted left
                // by 27 into the 0x70000000 field; for example, flags 4 gives 0x20000000.
                VideoPlayerDetails.content(target, visible, this.controlsState, showControls, onBack, topBarContent,
                        onTogglePlayback, onOpenExternally, this.onSeek, modifier, composer,
                        flags & 0x70 | flags << 27 & 0x70000000);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1735526709);
                MessageScreens.errorMessage(Strings.getString(R.string.video_player_missing, composer), onDismiss, modifier,
                        false, 0L, composer, flags << 6 & 0x380, 56);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
