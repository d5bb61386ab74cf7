/*
 * Drives the splash-screen hand-off for the main activity. After the splash it applies the theme
 * named by the postSplashScreenTheme attribute and, below API 33, watches the decor view's
 * children through a SplashScreenRemover. When a callback is attached, it stores the callback and
 * registers a new PreDrawListener on the content view, removing the previous one first.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.window.SplashScreenView;

import com.zenratia.irecordscreen.MainActivity;
import com.garlerix.screen.record.R;

/**
 * Splash screen handler for {@link MainActivity}: switches to the post-splash theme and
 * installs a pre-draw listener on the content view once a callback is attached.
 *
 * @param activity The [MainActivity] instance this splash screen handler manages.
 */
public final class SplashScreenHandler extends SplashScreenBase
{
	public PreDrawListener preDrawListener;

	public final SplashScreenRemover hierarchyListener;

	public SplashScreenHandler(final MainActivity activity)
	{
		super(activity);
		this.hierarchyListener = new SplashScreenRemover(this, activity);
	}

	@Override
	public final void applyPostSplashTheme()
	{
		final var activity = (MainActivity)this.activity;
		final var theme = activity.getTheme();
		TypedValue value;
		// resolveAttribute with resolveRefs true yields the final resource id. An id of 0 resolves
		// to no theme, so the current theme stays.
		if(theme.resolveAttribute(R.attr.postSplashScreenTheme, value = new TypedValue(), true))
		{
			if(value.resourceId == 0)
			{
			}
			else
			{
				activity.setTheme(value.resourceId);
			}
		}
		else
		{
		}
		// From API 33 no hierarchy listener is installed. Below it, the cast requires the window's
		// decor view to be a ViewGroup.
		if(Build.VERSION.SDK_INT < 33)
		{
			final var decorView = activity.getWindow().getDecorView();
			((ViewGroup)decorView).setOnHierarchyChangeListener(this.hierarchyListener);
		}
		else
		{
		}
	}

	public static void applySystemWindowInsets(final SplashScreenView view)
	{
		var windowInsets = WindowInsetsFactory.newBuilder().build();
		final var insets = new Rect(/* left = */Integer.MIN_VALUE, /* top = */Integer.MIN_VALUE, /* right = */Integer.MAX_VALUE, /* bottom = */Integer.MAX_VALUE);
		if(windowInsets == view.getRootView().computeSystemWindowInsets(windowInsets, insets))
		{
			insets.isEmpty();
		}
		else
		{
		}
	}

	@Override
	public final void onAttach(final SplashCallback callback)
	{
		this.callback = callback;
		final var contentView = ((MainActivity)this.activity).findViewById(android.R.id.content);
		final var viewTreeObserver = contentView.getViewTreeObserver();
		// The removal is guarded by isAlive because a dead ViewTreeObserver throws
		// IllegalStateException when modified.
		if(this.preDrawListener != null && viewTreeObserver.isAlive())
		{
			viewTreeObserver.removeOnPreDrawListener(this.preDrawListener); // don't double addition!
		}
		else
		{
		}
		// Storing the new listener in preDrawListener lets the next onAttach find and remove it.
		viewTreeObserver.addOnPreDrawListener(
			this.preDrawListener = new PreDrawListener(this, contentView, 1));
	}
}
