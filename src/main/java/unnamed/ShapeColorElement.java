/*
 * A modifier element that carries a color, an optional brush and a shape, used to create and
 * update a ShapeColorNode. create copies all three and fixes alpha at 1. update copies them again,
 * invalidates layout only when the shape changed, and always invalidates drawing. Equality
 * compares the color through ColorOps and the brush and shape as objects.
 */
package unnamed;

final class ShapeColorElement extends NodeElement {
    public final long color;
    public final FillBrush brush;
    public final OutlineShape shape;

     public ShapeColorElement(long color, FillBrush brush, OutlineShape shape, int mask) {
          super();

         // Bits of mask select defaults: bit 1 swaps the color for ColorConstants.unspecified and
         // bit 2 swaps the brush for null. A mask of 3 applies both, and a mask of 0 keeps the
         // arguments.
         color = (mask & 1) != 0 ? ColorConstants.unspecified : color;
         brush = (mask & 2) != 0 ? null : brush;
         this.color = color;
         this.brush = brush;
         this.shape = shape;
     }

    @Override
    public final boolean equals(Object other) {
      ShapeColorElement element;
      if(other instanceof ShapeColorElement) {
         element = (ShapeColorElement)other;
      } else {
         element = null;
      }

      if(element != null) {
         long otherColor = element.color;
         return ColorOps.colorEquals(this.color, otherColor) && MediaHelpers.objectsEqual(this.brush, element.brush) && MediaHelpers.objectsEqual(this.shape, element.shape);
      } else {
         return false;
      }
   }

    @Override
    public final BaseHandler create() {
       ShapeColorNode node = new ShapeColorNode();
       node.color = this.color;
       node.brush = this.brush;
       node.alpha = 1.0F;
       node.shape = this.shape;
       // A new node starts with this fixed packed size value.
       node.size = 9205357640488583168L;
       return node;
    }

    @Override
    public final void update(BaseHandler moduleNode) {
      ShapeColorNode node = (ShapeColorNode) moduleNode;
      long col = this.color;

      node.color = col;
      node.brush = this.brush;
      node.alpha = 1.0F;

      OutlineShape mNew = this.shape;

      // A changed shape can change the outline, so layout is invalidated only then. Color and
      // brush changes need only the redraw below.
      if (!MediaHelpers.objectsEqual(node.shape, mNew)) {
         node.shape = mNew;
         NodeInvalidation.invalidateLayout(node);
      }

      CoroutineConstants.invalidateDraw(node);
   }

    @Override
    public final int hashCode() {
      int colorHash = Long.hashCode(this.color) * 31;
      FillBrush brush = this.brush;
      int brushHash;
      if(brush != null) {
         brushHash = brush.hashCode();
      } else {
         brushHash = 0;
      }

      // The constant alpha of 1.0 is folded into the hash, so only color, brush and shape make it
      // vary. A null brush counts as 0.
      return Hash.combineFloat((colorHash + brushHash) * 31, 31, 1.0F) + this.shape.hashCode();
   }
}
