/*
 * Draws one item of the trash list. On the left is a clickable preview box holding a thumbnail, an
 * expiry badge and a play icon. On the right is a details column with the title, the duration or a
 * corrupt notice, a size line and a row of restore and delete buttons. Method a takes the composer
 * and a change mask, and skips all work when the composer says nothing needs redrawing. Otherwise
 * it emits nested layout nodes; each node opens with h0 followed by either k or q0, and must be
 * closed by composer.q(true) in reverse order. Data comes from videoInfo and from actionHandler's
 * preview map, and the callbacks are passed through unchanged.
 */
package unnamed;

import com.garlerix.screen.record.R;

import java.util.Map;

public final class TrashVideoItem implements f72 {
    public final n62 onPreviewClick;
    public final ActionHandler actionHandler;
    public final ItemHolder videoInfo;
    public final p62 onItemClick;
    /**
     * An expiresAt of 0 shows the trash_expired text. Any other value is formatted by
     * VideoListScreen.formatExpiration.
     */
    public final long expiresAt;
    public final n62 restoreButton;
    public final n62 deleteButton;

    public TrashVideoItem(n62 onPreviewClick,
                          ActionHandler actionHandler,
                          ItemHolder videoInfo,
                          p62 onItemClick,
                          long expiresAt,
                          n62 restoreButton,
                          n62 deleteButton) {
        this.onPreviewClick = onPreviewClick;
        this.actionHandler = actionHandler;
        this.videoInfo = videoInfo;
        this.onItemClick = onItemClick;
        this.expiresAt = expiresAt;
        this.restoreButton = restoreButton;
        this.deleteButton = deleteButton;
    }

    @Override
    public final Object a(Object p1, Object p2, Object p3) {
        i82 composer = (i82) p2;
        int changed = (Integer) p3;

        // With changed equal to 16, the mask 0x11 gives 16, so the second argument is false. When
        // V returns false, the body is skipped and composer.Y() is called.
        if (composer.V(changed & 1, (changed & 0x11) != 16)) {
            mh3 base = mh3.a;

            // Outer row
            ph3 rowModifier = ek4.V(ed5.e(ed5.d(base, 1.0F), 120.0F), 13.0F, 0.0F, 7.0F, 0.0F, 10);
            p00 verticalAlignment = c.m;
            fv4 rowPolicy = ev4.a(kb.b, verticalAlignment, composer, 48);
            // The key is taken from composer.T and applied to the node below through
            // compositeKeySetter.
            int rowKey = Long.hashCode(composer.T);
            n24 rowLocals = composer.l();
            ph3 rowMaterialized = ky.B(composer, rowModifier);
            mr0 nodeFactory = mq0.b;

            composer.h0();
            // When composer.S is set, the node is created from nodeFactory; otherwise q0 is called
            // instead. Every node in this method uses the same branch.
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.q0();
            }

            yg measurePolicySetter = mq0.f;
            // The setters run in a fixed order: measure policy, locals, composite key, then
            // modifier. The box, column and button row repeat that order.
            ll2.H(measurePolicySetter, composer, rowPolicy);
            yg localsSetter = mq0.e;
            ll2.H(localsSetter, composer, rowLocals);
            Integer rowKeyValue = rowKey;
            yg compositeKeySetter = mq0.g;
            ll2.H(compositeKeySetter, composer, rowKeyValue);
            qa keyApplier = mq0.h;
            ll2.F(composer, keyApplier);
            yg modifierSetter = mq0.d;
            ll2.H(modifierSetter, composer, rowMaterialized);

            // Preview box
            ph3 previewModifier = pc4.e0(rm3.t(qq.g(base, bv4.a(10.0F)), false, null, null, this.onPreviewClick, 15), "trash_video_preview_button");
            q00 boxAlignment = c.c;
            e83 boxPolicy = q20.c(boxAlignment, false);
            int previewKey = Long.hashCode(composer.T);
            n24 previewLocals = composer.l();
            ph3 previewMaterialized = ky.B(composer, previewModifier);

            composer.h0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.q0();
            }
            ll2.H(measurePolicySetter, composer, boxPolicy);
            ll2.H(localsSetter, composer, previewLocals);
            TextHelpers.applyCompositeKey(previewKey, composer, compositeKeySetter, composer, keyApplier);
            ll2.H(modifierSetter, composer, previewMaterialized);

