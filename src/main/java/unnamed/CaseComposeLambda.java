/*
 * Dispatches on the id fixed at construction to one of 30 content blocks, 0 to 28 plus a default,
 * each reached through invoke with an i82 and a boxed Integer. Every block runs the same gate:
 * composer.V receives bit 0 of the flags and whether the low two bits differ from 2, and when it
 * returns false only composer.Y() runs. Otherwise text blocks pass a string resolved by wg2.d0 to
 * mv5.c, icon blocks pass an nk2.t drawable to of2.b, and blocks 8, 17 and 23 wrap their content
 * between composer.h0() and composer.q(true). Every path returns j66.a.
 */
package unnamed;

import com.garlerix.screen.record.R;

import java.util.ArrayList;

/**
 * Each instance renders only the block its id selects; ids outside 0 to 28, negatives included,
 * reach the default block.
 */
public final class CaseComposeLambda implements d72 {
    /**
     * Read on every invoke and final, so one instance always renders the same block.
     */
    public final int id;

    public CaseComposeLambda(int id) {
        this.id = id;
    }

    /**
     * For every id, arg must be an i82 and flags an Integer, or the casts throw
     * ClassCastException; a null flags throws NullPointerException when it is unboxed to int.
     */
    @Override
    public final Object invoke(Object arg, Object flags) {
        // The id chosen at construction selects which content block is rendered.
        int id = this.id;
        // Used only by blocks 8, 9, 13, 14, 17 and 23.
        mh3 modifier = mh3.a;
        // Returned from every branch, whether or not anything was rendered.
        j66 unit = j66.a;
        // Always false, so each "? true : fallback" gate reduces to the plain comparison that the
        // icon blocks write directly.
        boolean fallback = false;
        switch (id) {
            case 0:
                {
                    i82 composer = (i82) arg;
                    int changed = (Integer) flags;
                    // Worked gate: flags 3 gives bit 0 = 1 and low bits 3, so true; flags 2 gives
                    // 0 and low bits 2, so false; flags 6 also has low bits 2 and gives 0 and
                    // false.
                    if (composer.V(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                        // All positional arguments besides the string and composer are null, zero
                        // or false; 262142 is the trailing integer of every text block except 2
                        // and 16.
                        mv5.c(wg2.d0(R.string.trash_empty_confirm_title, composer), null, 0L, 0L, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        // Reached only when V returns false; nothing is drawn and unit is still
                        // returned.
                        composer.Y();
                    }
                    return unit;
                }
            case 1:
                {
                    i82 composer = (i82) arg;
                    int changed = (Integer) flags;
                    if (composer.V(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                        // Same call form as block 0; only the string resource differs.
                        mv5.c(wg2.d0(R.string.trash_empty_confirm_message, composer), null, 0L, 0L, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 2:
                {
                    i82 composer = (i82) arg;
                    int changed = (Integer) flags;
                    if (composer.V(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                        // Differs from block 0 by passing a42.f as the fifth argument and by its
                        // trailing integers 1572864 and 262078; a42.f also appears in block 8's
                        // hh5 style.
                        mv5.c(wg2.d0(R.string.trash_title, composer), null, 0L, 0L, a42.f, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, composer, 1572864, 0, 262078);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 3:
                {
                    i82 composer = (i82) arg;
                    int changed = (Integer) flags;
                    // Written without the fallback ternary, which gives the same result.
                    if (composer.V(changed & 1, (changed & 3) != 2)) {
                        // nk2.t receives the drawable id, 0 and composer; of2.b then gets the
                        // icon, the description, no modifier, 0L and the integers 8 and 12, the
                        // same form used by blocks 4, 10, 11, 12, 22 and 24 with other resources.
                        of2.b(nk2.t(R.drawable.ic_material_arrow_back, 0, composer),
                                wg2.d0(R.string.video_player_back, composer), null, 0L, composer, 8, 12);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 4:
                {
                    i82 composer = (i82) arg;
                    int changed = (Integer) flags;
                    if (composer.V(changed & 1, (changed & 3) != 2)) {
                        of2.b(nk2.t(R.drawable.ic_material_more_vert, 0, composer),
                                wg2.d0(R.string.trash_more_actions, composer), null, 0L, composer, 8, 12);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 5:
                {
                    i82 composer = (i82) arg;
                    int changed = (Integer) flags;
                    // Same text form as block 0 with the retention title.
                    if (composer.V(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                        mv5.c(wg2.d0(R.string.trash_retention_title, composer), null, 0L, 0L, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 6:
                {
                    i82 composer = (i82) arg;
                    int changed = (Integer) flags;
                    if (composer.V(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                        mv5.c(wg2.d0(R.string.trash_delete_confirm_title, composer), null, 0L, 0L, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 7:
                {
                    i82 composer = (i82) arg;
                    int changed = (Integer) flags;
                    if (composer.V(changed & 1, (changed & 3) != 2)) {
                        // Same drawable and description as block 3, but with yk0.c as the fourth
                        // argument and 3080 and 4 in place of 0L, 8 and 12; block 25 uses this
                        // form with the close drawable.
                        of2.b(nk2.t(R.drawable.ic_material_arrow_back, 0, composer),
                                wg2.d0(R.string.video_player_back, composer), null, yk0.c, composer, 3080, 4);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 8:
                {
                    i82 composer = (i82) arg;
                    int changed = (Integer) flags;
                    if (composer.V(changed & 1, (changed & 3) != 2)) {
                        // ek4.T derives this block's modifier from mh3.a with 8.0F, 0.0F and 2;
                        // ky.B below receives this result, not mh3.a.
                        ph3 padded = ek4.T(modifier, 8.0F, 0.0F, 2);
                        p00 alignment = c.m;
                        // ev4.a takes kb.b, alignment c.m, composer and 48; its result is stored
                        // under mq0.f below, where blocks 17 and 23 store their q20.c result
                        // instead.
                        fv4 rowPolicy = ev4.a(kb.b, alignment, composer, 48);
                        // Long.hashCode folds the long as high 32 bits XOR low 32 bits; for T =
                        // 0x1_0000_0002 that is 1 ^ 2 = 3.
                        int hashCode = Long.hashCode(composer.T);
                        // Both locals and materialized are read before h0(), then written under
                        // mq0.e and mq0.d after the k/q0 branch.
                        n24 locals = composer.l();
                        ph3 materialized = ky.B(composer, padded);
                        // getClass() only forces a NullPointerException if nq0.i0 is null; its
                        // result is discarded.
                        nq0.i0.getClass();
                        mr0 factory = mq0.b;
                        // Called only on this rendering path and paired with composer.q(true)
                        // after the content; the Y() path calls neither.
                        composer.h0();
                        // Exactly one of k(factory) and q0() runs, chosen by composer.S, before
                        // any ll2 call.
                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.q0();
                        }
                        // Five ll2 calls follow in fixed order: policy under mq0.f, locals under
                        // mq0.e, the hash under mq0.g, mq0.h through ll2.F, then the modifier
                        // under mq0.d; blocks 17 and 23 repeat this order.
                        ll2.H(mq0.f, composer, rowPolicy);
                        ll2.H(mq0.e, composer, locals);
                        Integer boxedHash = hashCode;
                        ll2.H(mq0.g, composer, boxedHash);
                        ll2.F(composer, mq0.h);
                        ll2.H(mq0.d, composer, materialized);
                        // The two strings are resolved separately so the version can be appended
                        // inside the style range and the title after it.
                        String version = wg2.d0(R.string.version4_upgrade_badge_version, composer);
                        String title = wg2.d0(R.string.version4_upgrade_badge_title, composer);
                        // Color taken from field a of the jl0 read under ll0.a; blocks 13, 14 and
                        // 17 read fields s and f of the same value for icon tints.
                        long color = ((jl0) composer.j(ll0.a)).a;
                        si builder = new si();
                        // Besides the color and a42.f, every positional argument is zero or null,
                        // with 65530 as the trailing integer.
                        hh5 style = new hh5(color, 0L, a42.f, null, null, null, null, 0L, null, null, null, 0L, null,
                                null, 65530);
                        // The range starts at builder.a's current length, so it begins exactly
                        // where the version text is appended next; 0 and 12 fill the remaining
                        // arguments.
                        ri range = new ri(style, builder.a.length(), 0, 12);
                        ArrayList ranges = builder.b;
                        // The same range object is added to both builder.b and builder.c;
                        // styleIndex records its position in b.
                        ranges.add(range);
                        builder.c.add(range);
                        // size() - 1 is the index of the range just added; with no earlier ranges
                        // in b it is 0.
                        int styleIndex = ranges.size() - 1;
                        // Only the version text carries the highlighted style.
                        try {
                            builder.d(version);
                        } finally {
                            // The finally clause makes builder.e(styleIndex) run even if d throws,
                            // so the range opened above is always passed to e.
                            builder.e(styleIndex);
                        }
                        // Appended after e, so the title falls outside the styled range.
                        builder.d(title);
                        // builder.g() yields the text for mv5.d, styled with field n of the v46
                        // read under x46.a.
                        mv5.d(builder.g(), null, 0L, 0L, 0L, null, 0L, 0, false, 1, 0, null, null,
                                ((v46) composer.j(x46.a)).n, composer, 0, 24576, 245758);
                        // Runs only after the text is emitted, matching the h0() earlier in this
                        // block.
                        composer.q(true);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 9:
                {
                    i82 composer = (i82) arg;
                    int changed = (Integer) flags;
                    if (composer.V(changed & 1, (changed & 3) != 2)) {
                        // Close drawable sized through ed5.j(modifier, 20.0F) and tinted with the
                        // fixed hb6.c rather than a theme field.
                        zz3 icon = nk2.t(R.drawable.ic_material_close, 0, composer);
                        String description = wg2.d0(R.string.close, composer);
                        long tint = hb6.c;
                        of2.b(icon, description, ed5.j(modifier, 20.0F), tint, composer, 3464, 0);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 10:
                {
                    i82 composer = (i82) arg;
                    int changed = (Integer) flags;
                    if (composer.V(changed & 1, (changed & 3) != 2)) {
                        of2.b(nk2.t(R.drawable.ic_material_arrow_back, 0, composer),
                                wg2.d0(R.string.video_player_back, composer), null, 0L, composer, 8, 12);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 11:
                {
                    i82 composer = (i82) arg;
                    int changed = (Integer) flags;
                    if (composer.V(changed & 1, (changed & 3) != 2)) {
                        // Plain icon form of block 3 with the delete drawable and the
                        // corrupt-video delete description.
                        of2.b(nk2.t(R.drawable.ic_material_delete, 0, composer),
                                wg2.d0(R.string.library_video_delete_corrupt, composer), null, 0L, composer, 8, 12);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 12:
                {
                    i82 composer = (i82) arg;
                    int changed = (Integer) flags;
                    if (composer.V(changed & 1, (changed & 3) != 2)) {
                        of2.b(nk2.t(R.drawable.ic_material_more_vert, 0, composer),
                                wg2.d0(R.string.library_more_actions, composer), null, 0L, composer, 8, 12);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 13:
                {
                    i82 composer = (i82) arg;
                    int changed = (Integer) flags;
                    if (composer.V(changed & 1, (changed & 3) != 2)) {
                        // Blocks 13 and 14 draw the same edit drawable at 20.0F with theme field s
                        // as tint; only the description string differs.
                        zz3 icon = nk2.t(R.drawable.ic_material_edit, 0, composer);
                        String description = wg2.d0(R.string.video_action_edit, composer);
                        long tint = ((jl0) composer.j(ll0.a)).s;
                        of2.b(icon, description, ed5.j(modifier, 20.0F), tint, composer, 392, 0);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 14:
                {
                    i82 composer = (i82) arg;
                    int changed = (Integer) flags;
                    if (composer.V(changed & 1, (changed & 3) != 2)) {
                        zz3 icon = nk2.t(R.drawable.ic_material_edit, 0, composer);
                        String description = wg2.d0(R.string.video_action_rename, composer);
                        long tint = ((jl0) composer.j(ll0.a)).s;
                        of2.b(icon, description, ed5.j(modifier, 20.0F), tint, composer, 392, 0);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 15:
                {
                    i82 composer = (i82) arg;
                    int changed = (Integer) flags;
                    if (composer.V(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                        // Same text form as block 0 with the recovery title.
                        mv5.c(wg2.d0(R.string.library_video_recovery_title, composer), null, 0L, 0L, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 16:
                {
                    i82 composer = (i82) arg;
                    int changed = (Integer) flags;
                    if (composer.V(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                        // Unlike the other text blocks, this one passes 2 and 1 in the eleventh
                        // and thirteenth positions and trailing integers 24960 and 241662.
                        mv5.c(wg2.d0(R.string.app_name, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 2,
                                false, 1, 0, null, composer, 0, 24960, 241662);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 17:
                {
                    i82 composer = (i82) arg;
                    int changed = (Integer) flags;
                    if (composer.V(changed & 1, (changed & 3) != 2)) {
                        // q20.c builds the policy from c.g and false; it takes the place of block
                        // 8's ev4.a result under mq0.f.
                        e83 boxPolicy = q20.c(c.g, false);
                        int hashCode = Long.hashCode(composer.T);
                        n24 locals = composer.l();
                        // ky.B receives mh3.a unchanged here, whereas blocks 8 and 23 first derive
                        // a new modifier from it.
                        ph3 materialized = ky.B(composer, modifier);
                        nq0.i0.getClass();
                        mr0 factory = mq0.b;
                        composer.h0();
                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.q0();
                        }
                        ll2.H(mq0.f, composer, boxPolicy);
                        ll2.H(mq0.e, composer, locals);
                        Integer boxedHash = hashCode;
                        ll2.H(mq0.g, composer, boxedHash);
                        ll2.F(composer, mq0.h);
                        ll2.H(mq0.d, composer, materialized);
                        zz3 icon = nk2.t(R.drawable.ic_screen_recording, 0, composer);
                        long tint = ((jl0) composer.j(ll0.a)).f;
                        // No description is passed for this 44.0F icon, tinted with theme field f.
                        of2.b(icon, null, ed5.j(modifier, 44.0F), tint, composer, 440, 0);
                        composer.q(true);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 18:
                {
                    i82 composer = (i82) arg;
                    int changed = (Integer) flags;
                    if (composer.V(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                        // Blocks 18 and 19 are the title and message text for the corrupt-video
                        // delete, both in block 0's form.
                        mv5.c(wg2.d0(R.string.library_video_delete_corrupt_title, composer), null, 0L, 0L, null, null,
                                0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 19:
                {
                    i82 composer = (i82) arg;
                    int changed = (Integer) flags;
                    if (composer.V(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                        mv5.c(wg2.d0(R.string.library_video_delete_corrupt_message, composer), null, 0L, 0L, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 20:
                {
                    i82 composer = (i82) arg;
                    int changed = (Integer) flags;
                    if (composer.V(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                        // Same text form as block 0 with the recording-failed title.
                        mv5.c(wg2.d0(R.string.recording_failed_title, composer), null, 0L, 0L, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 21:
                {
                    i82 composer = (i82) arg;
                    int changed = (Integer) flags;
                    if (composer.V(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                        mv5.c(wg2.d0(R.string.library_batch_trash_confirm_title, composer), null, 0L, 0L, null, null,
                                0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 22:
                {
                    i82 composer = (i82) arg;
                    int changed = (Integer) flags;
                    if (composer.V(changed & 1, (changed & 3) != 2)) {
                        of2.b(nk2.t(R.drawable.ic_material_arrow_back, 0, composer),
                                wg2.d0(R.string.video_player_back, composer), null, 0L, composer, 8, 12);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 23:
                {
                    i82 composer = (i82) arg;
                    int changed = (Integer) flags;
                    if (composer.V(changed & 1, (changed & 3) != 2)) {
                        // ed5.j(modifier, 28.0F) is passed with gd6.a and bv4.a to i20.f, and the
                        // result is what ky.B materializes for this box.
                        ph3 background = i20.f(ed5.j(modifier, 28.0F), gd6.a, bv4.a);
                        e83 boxPolicy = q20.c(c.g, false);
                        int hashCode = Long.hashCode(composer.T);
                        n24 locals = composer.l();
                        ph3 materialized = ky.B(composer, background);
                        nq0.i0.getClass();
                        mr0 factory = mq0.b;
                        composer.h0();
                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.q0();
                        }
                        ll2.H(mq0.f, composer, boxPolicy);
                        ll2.H(mq0.e, composer, locals);
                        Integer boxedHash = hashCode;
                        ll2.H(mq0.g, composer, boxedHash);
                        ll2.F(composer, mq0.h);
                        ll2.H(mq0.d, composer, materialized);
                        zz3 icon = nk2.t(R.drawable.ic_material_add, 0, composer);
                        String description = wg2.d0(R.string.video_merge_insert, composer);
                        long tint = yk0.c;
                        // An 18.0F icon placed after the box setup, tinted with the fixed yk0.c
                        // also used by blocks 7 and 25.
                        of2.b(icon, description, ed5.j(modifier, 18.0F), tint, composer, 3464, 0);
                        composer.q(true);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 24:
                {
                    i82 composer = (i82) arg;
                    int changed = (Integer) flags;
                    if (composer.V(changed & 1, (changed & 3) != 2)) {
                        // Close drawable with the cancel description, in block 3's plain icon
                        // form.
                        of2.b(nk2.t(R.drawable.ic_material_close, 0, composer),
                                wg2.d0(R.string.video_action_cancel, composer), null, 0L, composer, 8, 12);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 25:
                {
                    i82 composer = (i82) arg;
                    int changed = (Integer) flags;
                    if (composer.V(changed & 1, (changed & 3) != 2)) {
                        // Close drawable but with the back description, in block 7's form with
                        // yk0.c.
                        of2.b(nk2.t(R.drawable.ic_material_close, 0, composer),
                                wg2.d0(R.string.video_player_back, composer), null, yk0.c, composer, 3080, 4);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 26:
                {
                    i82 composer = (i82) arg;
                    int changed = (Integer) flags;
                    if (composer.V(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                        // Blocks 26 and 27 are the cancel title and message text, both in block
                        // 0's form.
                        mv5.c(wg2.d0(R.string.video_processing_cancel_title, composer), null, 0L, 0L, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 27:
                {
                    i82 composer = (i82) arg;
                    int changed = (Integer) flags;
                    if (composer.V(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                        mv5.c(wg2.d0(R.string.video_processing_cancel_message, composer), null, 0L, 0L, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 28:
                {
                    i82 composer = (i82) arg;
                    int changed = (Integer) flags;
                    if (composer.V(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                        // Block 28 and the default block form the finalizing title and message
                        // pair.
                        mv5.c(wg2.d0(R.string.video_processing_finalizing_title, composer), null, 0L, 0L, null, null,
                                0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            // Any id other than 0 to 28, negatives included, lands here and renders the finalizing
            // message.
            default:
                {
                    i82 composer = (i82) arg;
                    int changed = (Integer) flags;
                    if (composer.V(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                        mv5.c(wg2.d0(R.string.video_processing_finalizing_message, composer), null, 0L, 0L, null, null,
                                0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
        }
    }
}
