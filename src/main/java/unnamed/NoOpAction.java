/*
 * Action callback that stores a status code; its update accepts every status and has no effect for
 * any of them.
 */
package unnamed;

public final class NoOpAction implements ActionCallback {
  public final int status;

  public NoOpAction(int i) {
    this.status = i;
  }

  @Override
  public final void update() {
    switch (this.status) {
      case 0:
      case 1:
      default:
    }
  }

  private final void pause() {
  }

  private final void release() {
  }

  private final void reset() {
  }
}
