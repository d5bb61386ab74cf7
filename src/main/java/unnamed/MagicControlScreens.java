/*
 * Renders two settings rows through the composer: a toggle bound to settings.enabled, and a
 * position row that shows a bottom sheet of the offered corners while its saveable expanded flag
 * is true. Each function opens a restart group and builds a dirty mask from which arguments
 * changed. It then asks shouldExecute whether to run its body and otherwise calls skipToGroupEnd.
 * Callbacks live in remembered-value slots and are replaced only when something they capture
 * changes. After the group ends, a returned scope gets a lambda holding the same arguments.
 */
package unnamed;

import com.garlerix.screen.record.R;

import java.util.Iterator;
import java.util.List;

public abstract class MagicControlScreens {

   /**
    * Only the two top corners are offered in the sheet, although getPositionTitle has titles for
    * all four corners.
    */
   public static final List positions;

   static {
      positions = DispatchHelper.listOf(new GuidePosition[]{GuidePosition.TOP_LEFT, GuidePosition.TOP_RIGHT});
   }

   public static final void showPositionSetting(
      MagicControlSettings settings,
      boolean enabled,
      Callback onPositionChanged,
      ValueProducer isMagicControlEnabled,
      Composer $composer,
      int $changed
   ) {
      settings.getClass();
      GuidePosition position = settings.position;
      onPositionChanged.getClass();
      isMagicControlEnabled.getClass();
      $composer.startRestartGroup(-1827691465);
      // Each parameter takes a bit pair, where the lower bit means unchanged and the higher bit
      // means changed: 2/4, 16/32, 128/256 and 1024/2048. For example, if only enabled changed,
      // the mask holds 32 instead of 16.
      int dirty = $changed
         | ($composer.changed(settings) ? 4 : 2)
         | ($composer.changed(enabled) ? 32 : 16)
         | ($composer.changedInstance(onPositionChanged) ? 256 : 128)
         | ($composer.changedInstance(isMagicControlEnabled) ? 2048 : 1024);
      boolean alwaysTrue = true;
      // 0x493 keeps bit 0 plus the lower bit of each pair. The result equals 1170 (0x492) only
      // when all four arguments are marked unchanged and bit 0 is clear.
      if ($composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
         Object[] inputs = new Object[0];
         Object expandedFactory = $composer.rememberedValue();
         EmptyValue empty = ComposeDefaults.sentinel;
         // The sentinel marks an empty remembered slot, so the factory is created once and then
         // reused on later passes.
         if (expandedFactory == empty) {
            expandedFactory = new SwitchProvider(5);
            $composer.updateRememberedValue(expandedFactory);
         }

         MutableState expanded = (MutableState) FontFileLoader.rememberSaveable(inputs, (ValueProducer) expandedFactory, $composer, 48);
         String title = StringResources_androidKt.stringResource(R.string.magic_control_position_title, $composer);
         String positionTitle = getPositionTitle(position, $composer);
         Integer icon = R.drawable.ic_magic;
         ModifierCompanion companion = ModifierCompanion.INSTANCE;
         Modifier itemModifier = Toggle.testTag(companion, "settings_magic_control_position");
         // The click callback captures enabled, isMagicControlEnabled and expanded. It is rebuilt
         // when enabled's pair reads changed ((dirty & 0x70) == 32), when isMagicControlEnabled's
         // pair does ((dirty & 0x1c00) == 2048), or when expanded changes.
         boolean itemInvalid = (dirty & 0x70) == 32 | $composer.changed(expanded) | (dirty & 0x1c00) == 2048;
         Object onItemClick = $composer.rememberedValue();
         if (itemInvalid || onItemClick == empty) {
            onItemClick = new PositionSettingCallback(enabled, isMagicControlEnabled, expanded, 0);
            $composer.updateRememberedValue(onItemClick);
         }

         Tab.showItem(title, positionTitle, 0, false, null, icon, false, null, null, itemModifier, null, false, (ValueProducer) onItemClick, $composer, 806879232, 0, 3484);
         // Each branch opens and closes its own replaceable group under a distinct key, so the
         // sheet's slots exist only in the expanded branch.
         if ((Boolean) expanded.getValue()) {
            $composer.startReplaceableGroup(-1455279227);
            // A linear search for the current position in the offered list. A bottom corner is not
            // found, so the selection falls back to TOP_LEFT.
            Iterator iterator = MagicControlScreens.positions.iterator();
            Object found;
            do {
               if (!iterator.hasNext()) {
                  found = null;
                  break;
               }
               found = iterator.next();
            } while ((GuidePosition) found != position);

            GuidePosition selected = (GuidePosition) found;
            if (selected == null) {
               selected = GuidePosition.TOP_LEFT;
            }

            String sheetTitle = StringResources_androidKt.stringResource(R.string.magic_control_position_title, $composer);
            Modifier sheetModifier = Toggle.testTag(companion, "magic_control_position_sheet");
            Object keyFactory = $composer.rememberedValue();
            if (keyFactory == empty) {
               keyFactory = new ClickLambda(19);
               $composer.updateRememberedValue(keyFactory);
            }

            Callback itemKey = (Callback) keyFactory;
            Object contentFactory = $composer.rememberedValue();
            if (contentFactory == empty) {
               contentFactory = SheetDefaults.CONTENT;
               $composer.updateRememberedValue(contentFactory);
            }

            CombineHandler itemContent = (CombineHandler) contentFactory;
            // The select callback captures onPositionChanged, settings and expanded, so a change
            // to any of them forces a new instance. (dirty & 0xe) == 4 is the changed bit for
            // settings.
            boolean selectInvalid = $composer.changed(expanded) | (dirty & 0x380) == 256 | ((dirty & 0xe) != 4 ? false : alwaysTrue);
            Object onSelect = $composer.rememberedValue();
            if (selectInvalid || onSelect == empty) {
               onSelect = new ActionLambda(onPositionChanged, settings, expanded, 17);
               $composer.updateRememberedValue(onSelect);
            }

            Callback onSelected = (Callback) onSelect;
            boolean dismissInvalid = $composer.changed(expanded);
            Object onDismiss = $composer.rememberedValue();
            if (dismissInvalid || onDismiss == empty) {
               onDismiss = new StateSetterAction(22, expanded);
               $composer.updateRememberedValue(onDismiss);
            }

            ValueProducer onDismissed = (ValueProducer) onDismiss;
            Object labelFactory = $composer.rememberedValue();
            if (labelFactory == empty) {
               labelFactory = new ClickLambda(20);
               $composer.updateRememberedValue(labelFactory);
            }

            Callback itemLabel = (Callback) labelFactory;
            Toggle.showBottomSheet(sheetTitle, MagicControlScreens.positions, selected, itemKey, itemContent, onSelected, onDismissed, sheetModifier, null, itemLabel, null, $composer, 817916928, 1280);
            $composer.endReplaceableGroup(false);
         } else {
            $composer.startReplaceableGroup(-1454412405);
            $composer.endReplaceableGroup(false);
         }
      } else {
         $composer.skipToGroupEnd();
      }

      // endRestartGroup may return null. When a scope comes back, its block is set to a lambda
      // carrying the original arguments and $changed.
      ScopeUpdate scope = $composer.endRestartGroup();
      if (scope != null) {
         scope.block = new SettingRestartLambda(settings, enabled, onPositionChanged, isMagicControlEnabled, $changed, 1);
      }
   }

