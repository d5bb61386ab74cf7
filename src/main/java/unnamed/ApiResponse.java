/*
 * Wraps a parsed JSON reply and reads its success flag and error code once, at construction. It
 * offers two views of the reply. The first is the "datas" array, which may arrive as a JSON array
 * or as a JSON-encoded string. The second is a check that throws a DomesticAuthException when the
 * reply did not succeed.
 */
package unnamed;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ApiResponse {

    public final JSONObject json;
    public final boolean success;
    public final int errorCode;

    public ApiResponse(JSONObject json) {
        this.json = json;
        this.success = RecordingComposables.optBooleanValue(json, "success");
        this.errorCode = RecordingComposables.optIntValue(json, "errorCode", -1);
    }

    /**
     * Never returns null. A missing key, a string that TextChecks.isBlank accepts, text that does
     * not parse as an array, or any other value type all produce a new empty JSONArray.
     */
    public final JSONArray getDatas() {
        JSONArray jsonArray = null;
        Object obj = this.json.opt("datas");
        String temp = null;
        if (obj instanceof JSONArray) {
            jsonArray = (JSONArray) obj;
        } else if (obj instanceof String) {
            if (TextChecks.isBlank((String) obj)) {
                temp = null;
            } else {
                temp = (String) obj;
            }
            if (temp != null) {
                Object temp2;
                try {
                    temp2 = new JSONArray(temp);
                } catch (Throwable throwable) {
                    // Parse errors are captured instead of propagated, and the instanceof check
                    // below turns them into null.
                    temp2 = new FailureResult2(throwable);
                }
                Object temp3 = temp2;
                jsonArray = (JSONArray) ((temp3 instanceof FailureResult2) ? null : temp3);

            } else {
                jsonArray = null;
            }
        }
        if (jsonArray != null) {
            return jsonArray;
        }
        return new JSONArray();
    }

    public final void throwIfFailed(PaymentErrorType paymentErrorType, Set<Integer> set) {
        try {
            if (this.success) {
                return;
            }
            // An error code found in the set is reported as SESSION_EXPIRED, and any other failure
            // uses the caller's type. For example, with set {7} and errorCode 7 the exception
            // carries SESSION_EXPIRED.
            PaymentErrorType paymentErrorType2 = set.contains(this.errorCode) ? PaymentErrorType.SESSION_EXPIRED : paymentErrorType;
            throw new DomesticAuthException(paymentErrorType2);
        } catch (Throwable throwable) {
            // This also catches the DomesticAuthException thrown just above and rethrows it
            // unchanged, without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
