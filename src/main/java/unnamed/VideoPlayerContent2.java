/*
 * Five composable bodies share one class and are picked by kind; each takes a modifier, a boolean,
 * the composer and change flags. Each body records whether its two arguments changed and skips
 * when the composer allows. Otherwise it checks the video. A null or unavailable video, a zero
 * size in kinds 1 and 2, or a length under 1000 ms in kind 1 and the default shows a message with
 * onRetry. A valid video goes to the kind's renderer along with the boolean and onUpdate.
 */
package unnamed;

import com.garlerix.screen.record.R;

public final class VideoPlayerContent2 implements ComposableLambda {
    public final int kind;
    public final ItemHolder video;
    public final ValueProducer onRetry;
    public final Callback onUpdate;

    public VideoPlayerContent2(ItemHolder itemHolder, ValueProducer valueProducer, Callback callback, int i) {
        this.kind = i;
        this.video = itemHolder;
        this.onRetry = valueProducer;
        this.onUpdate = callback;
    }

    @Override
    public final Object invoke(Object modifier, Object g, Object composer, Object num) {
        switch (this.kind) {
            case 0:
                Modifier modifier2 = (Modifier) modifier;
                boolean booleanValue = (Boolean) g;
                Composer composer2 = (Composer) composer;
                int changed = (Integer) num;
                int i = changed;
                // The bits under mask 6 hold the modifier's change state: if the caller left them
                // 0, the composer is asked, and 4 (changed) or 2 (same) is set. For example, flags
                // of 0 with an equal modifier give i = 2.
                if ((i & 6) == 0) {
                    i |= composer2.changed(modifier2) ? 4 : 2;
                }
                // The bits under mask 48 do the same for the boolean, using 32 or 16; continuing
                // the example, an equal boolean gives i = 18.
                if ((i & 48) == 0) {
                    i |= composer2.changedBoolean(booleanValue) ? 32 : 16;
                }
                // The second argument is false only when i & 147 is exactly 146, meaning bits 2,
                // 16 and 128 are set and bit 1 is clear. With i = 18 the test gives 18, so the
                // argument is true.
                if (composer2.shouldExecute(i & 1, (i & 147) != 146)) {
                    ItemHolder itemHolder = this.video;
                    // Null is checked first, so unavailable is never read on a null video.
                    if (itemHolder == null || itemHolder.unavailable) {
                        // Each branch opens a replace group with its own key, so switching between
                        // the message and the player replaces the other's content.
                        composer2.startReplaceGroup(-1294099741);
                        // (i << 6) & 896 moves the modifier's change bits from mask 6 up to mask
                        // 896, the slot for showMessage's third argument, where modifier2 is
                        // passed. For example, 4 becomes 256.
                        ComposeMutation.showMessage(Strings.stringResource(R.string.video_player_missing, composer2), this.onRetry, modifier2, false, 0L, composer2, (i << 6) & 896, 56);
                        composer2.endReplaceGroup(false);
                    } else {
                        composer2.startReplaceGroup(-1293861692);
                        // The flags shift the boolean bits by 3 into mask 896 (third argument) and
                        // the modifier bits by 12 into mask 57344 (fifth argument). For example, i
                        // = 36 gives 256 | 16384.
                        ChannelsKt.render(itemHolder, !itemHolder.disabled, booleanValue, this.onUpdate, modifier2, composer2, ((i << 3) & 896) | ((i << 12) & 57344));
                        composer2.endReplaceGroup(false);
                    }
                } else {
                    // When skipping is allowed, the group's previous output is kept as it was.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Modifier modifier3 = (Modifier) modifier;
                boolean booleanValue2 = (Boolean) g;
                Composer composer3 = (Composer) composer;
                int changed2 = (Integer) num;
                int i2 = changed2;
                if ((i2 & 6) == 0) {
                    i2 |= composer3.changed(modifier3) ? 4 : 2;
                }
                if ((i2 & 48) == 0) {
                    i2 |= composer3.changedBoolean(booleanValue2) ? 32 : 16;
                }
                if (composer3.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
                    ItemHolder itemHolder2 = this.video;
                    ValueProducer valueProducer = this.onRetry;
                    // Kind 1 also rejects a video with zero or negative width or height, showing
                    // the unreadable message.
                    if (itemHolder2 == null || itemHolder2.unavailable || itemHolder2.width <= 0 || itemHolder2.height <= 0) {
                        composer3.startReplaceGroup(476180120);
                        ComposeMutation.showMessage(Strings.stringResource(R.string.video_player_unreadable, composer3), valueProducer, modifier3, false, 0L, composer3, (i2 << 6) & 896, 56);
                        composer3.endReplaceGroup(false);
                    } else if (itemHolder2.durationMs < 1000) {
                        composer3.startReplaceGroup(476507387);
                        ComposeMutation.showMessage(Strings.stringResource(R.string.video_edit_too_short, composer3), valueProducer, modifier3, false, 0L, composer3, (i2 << 6) & 896, 56);
                        composer3.endReplaceGroup(false);
                    } else {
                        composer3.startReplaceGroup(1123758808);
                        // The flags keep the boolean bits at mask 112 (second argument) and shift
                        // the modifier bits by 9 into mask 7168 (fourth argument). For example, i
                        // = 4 gives 2048.
                        EditPanel.render(itemHolder2, booleanValue2, this.onUpdate, modifier3, composer3, ((i2 << 9) & 7168) | (i2 & 112));
                        composer3.endReplaceGroup(false);
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Modifier modifier4 = (Modifier) modifier;
                boolean booleanValue3 = (Boolean) g;
                Composer composer4 = (Composer) composer;
                int changed3 = (Integer) num;
                int i3 = changed3;
                if ((i3 & 6) == 0) {
                    i3 |= composer4.changed(modifier4) ? 4 : 2;
                }
                if ((i3 & 48) == 0) {
                    i3 |= composer4.changedBoolean(booleanValue3) ? 32 : 16;
                }
                if (composer4.shouldExecute(i3 & 1, (i3 & 147) != 146)) {
                    ItemHolder itemHolder3 = this.video;
                    // Kind 2 applies the same null, unavailable and size checks as kind 1 but has
                    // no duration limit.
                    if (itemHolder3 == null || itemHolder3.unavailable || itemHolder3.width <= 0 || itemHolder3.height <= 0) {
                        composer4.startReplaceGroup(1372274200);
                        ComposeMutation.showMessage(Strings.stringResource(R.string.video_player_unreadable, composer4), this.onRetry, modifier4, false, 0L, composer4, (i3 << 6) & 896, 56);
                        composer4.endReplaceGroup(false);
                    } else {
                        composer4.startReplaceGroup(1372489371);
                        // Uses the same flag layout as kind 1, since renderPlayer takes the
                        // boolean second and the modifier fourth.
                        Strings.renderPlayer(itemHolder3, booleanValue3, this.onUpdate, modifier4, composer4, ((i3 << 9) & 7168) | (i3 & 112));
                        composer4.endReplaceGroup(false);
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Modifier modifier5 = (Modifier) modifier;
                boolean booleanValue4 = (Boolean) g;
                Composer composer5 = (Composer) composer;
                int changed4 = (Integer) num;
                int i4 = changed4;
                if ((i4 & 6) == 0) {
                    i4 |= composer5.changed(modifier5) ? 4 : 2;
                }
                if ((i4 & 48) == 0) {
                    i4 |= composer5.changedBoolean(booleanValue4) ? 32 : 16;
                }
                if (composer5.shouldExecute(i4 & 1, (i4 & 147) != 146)) {
                    ItemHolder itemHolder4 = this.video;
                    // Kind 3 checks only null and unavailable, as kind 0 does, before calling
                    // PlayerPanel.
                    if (itemHolder4 == null || itemHolder4.unavailable) {
                        composer5.startReplaceGroup(-2038561153);
                        ComposeMutation.showMessage(Strings.stringResource(R.string.video_player_missing, composer5), this.onRetry, modifier5, false, 0L, composer5, (i4 << 6) & 896, 56);
                        composer5.endReplaceGroup(false);
                    } else {
                        composer5.startReplaceGroup(-2038324964);
                        PlayerPanel.render(itemHolder4, booleanValue4, this.onUpdate, modifier5, composer5, ((i4 << 9) & 7168) | (i4 & 112));
                        composer5.endReplaceGroup(false);
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Modifier modifier6 = (Modifier) modifier;
                boolean booleanValue5 = (Boolean) g;
                Composer composer6 = (Composer) composer;
                int changed5 = (Integer) num;
                int i5 = changed5;
                if ((i5 & 6) == 0) {
                    i5 |= composer6.changed(modifier6) ? 4 : 2;
                }
                if ((i5 & 48) == 0) {
                    i5 |= composer6.changedBoolean(booleanValue5) ? 32 : 16;
                }
                if (composer6.shouldExecute(i5 & 1, (i5 & 147) != 146)) {
                    ItemHolder itemHolder5 = this.video;
                    ValueProducer valueProducer2 = this.onRetry;
                    // Any kind other than 0 to 3 lands here. Size is not checked; only
                    // availability and then duration are.
                    if (itemHolder5 == null || itemHolder5.unavailable) {
                        composer6.startReplaceGroup(-703351617);
                        ComposeMutation.showMessage(Strings.stringResource(R.string.video_player_missing, composer6), valueProducer2, modifier6, false, 0L, composer6, (i5 << 6) & 896, 56);
                        composer6.endReplaceGroup(false);
                    } else if (itemHolder5.durationMs < 1000) {
                        composer6.startReplaceGroup(-703342945);
                        ComposeMutation.showMessage(Strings.stringResource(R.string.video_edit_too_short, composer6), valueProducer2, modifier6, false, 0L, composer6, (i5 << 6) & 896, 56);
                        composer6.endReplaceGroup(false);
                    } else {
                        composer6.startReplaceGroup(-703335743);
                        MathUtils.renderEditor(itemHolder5, booleanValue5, this.onUpdate, modifier6, composer6, ((i5 << 9) & 7168) | (i5 & 112));
                        composer6.endReplaceGroup(false);
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
