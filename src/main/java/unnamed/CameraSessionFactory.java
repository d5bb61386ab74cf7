/*
 * Starts an update3A call on the scope's session config after a bitmask blanks out chosen
 * arguments; on a closed scope it reports a failed check instead and returns null.
 */
package unnamed;

import java.util.List;

public interface CameraSessionFactory {
    static Deferred createSession(
            SessionHost sessionScope,
            AeMode ae,
            AfMode af,
            AwbMode awb,
            List flashModes,
            List list,
            List controlRequests,
            int mask
    ) {
        // Each mask bit nulls one argument: 1 ae, 2 af, 4 awb, 8 flashModes, 16 list, 32
        // controlRequests. For example, mask 5 drops ae and awb and keeps af and the three lists.
        AeMode ae2 = (mask & 1) != 0 ? null : ae;
        AfMode af2 = (mask & 2) != 0 ? null : af;
        AwbMode awb2 = (mask & 4) != 0 ? null : awb;
        List flashModes2 = (mask & 8) != 0 ? null : flashModes;
        List list2 = (mask & 16) != 0 ? null : list;
        List controlRequests2 = (mask & 32) != 0 ? null : controlRequests;
        // A closed scope skips the build and falls through to the failed-check report below.
        if (!sessionScope.state.isClosed()) {
            return SessionBuilder.build(
                    sessionScope.config,
                    ae2,
                    af2,
                    awb2,
                    null,
                    flashModes2,
                    list2,
                    controlRequests2,
                    8);
        }
        ErrorReporter.checkFailedFor("Cannot call update3A on ", sessionScope, " after close.");
        return null;
    }
}
