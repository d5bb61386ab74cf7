/*
 * One Callback2 covers many small composable bodies, with kind choosing which one runs and text as
 * the string each body displays or passes on. Every branch casts receiver to Composer. Most
 * branches read obj as Integer change flags and skip to the group end when those flags allow.
 * Kinds 0, 4 and any value outside 1 to 16 ignore obj and call a helper with
 * ChangedFlags.update(1). Some branches emit a layout node with children: a rotated membership
 * row, an italic surface-coloured label, and a padded image built from the text.
 */
package unnamed;

import com.garlerix.screen.record.R;

public final class RecordingLimitDialogContent implements Callback2 {

	public final int kind;

	public final String text;

	public RecordingLimitDialogContent(String str, int kind) {
		this.kind = kind;
		this.text = str;
	}

	/**
	 * The middle int is ignored, so this builds the same object as the two-argument constructor.
	 */
	public RecordingLimitDialogContent(String str, int unused, int kind) {
		this.kind = kind;
		this.text = str;
	}

	@Override
	public final Object invoke(Object receiver, Object obj) {
		Composer composer;
		switch (this.kind) {
		// Ignores obj and passes ChangedFlags.update(1) as the helper's flags.
		case 0: {
			composer = (Composer) receiver;
			Toggle.content(ChangedFlags.update(1), composer, this.text);
			return Unit.INSTANCE;
		}
		case 1: {
			int flags = (Integer) obj;
			composer = (Composer) receiver;
			// Executes unless the low two bits of flags are exactly 2. For example, flags 2 skips,
			// while flags 3 and 0 both execute, with bit 0 passed separately.
			if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
				// Plain text with every optional argument left at its default. Kinds 2, 5, 6 and
				// 14 repeat this same call.
				Text.text(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
						262142);
			} else {
				composer.skipToGroupEnd();
			}
			return Unit.INSTANCE;
		}
		case 2: {
			int flags = (Integer) obj;
			composer = (Composer) receiver;
			if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
				Text.text(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
						262142);
			} else {
				composer.skipToGroupEnd();
			}
			return Unit.INSTANCE;
		}
		case 3: {
			int flags = (Integer) obj;
			composer = (Composer) receiver;
			if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
				// Full-size modifier, a copy of the host's large text style with the default font
				// weight, and the current scheme's primary colour as the text colour.
				Modifier modifierSizeOf = SizeModifiers.sizeOf(Dimens.instance, 1.0f);
				TextStyle style = TextStyle.of(((ScreenHost) composer.consume(Ambient.host)).largeTextStyle, 0L, 0L, null, FontDefaults.defaultWeight, 0L, 0L, null, null, 16777183);
				long primary = ((ColorScheme) composer.consume(LocalColors.provider)).primary;
				Text.text(this.text, modifierSizeOf, primary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 131064);
			} else {
				composer.skipToGroupEnd();
			}
			return Unit.INSTANCE;
		}
		case 4: {
			composer = (Composer) receiver;
			LabelText.show(ChangedFlags.update(1), composer, this.text);
			return Unit.INSTANCE;
		}
		case 5: {
			int flags = (Integer) obj;
			composer = (Composer) receiver;
			if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
				Text.text(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
						262142);
			} else {
				composer.skipToGroupEnd();
			}
			return Unit.INSTANCE;
		}
		case 6: {
			int flags = (Integer) obj;
			composer = (Composer) receiver;
			if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
				Text.text(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
						262142);
			} else {
				composer.skipToGroupEnd();
			}
			return Unit.INSTANCE;
		}
		case 7: {
			int flags = (Integer) obj;
			composer = (Composer) receiver;
			if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
				// Differs from the plain text branches only by the 1 argument and the matching
				// flag values.
				Text.text(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, composer, 0, 24576,
						245758);
			} else {
				composer.skipToGroupEnd();
			}
			return Unit.INSTANCE;
		}
		case 8: {
			int flags = (Integer) obj;
			composer = (Composer) receiver;
			if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
				// Rotates the full-size modifier by 45 degrees and then applies 10 by 10 symmetric
				// padding.
				Modifier modifierRotate = RecordingComposables.paddingSymmetric(SizeModifiers.rotate(SizeModifiers.sizeOf(Dimens.instance, 1.0f), 45.0f, 0.0f, 2), 10.0f, 10.0f);
				Scope scopeRemember = Remember.toScope(ConfigKind.scopeKind, false);
				int iCompoundKeyHash = Long.hashCode(composer.compositeKeyHashCode);
				ContentState contentStateCurrentLocalScope = composer.currentLocalScope();
				Modifier modifierComposedModifier = ComposedModifiers.composedModifier(composer, modifierRotate);
				Themes.defaults.getClass();
				EmptyContext emptyContext = Keys.factory;
				// A node is created only while the composer is inserting; otherwise the existing
				// node is reused. The following updates then apply to the current node before its
				// children are emitted, and endNode closes it.
				composer.startNode();
				if (composer.inserting) {
					composer.createNode(emptyContext);
				} else {
					composer.useNode();
				}
				CommonUtils.updateComposerValue(Keys.setMeasurePolicy, composer, scopeRemember);
				CommonUtils.updateComposerValue(Keys.setCompositionLocalMap, composer, contentStateCurrentLocalScope);
				CommonUtils.updateComposerValue(Keys.setCompositeKeyHash, composer, Integer.valueOf(iCompoundKeyHash));
				CommonUtils.registerSideEffect(composer, Keys.resetSlots);
				CommonUtils.updateComposerValue(Keys.setModifier, composer, modifierComposedModifier);
				// Children: the crown icon in a centred 25-unit square, then the membership string
				// with text substituted as its argument, at 14 sp with 30 units of symmetric
				// padding.
				Painter painterResource = ComposeStates.painterResource(R.drawable.ic_membership_crown, 0, composer);
				BiasAlignment biasAlignment = ConfigKind.centerAlignment;
				ThemedTextKt.ThemedTextImpl(painterResource, null, SizeModifiers.square(AlignScope.instance.wrap(Dimens.instance, biasAlignment), 25.0f), ColorTokens.iconTint, composer, 3128, 0);
				Text.text(RuntimeHelpers.stringResource(R.string.recording_limit_dialog_view_membership, new Object[]{this.text}, composer), RecordingComposables.paddingSymmetricDefault(Dimens.instance, 30.0f, 0.0f, 2), ColorTokens.textColor, UiUtils.packIntAsSp(14), Color2.styleNormal, null, 0L, null, new StyleModifier(3), 0L, 0, false, 0, 0, null, composer, 1597872, 0, 261032);
				composer.endNode(true);
			} else {

				composer.skipToGroupEnd();

			}
			return Unit.INSTANCE;
		}
		case 9: {
			int flags = (Integer) obj;
			composer = (Composer) receiver;
			if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
				Scope scopeRemember2 = Remember.toScope(ConfigKind.scopeKind, false);
				int iCompoundKeyHash2 = Long.hashCode(composer.compositeKeyHashCode);
				ContentState contentStateCurrentLocalScope2 = composer.currentLocalScope();
				Modifier modifierComposedModifier2 = ComposedModifiers.composedModifier(composer, Dimens.instance);
				Themes.defaults.getClass();
				EmptyContext emptyContext2 = Keys.factory;
				composer.startNode();
				if (composer.inserting) {
					composer.createNode(emptyContext2);
				} else {
					composer.useNode();
				}
				CommonUtils.updateComposerValue(Keys.setMeasurePolicy, composer, scopeRemember2);
				CommonUtils.updateComposerValue(Keys.setCompositionLocalMap, composer, contentStateCurrentLocalScope2);
				CommonUtils.updateComposerValue(Keys.setCompositeKeyHash, composer, Integer.valueOf(iCompoundKeyHash2));
				CommonUtils.registerSideEffect(composer, Keys.resetSlots);
				CommonUtils.updateComposerValue(Keys.setModifier, composer, modifierComposedModifier2);
				// Colour comes from the current scheme's surface and the style from the host's
				// text style, drawn italic.
				long j = ((ColorScheme) composer.consume(LocalColors.provider)).surface;
				TextStyle textStyle = ((ScreenHost) composer.consume(Ambient.host)).textStyle;
				Text.text(this.text, null, j, 0L, Color2.styleItalic, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 1572864, 0, 131002);
				composer.endNode(true);
			} else {

				composer.skipToGroupEnd();

			}
			return Unit.INSTANCE;
		}
		case 10: {
			int flags = (Integer) obj;
			composer = (Composer) receiver;
			if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
				// Same as the plain text call but with a 12 sp font size.
				long fontSize = UiUtils.packIntAsSp(12);
				Text.text(this.text, null, 0L, fontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262126);
			} else {
				composer.skipToGroupEnd();
			}
			return Unit.INSTANCE;
		}
		case 11: {
			int flags = (Integer) obj;
			composer = (Composer) receiver;
			if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
				Text.text(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyles.bodyStyle, composer, 0, 0, 131070);
			} else {
				composer.skipToGroupEnd();
			}
			return Unit.INSTANCE;
		}
		case 12: {
			int flags = (Integer) obj;
			composer = (Composer) receiver;
			if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
				// The flags value 0 is passed to the renderer, not the incoming flags.
				MovableContentCommands.render(0, composer, this.text);
			} else {

				composer.skipToGroupEnd();

			}
			return Unit.INSTANCE;
		}
		case 13: {
			int flags = (Integer) obj;
			composer = (Composer) receiver;
			if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
				Painter painterResource2 = ComposeStates.painterResource(R.drawable.ic_material_close, 0, composer);
				long j2 = ColorTokens.textColor;
				// A 20-unit square clipped to a circle, filled with primary at 0.82 alpha, then
				// padded by 4. text goes in as the second argument of the icon call.
				Modifier modifierPaddingAll = RecordingComposables.paddingAll(Backgrounds.clipTo(SizeModifiers.square(Dimens.instance, 20.0f), ColorTokens.withAlpha(0.82f, ((ColorScheme) composer.consume(LocalColors.provider)).primary), CommonShapes.circle), 4.0f);
				ThemedTextKt.ThemedTextImpl(painterResource2, this.text, modifierPaddingAll, j2, composer, 3080, 0);
			} else {

				composer.skipToGroupEnd();

			}
			return Unit.INSTANCE;
		}
		case 14: {
			int flags = (Integer) obj;
			composer = (Composer) receiver;
			if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
				Text.text(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
						262142);
			} else {
				composer.skipToGroupEnd();
			}
			return Unit.INSTANCE;
		}
		case 15: {
			int flags = (Integer) obj;
			composer = (Composer) receiver;
			if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
				TextStyle textStyle = ((ScreenHost) composer.consume(Ambient.host)).textStyle;
				// Symmetric padding of 10 and 5, with the host's text style.
				Modifier modifierPadding = RecordingComposables.paddingSymmetric(Dimens.instance, 10.0f, 5.0f);
				Text.text(this.text, modifierPadding, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 131068);
			} else {
				composer.skipToGroupEnd();
			}
			return Unit.INSTANCE;
		}
		case 16: {
			int flags = (Integer) obj;
			composer = (Composer) receiver;
			if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
				Modifier modifierPaddingAll2 = RecordingComposables.paddingAll(Dimens.instance, 12.0f);
				// Start-aligned measure policy inside 12 units of padding. The node's only child
				// is the image built from text.
				Scope measurePolicyRemember = Remember.toScope(ConfigKind.startAlignment, false);
				int iCompoundKeyHash3 = Long.hashCode(composer.compositeKeyHashCode);
				ContentState contentStateCurrentLocalScope3 = composer.currentLocalScope();
				Modifier modifierComposedModifier3 = ComposedModifiers.composedModifier(composer, modifierPaddingAll2);
				Themes.defaults.getClass();
				EmptyContext emptyContext3 = Keys.factory;
				composer.startNode();
				if (composer.inserting) {
					composer.createNode(emptyContext3);
				} else {
					composer.useNode();
				}
				CommonUtils.updateComposerValue(Keys.setMeasurePolicy, composer, measurePolicyRemember);
				CommonUtils.updateComposerValue(Keys.setCompositionLocalMap, composer, contentStateCurrentLocalScope3);
				CommonUtils.updateComposerValue(Keys.setCompositeKeyHash, composer, Integer.valueOf(iCompoundKeyHash3));
				CommonUtils.registerSideEffect(composer, Keys.resetSlots);
				CommonUtils.updateComposerValue(Keys.setModifier, composer, modifierComposedModifier3);
				WifiTransferComposables.QrCodeImage(0, composer, this.text);
				composer.endNode(true);
			} else {

				composer.skipToGroupEnd();

			}
			return Unit.INSTANCE;
		}
		default: {
			composer = (Composer) receiver;
			// Kinds above 16 and negative kinds land here. It makes the same image call without a
			// node, a skip check or obj.
			WifiTransferComposables.QrCodeImage(ChangedFlags.update(1), composer, this.text);
			return Unit.INSTANCE;
		}
		}

	}
}
