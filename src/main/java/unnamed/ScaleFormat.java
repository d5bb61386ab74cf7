/*
 * Keeps a fixed list of ten scale factors, from 3.0 down to 0.25. scaleToString gives a short
 * decimal string for each listed factor and falls back to String.valueOf for any other value.
 */
package unnamed;

import java.util.List;

public abstract class ScaleFormat {
    public static final List scales;

    static {
        // The factors are given in descending order, and each one is a multiple of 0.25.
        scales = Action.e0(new Float[]{3.0f, 2.5f, 2.0f, 1.75f, 1.5f, 1.25f, 1.0f, 0.75f, 0.5f, 0.25f});
    }

    public static final String scaleToString(float f) {
        String string;
        // Exact == comparison works here because every listed factor is a multiple of 0.25, which
        // a float represents exactly.
        if (f == 0.25f) {
            string = "0.25";
        } else {
            if (f == 0.5f) {
                string = "0.5";
            } else {
                if (f == 0.75f) {
                    string = "0.75";
                } else {
                    // Whole-number factors come out as "1", "2" and "3", without the ".0" that
                    // String.valueOf(1f) would give.
                    if (f == 1f) {
                        string = "1";
                    } else {
                        if (f == 1.25f) {
                            string = "1.25";
                        } else {
                            if (f == 1.5f) {
                                string = "1.5";
                            } else {
                                if (f == 1.75f) {
                                    string = "1.75";
                                } else {
                                    if (f == 2f) {
                                        string = "2";
                                    } else {
                                        if (f == 2.5f) {
                                            string = "2.5";
                                        } else {
                                            if (f == 3f) {
                                                string = "3";
                                            } else {
                                                // Any other value, such as 1.1f, gives
                                                // String.valueOf's form, here "1.1". A whole number
                                                // such as 4f gives "4.0".
                                                string = String.valueOf(f);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return string;
    }
}