            Map previews = this.actionHandler.previews;
            ItemHolder video = this.videoInfo;
            String id = video.id;
            long size = video.size;
            int height = video.height;
            int width = video.width;
            boolean corrupt = video.corrupt;
            // The preview entry is looked up by video id and may be absent, in which case null is
            // passed on to the thumbnail.
            FlowCollectorAdapter preview = (FlowCollectorAdapter) previews.get(id);

            av4 thumbnailShape = bv4.a(10.0F);
            ph3 thumbnailModifier = ed5.n(base, 110.0F);
            // The thumbnail receives onItemClick, not onPreviewClick.
            VideoThumbnails.thumbnail(video, preview, this.onItemClick, thumbnailModifier, false, null, 1.2222222F, thumbnailShape, null, composer, 1576000, 304);

            long expiresAt = this.expiresAt;
            String expiration;
            if (expiresAt == 0L) {
                expiration = TextHelpers.formatWithState(composer, 895776762, R.string.trash_expired, composer, false);
            } else {
                // Each branch of the expiry text sits in its own keyed group, which is closed by
                // q(false).
                composer.e0(895867840);
                expiration = VideoListScreen.formatExpiration(expiresAt, composer);
                composer.q(false);
            }

            c30 boxScope = c30.a;
            // The badge is aligned inside the box scope, rounded, and filled with the dark color
            // at alpha 0.55, and the text on it is drawn in white.
            ph3 badge = qq.g(ed5.o(ek4.V(boxScope.a(base, boxAlignment), 10.0F, 10.0F, 0.0F, 0.0F, 12), 92.0F, 1), bv4.a(100.0F));
            long dark = yk0.b;
            long badgeColor = yk0.b(0.55F, dark);
            bj0 shape = dw6.D;
            ph3 finalBadge = ek4.S(i20.f(badge, badgeColor, shape), 5.0F, 3.0F);
            iw5 style = bm2.u(composer).o;
            long white = yk0.c;
            mv5.c(expiration, finalBadge, white, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, style, composer, 384, 24960, 110584);

            // The play icon uses trash_preview_open as its description. It sits at alignment c.g
            // on a darker backdrop than the badge (alpha 0.62).
            of2.b(nk2.t(R.drawable.ic_material_play_arrow, 0, composer), wg2.d0(R.string.trash_preview_open, composer),
                    ek4.R(i20.f(qq.g(ed5.j(boxScope.a(base, c.g), 42.0F), bv4.a), yk0.b(0.62F, dark), shape), 9.0F), white, composer, 3080, 0);

            // This closes the preview box, so the details column that follows becomes a sibling of
            // the box inside the outer row.
            composer.q(true);

