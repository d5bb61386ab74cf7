/*
 * Builds the Wi-Fi transfer screen from composable functions that share one pattern. Each opens a
 * restart group, folds per-parameter change bits into a dirty mask, runs its body only when
 * shouldExecute allows it, and registers a restarter that can replay the call with the same
 * arguments. TransferScreen reads the host's UI state and remembers callbacks keyed on the objects
 * they capture, then hands them to TransferContent, which lays out a scaffold, a back handler and
 * a confirmation dialog. The connection, status, badge and error cards delegate their frame to
 * TransferCard, passing a defaults mask that picks which arguments fall back to built-in values.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.garlerix.screen.record.R;

/**
 * Wi-Fi transfer Compose UI.
 */
public abstract class WifiTransferComposables {
  public static final int STABILITY = 0;
  /**
   * Accent colour for ConnectionToggleSection in the light theme; primaryColorDark takes its place
   * when the dark theme is active.
   */
  public static final long primaryColor = ColorValues.fromArgb(0xFF2E7D32L);
  public static final long primaryColorDark = ColorValues.fromArgb(0xFF81C784L);
  /**
   * Warning colour with its alpha set to 0.1 through TintColor.withAlpha, stored as a packed long
   * like the accents above.
   */
  public static final long warningTint = TintColor.withAlpha(0.1f, ColorValues.fromArgb(0xFFFF9800L));

