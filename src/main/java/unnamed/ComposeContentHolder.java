/*
 * Wraps one content block and its box content in a ModifierTree built once in the constructor, and
 * tree() hands back that same tree on every call.
 */
package unnamed;

public final class ComposeContentHolder extends MetadataParser {
    public final ModifierTree modifierTree;

    public ComposeContentHolder(ContentBlock content, BoxContentBlock boxContent, int i) {
        ModifierTree modifierTree = new ModifierTree(6, false);
        // The pair is stored under the caller's index i, so i decides where this content sits in
        // the tree.
        modifierTree.add(i, new ModifierTreeContent(boxContent, content));
        this.modifierTree = modifierTree;
    }

    @Override // unnamed.MetadataParser
    public final ModifierTree tree() {
        return this.modifierTree;
    }
}
