/*
 * BaseOverlay subclass that declares nothing itself and inherits all behaviour.
 */
package unnamed;

public final class ScreenOverlayView extends BaseOverlay {
}
