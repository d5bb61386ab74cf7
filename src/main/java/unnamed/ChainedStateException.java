/*
 * Illegal-state exception that carries a message and an underlying cause.
 */
package unnamed;

/**
 * 链式异常，用于包装底层异常并提供上下文信息
 */
public final class ChainedStateException extends IllegalStateException {
  public ChainedStateException(String message, Throwable cause) {
    super(message, cause);
  }
}