            // Details column
            ph3 detailsPadding = ek4.V(new yt2(1.0F, true).d(ed5.b), 16.0F, 13.0F, 0.0F, 5.0F, 4);
            vl0 detailsCol = tl0.a(kb.d, c.o, composer, 0);
            int detailsKey = Long.hashCode(composer.T);
            n24 detailsLocals = composer.l();
            ph3 detailsMaterialized = ky.B(composer, detailsPadding);
            composer.h0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.q0();
            }
            ll2.H(measurePolicySetter, composer, detailsCol);
            ll2.H(localsSetter, composer, detailsLocals);
            TextHelpers.applyCompositeKey(detailsKey, composer, compositeKeySetter, composer, keyApplier);
            ll2.H(modifierSetter, composer, detailsMaterialized);

            String title = video.title;
            iw5 titleStyle = bm2.u(composer).i;
            mv5.c(title, null, 0L, 0L, a42.e, null, 0L, null, null, 0L, 2, false, 1, 0, titleStyle, composer, 1572864, 24960, 110526);

            String durationStr;
            // A corrupt video shows the library_video_corrupt text instead of its duration, and
            // draws it in color w instead of s.
            if (corrupt) {
                durationStr = TextHelpers.formatWithState(composer, 1149692706, R.string.library_video_corrupt, composer, false);
            } else {
                composer.e0(1149795781);
                durationStr = wg2.e0(R.string.trash_video_duration, new Object[]{LibraryScreenKt.formatDuration(video.duration)}, composer);
                composer.q(false);
            }

            ph3 durationModifier = ek4.V(base, 0.0F, 3.0F, 0.0F, 0.0F, 13);
            iw5 sub = bm2.u(composer).l;
            long durationColor;
            if (corrupt) {
                composer.e0(1150183281);
                durationColor = bm2.q(composer).w;
                composer.q(false);
            } else {
                composer.e0(1150267942);
                durationColor = bm2.q(composer).s;
                composer.q(false);
            }
            mv5.c(durationStr, durationModifier, durationColor, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, sub, composer, 48, 24960, 110584);

            String info;
            // The resolution is shown only when both dimensions are positive. 1920 by 1080 gives
            // the size-and-resolution text, while a width of 0 falls back to the size alone.
            if (width > 0 && height > 0) {
                composer.e0(1150560241);
                info = wg2.e0(R.string.trash_video_size_and_resolution, new Object[]{LibraryScreenKt.formatSize(size), width, height}, composer);
                composer.q(false);
            } else {
                composer.e0(1150863731);
                info = wg2.e0(R.string.trash_video_size, new Object[]{LibraryScreenKt.formatSize(size)}, composer);
                composer.q(false);
            }

            ph3 infoModifier = ek4.V(base, 0.0F, 3.0F, 0.0F, 0.0F, 13);
            iw5 sub2 = bm2.u(composer).l;
            mv5.c(info, infoModifier, bm2.q(composer).s, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, sub2, composer, 48, 24960, 110584);

            ll2.l(composer, wl0.b());

            // Buttons row
            o00 buttonAlignment = c.q;
            be2 alignModifier = new be2(buttonAlignment);
            fv4 buttonRowPolicy = ev4.a(new wp(2.0F, true, new b(6)), c.l, composer, 6);
            int buttonRowKey = Long.hashCode(composer.T);
            n24 buttonRowLocals = composer.l();
            ph3 buttonRowMaterialized = ky.B(composer, alignModifier);
            composer.h0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.q0();
            }
            ll2.H(measurePolicySetter, composer, buttonRowPolicy);
            ll2.H(localsSetter, composer, buttonRowLocals);
            TextHelpers.applyCompositeKey(buttonRowKey, composer, compositeKeySetter, composer, keyApplier);
            ll2.H(modifierSetter, composer, buttonRowMaterialized);

            // Both buttons use the same 8 by 3 padding. Only their container colors differ: theme
            // color w for restore and VideoListScreen.deleteColor for delete.
            zy3 paddingRestore = new zy3(8.0F, 3.0F, 8.0F, 3.0F);
            zy3 defaultPadding = c50.a;
            b50 colorsRestore = c50.d(bm2.q(composer).w, 0L, composer, 13);
            wo0 restoreContent = rm3.v;
            // Restore and delete clicks go straight to the supplied callbacks.
            kb.f(this.restoreButton, null, false, null, colorsRestore, paddingRestore, restoreContent, composer, 817889280, 366);

            zy3 paddingDelete = new zy3(8.0F, 3.0F, 8.0F, 3.0F);
            b50 colorsDelete = c50.d(VideoListScreen.deleteColor, 0L, composer, 13);
            wo0 deleteContent = rm3.w;
            kb.f(this.deleteButton, null, false, null, colorsDelete, paddingDelete, deleteContent, composer, 817889280, 366);

            composer.q(true); // end buttons row
            composer.q(true); // end details column
            composer.q(true); // end outer row
        } else {
            composer.Y();
        }
        // j66.a is returned on both the drawn path and the skipped path.
        return j66.a;
    }
}
