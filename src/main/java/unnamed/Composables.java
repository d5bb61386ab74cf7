/*
 * A composable function records the change state of its parameters in two bitmasks, dirty and
 * dirty1, with three bits per parameter. It skips recomposition when every slot reads unchanged.
 * Otherwise it resolves the parameters that defaultFlags marks as defaulted and keeps its state in
 * the composer's remembered slots. It then forwards everything to ErrorMessages.show with the
 * masks repacked. The call always ends by registering a restart lambda, so the group can rerun
 * later with the same arguments.
 */
package unnamed;

public abstract class Composables {

	static {
		// Runs once when the class is initialised, and the returned value is discarded.
		AnchorUtils.fixedSize(
				40f, 40f
		);
	}

	public static final void IconButton(
			String value,
			Callback onValueChange,
			Modifier modifier,
			boolean enabled,
			TextStyle textStyle,
			Inspectable keyboardOptions,
			ClipSpec keyboardActions,
			boolean singleLine,
			int maxLines,
			int minLines,
			ThrowHelpers visualTransformation,
			Callback onTextLayout,
			InteractionTracker interactionSource,
			Brush cursorBrush,
			ActionOptions decorationBox,
			Composer composer,
			int changedFlags,
			int defaultFlags
	) {
		// This group key is paired with endRestartGroup below. Every branch reaches that call.
		composer.startGroup(2026950908);
		// changed flags of the first parameter group
		int dirty = (composer.changed(value) ? 4 : 2) | changedFlags | (composer.changedInstance(onValueChange) ? 32 : 16);
		// When the caller's changedFlags already hold a state for modifier's slot (bits 0x180),
		// that state is kept instead of asking the composer.
		if ((changedFlags & 0x180) == 0) {
			dirty |= composer.changed(modifier) ? 256 : 128;
		}
		int enabledDefault = defaultFlags & 8;
		if (enabledDefault != 0) {
			// A defaulted parameter gets both upper bits of its slot set, which is the value 6 in
			// that slot, instead of a changed (4) or same (2) result.
			dirty |= 0xc00;
		} else {
			dirty |= composer.changed(enabled) ? 2048 : 1024;
		}
		if ((defaultFlags & 0x10) != 0) {
			dirty |= 0x6000;
		} else {
			dirty |= composer.changed(false) ? 16384 : 8192;
		}
		if ((changedFlags & 0x30000) == 0) {
			dirty |= composer.changed(textStyle) ? 131072 : 65536;
		}
		int keyboardOptionsDefault = defaultFlags & 0x40;
		Inspectable keyboardOptions2 = keyboardOptions;
		if (keyboardOptionsDefault != 0) {
			dirty |= 0x180000;
		} else {
			dirty |= composer.changed(keyboardOptions) ? 1048576 : 524288;
		}
		int keyboardActionsDefault = defaultFlags & 0x80;
		ClipSpec keyboardActions2 = keyboardActions;
		if (keyboardActionsDefault != 0) {
			dirty |= 0xc00000;
		} else {
			dirty |= composer.changed(keyboardActions) ? 8388608 : 4194304;
		}
		if ((changedFlags & 0x6000000) == 0) {
			dirty |= composer.changed(singleLine) ? 67108864 : 33554432;
		}
		// A defaulted maxLines is never compared, and its slot is marked as the "same" value.
		if ((defaultFlags & 0x200) == 0 && composer.changed(maxLines)) {
			dirty |= 536870912;
		} else {
			dirty |= 268435456;
		}
		// changed flags of the second parameter group
		int minLinesDefault = defaultFlags & 0x400;
		int dirty1;
		if (minLinesDefault != 0) {
			// 196614 is 0x30000 | 6. That is the defaulted value in minLines' slot plus the fixed
			// 0x30000 bits that the other branch also sets.
			dirty1 = 196614;
		} else {
			dirty1 = 0x30000 | (composer.changed(minLines) ? 4 : 2);
		}
		int visualTransformationDefault = defaultFlags & 0x800;
		if (visualTransformationDefault != 0) {
			dirty1 |= 0x30;
		} else {
			dirty1 |= composer.changed(visualTransformation) ? 32 : 16;
		}
		// The slot at 0x180 is always marked as defaulted, whatever the caller passed.
		dirty1 |= 0x180;
		int interactionSourceDefault = defaultFlags & 0x2000;
		if (interactionSourceDefault != 0) {
			dirty1 |= 0xc00;
		} else {
			dirty1 |= composer.changed(interactionSource) ? 2048 : 1024;
		}
		int cursorBrushDefault = defaultFlags & 0x4000;
		if (cursorBrushDefault != 0) {
			dirty1 |= 0x6000;
		} else {
			dirty1 |= composer.changed(cursorBrush) ? 16384 : 8192;
		}
		ThrowHelpers visualTransformation2;
		Callback onTextLayout2;
		InteractionTracker interactionSource2;
		Brush cursorBrush2;
		// The second argument is true when bit 0 of dirty is set, or when any slot in either mask
		// lacks its middle "same" bit. For example, a changed value slot (4) makes it true.
		if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x12493) != 74898)) {
			composer.startDefaults();
			ComposeNullMarker composeNullMarker = ComposerEmpties.marker;
			// With changedFlags bit 0 set and the composer not skipping, defaults are not
			// recomputed. The incoming arguments are kept as passed.
			if ((changedFlags & 1) != 0 && !composer.skipping()) {
				composer.skipToGroupEnd();
				if ((defaultFlags & 0x200) != 0) {
					// Clears maxLines' slot (bits 28 to 30) so its placeholder state does not flow
					// on to the callee.
					dirty &= 0x8fffffff;
				}
				interactionSource2 = interactionSource;
				cursorBrush2 = cursorBrush;
				visualTransformation2 = visualTransformation;
				onTextLayout2 = onTextLayout;
			} else {
				if (enabledDefault != 0) {
					enabled = true;
				}
				keyboardOptions2 = keyboardOptionsDefault != 0 ? Inspectable.Default : keyboardOptions2;
				if (keyboardActionsDefault != 0) {
					keyboardActions2 = ClipSpec.Default;
				}
				if ((defaultFlags & 0x200) != 0) {
					// The default maxLines comes from singleLine: 1 when it is true, and
					// Integer.MAX_VALUE otherwise.
					if (singleLine) {
						maxLines = 1;
					} else {
						maxLines = Integer.MAX_VALUE;
					}
					dirty &= 0x8fffffff;
				}
				minLines = minLinesDefault != 0 ? 1 : minLines;
				visualTransformation2 = visualTransformationDefault != 0 ? AudioModeParser.defaultMode : visualTransformation;
				// The remember pattern: the marker means the slot is empty, so the object is built
				// once and stored. Later compositions get the same instance back.
				Object objRememberedValue = composer.rememberedValue();
				if (objRememberedValue == composeNullMarker) {
					objRememberedValue = new DefaultHolder(6);
					composer.updateRememberedValue(objRememberedValue);
				}
				onTextLayout2 = (Callback) objRememberedValue;
				// A defaulted interactionSource resolves to null. A defaulted cursorBrush resolves
				// to a new solid brush in the primary colour.
				interactionSource2 = interactionSourceDefault != 0 ? null : interactionSource;
				if (cursorBrushDefault != 0) {
					cursorBrush2 = new SolidColorBrush(ColorTokens.primary);
				} else {
					cursorBrush2 = cursorBrush;
				}
			}
			composer.endDefaults();
			Object objRememberedValue2 = composer.rememberedValue();
			if (objRememberedValue2 == composeNullMarker) {
				// The state is seeded with value only on first composition, and later calls leave
				// it alone. The next line rebuilds a context around the current value while
				// keeping the stored timeMs and options.
				objRememberedValue2 = ComposeStates.mutableStateOf(new ComposeContext(value, 0L, 6));
				composer.updateRememberedValue(objRememberedValue2);
			}
			MutableState mutableState = (MutableState) objRememberedValue2;
			ComposeContext actionSpec = (ComposeContext) mutableState.getValue();
			ComposeContext actionSpec2 = new ComposeContext(new MessageText(value), actionSpec.timeMs, actionSpec.options);
			// The MultiTask is rebuilt whenever the freshly built context differs from the
			// previous one, and then handed to sideEffect.
			boolean zChanged = composer.changed(actionSpec2);
			Object objRememberedValue3 = composer.rememberedValue();
			if (zChanged || objRememberedValue3 == composeNullMarker) {
				objRememberedValue3 = new MultiTask(11, actionSpec2, mutableState);
				composer.updateRememberedValue(objRememberedValue3);
			}
			FloatUtils.sideEffect((ValueProducer) objRememberedValue3, composer);
			// A value slot equal to 4 means the caller's value changed. A new state holding that
			// value then replaces the remembered one.
			boolean valueChanged = (dirty & 0xe) == 4;
			Object objRememberedValue4 = composer.rememberedValue();
			if (valueChanged || objRememberedValue4 == composeNullMarker) {
				objRememberedValue4 = ComposeStates.mutableStateOf(value);
				composer.updateRememberedValue(objRememberedValue4);
			}
			MutableState mutableState2 = (MutableState) objRememberedValue4;
			// The result is unused, but the call throws NullPointerException if keyboardOptions2
			// is null.
			keyboardOptions2.getClass();
			SaveableState imeOptions = new SaveableState(singleLine, 0, true, 1, 1, InputLocales.empty);
			boolean multiLine = !singleLine;
			// singleLine forces both the minimum and the maximum line counts to 1, overriding
			// minLines and maxLines.
			int effectiveMinLines = singleLine ? 1 : minLines;
			int effectiveMaxLines = singleLine ? 1 : maxLines;
			// The wrapping callback is rebuilt when onValueChange's slot reads changed (32), or
			// when the remembered value state is a different object.
			boolean zChanged2 = (dirty & 0x70) == 32 | composer.changed(mutableState2);
			Object objRememberedValue5 = composer.rememberedValue();
			if (zChanged2 || objRememberedValue5 == composeNullMarker) {
				objRememberedValue5 = new EventAction(onValueChange, mutableState, mutableState2, 3);
				composer.updateRememberedValue(objRememberedValue5);
			}
			Callback onValueChange2 = (Callback) objRememberedValue5;
			// Shifting by 9 moves each dirty1 slot up three slots, to the positions that the
			// callee's first flag argument expects.
			int shifted = dirty1 << 9;
			ErrorMessages.show(actionSpec2, onValueChange2, modifier, textStyle, visualTransformation2, onTextLayout2, interactionSource2, cursorBrush2, multiLine, effectiveMaxLines, effectiveMinLines, imeOptions, keyboardActions2, enabled, decorationBox, composer,
					dirty & 0x380 | dirty >> 6 & 0x1c00 | shifted & 0xe000 | 0x30000 | 0x380000 & shifted | shifted & 0x1c00000,
					dirty & 0xe000 | (dirty >> 15 & 0x380 | dirty & 0x1c00) | 0x30000);
		} else {
			// Skipped path: nothing is composed, and every argument is kept as passed for the
			// restart lambda.
			composer.skipToGroupEnd();
			visualTransformation2 = visualTransformation;
			interactionSource2 = interactionSource;
			onTextLayout2 = onTextLayout;
			cursorBrush2 = cursorBrush;
		}
		SessionHandle endRestartGroup = composer.endRestartGroup();
		if (endRestartGroup != null) {
			// The lambda captures the resolved values, not the raw defaults, together with the
			// original changedFlags and defaultFlags.
			endRestartGroup.sink = new ContentLambda2(value, onValueChange, modifier, enabled, textStyle, keyboardOptions2, keyboardActions2, singleLine, maxLines, minLines, visualTransformation2, onTextLayout2, interactionSource2, cursorBrush2, decorationBox, changedFlags, defaultFlags);
		}
	}

}
