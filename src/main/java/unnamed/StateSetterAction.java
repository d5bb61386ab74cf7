/*
 * Runs one of many small actions on a MutableState, chosen by an integer action code. Most codes
 * set the state to true or false and return Unit. Codes 0, 3 and 24 read a required StateEntry,
 * code 4 reads a list and code 5 reads a boolean. Codes 19 and 21 wrap the stored callback in list
 * or grid content, and code 20 calls a stored producer. Any code not listed falls through to
 * setting false.
 */
package unnamed;

import com.zenratia.irecordscreen.ui.video.RecordingCompletionPreviewActivity;

import java.util.List;

public final class StateSetterAction implements ValueProducer {
  
  public final int action;
  
  public final MutableState state;
  
  public StateSetterAction(int action, MutableState mutableState) {
    this.action = action;
    this.state = mutableState;
  }
  
  @Override
  public final Object invoke() {
    int action = this.action;
    Object result = null;
    
    Unit unit = Unit.INSTANCE;
    MutableState state = this.state;
    
    switch (action) {
      case 0:
        {
          // A non-null StateEntry is returned as it is. A null one goes through
          // Checks.illegalState and Failures.unreachable instead of being returned as a value.
          // Codes 3 and 24 repeat the same read.
          StateEntry value = (StateEntry) state.getValue();
          if (value != null) {
            result = value;
          } else {
            Checks.illegalState("Required value was null.");
            Failures.unreachable();
          }
          return result;
        }
      case 1:
        state.setValue(false);
        return unit;
      case 2:
        state.setValue(true);
        return unit;
      case 3:
        {
          StateEntry value = (StateEntry) state.getValue();
          if (value != null) {
            result = value;
          } else {
            Checks.illegalState("Required value was null.");
            Failures.unreachable();
          }
          return result;
        }
      case 4:
        // This is the only code that guards against a null state object; it returns null in that
        // case. The stored value is cast to List.
        return state != null ? (List) state.getValue() : result;
      case 5:
        {
          // Unboxing throws NullPointerException if the state holds null. The result is then boxed
          // again.
          boolean booleanValue = ((Boolean) state.getValue()).booleanValue();
          return Boolean.valueOf(booleanValue);
        }
      case 6:
        state.setValue(false);
        return unit;
      case 7:
        state.setValue(false);
        return unit;
      case 8:
        state.setValue(false);
        return unit;
      case 9:
        state.setValue(false);
        return unit;
      case 10:
        state.setValue(false);
        return unit;
      case 11:
        state.setValue(false);
        return unit;
      case 12:
        state.setValue(true);
        return unit;
      case 13:
        state.setValue(false);
        return unit;
      case 14:
        state.setValue(false);
        return unit;
      case 15:
        state.setValue(false);
        return unit;
      case 16:
        state.setValue(false);
        // Besides clearing the flag, this code writes a log line saying that the overlay
        // permission settings were opened.
        VendorSettingsHelper.logInfo("FloatingToolPermission", "overlayPermissionSettings: opened; retry on next action");
        return unit;
      case 17:
        state.setValue(true);
        return unit;
      case 18:
        state.setValue(false);
        return unit;
      case 19:
        return new ListContent((Callback) state.getValue());
      case 20:
        // The stored value must itself be a ValueProducer. Its result is cast to ItemProvider and
        // returned.
        return (ItemProvider) ((ValueProducer) state.getValue()).invoke();
      case 21:
        return new GridContent((Callback) state.getValue());
      case 22:
        state.setValue(false);
        return unit;
      case 23:
        // Toggles the flag, so true becomes false and false becomes true. A null stored value
        // throws on unboxing.
        state.setValue(!((Boolean) state.getValue()));
        return unit;
      case 24:
        {
          StateEntry value = (StateEntry) state.getValue();
          if (value != null) {
            result = value;
          } else {
            Checks.illegalState("Required value was null.");
            Failures.unreachable();
          }
          return result;
        }
      case 25:
        {
          int i = RecordingCompletionPreviewActivity.DEFAULT_VALUE;
          state.setValue(true);
          return unit;
        }
      case 26:
        {
          int i = RecordingCompletionPreviewActivity.DEFAULT_VALUE;
          state.setValue(false);
          return unit;
        }
      case 27:
        state.setValue(true);
        return unit;
      case 28:
        state.setValue(true);
        return unit;
      // Any other code, including negative ones and ones above 28, clears the flag.
      default:
        state.setValue(false);
        return unit;
    }
  }
}
