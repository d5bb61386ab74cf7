/*
 * Packs a kind number and two untyped objects into one ValueProducer, so a single class can stand
 * for many small callbacks. invoke switches on kind, casts primary and secondary to the types that
 * branch expects, and then acts: it removes platform listeners, forwards a value to a callback,
 * writes state holders, copies text to the clipboard, builds a link, or searches a composition
 * slot table. Most branches return Unit.INSTANCE, while a few return a computed value such as a
 * message, a URL string, a trace result, an offset, a schema or true. The objects given at
 * construction must fit the kind, or invoke throws ClassCastException.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Build;
import android.view.accessibility.AccessibilityManager;
import android.widget.Toast;

import com.garlerix.screen.record.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/* Runs one of several small actions, chosen by kind, on the two stored objects. */
public final class MultiTask implements ValueProducer {
  /**
   * Selects the switch branch in invoke; 29 and any number not listed fall to the default branch.
   */
  public final int kind;
  /**
   * Typed only by the branch that reads it; most branches treat it as the receiver or callback.
   */
  public final Object primary;
  /**
   * Typed only by the branch that reads it; usually the argument passed to primary.
   */
  public final Object secondary;

  /**
   * Fixes kind 6, so invoke unregisters the audio device callback from the given device holder's
   * AudioManager.
   */
  public MultiTask(AudioDeviceMonitor monitor, AudioDevices audioDevices, AudioDeviceCallback audioDeviceCallback) {
    this.kind = 6;
    this.primary = audioDevices;
    this.secondary = audioDeviceCallback;
  }

