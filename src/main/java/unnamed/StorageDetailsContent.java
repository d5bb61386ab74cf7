/*
 * Composable body for a storage details section. Given a column scope, a composer and change
 * flags, it draws a header and then an outer column. The column holds a row with a progress
 * indicator and device labels, a row with the recordings size, and a card whose content comes from
 * StorageBreakdownLambda. Each layout node is opened with startNode, created or reused depending
 * on composer.inserting, given its measure policy, locals, key hash and modifier through the
 * shared Keys setters, and closed with end(true). These start and end calls must stay paired.
 */
package unnamed;

import com.garlerix.screen.record.R;

public final class StorageDetailsContent implements ComposeContentFunction {
  public final StorageItem storage;
  public final long deviceTotal;
  public final long recordingsSize;
  public final long videoSize;
  public final long otherSize;
  public final ValueProducer onFirst;
  public final ValueProducer onSecond;
  public final ValueProducer onThird;

  public StorageDetailsContent(
      StorageItem storage,
      long deviceTotal,
      long recordingsSize,
      long videoSize,
      long otherSize,
      ValueProducer onFirst,
      ValueProducer onSecond,
      ValueProducer onThird) {
    this.storage = storage;
    this.deviceTotal = deviceTotal;
    this.recordingsSize = recordingsSize;
    this.videoSize = videoSize;
    this.otherSize = otherSize;
    this.onFirst = onFirst;
    this.onSecond = onSecond;
    this.onThird = onThird;
  }

