package unnamed;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;

/**
 * Base scroll view built with the given Context; subclasses implement the selection callbacks.
 */
public abstract class SelectableHorizontalScrollView extends HorizontalScrollView
    implements AdapterView.OnItemSelectedListener {

  protected SelectableHorizontalScrollView(Context context) {
    super(context);
  }
}
