/*
 * On a result, clears the shared holder and then asks the handler, which must be a Session, to
 * disconnect this action; both arguments are ignored.
 */
package unnamed;

public final class DisconnectAction extends Callback2 {
    public final SessionHandler handler;
    public final CompleterHolder session;

    @Override
    public final void onResult(int i, Reason reason) {
        this.session.set(null);
        ((Session) this.handler).disconnect(this);
    }

    public DisconnectAction(CompleterHolder completerHolder, SessionHandler sessionHandler) {
        this.session = completerHolder;
        this.handler = sessionHandler;
    }
}
