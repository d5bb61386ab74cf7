/*
 * Builds the About screen's layout tree through a Composer and returns Unit. compose nests three
 * layout nodes: a top-centered box that fills the screen and takes the incoming padding, a
 * centered, vertically scrolling column, and a start-aligned list column. The outer column shows
 * the launcher icon, the app name and a tappable version line. The list column holds the help,
 * legal and product sections, then a footer and a bottom spacer. Click handlers that wrap fields
 * together with context are kept in the composer's remembered slots and rebuilt only when one of
 * their inputs reports a change.
 */
package unnamed;

import android.content.Context;

import com.garlerix.screen.record.R;

public final class AboutPage implements ComposeContentFunction {
    public final EnState state;
    public final MutableState uriHandler;
    public final MutableState emailHandler;
    /**
     * Used only inside the version line's tap action, where it is passed together with
     * emailHandler and uriHandler.
     */
    public final ValueProducer onBack;
    public final ValueProducer onIssue;
    public final ValueProducer onService;
    public final ValueProducer onRate;
    /**
     * Compared by instance as a key for the rate row and the four link rows, so a new Context
     * rebuilds those remembered handlers.
     */
    public final Context context;
    /**
     * Shared by the privacy, service-agreement and membership rows, which wrap it in a LinkOpener
     * with context and the tags 0, 1 and 2.
     */
    public final Function2 onPrivacy;
    public final ValueProducer onLicenses;
    /**
     * Wrapped in a LinkOpener with the tag 3 for the official-website row.
     */
    public final Function2 onWebsite;
    public final ValueProducer onExtra;

    public AboutPage(EnState state, MutableState uriHandler,
                     MutableState emailHandler, ValueProducer onBack,
                     ValueProducer onIssue, ValueProducer onService,
                     ValueProducer onRate, Context context,
                     Function2 onPrivacy, ValueProducer onLicenses,
                     Function2 onWebsite, ValueProducer onExtra) {
        this.state = state;
        this.uriHandler = uriHandler;
        this.emailHandler = emailHandler;
        this.onBack = onBack;
        this.onIssue = onIssue;
        this.onService = onService;
        this.onRate = onRate;
        this.context = context;
        this.onPrivacy = onPrivacy;
        this.onLicenses = onLicenses;
        this.onWebsite = onWebsite;
        this.onExtra = onExtra;
    }

