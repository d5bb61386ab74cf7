/*
 * Adapts a ComposeScope for MetadataParser; getOwnerScope asks the owner for its request on every
 * call and keeps no copy.
 */
package unnamed;

public final class RenderScopeHolder extends MetadataParser {
    public final ComposeScope owner;

    public RenderScopeHolder(ComposeScope owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final CaptureRequest2 getOwnerScope() {
        return this.owner.getRequest();
    }

}
