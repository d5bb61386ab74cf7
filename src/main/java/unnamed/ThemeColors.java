/*
 * Defines seventy-one palette constants. Each is computed once, at class initialization, by
 * passing a long literal through BundleDecoder.toColor. Because the values come from a method
 * call, they are not compile-time constants, so other classes read them at load time instead of
 * inlining them. Many entries share an input with another entry, so changing one literal does not
 * change the slots that duplicate it.
 */
package unnamed;

public abstract class ThemeColors {
    /**
     * Every literal in this table is above Integer.MAX_VALUE, which is why each carries the L
     * suffix and is passed as a long.
     */
    public static final long PaletteColor01 = BundleDecoder.toColor(4278353115L);
    public static final long PaletteColor02 = BundleDecoder.toColor(4294967295L);
    public static final long PaletteColor03 = BundleDecoder.toColor(4292669183L);
    public static final long PaletteColor04 = BundleDecoder.toColor(4278209151L);
    public static final long PaletteColor05 = BundleDecoder.toColor(4285708799L);
    /**
     * Slots 06 through 09 reuse the inputs of 01 through 04 in the same order, so an edit to one
     * group leaves the other group as it was.
     */
    public static final long PaletteColor06 = BundleDecoder.toColor(4278353115L);
    public static final long PaletteColor07 = BundleDecoder.toColor(4294967295L);
    public static final long PaletteColor08 = BundleDecoder.toColor(4292669183L);
    public static final long PaletteColor09 = BundleDecoder.toColor(4278209151L);
    public static final long PaletteColor10 = BundleDecoder.toColor(4278216576L);
    /**
     * Slots 11, 16, 25, 26 and 71 share this input with 02 and 07. That makes it the most-used
     * literal here, appearing seven times.
     */
    public static final long PaletteColor11 = BundleDecoder.toColor(4294967295L);
    public static final long PaletteColor12 = BundleDecoder.toColor(4290571263L);
    public static final long PaletteColor13 = BundleDecoder.toColor(4278209889L);
    public static final long PaletteColor14 = BundleDecoder.toColor(4294441468L);
    public static final long PaletteColor15 = BundleDecoder.toColor(4279771434L);
    public static final long PaletteColor16 = BundleDecoder.toColor(4294967295L);
    /**
     * Slot 17 repeats the input of 15.
     */
    public static final long PaletteColor17 = BundleDecoder.toColor(4279771434L);
    public static final long PaletteColor18 = BundleDecoder.toColor(4292929776L);
    public static final long PaletteColor19 = BundleDecoder.toColor(4284180596L);
    public static final long PaletteColor20 = BundleDecoder.toColor(4285825164L);
    public static final long PaletteColor21 = BundleDecoder.toColor(4292403689L);
    public static final long PaletteColor22 = BundleDecoder.toColor(4281151798L);
    public static final long PaletteColor23 = BundleDecoder.toColor(4294046967L);
    public static final long PaletteColor24 = BundleDecoder.toColor(4292403432L);
    public static final long PaletteColor25 = BundleDecoder.toColor(4294967295L);
    public static final long PaletteColor26 = BundleDecoder.toColor(4294967295L);
    /**
     * Slot 27 repeats the input of 14, and slot 30 below repeats that of 18.
     */
    public static final long PaletteColor27 = BundleDecoder.toColor(4294441468L);
    public static final long PaletteColor28 = BundleDecoder.toColor(4293981690L);
    public static final long PaletteColor29 = BundleDecoder.toColor(4293456119L);
    public static final long PaletteColor30 = BundleDecoder.toColor(4292929776L);
    /**
     * Slots 31 and 36 both repeat the input of 05.
     */
    public static final long PaletteColor31 = BundleDecoder.toColor(4285708799L);
    public static final long PaletteColor32 = BundleDecoder.toColor(4278203220L);
    public static final long PaletteColor33 = BundleDecoder.toColor(4279716978L);
    public static final long PaletteColor34 = BundleDecoder.toColor(4292406527L);
    /**
     * Slots 35 through 39 mirror 01, 05 and then 32 through 34, so the run from 32 to 34 appears
     * twice in a row.
     */
    public static final long PaletteColor35 = BundleDecoder.toColor(4278353115L);
    public static final long PaletteColor36 = BundleDecoder.toColor(4285708799L);
    public static final long PaletteColor37 = BundleDecoder.toColor(4278203220L);
    public static final long PaletteColor38 = BundleDecoder.toColor(4279716978L);
    public static final long PaletteColor39 = BundleDecoder.toColor(4292406527L);
    public static final long PaletteColor40 = BundleDecoder.toColor(4284208629L);
    public static final long PaletteColor41 = BundleDecoder.toColor(4278203969L);
    /**
     * Slots 42 and 43 reuse the inputs of 13 and 12. Slots 68 and 65 reuse those same two inputs
     * again further down.
     */
    public static final long PaletteColor42 = BundleDecoder.toColor(4278209889L);
    public static final long PaletteColor43 = BundleDecoder.toColor(4290571263L);
    public static final long PaletteColor44 = BundleDecoder.toColor(4279309336L);
    public static final long PaletteColor45 = BundleDecoder.toColor(4292995053L);
    /**
     * Slots 46 and 47 repeat the 44/45 pair, and slots 54 and 52 reuse those two inputs once more.
     */
    public static final long PaletteColor46 = BundleDecoder.toColor(4279309336L);
    public static final long PaletteColor47 = BundleDecoder.toColor(4292995053L);
    public static final long PaletteColor48 = BundleDecoder.toColor(4282271825L);
    public static final long PaletteColor49 = BundleDecoder.toColor(4290299344L);
    public static final long PaletteColor50 = BundleDecoder.toColor(4287206301L);
    /**
     * Slot 51 repeats the input of 48, and slot 53 repeats that of 22.
     */
    public static final long PaletteColor51 = BundleDecoder.toColor(4282271825L);
    public static final long PaletteColor52 = BundleDecoder.toColor(4292995053L);
    public static final long PaletteColor53 = BundleDecoder.toColor(4281151798L);
    public static final long PaletteColor54 = BundleDecoder.toColor(4279309336L);
    /**
     * Slots 55 through 60 each take an input that appears nowhere else in the table.
     */
    public static final long PaletteColor55 = BundleDecoder.toColor(4281809986L);
    public static final long PaletteColor56 = BundleDecoder.toColor(4278980370L);
    public static final long PaletteColor57 = BundleDecoder.toColor(4279704094L);
    public static final long PaletteColor58 = BundleDecoder.toColor(4279968297L);
    public static final long PaletteColor59 = BundleDecoder.toColor(4280626227L);
    public static final long PaletteColor60 = BundleDecoder.toColor(4281349950L);
    /**
     * Slots 61 and 64 repeat the inputs of 03 and 04.
     */
    public static final long PaletteColor61 = BundleDecoder.toColor(4292669183L);
    public static final long PaletteColor62 = BundleDecoder.toColor(4289319935L);
    public static final long PaletteColor63 = BundleDecoder.toColor(4278197557L);
    public static final long PaletteColor64 = BundleDecoder.toColor(4278209151L);
    public static final long PaletteColor65 = BundleDecoder.toColor(4290571263L);
    public static final long PaletteColor66 = BundleDecoder.toColor(4284863730L);
    public static final long PaletteColor67 = BundleDecoder.toColor(4278198056L);
    public static final long PaletteColor68 = BundleDecoder.toColor(4278209889L);
    public static final long PaletteColor69 = BundleDecoder.toColor(4278222043L);
    /**
     * The input of slot 70 is used by no other slot.
     */
    public static final long PaletteColor70 = BundleDecoder.toColor(4294924066L);
    public static final long PaletteColor71 = BundleDecoder.toColor(4294967295L);
}
