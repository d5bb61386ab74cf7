/*
 * Links a session owner to the session's state; owner becomes null once the handle is released.
 * dispatch and isActive both treat a null owner as inactive, so dispatch answers IGNORED and
 * isActive answers false. release closes the owner and clears the owner, session, pending map and
 * handler. It leaves flags, anchor and index as they were.
 */
package unnamed;

public final class SessionHandle {
    public SessionOwner owner;
    public int flags;
    public Anchor anchor;
    public int index;
    public PendingMap pending;
    public Session session;
    public BiCallback handler;

    public SessionHandle(SessionOwner owner) {
        this.owner = owner;
    }

    public final boolean isActive() {
        if (owner == null) {
            return false;
        }
        Anchor nodeChain = this.anchor;
        // Being active requires both an owner and an anchor, and then depends on the anchor's own
        // state.
        return nodeChain != null ? nodeChain.isActive() : false;
    }

    public final ScheduleState dispatch(Object message) {
        SessionOwner owner = this.owner;
        if (owner != null) {
            ScheduleState result = owner.handle(this, message);
            // A null answer from the owner is treated the same as having no owner.
            if (result != null) {
                return result;
            }
        }
        return ScheduleState.IGNORED;
    }

    public final void release() {
        SessionOwner owner = this.owner;
        if (owner != null) {
            // The owner is closed before the reference is dropped; a second release finds a null
            // owner and closes nothing.
            owner.close();
        }
        this.owner = null;
        session = null;
        pending = null;
        handler = null;
    }

    public final void setDetached(boolean detached) {
        int flags = this.flags;
        // Bit 32 holds the detached state, and -33 has every bit set except 32, so the other bits
        // survive: flags 37 become 5 when cleared, and 5 becomes 37 when set.
        this.flags = detached ? flags | 32 : flags & -33;
    }

    public final void setSink(BiCallback handler) {
        this.handler = handler;
    }
}