  @Override public final Object invoke(Object obj, Object obj2, Object obj3) {
    ComposeModifiers colScope = (ComposeModifiers) obj;
    Composer composer = (Composer) obj2;
    int changed = (Integer) obj3;
    colScope.getClass();
    // skip the whole body when the inputs did not change
    if (composer.shouldCompose(1 & changed, (changed & 17) != 16)) {
      CoroutineBuilders.sectionHeader(StringResources.getString(R.string.library_storage_details, composer), null,
          0.0f, null, composer, 0, 14);
      EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
      float f = 1;
      float f2 = 20;
      Modifier outerPadding =
          RecordingComposables.paddingSymmetricDefault(
              SizeModifiers.fillWidth(emptyModifier, f), f2, 0.0f, 2);
      VerticalArrangement columnArrangement = Arrangements.columnArrangement;
      HorizontalAlignment horizontalAlignment = ConfigKind.columnAlignment;
      ColumnPolicy columnPolicy =
          ColumnPolicies.columnPolicy(columnArrangement, horizontalAlignment, composer, 0);
      // The key hash and the current locals are read before startNode, then applied to the new
      // node through the setters below.
      int keyHash = Long.hashCode(composer.compoundKeyHash);
      ContentState locals = composer.currentLocals();
      Modifier columnModifier = ModifierMaterializer.materialize(composer, outerPadding);
      Themes.companion.getClass();
      composer.startNode();
      EmptyContext factory = Keys.factory;
      // On first composition a node is created from factory. On later passes the existing node is
      // reused and the setters below update it.
      if (composer.inserting) {
        composer.createNode(factory);
      } else {
        composer.useNode();
      }
      NodeSetter policySetter = Keys.measurePolicySetter;
      // The same order is kept for every node: measure policy, locals, key hash with its action,
      // then modifier.
      CommonUtils.updateComposerValue(policySetter, composer, columnPolicy);
      NodeSetter localsSetter = Keys.localsSetter;
      CommonUtils.updateComposerValue(localsSetter, composer, locals);
      Integer boxedKeyHash = keyHash;
      NodeSetter hashSetter = Keys.keyHashSetter;
      CommonUtils.updateComposerValue(hashSetter, composer, boxedKeyHash);
      HashAction hashAction = Keys.keyHashAction;
      CommonUtils.applyAction(composer, hashAction);
      NodeSetter modifierSetter = Keys.modifierSetter;
      CommonUtils.updateComposerValue(modifierSetter, composer, columnModifier);
      Modifier rowPadding = RecordingComposables.paddingOfDefault(
          SizeModifiers.fillWidth(emptyModifier, f), 0.0f, 8.0f, 0.0f, 0.0f, 13);
      VerticalAlignment verticalAlignment = ConfigKind.rowAlignment;
      LayoutPolicy rowPolicy =
          RowPolicies.layoutPolicyOf(new CornerShape(10.0f, true, new ErrorReporter(6)), verticalAlignment, composer, 54);
      int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
      ContentState rowLocals = composer.currentLocals();
      Modifier rowModifier = ModifierMaterializer.materialize(composer, rowPadding);
      composer.startNode();
      if (composer.inserting) {
        composer.createNode(factory);
      } else {
        composer.useNode();
      }
      CommonUtils.updateComposerValue(policySetter, composer, rowPolicy);
      CommonUtils.updateComposerValue(localsSetter, composer, rowLocals);
      // This call covers the key hash setter and key hash action that the outer column applied one
      // at a time.
      TextHelpers.applyLayout(rowKeyHash, composer, hashSetter, composer,
          Keys.keyHashAction);
      CommonUtils.updateComposerValue(modifierSetter, composer, rowModifier);
      StorageItem storageItem = this.storage;
      // IndexedAction(26, storage) is rebuilt only when the storage item changed or nothing was
      // remembered yet. With the same storage, the indicator therefore keeps the same producer
      // across recompositions.
      boolean storageChanged = composer.changed(storageItem);
      Object progress = composer.rememberedValue();
      if (storageChanged || progress == ComposeDefaults.EMPTY) {
        progress = new IndexedAction(26, storageItem);
        composer.updateRememberedValue(progress);
      }
      ProgressIndicators.indicator((ValueProducer) progress,
          SizeModifiers.size(emptyModifier, 28.0f), 0L, 2.5f, ThemeAccess.colors(composer).accent, 0, 0.0f, composer, 3120, 100);
      ColumnPolicy labelsPolicy = ColumnPolicies.columnPolicy(new CornerShape(1.0f, true, new ErrorReporter(6)), horizontalAlignment, composer, 6);
      int labelsKeyHash = Long.hashCode(composer.compoundKeyHash);
      ContentState labelsLocals = composer.currentLocals();
      Modifier labelsModifier = ModifierMaterializer.materialize(composer, emptyModifier);
      composer.startNode();
      if (composer.inserting) {
        composer.createNode(factory);
      } else {
        composer.useNode();
      }
      CommonUtils.updateComposerValue(policySetter, composer, labelsPolicy);
      CommonUtils.updateComposerValue(localsSetter, composer, labelsLocals);
      TextHelpers.applyLayout(labelsKeyHash, composer, hashSetter, composer, Keys.keyHashAction);
      CommonUtils.updateComposerValue(modifierSetter, composer, labelsModifier);
      String deviceLabel = StringResources.getString(R.string.library_storage_device,
          composer);
      TextStyle titleStyle = ThemeAccess.typography(composer).titleText;
      Color2 labelWeight = Color2.standard;
      // Filled below with the formatted device total, used bytes and free bytes, in that order.
      Object[] summaryArgs = new Object[3];

      TextComposables.text(deviceLabel, null, 0L, 0L, labelWeight, null, 0L,
          null, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006);
      // deviceTotal comes from the constructor, while the used and free sizes are read from the
      // storage item.
      summaryArgs[0] = LibraryScreenKt.formatFileSize(deviceTotal);
      summaryArgs[1] = LibraryScreenKt.formatFileSize(storageItem.usedBytes);
      summaryArgs[2] = LibraryScreenKt.formatFileSize(storageItem.freeBytes);
      String summary =
          StringResources.getFormattedString(R.string.library_storage_device_summary,
              summaryArgs, composer);
      TextStyle captionStyle = ThemeAccess.typography(composer).captionText;

      TextComposables.text(summary, null, ThemeAccess.colors(composer).mutedText, 0L,
          null, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composer,
          0, 0, 131066);
      // The first end closes the labels column and the second closes the row that holds the
      // indicator and the labels.
      composer.end(true);
      composer.end(true);
      Modifier recordingsPadding = RecordingComposables.paddingOfDefault(SizeModifiers.fillWidth(emptyModifier, 1), 0.0f, 10.0f, 0.0f, 3.0f, 5);
      LayoutPolicy recordingsPolicy = RowPolicies.layoutPolicyOf(Arrangements.rowArrangement, verticalAlignment, composer, 48);
      int recordingsKeyHash = Long.hashCode(composer.compoundKeyHash);
      ContentState recordingsLocals = composer.currentLocals();
      Modifier recordingsModifier = ModifierMaterializer.materialize(composer, recordingsPadding);
      composer.startNode();
      if (composer.inserting) {
        composer.createNode(factory);
      } else {
        composer.useNode();
      }
      CommonUtils.updateComposerValue(policySetter, composer, recordingsPolicy);
      CommonUtils.updateComposerValue(localsSetter, composer, recordingsLocals);
      TextHelpers.applyLayout(recordingsKeyHash, composer, hashSetter, composer, Keys.keyHashAction);
      CommonUtils.updateComposerValue(modifierSetter, composer, recordingsModifier);
      String recordingsLabel = StringResources.getString(R.string.library_storage_recordings, composer);
      ScaleElement scaleElement = new ScaleElement(1.0f,true);
      TextStyle labelStyle = ThemeAccess.typography(composer).labelText;

      TextComposables.text(recordingsLabel, scaleElement, ThemeAccess.colors(composer).mutedText, 0L,
          null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer,
          0, 0, 131064);
      // Recordings size comes from the constructor field, not from the storage item, and is shown
      // after the muted label in the same row.
      String fileSize = LibraryScreenKt.formatFileSize(recordingsSize);
      TextStyle sizeStyle = ThemeAccess.typography(composer).labelText;

      TextComposables.text(fileSize, null, 0L, 0L, Color2.strong, null, 0L, null,
          null, 0L, 0, false, 0, 0, sizeStyle, composer, 1572864, 0, 131006);
      // Closes the recordings row, so the card that follows is a sibling inside the outer column.
      composer.end(true);
      // Card with a 14-rounded shape and the surface color. Its content lambda, wrapped under a
      // fixed key, captures the video and other sizes, the three callbacks and the storage item.
      CardComposables.card(null, RoundedShapes.rounded(14.0f), ThemeAccess.colors(composer).surface, 0L, 0.0f, 0.0f,
          null, ComposeMutation.wrap(253924863, new StorageBreakdownLambda(this.videoSize, this.otherSize, this.onFirst, this.onSecond, storageItem, this.onThird), composer), composer, 12582912, 121);
      // Adds an 8-high element after the card, still inside the outer column.
      CommonUtils.recordCompositionKeys(composer, SizeModifiers.height(emptyModifier, 8));
      // Closes the outer column opened first in this branch.
      composer.end(true);
    } else {
      // When composition is skipped, the group is jumped over and its earlier output stays as it
      // was.
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
