package unnamed;

/**
 * Ten failure kinds for a payment flow, covering login, session, plan, order, payment and network
 * errors.
 */
public enum PaymentErrorType {

    WECHAT_NOT_INSTALLED,

    LOGIN_REQUIRED,

    LOGIN_CANCELLED,

    LOGIN_FAILED,

    SESSION_EXPIRED,

    PLAN_UNAVAILABLE,

    ORDER_FAILED,

    PAYMENT_CANCELLED,

    PAYMENT_FAILED,

    NETWORK;

    private PaymentErrorType() {
    }
}