    @Override
    public final Object compose(Object o, Object o2, Object o3) {
        final FloatProvider paddingValues;
        final Composer c;
        int changed;
        paddingValues = (FloatProvider) o;
        c = (Composer) o2;
        changed = ((Integer) o3).intValue();

        // Calling getClass dereferences paddingValues, so a null argument throws here before any
        // node is started.
        paddingValues.getClass();
        // When bits 2 and 4 are both clear, the caller has not said whether paddingValues changed,
        // so the composer is asked and bit 4 (changed) or bit 2 (same) is set.
        if ((changed & 6) == 0) {
            changed |= c.changed(paddingValues) ? 4 : 2;
        }
        // Masking with 19 keeps bits 1, 2 and 16. The second argument is false only for the value
        // 18. For example, changed = 18 (padding unchanged, bit 16 set, force bit clear) lets the
        // composer skip the whole subtree.
        if (!c.shouldExecute(changed & 1, (changed & 19) != 18)) {
            c.skipToGroupEnd();
        } else {
            FillModifier fillMaxSize = Dp.fillMaxSize;
            Modifier modifier = Layouts.paddingValues(RecordingComposables.applyPadding(fillMaxSize, paddingValues), paddingValues);
            // The outer box aligns its children to the top center and is not told to propagate
            // minimum constraints.
            Scope boxPolicy = Remember.boxMeasurePolicy(ConfigKind.TOP_CENTER, false);
            int hash = Long.hashCode(c.compoundKeyHash);
            ContentState locals = c.currentLocals();
            Modifier materialized = CloseableKt.materialize(c, modifier);
            Themes.COMPANION.getClass();
            EmptyContext constructor = Keys.CONSTRUCTOR;
            // Each layout node is opened the same way. A node is created only while the composer
            // is inserting; otherwise the existing node is reused. Every such start is matched by
            // one end(true) further down.
            c.startReusableNode();
            if (c.inserting) {
                c.createNode(constructor);
            } else {
                c.useNode();
            }
            // The measure policy, locals, compound-key hash, init hook and modifier are written in
            // this order, and the two nested nodes below repeat the same sequence.
            NodeSetter setMeasurePolicy = Keys.SET_MEASURE_POLICY;
            Updaters.set(setMeasurePolicy, c, boxPolicy);
            NodeSetter setLocals = Keys.SET_LOCALS;
            Updaters.set(setLocals, c, locals);
            Integer num = hash;
            NodeSetter setHash = Keys.SET_HASH;
            Updaters.set(setHash, c, num);
            Empty setNoop = Keys.INIT;
            Updaters.init(c, setNoop);
            NodeSetter setModifier = Keys.SET_MODIFIER;
            Updaters.set(setModifier, c, materialized);
            Dimens dimens = Dimens.INSTANCE;
            // The inner column is limited by widthIn to 720, fills the box and scrolls vertically
            // with a scroll state remembered in this composer.
            Modifier scrollable = BundleDecoder.verticalScroll(Dp.widthIn(dimens, 720.0f, 1).then(fillMaxSize), BundleDecoder.rememberScrollState(c), true);
            HorizontalAlignment rowColCenter = ConfigKind.CENTER_HORIZONTALLY;
            // The children of the inner column are centered horizontally and spaced 12 apart.
            ColumnPolicy columnPolicy = Columns.columnMeasurePolicy(new SpacedArrangement(12.0f, true, new ErrorReporter(6)), rowColCenter, c, 54);
            int hash2 = Long.hashCode(c.compoundKeyHash);
            ContentState locals2 = c.currentLocals();
            Modifier materialized2 = CloseableKt.materialize(c, scrollable);
            c.startReusableNode();
            if (c.inserting) {
                c.createNode(constructor);
            } else {
                c.useNode();
            }
            Updaters.set(setMeasurePolicy, c, columnPolicy);
            Updaters.set(setLocals, c, locals2);
            TextHelpers.applyHash(hash2, c, setHash, c, setNoop);
            Updaters.set(setModifier, c, materialized2);
            // The launcher icon has no content description, is sized 88 and sits 32 below the top.
            ManagerInfo.image(Assertions.painterResource(R.drawable.ic_launcher_216, 0, c), null, Dp.size(RecordingComposables.padding(dimens, 0.0f, 32.0f, 0.0f, 0.0f, 13), 88.0f),
                    null, null, 0.0f, c, 440, 120);
            Text.text(Strings.stringResource(R.string.app_name, c), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ((TypeScale) c.consume(TypeLocals.LOCAL_TYPE_SCALE)).titleStyle, c, 0, 0, 131070);
            AppState appState = this.state.appState;
            // The version line is formatted from the about_version resource with the arguments
            // "4.1.0" and 4100.
            String version = Strings.formattedStringResource(R.string.about_version, new Object[]{"4.1.0", 4100}, c);
            MutableState uriHandler = this.uriHandler;
            boolean z = c.changed(uriHandler);
            MutableState emailHandler = this.emailHandler;
            boolean f2 = z | c.changed(emailHandler);
            ValueProducer onBack = this.onBack;
            boolean f3 = f2 | c.changed(onBack);
            // Remembered slots are read in call order without a key, so each handler block must
            // stay in the same position relative to the others.
            Object versionClick = c.rememberedValue();
            Sentinel empty = ComposeDefaults.EMPTY;
            // The handler is rebuilt when any of the three inputs reports a change, or on the
            // first composition, when the slot still holds the EMPTY sentinel. Otherwise the
            // stored instance is reused.
            if (f3 || versionClick == empty) {
                versionClick = new VersionTapAction(onBack, emailHandler, uriHandler, 0);
                c.updateRememberedValue(versionClick);
            }
            // The version text becomes clickable through the remembered action and is colored with
            // the theme's secondaryText color.
            Text.text(version, Clickables.clickable(dimens, false, null, null, (ValueProducer) versionClick, 15), ((AppColors) c.consume(ColorLocals.LOCAL_COLORS)).secondaryText, 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, c, 0, 0, 262136);
            // The settings list spans the full width, 20 below the version line, with its children
            // aligned to the start.
            Modifier listModifier = RecordingComposables.padding(Dp.fillMaxWidth(dimens, 1.0f), 0.0f, 20.0f, 0.0f, 0.0f, 13);
            ColumnPolicy listPolicy = Columns.columnMeasurePolicy(Layouts.TOP, ConfigKind.START, c, 0);
            int hash3 = Long.hashCode(c.compoundKeyHash);
            ContentState locals3 = c.currentLocals();
            Modifier materialized3 = CloseableKt.materialize(c, listModifier);
            c.startReusableNode();
            if (c.inserting) {
                c.createNode(constructor);
            } else {
                c.useNode();
            }
            Updaters.set(setMeasurePolicy, c, listPolicy);
            Updaters.set(setLocals, c, locals3);
            TextHelpers.applyHash(hash3, c, setHash, c, setNoop);
            Updaters.set(setModifier, c, materialized3);
            Action.sectionHeader(R.string.about_section_help, 0, c);
            // The issue and online-service rows pass their field callbacks straight through, so
            // nothing is remembered for them.
            Tab.settingsItem(Strings.stringResource(R.string.common_issue, c), null, 0, false, null, null, false, null, null, null, null, false,
                    this.onIssue, c, 0, 0, 4094);
            Tab.settingsItem(Strings.stringResource(R.string.about_online_customer_service, c), null, 0, false, null, null, false, null, null,
                    null, null, false, this.onService, c, 0, 0, 4094);
            String rate = Strings.stringResource(R.string.about_rate_app, c);
            ValueProducer onRate = this.onRate;
            boolean f4 = c.changed(onRate);
            Context context = this.context;
            boolean z2 = f4 | c.changedInstance(context);
            Object rateClick = c.rememberedValue();
            // The rate handler pairs onRate with context and is keyed on both.
            if (z2 || rateClick == empty) {
                rateClick = new MultiTask(0, onRate, context);
                c.updateRememberedValue(rateClick);
            }
            Tab.settingsItem(rate, null, 0, false, null, null, false, null, null, null, null, false, (ValueProducer) rateClick, c, 0, 0, 4094);
            Action.sectionHeader(R.string.about_section_legal, 0, c);
            String privacy = Strings.stringResource(R.string.privacy_policy, c);
            Function2 privacy2 = this.onPrivacy;
            boolean f5 = c.changed(privacy2) | c.changedInstance(context);
            Object privacyClick = c.rememberedValue();
            if (f5 || privacyClick == empty) {
                // The tags 0, 1, 2 and 3 separate the LinkOpener instances that share a function
                // and context. Their meaning lies inside LinkOpener.
                privacyClick = new LinkOpener(privacy2, context, 0);
                c.updateRememberedValue(privacyClick);
            }
            Tab.settingsItem(privacy, null, 0, false, null, null, false, null, null, null, null, false, (ValueProducer) privacyClick, c, 0, 0, 4094);
            String service = Strings.stringResource(R.string.service_agreement, c);
            boolean f6 = c.changed(privacy2) | c.changedInstance(context);
            Object serviceClick = c.rememberedValue();
            if (f6 || serviceClick == empty) {
                serviceClick = new LinkOpener(privacy2, context, 1);
                c.updateRememberedValue(serviceClick);
            }
            Tab.settingsItem(service, null, 0, false, null, null, false, null, null, null, null, false, (ValueProducer) serviceClick, c, 0, 0, 4094);
            // The membership row runs inside its own replaceable group, which end(false) closes.
            c.startReplaceGroup(580656079);
            String membership = Strings.stringResource(R.string.membership_service_agreement, c);
            // Besides the function and the context, this handler is also keyed on the domestic
            // membership URL resource id.
            boolean f7 = c.changed(privacy2) | c.changedInstance(context) | c.changedInt(R.string.membership_service_agreement_url_domestic);
            Object membershipClick = c.rememberedValue();
            if (f7 || membershipClick == empty) {
                membershipClick = new LinkOpener(privacy2, context, 2);
                c.updateRememberedValue(membershipClick);
            }
            Tab.settingsItem(membership, null, 0, false, null, null, false, null, null, null, null, false, (ValueProducer) membershipClick, c, 0, 0, 4094);
            c.end(false);
            Tab.settingsItem(Strings.stringResource(R.string.about_open_source_licenses, c), null, 0, false, null, null, false, null, null, null,
                    null, false, this.onLicenses, c, 0, 0, 4094);
            Action.sectionHeader(R.string.about_section_product, 0, c);
            String website = Strings.stringResource(R.string.about_official_website, c);
            Function2 website2 = this.onWebsite;
            boolean f8 = c.changed(website2) | c.changedInstance(context);
            Object websiteClick = c.rememberedValue();
            if (f8 || websiteClick == empty) {
                websiteClick = new LinkOpener(website2, context, 3);
                c.updateRememberedValue(websiteClick);
            }
            Tab.settingsItem(website, null, 0, false, null, null, false, null, null, null, null, false, (ValueProducer) websiteClick, c, 0, 0, 4094);
            // The footer entry comes after the product section and receives onExtra.
            ListUtils.footerEntry(this.onExtra, c, 0);
            // Closes the list column. The bottom spacer is then added to the scrolling column, and
            // the last two end calls close that column and the outer box.
            c.end(true);
            Toggle.bottomSpacer(null, c, 0);
            c.end(true);
            c.end(true);
        }
        return Unit.INSTANCE;
    }
}
