package unnamed;

import android.widget.AdapterView;
import android.widget.HorizontalScrollView;

/**
 * Base scroll view built with no Context; subclasses implement the selection callbacks.
 */
public abstract class SelectableHorizontalScrollView extends HorizontalScrollView
    implements AdapterView.OnItemSelectedListener {

  protected SelectableHorizontalScrollView() {
    super(null);
  }
}
