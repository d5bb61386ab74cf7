/*
 * Holds the collaborators and observable state for an overlay window. The constructor stores the
 * injected stores and handlers, resolves the application context and its WindowManager, and
 * creates a control state plus a visibility state that starts false. isActive reports whether a
 * compose view is held in job.
 */
package unnamed;

import android.content.Context;
import android.view.WindowManager;

public final class OverlayWindowController {

  public final Context appContext;

  public MagicControlComposeView job;

  public final MutableStateHolder state;
  public final FlowCollectorAdapter repository;

  public final StopCheck settingsStore;

  public final ViewModelActionHandler eventSource;

  public final StopCheck preferenceStore;

  public final SwitchedLambda clock;

  public final StopCheck logStore;

  public final SwitchedLambda permissionChecker;

  public final StopCheck frameStore;

  public final StopCheck sessionStore;

  public final StopCheck uiStore;
  public final MutableStateHolder isVisible;

  public ViewLifecycleOwner listener;

  public final WindowManager windowManager;

  public OverlayWindowController(
          Context context,
          FlowCollectorAdapter repository,
          StopCheck settingsStore,
          ViewModelActionHandler eventSource,
          StopCheck preferenceStore,
          SwitchedLambda clock,
          StopCheck logStore,
          SwitchedLambda permissionChecker,
          StopCheck frameStore,
          StopCheck sessionStore,
          StopCheck uiStore) {
    this.repository = repository;
    this.settingsStore = settingsStore;
    this.eventSource = eventSource;
    this.preferenceStore = preferenceStore;
    this.clock = clock;
    this.logStore = logStore;
    this.permissionChecker = permissionChecker;
    this.frameStore = frameStore;
    this.sessionStore = sessionStore;
    this.uiStore = uiStore;
    // Only the application context is retained, so the context passed in is not referenced after
    // construction.
    this.appContext = context.getApplicationContext();

    // This must come after appContext is assigned, because the WindowManager is resolved through
    // that context.
    windowManager = appContext.getSystemService(WindowManager.class);
    state = StateFactory.create(new MagicControlState(null, null, false, 31));
    isVisible = StateFactory.create(Boolean.FALSE);
  }

  public boolean isActive() {
    return job != null;
  }

}