  @Override
  public final Object invoke() {
    // Shared return value for every branch that produces no result.
    Unit unit = Unit.INSTANCE;
    Object secondary = this.secondary;
    Object primary = this.primary;
    switch (this.kind) {
      case 0:
        ValueProducer producer = (ValueProducer) primary;
        Context context = (Context) secondary;
        // The producer reports whether the review flow could start; a toast appears only when it
        // returns false.
        if (!((Boolean) producer.invoke()).booleanValue()) {
          Toast.makeText(context, R.string.about_store_review_unavailable, 0).show();
        }
        return unit;
      case 1:
        AccessibilityState accessibilityState = (AccessibilityState) primary;
        AccessibilityManager accessibilityManager = (AccessibilityManager) secondary;
        // Listener removal runs in the same order for each observer, and a null observer is
        // skipped rather than passed to the manager.
        accessibilityManager.removeAccessibilityStateChangeListener(accessibilityState);
        TouchExplorationObserver touchExplorationObserver = accessibilityState.switchAccessState;
        if (touchExplorationObserver != null) {
          accessibilityManager.removeTouchExplorationStateChangeListener(touchExplorationObserver);
        }
        // The high-contrast observer is only removed on API 33 and above, through the compat
        // wrapper.
        if (Build.VERSION.SDK_INT >= 33) {
          HighContrastObserver highContrastObserver = accessibilityState.voiceAccessState;
          if (highContrastObserver != null) {
            AccessibilityCompat.removeListener(accessibilityManager, ListenerCompat.wrap(highContrastObserver));
          }
        }
        return unit;
      case 2:
        ((TaggedFunction) primary).invoke((CameraBinder) secondary);
        return unit;
      case 3:
        ((Holder) secondary).value = ((ValueProducer) primary).invoke();
        return unit;
      case 4:
        ((CancellableChannel) primary).send(secondary);
        return unit;
      case 5:
        ((Callback) primary).invoke(((StateEvent) secondary).value);
        return unit;
      case 6:
        AudioDevices audioDevices = (AudioDevices) primary;
        AudioDeviceCallback audioDeviceCallback = (AudioDeviceCallback) secondary;
        Object obj = unit;
        // A failed unregister is caught and wrapped in FailureResult2 instead of propagating, so
        // invoke still returns unit.
        try {
          audioDevices.audioManager.unregisterAudioDeviceCallback(audioDeviceCallback);
        } catch (Throwable th) {
          obj = new FailureResult2(th);
        }
        // exceptionOf yields the wrapped Throwable only for a failure, so the log line appears
        // only when removal threw.
        Throwable exceptionOf = LoadResult.exceptionOf(obj);
        if (exceptionOf != null) {
          VendorSettingsHelper.log2(5, "AudioDeviceMonitor", "observe: callback removal failed", exceptionOf);
        }
        return unit;
      case 7:
        ((Callback) primary).invoke((QualityPreset) secondary);
        return unit;
      case 8:
        ((Callback) primary).invoke((AudioSourceType) secondary);
        return unit;
      case 9:
        ((ProducerHolder) secondary).producer = (ValueProducer) primary;
        return unit;
      case 10:
        LayoutNode layoutNode = (LayoutNode) primary;
        DrawScope drawScope = (DrawScope) secondary;
        layoutNode.measured = layoutNode.policy.measure(drawScope.canvas.size(), drawScope.getLayoutDirection(), drawScope);
        return unit;
      case 11:
        ComposeContext composeContext = (ComposeContext) primary;
        MutableState valueState = (MutableState) secondary;
        // State is written only when the range or the marker differs from the stored context, so
        // an equal context causes no state change.
        if (!ComposeEquality.sameValue(composeContext.range, ((ComposeContext) valueState.getValue()).range) || !MediaHelpers.objectsEqual(composeContext.marker, ((ComposeContext) valueState.getValue()).marker)) {
          valueState.setValue(composeContext);
        }
        return unit;
      case 12:
        MessageSet messageSet = (MessageSet) primary;
        MessageText messageText = (MessageText) secondary;
        // A null message set, or one whose message stays null after the modifiers run, makes the
        // branch return the fallback text unchanged.
        if (messageSet != null) {
          ParcelList parcelList = messageSet.modifiers;
          if (!parcelList.isEmpty()) {
            // Each modifier callback edits one shared builder in list order, and the final message
            // is stored back on the set.
            MessageBuilder messageBuilder = new MessageBuilder(messageSet.message);
            int size = parcelList.size();
            for (int i = 0; i < size; i++) {
              ((Callback) parcelList.get(i)).invoke(messageBuilder);
            }
            messageSet.message = messageBuilder.message;
          }
          if (messageSet.message != null) {
            messageText = messageSet.message;
          }
        }
        return messageText;
      case 13:
        ActionContext actionContext = (ActionContext) primary;
        InputBlocker inputBlocker = (InputBlocker) secondary;
        // Starts the blocker job in the given scope and returns true right away, without waiting
        // for the job.
        FloatUtils.launch(actionContext, null, null, new BlockerJob(inputBlocker, null, 0), 3);
        return true;
      case 14:
        ((CameraManager) primary).unregisterAvailabilityCallback((CameraAvailabilityCallback) secondary);
        return unit;
      case 15:
        CameraAvailability cameraAvailability = (CameraAvailability) primary;
        CameraCallbackAdapter cameraCallbackAdapter = (CameraCallbackAdapter) secondary;
        cameraAvailability.cameraManager.unregisterAvailabilityCallback(cameraCallbackAdapter);
        return unit;
      case 16:
        ((CameraManager) primary).unregisterAvailabilityCallback((CameraCallbackAdapter) secondary);
        return unit;
      case 17:
        Context context2 = (Context) secondary;
        Object obj3 = primary;
        SupportRegion supportRegion = ((SupportConfig) obj3).region;
        String appVersion = ((SupportConfig) obj3).clientInfo.appVersion;
        // Dots are removed from the version string, so "4.1.0" becomes "410" and the name starts
        // "lp_a_cn_0_410_".
        String replaceAll = StringReplaceKt.replaceAll("4.1.0", ".", "");
        StringBuilder sb = new StringBuilder("lp_a_cn_0_");
        sb.append(replaceAll);
        sb.append('_');
        // A four-digit random code is made once and kept in preferences, so later links reuse it.
        SharedPreferences sharedPreferences = context2.getSharedPreferences("xb_customer_service", 0);
        String string = sharedPreferences.getString("random_code", null);
        if (string == null) {
          Locale locale = Locale.US;
          RandomGenerator randomGenerator = RandomSource.instance;
          // nextInt(10000) gives 0 to 9999, and "%04d" pads it, so 7 becomes "0007".
          string = String.format(locale, "%04d", Arrays.copyOf(new Object[]{Integer.valueOf(RandomSource.instance.generator().nextInt(10000))}, 1));
          sharedPreferences.edit().putString("random_code", string).apply();
        }
        sb.append(string);
        String sb2 = sb.toString();
        String str = ((SupportConfig) obj3).clientInfo.deviceId;
        StringBuilder sb3 = new StringBuilder();
        // Characters flagged by isUnsafeChar are dropped from the device id before it goes into
        // the channel value.
        for (int i2 = 0; i2 < str.length(); i2++) {
          char charAt = str.charAt(i2);
          if (!ErrorMessages.isUnsafeChar(charAt)) {
            sb3.append(charAt);
          }
        }
        String sb4 = sb3.toString();
        StringBuilder sb5 = new StringBuilder("Android");
        sb5.append(appVersion);
        sb5.append("_");
        sb5.append(sb4);
        String sb6 = sb5.toString();
        Uri parse = Uri.parse("https://tb.53kf.com/code/client/YOUR_CLIENT_ID/1");
        // The customer name and channel strings go in as query parameters, which Uri.Builder
        // encodes.
        String uri = parse.buildUpon().appendQueryParameter("u_cust_id", "999").appendQueryParameter("u_cust_name", sb2).appendQueryParameter("custom_channel", sb6).build().toString();
        VendorSettingsHelper.logInfo("CustomerServiceUrl", "build: region=cn, version=4.1.0");
        return uri;
      case 18:
        Composer composer = ((ComposerHolder) primary).composer;
        SlotTable slotTable = composer.slotTable;
        SlotReader reader = slotTable.openReader();
        AnchorMatch anchorMatch = null;
        try {
          // The labeled loop lets a match found among a group's slots end the whole search at
          // once.
          search:
          for (int group = 0; group < slotTable.groupCount; group++) {
            // The group's own object is checked first, then each of its slots.
            if (reader.hasAux(group)) {
              Object aux = reader.auxAt(group);
              RecomposeScope recomposeScope = aux instanceof RecomposeScope ? (RecomposeScope) aux : null;
              // A match is either the object itself or a RecomposeScope whose wrapped value is
              // that object; a group-level match records a null slot.
              if (aux == secondary || (recomposeScope != null ? recomposeScope.wrapped : null) == secondary) {
                anchorMatch = new AnchorMatch(group, null);
                break;
              }
            }
            int[] groups = reader.groups;
            int start = ScopeSearch.groupKeyAt(groups, group);
            int nextGroup = group + 1;
            // The slot count runs from this group's start to the next group's entry at offset 4 of
            // its five-int record, or to the table's slot total for the last group; a start of 10
            // and a next value of 13 give 3 slots.
            int slotCount = (nextGroup < reader.groupsSize ? groups[(nextGroup * 5) + 4] : reader.slotsSize) - start;
            for (int slot = 0; slot < slotCount; slot++) {
              Object value = reader.slotAt(group, slot);
              RecomposeScope recomposeScope2 = value instanceof RecomposeScope ? (RecomposeScope) value : null;
              if (value == secondary || (recomposeScope2 != null ? recomposeScope2.wrapped : null) == secondary) {
                anchorMatch = new AnchorMatch(group, slot);
                break search;
              }
            }
          }
        } finally {
          // The reader is closed in finally so it is released even if the search throws.
          reader.close();
        }
        List list;
        // On a match, a second reader collects the source trace at the matched group and slot, and
        // the composer's current trace is appended after it.
        if (anchorMatch != null) {
          SlotReader traceReader = slotTable.openReader();
          ArrayList trace;
          try {
            trace = SourceTrace.collect(traceReader, anchorMatch.group, anchorMatch.slot);
          } finally {
            traceReader.close();
          }
          list = Collections2.concat(trace, composer.currentTrace());
        } else {
          // With no match, the result carries an empty list but still includes the composer's
          // debug info.
          list = EmptyList.INSTANCE;
        }
        return new ScopeResult(list, composer.debugInfo);
      case 19:
        // The bounds come from primary each time and are measured by secondary, and the result is
        // packed into one long for CachedOffset.
        long packedFloat = ComposeHelpers.toPackedFloat(((Measurer) secondary).measure((LayoutBounds) ((ValueProducer) primary).invoke()));
        return new CachedOffset(packedFloat);
      case 20:
        ((EventDispatcher) primary).callback.invoke((ChangeEvent) secondary);
        return unit;
      case 21:
        Context context3 = (Context) secondary;
        String str2 = (String) primary;
        Object obj4 = unit;
        try {
          Object systemService = context3.getSystemService(ClipboardManager.class);
          // A missing clipboard service is turned into an exception so it follows the same failure
          // path as a failed copy.
          if (systemService == null) {
            throw new IllegalStateException("Required value was null.");
          }
          ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("diagnostic-information", str2));
        } catch (Throwable th3) {
          obj4 = new FailureResult2(th3);
        }
        boolean z = obj4 instanceof FailureResult2;
        // A failure always shows a toast, but a success shows one only up to API 32, since from
        // API 33 the platform shows its own copy confirmation.
        if (z || Build.VERSION.SDK_INT <= 32) {
          Toast.makeText(context3, !z ? R.string.diagnostic_information_copied : R.string.diagnostic_information_copy_failed, 0).show();
        }
        return unit;
      case 22:
        ((Callback) primary).invoke(((ValueEvent) secondary).value);
        return unit;
      case 23:
        DiagnosticInformationUiState diagnosticInformationUiState = (DiagnosticInformationUiState) primary;
        MutableState mutableState = (MutableState) secondary;
        // The flag is set only when no work is running and at least one log file exists.
        if (!diagnosticInformationUiState.isBusy() && !diagnosticInformationUiState.logFiles.isEmpty()) {
          mutableState.setValue(true);
        }
        return unit;
      case 24:
        Scroller scroller = (Scroller) primary;
        MutableState mutableState2 = (MutableState) secondary;
        // Scrolls to position 10, then marks the state true.
        scroller.scrollToPosition(10);
        mutableState2.setValue(true);
        return unit;
      case 25:
        ((Callback) primary).invoke((DrawingTool) secondary);
        return unit;
      case 26:
        EnumHolder enumHolder = (EnumHolder) primary;
        String str3 = (String) secondary;
        Enum[] objArr = (Enum[]) enumHolder.values;
        // Each enum constant becomes an option named by its name(), added in declaration order
        // with false as the flag.
        EnumSchema enumSchema = new EnumSchema(str3, objArr.length);
        for (Enum obj5 : objArr) {
          enumSchema.addOption(obj5.name(), false);
        }
        return enumSchema;
      case 27:
        ((Callback) primary).invoke((LayoutItem) secondary);
        return unit;
      case 28:
        ((Holder) primary).value = CaptureHelper.captureWith((ImageCapturer) secondary, ConstantHolder.rootScope);
        return unit;
      default:
        Composer targetComposer = (Composer) primary;
        ContentReference reference = (ContentReference) secondary;
        // The reference's content, locals and parameter are handed to the composer, with true as
        // the final argument.
        targetComposer.invokeContent(reference.content, reference.locals, reference.parameter, true);
        return unit;
    }
  }

  /**
   * Unlike the three-argument form, the first object goes to secondary and the second to primary.
   */
  public MultiTask(int i, Object obj, Object obj2, boolean z) {
    this.kind = i;
    this.secondary = obj;
    this.primary = obj2;
  }

  /**
   * Stores the objects in the order given: first as primary, second as secondary.
   */
  public MultiTask(int i, Object obj, Object obj2) {
    this.kind = i;
    this.primary = obj;
    this.secondary = obj2;
  }
}
