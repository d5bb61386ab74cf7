/*
 * Draws a circular membership badge as a composable: the MembershipStatus ordinal picks the
 * background and icon tint, a centered box holds a crown for MEMBER or a person icon otherwise,
 * and SIGNED_IN adds a small check-mark circle in the corner. Argument changes feed a dirty
 * bitmask so the body can be skipped, and a restart lambda capturing every argument is registered
 * at the end.
 */
package unnamed;

import com.garlerix.screen.record.R;

public abstract class MembershipBadgeKt {
   /**
    * Built once by hp2.h from fixed constants and shared by every badge.
    */
   public static final long colorBase;
   public static final long colorAccent;
   public static final long colorHighlight;

   static {
      colorBase = hp2.h(4278698336L);
      colorAccent = hp2.h(4280625978L);
      colorHighlight = hp2.h(4294956906L);
   }

   public static final void MembershipBadge(MembershipStatus status, ph3 modifier, float size, String contentDescription, i82 composer, int changed, int defaults) {
      composer.f0(479486295);
      // The status is compared by ordinal, and its changed or unchanged bit is ORed into the
      // caller's flags.
      int statusFlags = (composer.d(status.ordinal()) ? 4 : 2) | changed;
      int dirty = statusFlags | 48;
      int sizeDefault = defaults & 4;
      // Bit 4 of defaults marks size as defaulted: its flags are fixed and the size becomes 48
      // inside the body; otherwise size is compared only when the caller has not supplied its
      // bits, that is when changed & 384 is 0.
      if (sizeDefault != 0) {
         dirty = statusFlags | 432;
      } else if ((changed & 384) == 0) {
         dirty |= composer.c(size) ? 256 : 128;
      }

      dirty |= composer.f(contentDescription) ? 2048 : 1024;
      ph3 usedModifier;
      // When composer.V returns false the body is skipped through Y and the caller's modifier goes
      // to the restart lambda unchanged.
      if (composer.V(dirty & 1, (dirty & 1171) != 1170)) {
         if (sizeDefault != 0) {
            size = 48.0F;
         }

         jl0 colors = (jl0)composer.j(ll0.a);
         long background;
         // An ordinal past 2 calls UnreachableUtil.fail and returns before the restart scope is
         // registered.
         switch (status.ordinal()) {
            case 0:
               background = colors.H;
               break;
            case 1:
               background = yk0.b(0.14F, colorBase);
               break;
            case 2:
               background = colorAccent;
               break;
            default:
               UnreachableUtil.fail();
               return;
         }

         long tint;
         switch (status.ordinal()) {
            case 0:
               tint = colors.s;
               break;
            case 1:
               tint = colorBase;
               break;
            case 2:
               tint = colorHighlight;
               break;
            default:
               UnreachableUtil.fail();
               return;
         }

         mh3 base = mh3.a;
         ph3 sized = ed5.j(base, size);
         av4 circle = bv4.a;
         ph3 withBackground = i20.f(sized, background, circle);
         // Members get an extra highlighted ring around the badge.
         ph3 badgeModifier = withBackground.d(status == MembershipStatus.MEMBER ? tk0.q(base, 1.0F, yk0.b(0.72F, colorHighlight), circle) : base);
         q00 center = c.g;
         // The box's layout node is opened with h0, created through k when composer.S is true or
         // reused through q0 otherwise, then given its measure policy, locals, key hash and
         // modifier in that order.
         e83 measurePolicy = q20.c(center, false);
         int keyHash = Long.hashCode(composer.T);
         n24 locals = composer.l();
         ph3 materialized = ky.B(composer, badgeModifier);
         mr0 constructor = mq0.b;
         composer.h0();
         if (composer.S) {
            composer.k(constructor);
         } else {
            composer.q0();
         }

         yg setMeasurePolicy = mq0.f;
         ll2.H(setMeasurePolicy, composer, measurePolicy);
         yg setLocals = mq0.e;
         ll2.H(setLocals, composer, locals);
         Integer boxedKeyHash = keyHash;
         yg setKeyHash = mq0.g;
         ll2.H(setKeyHash, composer, boxedKeyHash);
         qa applyKeyHash = mq0.h;
         ll2.F(composer, applyKeyHash);
         yg setModifier = mq0.d;
         ll2.H(setModifier, composer, materialized);
         int iconRes;
         if (status == MembershipStatus.MEMBER) {
            iconRes = R.drawable.ic_membership_crown;
         } else {
            iconRes = R.drawable.ic_material_person;
         }

         // The icon is 0.5625 of size for MEMBER, 27 at the default 48, and 0.52 otherwise, about
         // 25. dirty >> 6 & 112 moves the content-description bits 1024 and 2048 down to 16 and
         // 32.
         of2.b(nk2.t(iconRes, 0, composer), contentDescription, ed5.j(base, (status == MembershipStatus.MEMBER ? 0.5625F : 0.52F) * size), tint, composer, 8 | dirty >> 6 & 112, 0);
         if (status == MembershipStatus.SIGNED_IN) {
            // Signed-in users get a small check mark in the corner.
            composer.e0(860879190);
            q00 corner = c.k_2;
            // At the default size 48 the check circle is 18 across, aligned by c.k_2, filled with
            // colorBase and given a 2.0 border in colors.p; the check icon inside is about 11.
            ph3 checkModifier = tk0.q(i20.f(ed5.j(c30.a.a(base, corner), 0.375F * size), colorBase, circle), 2.0F, colors.p, circle);
            e83 checkPolicy = q20.c(center, false);
            int checkKeyHash = Long.hashCode(composer.T);
            n24 checkLocals = composer.l();
            ph3 checkMaterialized = ky.B(composer, checkModifier);
            composer.h0();
            if (composer.S) {
               composer.k(constructor);
            } else {
               composer.q0();
            }

            ll2.H(setMeasurePolicy, composer, checkPolicy);
            ll2.H(setLocals, composer, checkLocals);
            TextHelpers.setKeyHash(checkKeyHash, composer, setKeyHash, composer, applyKeyHash);
            ll2.H(setModifier, composer, checkMaterialized);
            of2.b(nk2.t(R.drawable.ic_material_check, 0, composer), null, ed5.j(base, 0.23F * size), yk0.c, composer, 3128, 0);
            composer.q(true);
            // Both branches open a group with e0 and close it with q(false), so the group
            // structure matches whichever path runs.
            composer.q(false);
         } else {
            composer.e0(861489425);
            composer.q(false);
         }

         composer.q(true);
         // The restart lambda gets base here rather than the caller's modifier.
         usedModifier = base;
      } else {
         composer.Y();
         usedModifier = modifier;
      }

      ai4 scope = composer.u();
      if (scope != null) {
         scope.d = new SwitchLambda3(status, usedModifier, size, contentDescription, changed, defaults);
      }

   }
}
