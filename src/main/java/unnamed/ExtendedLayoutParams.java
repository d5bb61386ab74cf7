/*
 * LinearLayout layout parameters with nothing added. Each constructor passes its arguments
 * straight to the matching superclass constructor: XML attributes, explicit sizes or existing
 * params.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ExtendedLayoutParams extends LinearLayout.LayoutParams {
  public ExtendedLayoutParams(Context c, AttributeSet attrs) {
    super(c, attrs);
  }

  public ExtendedLayoutParams(int width, int height) {
    super(width, height);
  }

  public ExtendedLayoutParams(ViewGroup.LayoutParams source) {
    super(source);
  }

  public ExtendedLayoutParams(ViewGroup.MarginLayoutParams source) {
    super(source);
  }
}
