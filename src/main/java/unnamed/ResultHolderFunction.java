/*
 * One-argument callback that records a value in a shared Holder; mode chooses what is stored and
 * what is returned.
 */
package unnamed;

public final class ResultHolderFunction extends Lambda implements Callback {
    public final int mode;
    public final Holder holder;

    public ResultHolderFunction(Holder holder, int i) {
        super(1);
        this.mode = i;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean result;
        switch (this.mode) {
            case 0:
                // Mode 0 overwrites any earlier value and always returns true.
                this.holder.value = (Payload) obj;
                return true;
            case 1:
                Candidate candidate = (Candidate) obj;
                Holder holder = this.holder;
                Object value = holder.value;
                // Mode 1 keeps the first accepted Candidate; once the holder is set, later
                // candidates are only null-checked.
                if (value == null && candidate.isAccepted) {
                    holder.value = candidate;
                } else if (value != null) {
                    candidate.getClass();
                }
                return true;
            default:
                EventSink eventSink = (EventSink) obj;
                // In the default mode, a closed handler is stored and false is returned. An open
                // handler leaves the holder unchanged and returns true.
                if (((BaseHandler) eventSink).state.closed) {
                    this.holder.value = eventSink;
                    result = false;
                } else {
                    result = true;
                }
                return Boolean.valueOf(result);
        }
    }
}