  /**
   * Connection card with the stop button; the accent colour follows the dark theme.
   */
  public static final void ConnectionToggleSection(TransferState state, ValueProducer onToggle, Callback onStart, Callback onStop, UiComposer composer, int n2) {
    // The group opened here is closed by endRestartGroup below, which both branches of the
    // following if reach, so the group is always balanced.
    composer.startRestartGroup(-95761282);
    // Bit flags recording which parameters changed since the last composition.
    int dirty = n2 | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(onToggle) ? 32 : 16) | (composer.changedInstance(onStart) ? 256 : 128) | (composer.changedInstance(onStop) ? 2048 : 1024);
    // The mask 0x493 keeps bit 0 plus the low bit of each pair. If all four arguments are
    // unchanged, dirty is 2|16|128|1024 = 1170, the comparison is false, and the body may be
    // skipped. If state changed, dirty is 1172, which masks to 1168, so the body runs.
    if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
      String address = state.address;
      // The button label switches to the stopping text while the transfer reports itself active,
      // and uses the plain stop text otherwise.
      int i2 = state.isActive() ? R.string.wifi_transfer_stopping : R.string.wifi_transfer_stop;
      long j2 = ThemeChecks.isDarkTheme(composer) ? primaryColorDark : primaryColor;
      // The flags 24966 equal 0x6000|0x180|0x6, so TransferCard uses the caller's bits for
      // modifier, alignment and content instead of comparing them itself. The defaults mask 10
      // sets bits 2 and 8, so the colour falls back to the theme surface and the spacing falls
      // back to 16 even though 0.0f is passed.
      TransferCard(TestTags.testTag(EmptyUiModifier.INSTANCE, "wifi_transfer_connection"), null, Alignments.CENTER_HORIZONTALLY, 0.0f,
          ComposeMutation.rememberLambda(-1348923667, new ToggleButtonContent(state, onToggle, j2, address, onStart, onStop, i2), composer), composer, 24966, 10);
    } else {
      // With every argument unchanged, the content emitted last time stays in place and no lambda
      // or colour is rebuilt.
      composer.skipToGroupEnd();
    }
    RestartScope endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup != null) {
      // The restarter captures the original arguments and the caller's flags, so this scope alone
      // can be recomposed later without re-running its parent.
      endRestartGroup.block = new IndexedRestarter(state, onToggle, onStart, onStop, n2, 11);
    }
  }

  /**
   * Transfer status card with the status text and the start button.
   */
  public static final void TransferStatusSection(TransferContentState state, ValueProducer onAction, ValueProducer onSecondaryAction, UiComposer composer, int n2) {
    composer.startRestartGroup(741391777);
    // The bits follow the same scheme as above: state uses 2 or 4, onAction 16 or 32, and
    // onSecondaryAction 128 or 256.
    int dirty = (composer.changed(state) ? 4 : 2) | n2 | (composer.changedInstance(onAction) ? 32 : 16) | (composer.changedInstance(onSecondaryAction) ? 256 : 128);
    // The mask 0x93 is 147 and 146 is the all-unchanged pattern 2|16|128, so the body is skipped
    // only when none of the three arguments changed.
    if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
      TransferState transferState = state.state;
      // The permission problem counts whether the content state flags it directly or the transfer
      // failed with a local-network permission denial.
      boolean z = state.permissionMissing || transferState.failure == FailureReason.LOCAL_NETWORK_PERMISSION_DENIED;
      boolean busy = transferState.isActive();
      boolean running = transferState.running;
      // This simplifies to not busy and (running or permission problem). A busy transfer always
      // disables the button. An idle, not-running transfer with no permission problem also
      // disables it. An idle, not-running transfer with the permission denied keeps it enabled.
      boolean enabled = !(busy || !running && !z);
      int i2 = transferState.isActive() ? R.string.wifi_transfer_starting : R.string.wifi_transfer_start;
      SessionStatus status = transferState.status;
      // The status text is chosen in order. STARTING gives the starting text, STOPPING the
      // stopping text, and FAILED the failed text. Any other status shows Wi-Fi disconnected when
      // not running, and stopped when running.
      int statusText = status != SessionStatus.STARTING
          ? status == SessionStatus.STOPPING ? R.string.wifi_transfer_stopping
          : status == SessionStatus.FAILED ? R.string.wifi_transfer_failed
          : !running ? R.string.wifi_transfer_wifi_disconnected : R.string.wifi_transfer_stopped
          : R.string.wifi_transfer_starting;
      // The flags 28032 are 0x6000|0xC00|0x180, so spacing, alignment and content are not
      // re-compared. The defaults mask 3 lets the modifier become the empty modifier and the
      // colour become the theme surface, while spacing is fixed at 20.
      TransferCard(null, null, Alignments.CENTER_HORIZONTALLY, 20.0f, ComposeMutation.rememberLambda(4276048, new StatusCardContent(transferState, statusText, state, z, onSecondaryAction, onAction, enabled, i2), composer), composer, 28032, 3);
    } else {
      composer.skipToGroupEnd();
    }
    RestartScope endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup != null) {
      endRestartGroup.block = new TripleIndexedRestarter(state, onAction, onSecondaryAction, n2, 29);
    }
  }

  /**
   * Outer card with 20 dp rounded corners; uses the theme surface colour unless a colour is given.
   */
  public static final void TransferCard(UiModifier modifier, TintColor containerColor, HorizontalAlignment alignment, float spacing, ComposableContent content, UiComposer composer, int n1, int n2) {
    composer.startRestartGroup(1108514048);
    // Bits of n2 mark defaulted arguments: 1 for modifier, 2 for container colour, 4 for
    // alignment, and 8 for spacing. Content has no default and must always be passed.
    int modifierDefault = n2 & 1;
    int dirty;
    UiModifier modifier1 = modifier;
    if (modifierDefault != 0) {
      // A defaulted modifier has both of its bits set, so it never triggers an execution on its
      // own. If the caller already filled the slot in n1, those bits are trusted without calling
      // changed.
      dirty = n1 | 6;
    } else if ((n1 & 6) == 0) {
      dirty = (composer.changed(modifier) ? 4 : 2) | n1;
    } else {
      dirty = n1;
    }
    int colorDefault = n2 & 2;
    TintColor color1 = containerColor;
    if (colorDefault != 0) {
      dirty |= 0x30;
    } else if ((n1 & 0x30) == 0) {
      dirty |= composer.changed(containerColor) ? 32 : 16;
    }
    int alignmentDefault = n2 & 4;
    HorizontalAlignment alignment1 = alignment;
    if (alignmentDefault != 0) {
      dirty |= 0x180;
    } else if ((n1 & 0x180) == 0) {
      dirty |= composer.changed(alignment) ? 256 : 128;
    }
    int spacingDefault = n2 & 8;
    if (spacingDefault != 0) {
      dirty |= 0xc00;
    } else if ((n1 & 0xc00) == 0) {
      dirty |= composer.changed(spacing) ? 2048 : 1024;
    }
    if ((n1 & 0x6000) == 0) {
      dirty |= composer.changedInstance(content) ? 16384 : 8192;
    }
    // The mask 0x2493 keeps bit 0 and the low bit of the modifier, colour, alignment, spacing and
    // content pairs. 9362 is that pattern with every slot unchanged.
    if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
      // Defaults are resolved only inside the executing branch, so a skipped pass keeps the
      // arguments exactly as received for the restarter.
      if (modifierDefault != 0) {
        modifier1 = EmptyUiModifier.INSTANCE;
      }
      if (colorDefault != 0) {
        color1 = null;
      }
      if (alignmentDefault != 0) {
        alignment1 = Alignments.START;
      }
      if (spacingDefault != 0) {
        spacing = 16.0f;
      }
      UiModifier fillMaxWidth = SizeModifiers.fillMaxWidth(modifier1, 1.0f);
      CornerShape m = RoundedShapes.of(20.0f);
      long j;
      // A null colour reads the theme surface colour. Each branch opens a replace group with its
      // own key, so switching between an explicit and a themed colour replaces rather than reuses
      // that slot.
      if (color1 == null) {
        composer.startReplaceGroup(130125031);
        j = ((ThemeValues) composer.consume(ThemeLocals.LOCAL_COLORS)).surface;
        composer.end(false);
      } else {
        // This group is opened and closed empty so the explicit-colour branch still leaves a group
        // with its own key, matching the structure of the themed branch.
        composer.startReplaceGroup(130123667);
        composer.end(false);
        j = color1.value;
      }
      // The card fills the full width and has 20 dp corners. Its content lambda arranges the
      // caller's content in a column using the resolved spacing and alignment.
      MaterialComponents.card(fillMaxWidth, m, CardColorDefaults.cardColors(j, composer, 24576), null, null, ComposeMutation.rememberLambda(-927566990, new CardColumnContent(spacing, alignment1, content), composer), composer, 196608, 24);
    } else {
      composer.skipToGroupEnd();
    }
    RestartScope endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup != null) {
      // When the body ran, the restarter receives the resolved values; when it was skipped, it
      // receives the originals. The unchanged n2 still marks which values are defaults.
      endRestartGroup.block = new TransferCardRestarter(modifier1, color1, alignment1, spacing, content, n1, n2);
    }
  }

  /**
   * Label/value row; the value is a single ellipsized line.
   */
  public static final void InfoRow(String str, String str2, UiComposer composer, int n2) {
    composer.startRestartGroup(-173931550);
    int dirty = n2 | (composer.changed(str) ? 4 : 2) | (composer.changed(str2) ? 32 : 16);
    // The mask 0x13 is bit 0 plus the low bits of the two string slots; 18 (2|16) means neither
    // string changed.
    if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
      UiModifier fillMaxWidth = SizeModifiers.fillMaxWidth(EmptyUiModifier.INSTANCE, 1.0f);
      RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(16.0f, true, new IndexedAlignment(6)), Alignments.CENTER_VERTICALLY, composer, 54);
      int hashCode = Long.hashCode(composer.compoundKeyHash);
      LocalValueMap locals = composer.currentCompositionLocalMap();
      UiModifier materialized = MaterialComponents.materializeModifier(composer, fillMaxWidth);
      NodeFactory factory = UiNodeOps.CONSTRUCTOR;
      // On first insertion a new layout node is created from the factory; on later passes the
      // existing node is reused. The setters below then update its measure policy, locals, key
      // hash and modifier in that order.
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(factory);
      } else {
        composer.useNode();
      }
      NodeUpdater.set(UiNodeOps.SET_MEASURE_POLICY, composer, rowPolicy);
      NodeUpdater.set(UiNodeOps.SET_LOCALS, composer, locals);
      Integer num = hashCode;
      NodeUpdater.set(UiNodeOps.SET_KEY_HASH, composer, num);
      NodeUpdater.apply(composer, UiNodeOps.NODE_INIT);
      NodeUpdater.set(UiNodeOps.SET_MODIFIER, composer, materialized);
      // The label gets weight 1 with fill, so it takes the width left over after the value is
      // measured. That keeps the value at the row's end.
      WeightModifier weight = new WeightModifier(1.0f, true);
      CompositionKey typographyKey = TypographyLocals.LOCAL_TYPOGRAPHY;
      TextStyleSpec style = ((TypographySet) composer.consume(typographyKey)).bodyMedium;
      // The bits dirty & 0xe pass the label's change state straight into the text call's first
      // slot.
      TextComposables.text(str, weight, ((ThemeValues) composer.consume(ThemeLocals.LOCAL_COLORS)).onSurface, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, dirty & 0xe, 0,
          131064);
      TextStyleSpec style1 = ((TypographySet) composer.consume(typographyKey)).bodyMedium;
      // The shift moves the value's pair (16 or 32) down into the first slot (2 or 4). For
      // example, a changed value gives 32 >> 3 = 4. The masked result is OR-ed with fixed flags
      // for the remaining arguments.
      TextComposables.text(str2, null, 0L, 0L, FontWeights.MEDIUM, null, 0L, null, new TextAlignment(6), 0L, 2, false, 1, 0, style1, composer,
          dirty >> 3 & 0xe | 0x180000, 24960, 109502);
      // end(true) closes the node started by startReusableNode, after both text children have been
      // emitted into it.
      composer.end(true);
    } else {
      composer.skipToGroupEnd();
    }
    RestartScope endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup != null) {
      endRestartGroup.block = new InfoRowRestarter(str, str2, n2);
    }
  }

  /**
   * Compact card variant with 8 dp spacing and an optional container colour.
   */
  public static final void BadgeCard(int primaryValue, int secondaryValue, boolean highlighted, TintColor color, UiComposer composer, int n2, int n3) {
    composer.startRestartGroup(1376244171);
    int dirty = (composer.changed(primaryValue) ? 4 : 2) | n2 | (composer.changed(secondaryValue) ? 32 : 16);
    // n3 marks defaults: 4 for highlighted, which falls back to false, and 8 for colour, which
    // falls back to null and so to the theme surface in TransferCard.
    int highlightedDefault = n3 & 4;
    if (highlightedDefault != 0) {
      dirty |= 0x180;
    } else if ((n2 & 0x180) == 0) {
      dirty |= composer.changed(highlighted) ? 256 : 128;
    }
    int colorDefault = n3 & 8;
    if (colorDefault != 0) {
      dirty |= 0xc00;
    } else if ((n2 & 0xc00) == 0) {
      dirty |= composer.changed(color) ? 2048 : 1024;
    }
    TintColor color1;
    // Same check as ConnectionToggleSection: 1170 is the all-unchanged pattern across the four
    // argument pairs.
    if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
      if (highlightedDefault != 0) {
        highlighted = false;
      }
      color1 = colorDefault != 0 ? null : color;
      // Shifting by 6 moves the colour pair (1024/2048) into TransferCard's colour slot (16/32).
      // The highlighted pair (128/256) shifts to 2/4 and is dropped by the mask 0x70. A defaulted
      // colour carries 0xC00, which becomes 0x30, so TransferCard skips comparing it. Defaults
      // mask 5 uses the empty modifier and START alignment with 8 dp spacing.
      TransferCard(null, color1, null, 8.0f, ComposeMutation.rememberLambda(1918338940, new BadgeCardContent(primaryValue, secondaryValue, highlighted), composer), composer, dirty >> 6 & 0x70 | 0x6c00, 5);
    } else {
      composer.skipToGroupEnd();
      // A skipped pass leaves color1 as the argument received, so the restarter replays the
      // caller's value rather than a resolved default.
      color1 = color;
    }
    RestartScope endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup != null) {
      endRestartGroup.block = new BadgeCardRestarter(primaryValue, secondaryValue, highlighted, color1, n2, n3);
    }
  }

  /**
   * Card showing details of the given transfer state.
   */
  public static final void ErrorCard(TransferState state, UiComposer composer, int n2) {
    composer.startRestartGroup(1183459481);
    int dirty = (composer.changed(state) ? 4 : 2) | n2;
    // With one parameter, the mask 3 and the value 2 mean the state was reported unchanged and bit
    // 0 is clear.
    if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
      // The defaults mask 7 lets the modifier, colour and alignment fall back. Spacing is not
      // defaulted, so the column gets 0 spacing rather than 16.
      TransferCard(null, null, null, 0.0f, ComposeMutation.rememberLambda(-1260445878, new StateCardContent(state, 1), composer), composer, 27648, 7);
    } else {
      composer.skipToGroupEnd();
    }
    RestartScope endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup != null) {
      endRestartGroup.block = new IntIndexedRestarter(n2, 22, state);
    }
  }

  /**
   * QR code for the given text; a progress indicator is shown while the bitmap is generated.
   */
  public static final void QrCodeImage(int n1, UiComposer composer, String str) {
    // The text parameter comes last, but its change bits still occupy the first pair (2 or 4) of
    // the mask.
    composer.startRestartGroup(1085890973);
    int dirty = (composer.changed(str) ? 4 : 2) | n1;
    if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
      // The value 4 in the first pair means the text changed, which forces a fresh encode task
      // below.
      int textChanged = (dirty & 0xe) == 4 ? 1 : 0;
      Object rememberedValue = composer.rememberedValue();
      EmptyMarker empty = ComposerSlots.EMPTY;
      // The encode task is rebuilt on the first pass or whenever the text changes, so each text
      // has its own remembered task instance.
      if (textChanged != 0 || rememberedValue == empty) {
        rememberedValue = new QrEncodeTask(str, null, 24);
        composer.updateRememberedValue(rememberedValue);
      }
      SuspendBlock encodeTask = (SuspendBlock) rememberedValue;
      Object rememberedValue2 = composer.rememberedValue();
      // The bitmap state is created only once, starting at null. It is not reset here when the
      // text changes.
      if (rememberedValue2 == empty) {
        rememberedValue2 = StateFactory.mutableStateOf(null);
        composer.updateRememberedValue(rememberedValue2);
      }
      MutableValue bitmapState = (MutableValue) rememberedValue2;
      // A new load task is created whenever the encode task instance differs, tying the loader to
      // the current text.
      boolean taskChanged = composer.changedInstance(encodeTask);
      Object rememberedValue3 = composer.rememberedValue();
      if (taskChanged || rememberedValue3 == empty) {
        rememberedValue3 = new QrLoadTask(encodeTask, bitmapState, null, 1);
        composer.updateRememberedValue(rememberedValue3);
      }
      // The effect is keyed on the text, and the load task it runs receives the bitmap state it
      // writes into.
      Effects.launchedEffect((SuspendBlock) rememberedValue3, composer, str);
      Bitmap value = (Bitmap) bitmapState.getValue();
      EmptyUiModifier emptyModifier = EmptyUiModifier.INSTANCE;
      // While the bitmap is still null, a 180 dp box centres a progress indicator, the same size
      // as the finished image. The two branches use distinct replace-group keys.
      if (value == null) {
        composer.startReplaceGroup(84518902);
        UiModifier size = SizeModifiers.size(emptyModifier, 180.0f);
        LayoutPolicy boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.CENTER, false);
        int hashCode = Long.hashCode(composer.compoundKeyHash);
        LocalValueMap locals = composer.currentCompositionLocalMap();
        UiModifier materialized = MaterialComponents.materializeModifier(composer, size);
        NodeFactory factory = UiNodeOps.CONSTRUCTOR;
        composer.startReusableNode();
        if (composer.inserting) {
          composer.createNode(factory);
        } else {
          composer.useNode();
        }
        NodeUpdater.set(UiNodeOps.SET_MEASURE_POLICY, composer, boxPolicy);
        NodeUpdater.set(UiNodeOps.SET_LOCALS, composer, locals);
        Integer num = hashCode;
        NodeUpdater.set(UiNodeOps.SET_KEY_HASH, composer, num);
        NodeUpdater.apply(composer, UiNodeOps.NODE_INIT);
        NodeUpdater.set(UiNodeOps.SET_MODIFIER, composer, materialized);
        ProgressIndicators.circular(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63);
        // end(true) closes the box node; end(false) then closes the replace group opened for this
        // branch.
        composer.end(true);
        composer.end(false);
      } else {
        composer.startReplaceGroup(84668973);
        Bitmap bitmap = (Bitmap) bitmapState.getValue();
        Images.image(new BitmapWrapper(bitmap), Strings.stringResource(R.string.wifi_transfer_qr_description, composer), SizeModifiers.size(emptyModifier, 180.0f), null, composer,
            384, 248);
        composer.end(false);
      }
    } else {
      composer.skipToGroupEnd();
    }
    RestartScope endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup != null) {
      endRestartGroup.block = new StringIndexedRestarter(str, n1, 17);
    }
  }

  /**
   * Full-screen transfer page: collects the host state and wires its callbacks into {@link #TransferContent}.
   */
  public static final void TransferScreen(TransferScreenState hostState, ValueProducer onBack, UiComposer composer, int n2) {
    composer.startRestartGroup(1755185283);
    // hostState and onBack are compared by instance. Their pairs are 2/4 and 16/32, and the check
    // on the next line uses mask 0x13 against 18.
    int dirty = (composer.changedInstance(hostState) ? 4 : 2) | n2 | (composer.changedInstance(onBack) ? 32 : 16);
    if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
      Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
      LifecycleHost lifecycleHost = (LifecycleHost) composer.consume(LifecycleLocals.LOCAL_OWNER);
      ObservedState state = StateHelpers.collectAsState(hostState.uiState, composer);
      Object rememberedValue = composer.rememberedValue();
      EmptyMarker empty = ComposerSlots.EMPTY;
      // The runner and the coroutine scope are remembered without keys, so one instance of each
      // lives for as long as this call site stays in composition.
      if (rememberedValue == empty) {
        rememberedValue = new ExclusiveRunner();
        composer.updateRememberedValue(rememberedValue);
      }
      ExclusiveRunner exclusiveRunner = (ExclusiveRunner) rememberedValue;
      Object rememberedValue2 = composer.rememberedValue();
      if (rememberedValue2 == empty) {
        rememberedValue2 = Effects.rememberCoroutineScope(composer);
        composer.updateRememberedValue(rememberedValue2);
      }
      ActionContext actionContext = (ActionContext) rememberedValue2;
      String stringResource = Strings.stringResource(R.string.wifi_transfer_copy_success, composer);
      String stringResource2 = Strings.stringResource(R.string.wifi_transfer_share_failed, composer);
      ResultContract contract = new ResultContract(2);
      int stateBits = dirty & 0xe;
      // The callback is rebuilt when the caller reports hostState changed (bits equal to 4) or the
      // composer sees a different instance.
      int stateChanged = stateBits != 4 && !composer.changedInstance(hostState) ? 0 : 1;
      Object rememberedValue3 = composer.rememberedValue();
      if (stateChanged != 0 || rememberedValue3 == empty) {
        rememberedValue3 = new ResultCallback(28, hostState);
        composer.updateRememberedValue(rememberedValue3);
      }
      ExportLauncher launcher = StateHelpers.rememberLauncher(contract, (Callback) rememberedValue3, composer);
      // The non-short-circuit | makes every changedInstance call run on each pass, so the same
      // checks happen in the same order every time. The lifecycle callback is rebuilt when either
      // the host state or the lifecycle owner changes.
      boolean lifecycleChanged = (stateBits == 4 || composer.changedInstance(hostState)) | composer.changedInstance(lifecycleHost);
      Object rememberedValue4 = composer.rememberedValue();
      if (lifecycleChanged || rememberedValue4 == empty) {
        rememberedValue4 = new LifecycleCallback(26, lifecycleHost, hostState);
        composer.updateRememberedValue(rememberedValue4);
      }
      Callback lifecycleCallback = (Callback) rememberedValue4;
      // Shifting by 3 moves onBack's pair (16/32) into TransferContent's third slot (128/256). For
      // example, a changed onBack gives 32 << 3 = 256.
      int shifted = dirty << 3;
      Effects.lifecycleEffect(lifecycleHost, hostState, lifecycleCallback, composer);
      // The current UI state is read after the lifecycle effect has been registered and is passed
      // on as a plain value.
      TransferContentState transferContentState = (TransferContentState) state.getValue();
      // The launch callback captures the context, the result launcher and the host state, so it is
      // rebuilt when any of the three changes.
      boolean launchChanged = composer.changedInstance(context) | composer.changedInstance(launcher) | (stateBits == 4 || composer.changedInstance(hostState));
      Object rememberedValue5 = composer.rememberedValue();
      if (launchChanged || rememberedValue5 == empty) {
        rememberedValue5 = new LaunchCallback(context, launcher, hostState, 3);
        composer.updateRememberedValue(rememberedValue5);
      }
      ValueProducer onLaunch = (ValueProducer) rememberedValue5;
      int stateChanged2 = stateBits != 4 && !composer.changedInstance(hostState) ? 0 : 1;
      Object rememberedValue6 = composer.rememberedValue();
      if (stateChanged2 != 0 || rememberedValue6 == empty) {
        rememberedValue6 = new StateActionCallback(3, hostState);
        composer.updateRememberedValue(rememberedValue6);
      }
      ValueProducer onStateAction = (ValueProducer) rememberedValue6;
      boolean contextChanged = composer.changedInstance(context);
      Object rememberedValue7 = composer.rememberedValue();
      if (contextChanged || rememberedValue7 == empty) {
        rememberedValue7 = new ContextCallback(context, 13);
        composer.updateRememberedValue(rememberedValue7);
      }
      ValueProducer onContextAction = (ValueProducer) rememberedValue7;
      // The copy callback's keys include the success message, so a locale change that alters the
      // string rebuilds it. The runner needs no key because it is remembered once.
      boolean copyChanged = composer.changedInstance(context) | composer.changedInstance(actionContext) | composer.changed(stringResource);
      Object rememberedValue8 = composer.rememberedValue();
      if (copyChanged || rememberedValue8 == empty) {
        rememberedValue8 = new LinkActionCallback(context, actionContext, exclusiveRunner, stringResource);
        composer.updateRememberedValue(rememberedValue8);
      }
      Callback onCopy = (Callback) rememberedValue8;
      boolean shareChanged = composer.changedInstance(context) | composer.changedInstance(actionContext) | composer.changed(stringResource2);
      Object rememberedValue9 = composer.rememberedValue();
      if (shareChanged || rememberedValue9 == empty) {
        // The share callback uses the same class as copy, but with the first two arguments swapped
        // and the share-failure message.
        rememberedValue9 = new LinkActionCallback(actionContext, context, exclusiveRunner, stringResource2);
        composer.updateRememberedValue(rememberedValue9);
      }
      // Only onBack's shifted bits (mask 0x380) are forwarded. 0x30 fills the runner's slot so
      // TransferContent does not re-compare it, and the null modifier is not read by
      // TransferContent's body.
      TransferContent(transferContentState, exclusiveRunner, onBack, onLaunch, onStateAction, onContextAction, onCopy, (Callback) rememberedValue9, null, composer, shifted & 0x380 | 0x30);
    } else {
      composer.skipToGroupEnd();
    }
    RestartScope endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup != null) {
      endRestartGroup.block = new ScreenRestarter(hostState, onBack, n2, 12);
    }
  }

  /**
   * Full-screen transfer page body: scaffold with the transfer content, a back handler while the
   * transfer is busy or serving, and a confirmation dialog driven by a saveable flag.
   */
  public static final void TransferContent(TransferContentState transferContentState, ExclusiveRunner exclusiveRunner, ValueProducer onBack, ValueProducer onLaunch, ValueProducer onStateAction, ValueProducer onContextAction, Callback onCopy, Callback onShare, UiModifier modifier, UiComposer composer, int n1) {
    composer.startRestartGroup(-1119838926);
    int dirty;
    if ((n1 & 6) == 0) {
      // Bit 8 of n1 selects an instance comparison for the content state; otherwise equality
      // through changed is used. TransferScreen never sets that bit.
      dirty = (((n1 & 8) == 0 ? composer.changed(transferContentState) : composer.changedInstance(transferContentState)) ? 4 : 2) | n1;
    } else {
      dirty = n1;
    }
    if ((n1 & 0x30) == 0) {
      dirty |= composer.changed(exclusiveRunner) ? 32 : 16;
    }
    if ((n1 & 0x180) == 0) {
      dirty |= composer.changedInstance(onBack) ? 256 : 128;
    }
    if ((n1 & 0xc00) == 0) {
      dirty |= composer.changedInstance(onLaunch) ? 2048 : 1024;
    }
    if ((n1 & 0x6000) == 0) {
      dirty |= composer.changedInstance(onStateAction) ? 16384 : 8192;
    }
    if ((0x30000 & n1) == 0) {
      dirty |= composer.changedInstance(onContextAction) ? 131072 : 65536;
    }
    if ((0x180000 & n1) == 0) {
      dirty |= composer.changedInstance(onCopy) ? 1048576 : 524288;
    }
    // The onShare pair is 0x400000/0x800000. 0x6000000 fills the ninth slot for the modifier, so
    // the modifier never triggers execution.
    int dirty2 = ((0xc00000 & n1) == 0 ? dirty | (composer.changedInstance(onShare) ? 8388608 : 4194304) : dirty) | 0x6000000;
    UiModifier modifier1;
    // The mask keeps bit 0 and the low bit of all nine slots. 38347922 (0x2492492) is the
    // all-unchanged pattern, including the 0x2000000 bit contributed by the modifier fill.
    if (composer.shouldExecute(dirty2 & 1, (0x2492493 & dirty2) != 38347922)) {
      TransferState state = transferContentState.state;
      Object[] inputs = new Object[0];
      Object rememberedValue = composer.rememberedValue();
      EmptyMarker empty = ComposerSlots.EMPTY;
      if (rememberedValue == empty) {
        rememberedValue = new StateSeed(28);
        composer.updateRememberedValue(rememberedValue);
      }
      // The dialog flag comes from a saveable state with no inputs, so it is initialised once by
      // the remembered seed and never re-keyed.
      MutableValue dialogState = (MutableValue) Saveables.rememberSaveable(inputs, (ValueProducer) rememberedValue, composer, 48);
      // Back handling is intercepted while the transfer is serving or active; otherwise the system
      // back behaves normally.
      boolean z = state.isServing() || state.isActive();
      // (dirty2 & 0x380) == 256 means the caller reported onBack changed. The top-bar back action
      // is rebuilt for that, for a change in the busy flag, or for a different dialog state.
      boolean backChanged = (dirty2 & 0x380) == 256 | (composer.changed(z) | composer.changed(dialogState));
      Object rememberedValue2 = composer.rememberedValue();
      if (backChanged || rememberedValue2 == empty) {
        rememberedValue2 = new StateCallback(z, onBack, dialogState, 1);
        composer.updateRememberedValue(rememberedValue2);
      }
      ValueProducer backAction = (ValueProducer) rememberedValue2;
      boolean dialogChanged = composer.changed(dialogState);
      Object rememberedValue3 = composer.rememberedValue();
      if (dialogChanged || rememberedValue3 == empty) {
        rememberedValue3 = new DialogStateCallback(11, dialogState);
        composer.updateRememberedValue(rememberedValue3);
      }
      // The handler is enabled only while busy or serving; pressing back then runs the
      // dialog-state callback instead of leaving directly.
      BackButtonHandler.handle(z, (ValueProducer) rememberedValue3, composer, 0, 0);
      UiModifier screenModifier = TestTags.testTag(SizeModifiers.FILL_MAX_SIZE, "screen_wifi_transfer");
      ContentInsets insets = new ContentInsets(0);
      long background = ((ThemeValues) composer.consume(ThemeLocals.LOCAL_COLORS)).background;
      // The scaffold fills the screen with the theme background and zero content insets. The
      // snackbar slot receives the same runner given to the copy and share callbacks.
      Scaffolds.scaffold(screenModifier, ComposeMutation.rememberLambda(-279720458, new ScaffoldContent(18, backAction), composer), null, ComposeMutation.rememberLambda(-2042546184, new SnackbarSlot(exclusiveRunner, 6), composer), null, 0, background,
          0L, insets, ComposeMutation.rememberLambda(-1566516799, new ScaffoldBody(state, onStateAction, onCopy, onShare, transferContentState, onLaunch, onContextAction), composer), composer, 805309488, 180);
      // The flag is unboxed directly from the saveable state, so it must hold a Boolean. When it
      // is true, the alert dialog is composed inside its own replace group.
      if ((Boolean) dialogState.getValue()) {
        composer.startReplaceGroup(-2106838515);
        boolean dismissChanged = composer.changed(dialogState);
        Object rememberedValue4 = composer.rememberedValue();
        if (dismissChanged || rememberedValue4 == empty) {
          rememberedValue4 = new DialogStateCallback(12, dialogState);
          composer.updateRememberedValue(rememberedValue4);
        }
        // The confirm slot receives onBack together with the dialog state, and the dismiss slot
        // receives only the dialog state.
        MaterialComponents.alertDialog((ValueProducer) rememberedValue4, ComposeMutation.rememberLambda(1412860101, new RowContent(3, onBack, dialogState), composer), null, ComposeMutation.rememberLambda(-1079971325, new ButtonContentLambda(16, dialogState), composer),
            DialogSlots.ICON, DialogSlots.TITLE, null, 0L, 0L, 0L, 0L, null, composer, 1772592, 0, 16276);
        composer.end(false);
      } else {
        composer.startReplaceGroup(-2106128336);
        composer.end(false);
      }
      // After an executed pass the restarter receives the empty modifier; after a skipped pass it
      // receives whatever modifier was passed in.
      modifier1 = EmptyUiModifier.INSTANCE;
    } else {
      composer.skipToGroupEnd();
      modifier1 = modifier;
    }
    RestartScope endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup != null) {
      endRestartGroup.block = new TransferContentRestarter(transferContentState, exclusiveRunner, onBack, onLaunch, onStateAction, onContextAction, onCopy, onShare, modifier1, n1);
    }
  }
}
