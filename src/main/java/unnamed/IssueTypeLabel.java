/*
 * Composable lambda with two behaviours picked by which constructor built it: variant 0 shows the
 * string resource for an IssueType as text, and variant 1 renders issueTypeItem for that type.
 */
package unnamed;

import com.garlerix.screen.record.R;

public final class IssueTypeLabel implements Function2 {
   public final int variant;
   public final IssueType issueType;

   public IssueTypeLabel(IssueType issueType) {
      this.variant = 0;
      this.issueType = issueType;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.variant) {
         case 0: {
            Composer $composer = (Composer)composerArg;
            int $changed = ((Integer)changedArg).intValue();
            // The two arguments are the lowest changed bit and whether bits 0 and 1 differ from 2;
            // when shouldExecute says no, no text is emitted.
            if ($composer.shouldExecute(1 & $changed, ($changed & 3) != 2)) {
               int labelRes;
               // Ordinals 0 to 6 each map to one label string, ordinal 0 to the "all" label; any
               // other ordinal reaches UnreachableUtil.fail and returns null.
               switch (this.issueType.ordinal()) {
                  case 0:
                     labelRes = R.string.all;
                     break;
                  case 1:
                     labelRes = R.string.issue_record;
                     break;
                  case 2:
                     labelRes = R.string.issue_audio;
                     break;
                  case 3:
                     labelRes = R.string.issue_video;
                     break;
                  case 4:
                     labelRes = R.string.issue_save_share;
                     break;
                  case 5:
                     labelRes = R.string.issue_vip;
                     break;
                  case 6:
                     labelRes = R.string.issue_privacy;
                     break;
                  default:
                     UnreachableUtil.fail();
                     return null;
               }

               Text.show(Strings.stringResource(labelRes, $composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
            } else {
               $composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         // Variant 1 ignores the incoming changed value and always passes flagsOf(1).
         default: {
            Composer $composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            IssueComposables.issueTypeItem(this.issueType, $composer, FlagUtils.flagsOf(1));
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * marker only selects this constructor; its value is not stored.
    */
   public IssueTypeLabel(IssueType issueType, int marker) {
      this.variant = 1;
      this.issueType = issueType;
   }
}
