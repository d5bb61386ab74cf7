/*
 * Shared function reference with arity 1. invoke casts its argument to q54, null-checks it through
 * getClass(), and returns Toggle.getCurrentPositionMsOrDefault for it.
 */
package unnamed;

public final class PlayerPositionFunction extends p72 implements p62 {
    public static final PlayerPositionFunction INSTANCE = new PlayerPositionFunction(1, Toggle.class,
            "getCurrentPositionMsOrDefault", "getCurrentPositionMsOrDefault(Landroidx/media3/common/Player;)J", 1);

    @Override
    public final Object invoke(Object o) {
        q54 player = (q54) o;
        player.getClass();
        return Toggle.getCurrentPositionMsOrDefault(player);
    }

    public PlayerPositionFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
