/*
 * Builds the content for several screens from one three-argument callback: audio and system-access
 * settings, library, merge picker, quick-tools sheet, trash menu and action bar, preset button,
 * and transfer panel. One branch is not UI at all and releases a channel element. The int fixed at
 * construction picks the branch. Each instance holds three captured objects, and invoke casts them
 * and its arguments to whatever that branch expects, so the kind and the capture order must agree
 * with the branch. Most branches fold their incoming flags, then either emit content or skip the
 * group, and cache callbacks in the composer's remembered slots keyed on their inputs. Branch 6
 * creates another instance with kind 7 as its sheet body.
 */
package unnamed;

import com.garlerix.screen.record.R;

import java.io.File;
import java.util.Iterator;
import java.util.List;

// Several composable lambda bodies share this class; kind selects which body runs.
public final class ComposeLambdaBlock implements ComposeContentFunction {
   /**
    * First captured object; its type depends on kind and is only recovered by the cast at the top
    * of each branch, so a wrong object fails there with a ClassCastException.
    */
   public final Object captured1;
   /**
    * Second captured object. For kind 11 it holds the dialog-visibility value, not the menu value,
    * because of how the dedicated constructor assigns them.
    */
   public final Object captured2;
   /**
    * Third captured object. For kind 11 it holds the menu-expanded value, which is what case 11
    * reads back from it.
    */
   public final Object captured3;
   /**
    * Branch selector read once per invoke. Values 0 to 13 have their own case, and any other value
    * runs the default transfer-panel branch.
    */
   public final int kind;

   /**
    * Dedicated constructor for the trash "more" menu branch (kind 11). It stores menuExpanded in
    * captured3 and dialogVisible in captured2, the reverse of their parameter order, and case 11
    * unpacks them with that same crossing.
    */
   public ComposeLambdaBlock(ScanItems items, MutableValue menuExpanded, MutableValue dialogVisible) {
      kind = 11;
      this.captured1 = items;
      this.captured3 = menuExpanded;
      this.captured2 = dialogVisible;
   }

   /**
    * General constructor. The caller must pass objects in the order the chosen branch casts them;
    * case 6, for example, builds kind 7 from (tools, onToolClick, onClose).
    */
   public ComposeLambdaBlock(Object captured1, Object captured2, Object captured3, int kind) {
      this.kind = kind;
      this.captured1 = captured1;
      this.captured2 = captured2;
      this.captured3 = captured3;
   }

