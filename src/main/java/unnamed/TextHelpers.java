/*
 * Groups unrelated static helpers that keep no state: hash-code combiners, StringBuilder
 * concatenation of ints, longs and strings, wrappers that pass a factory to
 * ProviderFactory.create, and small shortcuts around a composer, logging and argument checks. Each
 * method stands alone, and none depends on another being called first.
 */
package unnamed;

import java.util.ArrayList;

public abstract class TextHelpers {

    /**
     * Integer.hashCode returns the value itself, so the result is (value + seed) * multiplier. For
     * example, value 3, seed 1 and multiplier 31 give 124. Overflow wraps silently.
     */
    public static int combineHash(int value, int seed, int multiplier) {
        return (Integer.hashCode(value) + seed) * multiplier;
    }

    /**
     * Plain int addition, so an overflowing sum wraps around.
     */
    public static int sumHashed(int value, int first, int second, int third) {
        return first + HashHelper.hash(value) + second + third;
    }

    public static int hashCombineNode(int seed, int value, ValueProducer node) {
        return (node.hashCode() + seed) * value;
    }

    public static int hashCombineItem(int seed, int multiplier, TextStyle item) {
        return (item.hashCode() + seed) * multiplier;
    }

    /**
     * name is only checked by Checks.requireNonNull. It is not passed to the new holder.
     */
    public static NamedHolder newNamedHolder(String name) {
        Checks.requireNonNull(name);
        return new NamedHolder();
    }

    public static Provider buildFlow(FlowSource source, FlowConfig config, int index) {
        // The FlowProvider always receives 0 as its last argument.
        return ProviderFactory.create(new FlowProvider(source, config, index, 0));
    }

    public static Provider buildIndexedFlow(AppComponent component, int index) {
        // Shares CameraComponentFactory with buildNamedFlow. The second argument (0 here, 1 there)
        // tells the two apart.
        return ProviderFactory.create(new CameraComponentFactory(index, 0, component));
    }

    public static Provider buildNamedFlow(LazyBindingHolder holder, int index) {
        return ProviderFactory.create(new CameraComponentFactory(index, 1, holder));
    }

    /**
     * Returns a new, separate SourceNode, not the node that was just added to the list.
     */
    public static SourceNode addAndCreate(ArrayList list, SourceNode node) {
        list.add(node);
        return new SourceNode();
    }

    /**
     * For example, concatWithInt(7, "id", "px") gives "id7px".
     */
    public static String concatWithInt(int id, String prefix, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(id);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * For example, id 7, prefix "a", suffix "b" and index 3 give "a7b3".
     */
    public static String concatWithInts(int id, String prefix, String suffix, int index) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(id);
        sb.append(suffix);
        sb.append(index);
        return sb.toString();
    }

    public static String concatLong(long id, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(id);
        return sb.toString();
    }

    /**
     * The string is looked up with state, which may be a different composer from the one whose
     * group brackets the lookup.
     */
    public static String formatWithState(Composer composer, int key, int resId, Composer state, boolean endGroup) {
        composer.startGroup(key);
        String result = Strings.getString(resId, state);
        composer.endGroup(endGroup);
        return result;
    }

    public static String concat3(String prefix, String middle, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(middle);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendCharAndBuild(StringBuilder sb, String suffix, char ch) {
        sb.append(suffix);
        sb.append(ch);
        return sb.toString();
    }

    /**
     * The long goes in before the string named prefix. For example, sb "x", prefix "s" and value 5
     * give "x5s".
     */
    public static String appendLongAndBuild(StringBuilder sb, String prefix, long value) {
        sb.append(value);
        sb.append(prefix);
        return sb.toString();
    }

    /**
     * For example, first 1, second 2 and the strings "[", "," and "]" give "[1,2]".
     */
    public static StringBuilder buildStringBuilder(int first, int second, String prefix, String middle, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(middle);
        sb.append(second);
        return sb.append(suffix);
    }

    public static StringBuilder buildStringBuilderPair(int value, String prefix, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        return sb.append(suffix);
    }

    /**
     * Each of the five values goes through RangeChecks.check in argument order.
     */
    public static void touchAll(int a, int b, int c, int d, int e) {
        RangeChecks.check(a);
        RangeChecks.check(b);
        RangeChecks.check(c);
        RangeChecks.check(d);
        RangeChecks.check(e);
    }

    public static void applyLayout(int flags, Composer composer, LayoutNode node, Composer sideEffect, Empty extra) {
        CommonUtils.applyNode(node, composer, flags);
        CommonUtils.registerSideEffect(sideEffect, extra);
    }

    public static void formatWith(DurationSource source, TrackOutput output) {
        output.format(new Range2(source));
    }

    public static void registerSources(SourceNode node, SurfaceConfig config, ConfigBuilder builder, ConfigOptions options, ConfigExtras extras) {
        node.add(config);
        node.add(ControlShakeType.create(builder, options, extras));
    }

    /**
     * StringBuilder.append(boolean) adds "true" or "false" after the flag text, and the result is
     * logged under tag.
     */
    public static void logFlag(String flag, String tag, boolean value) {
        StringBuilder sb = new StringBuilder(flag);
        sb.append(value);
        VendorSettingsHelper.logInfo(tag, sb.toString());
    }

    public static void appendFourParts(StringBuilder sb, int first, String second, int third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
    }

    public static void appendFormatted(StringBuilder sb, String suffix, long timestamp) {
        sb.append(TimeFormatter.format(timestamp));
        sb.append(suffix);
    }

    /**
     * Works like newNamedHolder, but the check goes through Requirements.requireNonNull, and the
     * name is again not stored.
     */
    public static NamedHolder createLogged(String name) {
        Requirements.requireNonNull(name);
        return new NamedHolder();
    }
}