   public static final void showControlSetting(
      MagicControlSettings settings, Callback onSettingsChanged, Callback isMagicControlEnabled, Composer $composer, int $changed
   ) {
      settings.getClass();
      onSettingsChanged.getClass();
      isMagicControlEnabled.getClass();
      $composer.startRestartGroup(1798100359);
      int dirty = $changed
         | ($composer.changed(settings) ? 4 : 2)
         | ($composer.changedInstance(onSettingsChanged) ? 32 : 16)
         | ($composer.changedInstance(isMagicControlEnabled) ? 256 : 128);
      int one = 1;
      // Same scheme as above with three pairs: 0x93 keeps bit 0 and the lower bits at 2, 16 and
      // 128, and 146 means all three are marked unchanged.
      if ($composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         String title = StringResources_androidKt.stringResource(R.string.magic_control_title, $composer);
         boolean checked = settings.enabled;
         // The toggle callback captures all three arguments, so it is rebuilt when any pair reads
         // changed (4, 32 or 256).
         int invalid = ((dirty & 0xe) != 4 ? 0 : 1) | ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0x70) != 32 ? 0 : one);
         Object onCheckedChange = $composer.rememberedValue();
         if (invalid != 0 || onCheckedChange == ComposeDefaults.sentinel) {
            onCheckedChange = new ActionLambda(isMagicControlEnabled, settings, onSettingsChanged, 16);
            $composer.updateRememberedValue(onCheckedChange);
         }

         Tab.showToggleItem(title, checked, (Callback) onCheckedChange, StringResources_androidKt.stringResource(R.string.magic_control_description, $composer), R.drawable.ic_magic, false, false, null,
            Toggle.testTag(ModifierCompanion.INSTANCE, "settings_magic_control"), $composer, 100663296, 224);
      } else {
         $composer.skipToGroupEnd();
      }

      ScopeUpdate scope = $composer.endRestartGroup();
      if (scope != null) {
         scope.block = new GroupRestartLambda(settings, onSettingsChanged, isMagicControlEnabled, $changed, 15);
      }
   }

   public static final String getPositionTitle(GuidePosition position, Composer $composer) {
      int titleRes;
      // Ordinals 0 to 3 map to the four corner titles, and any other ordinal goes to
      // UnreachableUtil.unreachable().
      switch (position.ordinal()) {
         case 0:
            titleRes = R.string.magic_control_position_top_left;
            break;
         case 1:
            titleRes = R.string.magic_control_position_top_right;
            break;
         case 2:
            titleRes = R.string.magic_control_position_bottom_left;
            break;
         case 3:
            titleRes = R.string.magic_control_position_bottom_right;
            break;
         default:
            UnreachableUtil.unreachable();
            return null;
      }

      return StringResources_androidKt.stringResource(titleRes, $composer);
   }
}