   /**
    * Interprets the three arguments differently per branch. For composable branches they are
    * (content scope, composer, Integer flags). For case 2 they are (Throwable, unused, execution
    * context). Every branch returns the same unit value.
    */
   @Override
   public final Object invoke(Object scope, Object composerObj, Object flagsObj) {
      // Fields and shared constants are copied into locals once, so each branch below reads plain
      // locals.
      int kind = this.kind;
      // The value 4 is OR-ed into the flags when the scope argument reports a change; case 10
      // writes the literal 4 instead.
      int readOnlyFlag = 4;
      // Dimens.INSTANCE acts as the empty starting modifier in the chains below, such as
      // widthIn(dimens, ...) or testTag(dimens, ...).
      Dimens dimens = Dimens.INSTANCE;
      int sameFlag = 2;
      // A remembered slot equal to this sentinel has never been filled, so each cache block below
      // builds its value when the slot holds the sentinel or when one of its keys changed.
      CacheSentinel sentinel = ComposeDefaults.EMPTY;
      // Starts false on every invoke. Branches 3, 4, 5, 8 and 10 use it as a plain false, and case
      // 13 may set it to true for its own button, so nothing carries over between calls.
      boolean flag = false;
      UnitResult unitResult = UnitResult.INSTANCE;
      Object captured3 = this.captured3;
      Object captured2 = this.captured2;
      Object captured1 = this.captured1;
      // Each case is self-contained and returns on its own, so there is no fall-through between
      // branches.
      switch (kind) {
         case 0:
            {
               SettingsSnapshot snapshot = (SettingsSnapshot) captured1;
               AudioSettingsActions actions = (AudioSettingsActions) captured2;
               MutableValue state = (MutableValue) captured3;
               ContentPadding padding = (ContentPadding) scope;
               UiComposer composer = (UiComposer) composerObj;
               int flags = (Integer) flagsObj;
               // getClass() dereferences the scope so a null padding fails here with a
               // NullPointerException before any composer work.
               padding.getClass();
               // Bits 1 and 2 (mask 6) still zero mean the caller did not state whether padding
               // changed. The composer is then asked, and 2 or 4 is OR-ed in. Example: flags 0
               // with unchanged padding becomes 2; with changed padding it becomes 4.
               if ((flags & 6) == 0) {
                  flags |= !composer.changed(padding) ? 2 : readOnlyFlag;
               }
               // Passes the low bit plus whether the masked bits 0x13 differ from 18. Example:
               // flags 2 gives 2 & 0x13 = 2, which is not 18, so true. Flags 18 gives exactly 18,
               // so false, and when shouldExecute then returns false the group is skipped.
               if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                  // The full-size modifier gets the scaffold padding through Paddings.padding and
                  // then through UiKit.withPadding, in that order, before it is materialized for
                  // the box node.
                  UiModifier modifier = UiKit.withPadding(Paddings.padding(SizeModifiers.FILL_MAX_SIZE, padding), padding);
                  LayoutPolicy policy = BoxLayouts.measurePolicy(Alignments.TOP_START, false);
                  // Folds the 64-bit compound key into an int by XOR-ing its halves. Example:
                  // 0x1_0000_0002 gives 1 ^ 2 = 3. The result is written to the node through
                  // SET_KEY_HASH below.
                  int keyHash = Long.hashCode(composer.compoundKeyHash);
                  LocalValues locals = composer.currentLocals();
                  UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
                  UiNode.COMPANION.getClass();
                  NodeFactory factory = Keys.CONSTRUCTOR;
                  // Opens a reusable node. When the composer is inserting, a fresh node is built
                  // from the factory; otherwise the existing node is reused. The matching
                  // composer.end(true) closes it after the children are emitted.
                  composer.startReusableNode();
                  if (composer.inserting) {
                     composer.createNode(factory);
                  } else {
                     composer.useNode();
                  }
                  // Policy, locals, key hash and modifier are pushed onto the node right after it
                  // is opened and before any child content, so the children are laid out under
                  // this box's policy.
                  CommonUtils.set(Keys.SET_MEASURE_POLICY, composer, policy);
                  CommonUtils.set(Keys.SET_LOCALS, composer, locals);
                  Integer keyHashValue = keyHash;
                  CommonUtils.set(Keys.SET_KEY_HASH, composer, keyHashValue);
                  // Runs the key-hash update step immediately after SET_KEY_HASH; the same
                  // set-then-apply pair appears in every node this class builds.
                  CommonUtils.applyUpdate(composer, Keys.APPLY_KEY_HASH);
                  CommonUtils.set(Keys.SET_MODIFIER, composer, materialized);
                  AudioSourceType audioSource = snapshot.audioSource;
                  Callback onAudioSourceChange = actions.onAudioSourceChange;
                  AudioRates audioRates = snapshot.audioRates;
                  Callback onAudioRatesChange = actions.onAudioRatesChange;
                  // The remembered StateLambda is keyed only on the state holder, so a new one is
                  // created when state changes identity or the slot is still empty.
                  boolean changed = composer.changed(state);
                  Object value = composer.rememberedValue();
                  if (changed || value == sentinel) {
                     value = new StateLambda(2, state);
                     composer.updateRememberedValue(value);
                  }
                  ValueProducer stateAction = (ValueProducer) value;
                  BoxAlignment center = Alignments.CENTER;
                  // Centers the settings column in the box, caps its width at 840 with
                  // fillMaxWidth(1.0) under that cap, and makes it scroll vertically with a scroll
                  // state remembered by this composer.
                  UiModifier contentModifier = ScrollModifiers.verticalScroll(
                        SizeModifiers.fillMaxWidth(SizeModifiers.widthIn(BoxScopeImpl.INSTANCE.align(dimens, center), 840.0F, 1), 1.0F),
                        ScrollModifiers.rememberScrollState(composer), true);
                  List presets = AudioRates.PRESETS;
                  // Audio source and rates come from the snapshot, while their change callbacks
                  // come from the actions object, so a value and its handler may come from
                  // different captures.
                  AudioSettingsKt.render(audioSource, onAudioSourceChange, audioRates, onAudioRatesChange, stateAction, contentModifier, composer, 0);
                  // Closes the box node opened by startReusableNode above.
                  composer.end(true);
               } else {
                  // Taken when shouldExecute returns false; the composer skips to the end of this
                  // group and nothing under it is emitted again.
                  composer.skipToGroupEnd();
               }
               return unitResult;
            }
         case 1:
            {
               SettingsEnvironment environment = (SettingsEnvironment) captured1;
               SystemAccessSettingsActions actions = (SystemAccessSettingsActions) captured2;
               SettingsState settings = (SettingsState) captured3;
               ContentPadding padding = (ContentPadding) scope;
               UiComposer composer = (UiComposer) composerObj;
               int flags = (Integer) flagsObj;
               // Same null check and flag folding as case 0, with padding as the tracked scope.
               padding.getClass();
               if ((flags & 6) == 0) {
                  flags |= !composer.changed(padding) ? 2 : readOnlyFlag;
               }
               if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                  FillModifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
                  UiModifier modifier = UiKit.withPadding(fillMaxSize, padding);
                  // Unlike case 0, this box centers its content and applies the padding only once,
                  // through withPadding on the full-size modifier.
                  LayoutPolicy policy = BoxLayouts.measurePolicy(Alignments.CENTER, false);
                  int keyHash = Long.hashCode(composer.compoundKeyHash);
                  LocalValues locals = composer.currentLocals();
                  UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
                  UiNode.COMPANION.getClass();
                  NodeFactory factory = Keys.CONSTRUCTOR;
                  composer.startReusableNode();
                  if (composer.inserting) {
                     composer.createNode(factory);
                  } else {
                     composer.useNode();
                  }
                  CommonUtils.set(Keys.SET_MEASURE_POLICY, composer, policy);
                  CommonUtils.set(Keys.SET_LOCALS, composer, locals);
                  Integer keyHashValue = keyHash;
                  CommonUtils.set(Keys.SET_KEY_HASH, composer, keyHashValue);
                  CommonUtils.applyUpdate(composer, Keys.APPLY_KEY_HASH);
                  CommonUtils.set(Keys.SET_MODIFIER, composer, materialized);
                  // The list width is capped at 840 and then filled to the maximum size, with
                  // dimens as the start of the chain.
                  UiModifier listModifier = SizeModifiers.widthIn(dimens, 840.0F, 1).then(fillMaxSize);
                  // Uses the non-short-circuit | so all three change checks run on every pass,
                  // even when an earlier one is already true.
                  boolean changed = composer.changedInstance(environment) | composer.changed(actions) | composer.changedInstance(settings);
                  Object value = composer.rememberedValue();
                  if (changed || value == sentinel) {
                     // The item builder handed to lazyColumn captures the environment, actions and
                     // settings, and is rebuilt when any of the three changes.
                     value = new ActionLambda(environment, actions, settings, 28);
                     composer.updateRememberedValue(value);
                  }
                  // flags << 6 & 0x380 moves the padding-change bits from positions 1 to 3 into
                  // positions 7 to 9 of the argument. Example: flags 4 becomes 0x100. Padding is
                  // also passed straight to the list as its content padding.
                  LibraryFunctions.lazyColumn(listModifier, null, padding, null, null, null, false, null, (Callback) value, composer, flags << 6 & 0x380, 506);
                  composer.end(true);
               } else {
                  composer.skipToGroupEnd();
               }
               return unitResult;
            }
         case 2:
            {
               // The first capture is the pending element itself and is not cast, since any value
               // can be carried through a channel.
               ChannelCore channel = (ChannelCore) captured2;
               JobHolder jobHolder = (JobHolder) captured3;
               // Here the scope argument is a Throwable and the third argument is a context, and
               // neither is read; composerObj is ignored entirely.
               Throwable error = (Throwable) scope;
               ExecutionContext context = (ExecutionContext) flagsObj;
               // The undelivered-element callback runs only when an element is actually present;
               // the NO_ELEMENT marker means nothing was taken, so nothing needs to be handed
               // back.
               if (captured1 != ChannelMarkers.NO_ELEMENT) {
                  // The callback receives the element along with the job holder's context, not the
                  // context passed into invoke.
                  LibraryFunctions.callUndeliveredElement(channel.onUndelivered, captured1, jobHolder.context);
               }
               return unitResult;
            }
         case 3:
            {
               InteractionTracker interactions = (InteractionTracker) captured1;
               EncodeMode encodeMode = (EncodeMode) captured2;
               Callback callback = (Callback) captured3;
               ConstraintsScope constraintsScope = (ConstraintsScope) scope;
               UiComposer composer = (UiComposer) composerObj;
               int flags = (Integer) flagsObj;
               // The constraints scope is null-checked and its change folded into flags the same
               // way padding is in case 0.
               constraintsScope.getClass();
               if ((flags & 6) == 0) {
                  flags |= !composer.changed(constraintsScope) ? 2 : readOnlyFlag;
               }
               if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18 ? true : flag)) {
                  // Fixed width of 280, with height allowed to range from 0 up to the maximum
                  // height reported by the constraints scope.
                  UiModifier sized = SizeModifiers.heightIn(SizeModifiers.width(dimens, 280.0F), 0.0F, constraintsScope.maxHeight(), 1);
                  CornerShape shape = Shapes.DEFAULT_SHAPE;
                  UiModifier clipped = ClipModifiers.clip(sized, shape);
                  // No keys are checked, so this SimpleLambda is created once and kept for as long
                  // as the slot lives.
                  Object value = composer.rememberedValue();
                  if (value == sentinel) {
                     value = new SimpleLambda(15);
                     composer.updateRememberedValue(value);
                  }
                  // The clickable modifier is applied to the already-clipped modifier, so the
                  // click area follows the same shape as the surface. The surface body is a
                  // remembered lambda over the encode mode and callback.
                  SurfaceBox.surface(ComposeParts.clickable(clipped, interactions, null, false, null, (ValueProducer) value, 28), shape, Colors.DEFAULT, 0L, 0.0F, 0.0F, null,
                        ComposableLambdas.remember(122583362, new PairLambda(13, encodeMode, callback), composer), composer, 12583344, 120);
               } else {
                  composer.skipToGroupEnd();
               }
               return unitResult;
            }
         case 4:
            {
               LibraryViewModel viewModel = (LibraryViewModel) captured1;
               ListenerHolder listener = (ListenerHolder) captured2;
               ValueProducer onBack = (ValueProducer) captured3;
               ScopeHolder scopeHolder = (ScopeHolder) scope;
               UiComposer composer = (UiComposer) composerObj;
               int flags = (Integer) flagsObj;
               // Only the null check runs for this scope; its change is not folded in, which is
               // why the skip test below uses mask 0x11 and compares with 16.
               scopeHolder.getClass();
               // Example: flags 16 gives 16 & 0x11 = 16, so false is passed; flags 0 passes true.
               if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16 ? true : flag)) {
                  // The view model's UI state flow is collected into an observed state, and scan,
                  // selection and loading are each read through getValue.
                  ObservedState uiState = FlowStates.collect(viewModel.uiState, composer);
                  ScanResult scan = ((LibraryUiState) uiState.getValue()).scan;
                  ActionHandler selection = ((LibraryUiState) uiState.getValue()).selection;
                  boolean loading = ((LibraryUiState) uiState.getValue()).loading;
                  FlowCollectorAdapter events = viewModel.events;
                  // Six cached callbacks follow, each read from the remembered slot in a fixed
                  // sequence. The listener action is keyed on the listener, four view-model method
                  // references are keyed on the view model, and the export handler is keyed on
                  // both the view model and onBack.
                  boolean listenerChanged = composer.changedInstance(listener);
                  Object value = composer.rememberedValue();
                  if (listenerChanged || value == sentinel) {
                     value = new ActionFactory(listener, 3);
                     composer.updateRememberedValue(value);
                  }
                  ValueProducer listenerAction = (ValueProducer) value;
                  boolean refreshChanged = composer.changedInstance(viewModel);
                  Object refreshValue = composer.rememberedValue();
                  if (refreshChanged || refreshValue == sentinel) {
                     refreshValue = new DispatchTask(0, viewModel, LibraryViewModel.class, "refresh", "refresh()V", 0, 28);
                     composer.updateRememberedValue(refreshValue);
                  }
                  ValueProducer refresh = (ValueProducer) (TaskBase) refreshValue;
                  boolean exportChanged = composer.changedInstance(viewModel);
                  Object exportValue = composer.rememberedValue();
                  if (exportChanged || exportValue == sentinel) {
                     // The reference names exportVideosToGallery, which takes a List, so the
                     // result is cast to Callback.
                     ViewModelMethodRef exportRef = new ViewModelMethodRef(1, viewModel, LibraryViewModel.class, "exportVideosToGallery",
                           "exportVideosToGallery(Ljava/util/List;)V", 0, 9);
                     composer.updateRememberedValue(exportRef);
                     exportValue = exportRef;
                  }
                  Callback exportVideos = (Callback) (TaskBase) exportValue;
                  boolean trashChanged = composer.changedInstance(viewModel);
                  Object trashValue = composer.rememberedValue();
                  if (trashChanged || trashValue == sentinel) {
                     // Same pattern as export, targeting moveVideosToTrash with a List argument.
                     ViewModelMethodRef trashRef = new ViewModelMethodRef(1, viewModel, LibraryViewModel.class, "moveVideosToTrash",
                           "moveVideosToTrash(Ljava/util/List;)V", 0, 10);
                     composer.updateRememberedValue(trashRef);
                     trashValue = trashRef;
                  }
                  Callback moveToTrash = (Callback) (TaskBase) trashValue;
                  // Again uses | so the onBack change check runs even when the view model is
                  // unchanged.
                  boolean handlerChanged = composer.changedInstance(viewModel) | composer.changed(onBack);
                  Object handlerValue = composer.rememberedValue();
                  if (handlerChanged || handlerValue == sentinel) {
                     handlerValue = new GalleryExportHandler(viewModel, onBack, 1);
                     composer.updateRememberedValue(handlerValue);
                  }
                  Callback handler = (Callback) handlerValue;
                  boolean thumbnailChanged = composer.changedInstance(viewModel);
                  Object thumbnailValue = composer.rememberedValue();
                  if (thumbnailChanged || thumbnailValue == sentinel) {
                     ViewModelMethodRef thumbnailRef = new ViewModelMethodRef(1, viewModel, LibraryViewModel.class, "requestThumbnail",
                           "requestThumbnail(Ljava/lang/String;)V", 0, 11);
                     composer.updateRememberedValue(thumbnailRef);
                     thumbnailValue = thumbnailRef;
                  }
                  // Every cached callback goes to libraryContent together with the raw events flow
                  // adapter, which is passed through without being collected here.
                  VideoManageScreens.libraryContent(scan, selection, loading, events, listenerAction, refresh, exportVideos, moveToTrash, handler,
                        (Callback) (TaskBase) thumbnailValue, null, composer, 0);
               } else {
                  composer.skipToGroupEnd();
               }
               return unitResult;
            }
         case 5:
            {
               LibraryViewModel viewModel = (LibraryViewModel) captured1;
               FetchHolder fetch = (FetchHolder) captured2;
               ListenerHolder listener = (ListenerHolder) captured3;
               VideoMergeDestination destination = (VideoMergeDestination) scope;
               UiComposer composer = (UiComposer) composerObj;
               int flags = (Integer) flagsObj;
               // A null destination fails here before any state is collected.
               destination.getClass();
               if ((flags & 6) == 0) {
                  // When bit 8 is set the destination is compared by instance; otherwise it is
                  // compared with composer.changed. Either result sets 4 or 2 as in case 0.
                  flags |= !((flags & 8) == 0 ? composer.changed(destination) : composer.changedInstance(destination)) ? 2 : readOnlyFlag;
               }
               if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18 ? true : flag)) {
                  // Both the library UI state and the fetch holder's merge state are collected on
                  // every composition that runs.
                  ObservedState uiState = FlowStates.collect(viewModel.uiState, composer);
                  ObservedState mergeState = FlowStates.collect(fetch.mergeState, composer);
                  List selected = destination.items;
                  ScanResult scan = ((LibraryUiState) uiState.getValue()).scan;
                  ScanItems scanItems;
                  // Only a ScanItems result supplies items; any other scan result, or a null item
                  // list, ends up as the empty list below, so mergePicker never receives null for
                  // its list.
                  if (scan instanceof ScanItems) {
                     scanItems = (ScanItems) scan;
                  } else {
                     scanItems = null;
                  }
                  List scannedItems;
                  if (scanItems != null) {
                     scannedItems = scanItems.items;
                  } else {
                     scannedItems = null;
                  }
                  // Example: a scan that is not ScanItems makes scanItems null, then scannedItems
                  // null, so list becomes EmptyListHolder.INSTANCE.
                  List list = scannedItems == null ? EmptyListHolder.INSTANCE : scannedItems;
                  ActionHandler selection = ((LibraryUiState) uiState.getValue()).selection;
                  MergeState mergeValue = (MergeState) mergeState.getValue();
                  boolean thumbnailChanged = composer.changedInstance(viewModel);
                  Object value = composer.rememberedValue();
                  if (thumbnailChanged || value == sentinel) {
                     ViewModelMethodRef thumbnailRef = new ViewModelMethodRef(1, viewModel, LibraryViewModel.class, "requestThumbnail",
                           "requestThumbnail(Ljava/lang/String;)V", 0, 26);
                     composer.updateRememberedValue(thumbnailRef);
                     value = thumbnailRef;
                  }
                  Callback requestThumbnail = (Callback) (TaskBase) value;
                  // The dispatch lambda captures both the fetch holder and the listener and is
                  // rebuilt when either instance changes.
                  boolean dispatchChanged = composer.changedInstance(fetch) | composer.changedInstance(listener);
                  Object dispatchValue = composer.rememberedValue();
                  if (dispatchChanged || dispatchValue == sentinel) {
                     dispatchValue = new DispatchLambda(29, fetch, listener);
                     composer.updateRememberedValue(dispatchValue);
                  }
                  Callback dispatch = (Callback) dispatchValue;
                  boolean listenerChanged = composer.changedInstance(listener);
                  Object listenerValue = composer.rememberedValue();
                  if (listenerChanged || listenerValue == sentinel) {
                     listenerValue = new ActionFactory(listener, 6);
                     composer.updateRememberedValue(listenerValue);
                  }
                  // The destination's own items are the selected entries, and list is the full
                  // scanned set the picker shows them against.
                  ComposeParts.mergePicker(selected, list, selection, mergeValue, requestThumbnail, dispatch, (ValueProducer) listenerValue, null, composer, 0);
               } else {
                  composer.skipToGroupEnd();
               }
               return unitResult;
            }
         case 6:
            {
               ValueProducer onDismiss = (ValueProducer) captured1;
               ItemHolder tools = (ItemHolder) captured2;
               ValueProducer onClose = (ValueProducer) captured3;
               Callback onToolClick = (Callback) scope;
               UiComposer composer = (UiComposer) composerObj;
               int flags = (Integer) flagsObj;
               // The scope here is the tool-click callback, and it is compared by instance when
               // folded into flags.
               onToolClick.getClass();
               if ((flags & 6) == 0) {
                  flags |= !composer.changedInstance(onToolClick) ? 2 : readOnlyFlag;
               }
               if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18 ? true : flag)) {
                  // The sheet body is a new ComposeLambdaBlock of kind 7 holding tools, the click
                  // callback and onClose, in the order case 7 casts them.
                  SheetComponents.bottomSheet(onDismiss, ComposeModifiers.testTag(dimens, "notification_quick_tools_sheet"),
                        ComposableLambdas.remember(651243933, new ComposeLambdaBlock(tools, onToolClick, onClose, 7), composer), composer, 432, 0);
               } else {
                  composer.skipToGroupEnd();
               }
               return unitResult;
            }
         case 7:
            {
               ItemHolder tools = (ItemHolder) captured1;
               Callback onToolClick = (Callback) captured2;
               ValueProducer onClose = (ValueProducer) captured3;
               ColumnContentScope column = (ColumnContentScope) scope;
               UiComposer composer = (UiComposer) composerObj;
               int flags = (Integer) flagsObj;
               column.getClass();
               // Case 7 ignores the column scope for change tracking and uses the 0x11/16 skip
               // test.
               if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                  // The outer column fills the width and scrolls vertically, so tall tool grids
                  // stay reachable inside the sheet.
                  UiModifier modifier = ScrollModifiers.verticalScroll(SizeModifiers.fillMaxWidth(dimens, 1.0F), ScrollModifiers.rememberScrollState(composer), true);
                  VerticalArrangement arrangement = UiKit.ARRANGE_TOP;
                  HorizontalAlign alignment = Alignments.START;
                  ColumnPolicy policy = ColumnLayouts.measurePolicy(arrangement, alignment, composer, 0);
                  int keyHash = Long.hashCode(composer.compoundKeyHash);
                  LocalValues locals = composer.currentLocals();
                  UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
                  UiNode.COMPANION.getClass();
                  NodeFactory factory = Keys.CONSTRUCTOR;
                  composer.startReusableNode();
                  if (composer.inserting) {
                     composer.createNode(factory);
                  } else {
                     composer.useNode();
                  }
                  // The node setters are kept in locals because the inner column below reuses the
                  // same four setters and the factory.
                  NodeSetter setPolicy = Keys.SET_MEASURE_POLICY;
                  CommonUtils.set(setPolicy, composer, policy);
                  NodeSetter setLocals = Keys.SET_LOCALS;
                  CommonUtils.set(setLocals, composer, locals);
                  Integer keyHashValue = keyHash;
                  NodeSetter setKeyHash = Keys.SET_KEY_HASH;
                  CommonUtils.set(setKeyHash, composer, keyHashValue);
                  NodeUpdate applyKeyHash = Keys.APPLY_KEY_HASH;
                  CommonUtils.applyUpdate(composer, applyKeyHash);
                  NodeSetter setModifier = Keys.SET_MODIFIER;
                  CommonUtils.set(setModifier, composer, materialized);
                  SheetComponents.sheetTitle(Strings.resource(R.string.notification_quick_tools_title, composer), null, 0.0F, null, composer, 0, 14);
                  // Inner column: full width, horizontal padding of 16, and 8 of bottom padding
                  // applied by paddingEach.
                  UiModifier innerModifier = Paddings.paddingEach(Paddings.paddingSymmetric(SizeModifiers.fillMaxWidth(dimens, 1.0F), 16.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 8.0F, 7);
                  ColumnPolicy innerPolicy = ColumnLayouts.measurePolicy(arrangement, alignment, composer, 0);
                  int innerKeyHash = Long.hashCode(composer.compoundKeyHash);
                  LocalValues innerLocals = composer.currentLocals();
                  UiModifier innerMaterialized = ModifierMaterializer.materialize(composer, innerModifier);
                  // A second node is opened inside the first, so the two end(true) calls at the
                  // bottom close the inner column first and then the outer one.
                  composer.startReusableNode();
                  if (composer.inserting) {
                     composer.createNode(factory);
                  } else {
                     composer.useNode();
                  }
                  CommonUtils.set(setPolicy, composer, innerPolicy);
                  CommonUtils.set(setLocals, composer, innerLocals);
                  // Does in one call what the outer node does with a separate set and applyUpdate
                  // for the key hash.
                  TextHelpers.updateKeyHash(innerKeyHash, composer, setKeyHash, composer, applyKeyHash);
                  CommonUtils.set(setModifier, composer, innerMaterialized);
                  Paddings.quickToolGrid(tools, onToolClick, null, composer, 8, 4);
                  // The close button sits after the inner column inside the same inner node, with
                  // 8 of top padding and full width.
                  UiKit.textButton(onClose, Paddings.paddingEach(SizeModifiers.fillMaxWidth(dimens, 1.0F), 0.0F, 8.0F, 0.0F, 0.0F, 13), false, null, null, null,
                        SheetComponents.CLOSE_BUTTON_CONTENT, composer, 805306416, 508);
                  composer.end(true);
                  // Closes the outer scrolling column; removing either end call would leave a node
                  // open.
                  composer.end(true);
               } else {
                  composer.skipToGroupEnd();
               }
               return unitResult;
            }
         case 8:
            {
               SettingsSnapshot snapshot = (SettingsSnapshot) captured1;
               SettingsState settings = (SettingsState) captured2;
               SettingsHandlers handlers = (SettingsHandlers) captured3;
               ItemScope itemScope = (ItemScope) scope;
               UiComposer composer = (UiComposer) composerObj;
               int flags = (Integer) flagsObj;
               itemScope.getClass();
               // Renders the magic-control row from the snapshot value, the current selection in
               // settings, and two handlers, with no remembered state of its own.
               if (composer.shouldExecute(1 & flags, (flags & 0x11) != 16 ? true : flag)) {
                  MagicControlScreens.magicControl(snapshot.magicControl, settings.magicOptions.selected, handlers.primaryAction, handlers.secondaryAction, composer, 0);
               } else {
                  composer.skipToGroupEnd();
               }
               return unitResult;
            }
         case 9:
            {
               SettingsState settings = (SettingsState) captured1;
               SettingsHandlers handlers = (SettingsHandlers) captured2;
               MutableValue state = (MutableValue) captured3;
               ItemScope itemScope = (ItemScope) scope;
               UiComposer composer = (UiComposer) composerObj;
               int flags = (Integer) flagsObj;
               itemScope.getClass();
               if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                  // The current save location may be null, and each step below handles the null
                  // and non-null cases separately.
                  StorageVolumeInfo location = settings.saveLocation.current();
                  String title = Strings.resource(R.string.settings_save_location, composer);
                  String subtitle;
                  if (location == null) {
                     // Both branches open a replace group with different keys and end it, so the
                     // group structure differs by branch whether or not describe is called.
                     composer.startReplaceGroup(-290994369);
                     composer.end(false);
                     subtitle = null;
                  } else {
                     composer.startReplaceGroup(-290994368);
                     subtitle = StorageLabels.describe(location, composer);
                     composer.end(false);
                  }
                  String absolutePath;
                  if (location != null) {
                     // The shown path is a "screenrecorder" folder under the volume's root path.
                     // Example: root /storage/x gives /storage/x/screenrecorder.
                     absolutePath = new File(location.rootPath, "screenrecorder").getAbsolutePath();
                  } else {
                     absolutePath = null;
                  }
                  if (absolutePath == null) {
                     // With no location, the unavailable-location string is loaded inside its own
                     // group; the other branch opens and ends an empty group with a different key.
                     absolutePath = TextHelpers.groupString(composer, 1237544000, R.string.settings_save_location_unavailable, composer, false);
                  } else {
                     composer.startReplaceGroup(1237541489);
                     composer.end(false);
                  }
                  Integer icon = R.drawable.ic_material_download;
                  // The click lambda is keyed on both handlers and state; | makes sure both change
                  // checks run every time.
                  boolean changed = composer.changed(handlers) | composer.changed(state);
                  Object value = composer.rememberedValue();
                  if (changed || value == sentinel) {
                     value = new SaveLocationLambda(handlers, state, 1);
                     composer.updateRememberedValue(value);
                  }
                  // The subtitle can be null while the path text always holds either a path or the
                  // unavailable message.
                  SettingsRows.row(title, subtitle, 0, false, absolutePath, icon, false, null, null, null, null, false, (ValueProducer) value,
                        composer, 0, 0, 4044);
               } else {
                  composer.skipToGroupEnd();
               }
               return unitResult;
            }
         case 10:
            {
               LibraryViewModel viewModel = (LibraryViewModel) captured1;
               ListenerHolder listener = (ListenerHolder) captured2;
               AppViewModel appViewModel = (AppViewModel) captured3;
               LibraryDestination destination = (LibraryDestination) scope;
               UiComposer composer = (UiComposer) composerObj;
               int flags = (Integer) flagsObj;
               destination.getClass();
               if ((flags & 6) == 0) {
                  // Same folding as case 5 but written with the literals 4 and 2: a detected
                  // change sets 4, and no change sets 2.
                  flags |= ((flags & 8) == 0 ? composer.changed(destination) : composer.changedInstance(destination)) ? 4 : sameFlag;
               }
               if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                  ObservedState uiState = FlowStates.collect(viewModel.uiState, composer);
                  ObservedState importState = FlowStates.collect(viewModel.importResult, composer);
                  // The screen title is the string resource chosen for the destination's section.
                  String title = Strings.resource(DestinationTitles.titleRes(destination.section), composer);
                  ScanResult scan = ((LibraryUiState) uiState.getValue()).scan;
                  ActionHandler selection = ((LibraryUiState) uiState.getValue()).selection;
                  // The destination counts as changed when the folded bits 1 to 3 equal 4, or when
                  // bit 8 is set and an instance check reports a change. Example: flags 0 and a
                  // changed destination become 4, so true; flags 2 gives 2, so false unless bit 8
                  // applies.
                  boolean destinationChanged = (flags & 0xe) == 4 || (flags & 8) != 0 && composer.changedInstance(destination) ? true : flag;
                  boolean clickChanged = composer.changedInstance(listener) | destinationChanged | composer.changedInstance(appViewModel);
                  Object value = composer.rememberedValue();
                  if (clickChanged || value == sentinel) {
                     // The item-click lambda is rebuilt when the listener, the destination or the
                     // app view model changes.
                     value = new DestinationClickLambda(destination, appViewModel, listener, 3);
                     composer.updateRememberedValue(value);
                  }
                  Callback onItemClick = (Callback) value;
                  boolean thumbnailChanged = composer.changedInstance(viewModel);
                  Object thumbnailValue = composer.rememberedValue();
                  if (thumbnailChanged || thumbnailValue == sentinel) {
                     thumbnailValue = new LibraryMethodRef(1, viewModel, LibraryViewModel.class, "requestThumbnail", "requestThumbnail(Ljava/lang/String;)V",
                           0, 8);
                     composer.updateRememberedValue(thumbnailValue);
                  }
                  Callback requestThumbnail = (Callback) (TaskBase) thumbnailValue;
                  boolean refreshChanged = composer.changedInstance(viewModel);
                  Object refreshValue = composer.rememberedValue();
                  if (refreshChanged || refreshValue == sentinel) {
                     refreshValue = new LibraryActionRef(0, viewModel, LibraryViewModel.class, "refresh", "refresh()V", 0, 3);
                     composer.updateRememberedValue(refreshValue);
                  }
                  ValueProducer refresh = (ValueProducer) (TaskBase) refreshValue;
                  // The import state is read before its two callbacks are cached, and all three go
                  // to libraryScreen.
                  ImportState importValue = (ImportState) importState.getValue();
                  boolean importChanged = composer.changedInstance(viewModel);
                  Object importRef = composer.rememberedValue();
                  if (importChanged || importRef == sentinel) {
                     importRef = new LibraryMethodRef(1, viewModel, LibraryViewModel.class, "importVideo", "importVideo(Landroid/net/Uri;)V", 0, 9);
                     composer.updateRememberedValue(importRef);
                  }
                  Callback importVideo = (Callback) (TaskBase) importRef;
                  boolean consumeChanged = composer.changedInstance(viewModel);
                  Object consumeValue = composer.rememberedValue();
                  if (consumeChanged || consumeValue == sentinel) {
                     consumeValue = new LibraryActionRef(0, viewModel, LibraryViewModel.class, "consumeVideoImportResult", "consumeVideoImportResult()V", 0,
                           4);
                     composer.updateRememberedValue(consumeValue);
                  }
                  ValueProducer consumeImportResult = (ValueProducer) (TaskBase) consumeValue;
                  boolean listenerChanged = composer.changedInstance(listener);
                  Object navigationValue = composer.rememberedValue();
                  if (listenerChanged || navigationValue == sentinel) {
                     // The navigation callback depends only on the listener.
                     navigationValue = new NavigationLambda(listener, 15);
                     composer.updateRememberedValue(navigationValue);
                  }
                  LibraryScreens.libraryScreen(title, scan, selection, onItemClick, requestThumbnail, refresh, importValue, importVideo, consumeImportResult,
                        (ValueProducer) navigationValue, null, composer, 0);
               } else {
                  composer.skipToGroupEnd();
               }
               return unitResult;
            }
         case 11:
            {
               ScanItems items = (ScanItems) captured1;
               MutableValue menuExpanded = (MutableValue) captured3;
               MutableValue dialogVisible = (MutableValue) captured2;
               RowContentScope row = (RowContentScope) scope;
               UiComposer composer = (UiComposer) composerObj;
               int flags = (Integer) flagsObj;
               row.getClass();
               if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                  LayoutPolicy policy = BoxLayouts.measurePolicy(Alignments.TOP_START, false);
                  int keyHash = Long.hashCode(composer.compoundKeyHash);
                  LocalValues locals = composer.currentLocals();
                  UiModifier materialized = ModifierMaterializer.materialize(composer, dimens);
                  UiNode.COMPANION.getClass();
                  NodeFactory factory = Keys.CONSTRUCTOR;
                  composer.startReusableNode();
                  if (composer.inserting) {
                     composer.createNode(factory);
                  } else {
                     composer.useNode();
                  }
                  CommonUtils.set(Keys.SET_MEASURE_POLICY, composer, policy);
                  CommonUtils.set(Keys.SET_LOCALS, composer, locals);
                  Integer keyHashValue = keyHash;
                  CommonUtils.set(Keys.SET_KEY_HASH, composer, keyHashValue);
                  CommonUtils.applyUpdate(composer, Keys.APPLY_KEY_HASH);
                  CommonUtils.set(Keys.SET_MODIFIER, composer, materialized);
                  // The more button is enabled only when a ScanItems list was captured, so a null
                  // capture shows it disabled.
                  boolean enabled = items != null;
                  UiModifier buttonModifier = ComposeModifiers.testTag(dimens, "trash_more_button");
                  boolean menuChanged = composer.changed(menuExpanded);
                  Object value = composer.rememberedValue();
                  if (menuChanged || value == sentinel) {
                     // The click and dismiss callbacks are separate ToggleLambda variants (2 and
                     // 3), each keyed on menuExpanded so they follow that holder.
                     value = new ToggleLambda(2, menuExpanded);
                     composer.updateRememberedValue(value);
                  }
                  IconButtons.iconButton((ValueProducer) value, buttonModifier, enabled, null, null, null, ComposeParts.MORE_ICON, composer, 1572912, 56);
                  // The menu's open state is read straight from menuExpanded on every run, so a
                  // toggle there triggers recomposition of this menu.
                  boolean expanded = (Boolean) menuExpanded.getValue();
                  boolean dismissChanged = composer.changed(menuExpanded);
                  Object dismissValue = composer.rememberedValue();
                  if (dismissChanged || dismissValue == sentinel) {
                     dismissValue = new ToggleLambda(3, menuExpanded);
                     composer.updateRememberedValue(dismissValue);
                  }
                  // The menu body is a remembered lambda over menuExpanded and dialogVisible, and
                  // its items can act on both.
                  Menus.dropdownMenu(expanded, (ValueProducer) dismissValue, null, 0L, null, null, null, 0L, 0.0F,
                        ComposableLambdas.remember(-586707440, new ComposeLambda(20, menuExpanded, dialogVisible), composer), composer, 0, 2044);
                  // Closes the box that holds both the button and its dropdown menu.
                  composer.end(true);
               } else {
                  composer.skipToGroupEnd();
               }
               return unitResult;
            }
         case 12:
            {
               ScanResult scan = (ScanResult) captured1;
               ValueProducer firstAction = (ValueProducer) captured2;
               ValueProducer secondAction = (ValueProducer) captured3;
               SheetScope sheetScope = (SheetScope) scope;
               UiComposer composer = (UiComposer) composerObj;
               int flags = (Integer) flagsObj;
               sheetScope.getClass();
               if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                  // The same instanceof check is made twice: once to read the storage item and
                  // once to scan the entries, and each is null for any non-ScanItems result.
                  boolean isItems = scan instanceof ScanItems;
                  ScanItems items;
                  if (isItems) {
                     items = (ScanItems) scan;
                  } else {
                     items = null;
                  }
                  StorageItem storage = items != null ? items.storage : null;
                  ScanItems checkedItems;
                  if (isItems) {
                     checkedItems = (ScanItems) scan;
                  } else {
                     checkedItems = null;
                  }
                  // True when any entry is selected and not pending.
                  boolean hasActionable;
                  found: {
                     notFound: {
                        if (checkedItems != null) {
                           List entries = checkedItems.items;
                           // A null or empty entry list skips the loop, so hasActionable stays
                           // false.
                           if (entries != null && !entries.isEmpty()) {
                              Iterator iterator = entries.iterator();
                              VideoEntry entry;
                              do {
                                 if (!iterator.hasNext()) {
                                    break notFound;
                                 }
                                 entry = (VideoEntry) iterator.next();
                              } while (!entry.selected || entry.pending);
                              hasActionable = true;
                              break found;
                           }
                        }
                     }
                     hasActionable = false;
                  }
                  // Passes the storage item and the computed flag to the action bar along with
                  // both actions.
                  TrashActions.actionBar(storage, hasActionable, firstAction, secondAction, null, composer, 0);
               } else {
                  composer.skipToGroupEnd();
               }
               return unitResult;
            }
         case 13:
            {
               ActivePreset current = (ActivePreset) captured1;
               Callback onSelect = (Callback) captured2;
               VoicePreset preset = (VoicePreset) captured3;
               RowContentScope row = (RowContentScope) scope;
               UiComposer composer = (UiComposer) composerObj;
               int flags = (Integer) flagsObj;
               row.getClass();
               if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                  // With no active preset, flag becomes true and is passed as the button's third
                  // argument; otherwise it stays false.
                  if (current == null) {
                     flag = true;
                  }
                  CornerShape shape = RoundedShapes.of(24.0F);
                  InnerPadding contentPadding = ButtonStyles.CONTENT_PADDING;
                  LocalKey colorSchemeKey = ThemeLocals.COLOR_SCHEME;
                  // Both colors come from the color scheme local, read twice through the same key:
                  // primary as the container color and onPrimary as the content color.
                  ButtonColorSet colors = ButtonStyles.colors(((ColorPalette) composer.consume(colorSchemeKey)).primary,
                        ((ColorPalette) composer.consume(colorSchemeKey)).onPrimary, 0L, 0L, composer, 12);
                  UiModifier modifier = Paddings.paddingEach(Dimens.INSTANCE, 0.0F, 0.0F, 12.0F, 0.0F, 11);
                  // The click lambda is keyed on the callback and the preset's ordinal, so a
                  // different preset constant rebuilds it.
                  boolean changed = composer.changed(onSelect) | composer.changedInt(preset.ordinal());
                  Object value = composer.rememberedValue();
                  if (changed || value == sentinel) {
                     value = new PresetClickLambda(onSelect, preset, 1);
                     composer.updateRememberedValue(value);
                  }
                  UiKit.button((ValueProducer) value, modifier, flag, shape, colors, null, null, null, IconButtons.PRESET_CONTENT, composer, 805306416, 480);
               } else {
                  composer.skipToGroupEnd();
               }
               return unitResult;
            }
         default:
            {
               TransferSession session = (TransferSession) captured1;
               ValueProducer firstAction = (ValueProducer) captured2;
               ValueProducer secondAction = (ValueProducer) captured3;
               ItemScope itemScope = (ItemScope) scope;
               UiComposer composer = (UiComposer) composerObj;
               int flags = (Integer) flagsObj;
               itemScope.getClass();
               // The default branch catches every kind outside 0 to 13 and shows the transfer
               // panel for the captured session with its two actions.
               if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                  WifiTransferComposables.transferPanel(session, firstAction, secondAction, composer, 0);
               } else {
                  composer.skipToGroupEnd();
               }
               return unitResult;
            }
      }
   }
}
