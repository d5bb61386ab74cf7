/*
 * Looks up the ExtraCroppingQuirk entry with bc1.a().b(ExtraCroppingQuirk.class), casts the result
 * and stores it in a final field. Both constructor branches store the result of this same lookup,
 * whatever variant is passed.
 */
package unnamed;

import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;

public final class ExtraCroppingQuirkHolder {
    public final ExtraCroppingQuirk extraCroppingQuirk;

    public ExtraCroppingQuirkHolder(int variant) {
        switch (variant) {
            case 1:
                {
                    sg4 quirks = bc1.a;
                    this.extraCroppingQuirk = (ExtraCroppingQuirk) bc1.a().b(ExtraCroppingQuirk.class);
                    return;
                }
            default:
                {
                    ExtraCroppingQuirk quirk = (ExtraCroppingQuirk) bc1.a().b(ExtraCroppingQuirk.class);
                    this.extraCroppingQuirk = quirk;
                    return;
                }
        }
    }
}
