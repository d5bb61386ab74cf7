/*
 * One Callback that dispatches on kind to one of fourteen behaviours, with bound and extra holding
 * whatever that behaviour needs: index lookups into a list passed on to item callbacks, key-input
 * handlers for selection and D-pad focus, snapshot creation, listener removal, task cleanup and a
 * text forwarder. Kinds above 12 and negative kinds fall to the default branch. The casts on
 * bound, extra and arg must match the kind chosen at construction, or invoke throws
 * ClassCastException.
 */
package unnamed;

import android.view.InputDevice;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

public final class MultiCaseFunction implements Callback {
   public final int kind;
   public final Object bound;
   public final Object extra;

   public MultiCaseFunction(int kind, Object bound, Object extra) {
      this.kind = kind;
      this.bound = bound;
      this.extra = extra;
   }

   @Override
   public final Object invoke(Object arg) {
      boolean handled = false;
      switch (this.kind) {
         case 0: {
            // Index lookups here and in kinds 2, 8 to 11 and the default use get, so an index
            // outside the list throws.
            int index = ((Number)arg).intValue();
            return ((Callback)this.bound).invoke(((List)this.extra).get(index));
         }
         case 1: {
            KeyEvent keyEvent = ((KeyInput)arg).nativeEvent;
            MutableValue state = (MutableValue)this.extra;
            // Sets the state to false whenever the flag is unset, yet always returns FALSE
            // whatever happened.
            if (!((FlagSource)this.bound).isSet()) {
               state.setValue(Boolean.FALSE);
            }
            return Boolean.FALSE;
         }
         case 2: {
            int index = ((Number)arg).intValue();
            return ((IndexedCallback)this.bound).invoke(index, ((List)this.extra).get(index));
         }
         case 3: {
            KeyEvent keyEvent = ((KeyInput)arg).nativeEvent;
            // Releasing the back key while a selection is shown clears the selection.
            if (((TextInputState)this.bound).getHandleState() == HandleState.Selection && keyEvent.getKeyCode() == 4 && KeyEventTypes.typeOf(keyEvent) == 1) {
               ((SelectionManager)this.extra).deselect(null);
               handled = true;
            }
            return handled;
         }
         case 4: {
            IdSet invalid = (IdSet)arg;
            long id;
            // Incrementing nextId under the shared lock gives each snapshot a distinct id even
            // with concurrent callers.
            synchronized (SnapshotRegistry.lock) {
               id = SnapshotRegistry.nextId++;
            }
            Callback readObserver = (Callback)this.bound;
            Callback writeObserver = (Callback)this.extra;
            return new WritableSnapshot(id, invalid, readObserver, writeObserver);
         }
         case 5: {
            Throwable cause = (Throwable)arg;
            ListenerRegistry registry = (ListenerRegistry)this.bound;
            Object lock = registry.lock;
            Listener entry = (Listener)this.extra;
            // Removes the listener while holding registry.lock; the cause is ignored.
            synchronized (lock) {
               ((ArrayList)registry.listeners).remove(entry);
            }
            return Unit.INSTANCE;
         }
         case 6: {
            Throwable cause = (Throwable)arg;
            PendingTask task = (PendingTask)this.bound;
            TaskOwner owner = (TaskOwner)this.extra;
            // Clears currentTask only if it is still this task, so a newer task stored later is
            // not wiped.
            if (task == owner.currentTask) {
               owner.currentTask = null;
            }
            return Unit.INSTANCE;
         }
         case 7: {
            KeyEvent keyEvent = ((KeyInput)arg).nativeEvent;
            FocusMover focusMover = (FocusMover)this.bound;
            InputDevice device = keyEvent.getDevice();
            // D-pad key presses from a physical device move focus; the center key shows the keyboard.
            if (device != null && (device.supportsSource(513) && ((!device.isVirtual()
                  || keyEvent.getSource() == 33554433) && (KeyEventTypes.typeOf(keyEvent) == 2 && keyEvent.getSource() != 257)))) {
               // Each matched key calls moveFocus with its own direction code and returns what
               // moveFocus reports; the center key always counts as handled, even with no keyboard
               // controller.
               if (KeyCodes.matches(19, keyEvent)) {
                  handled = ((FocusMoverImpl)focusMover).moveFocus(5, true);
               } else if (KeyCodes.matches(20, keyEvent)) {
                  handled = ((FocusMoverImpl)focusMover).moveFocus(6, true);
               } else if (KeyCodes.matches(21, keyEvent)) {
                  handled = ((FocusMoverImpl)focusMover).moveFocus(3, true);
               } else if (KeyCodes.matches(22, keyEvent)) {
                  handled = ((FocusMoverImpl)focusMover).moveFocus(4, true);
               } else if (KeyCodes.matches(23, keyEvent)) {
                  KeyboardController keyboard = ((TextInputState)this.extra).keyboardController;
                  if (keyboard != null) {
                     ((KeyboardControllerImpl)keyboard).show();
                  }
                  handled = true;
               }
            }
            return handled;
         }
         case 8: {
            int index = ((Number)arg).intValue();
            return ((ItemMapper)this.bound).invoke(((List)this.extra).get(index));
         }
         case 9: {
            int index = ((Number)arg).intValue();
            ((VideoItemCallback)this.bound).invoke(((List)this.extra).get(index));
            // The callback's result is discarded; this kind always returns the fixed key string.
            return "library_video";
         }
         case 10: {
            int index = ((Number)arg).intValue();
            return ((IndexedItemMapper)this.bound).invoke(index, ((List)this.extra).get(index));
         }
         case 11: {
            int index = ((Number)arg).intValue();
            return ((VideoItemCallback)this.bound).invoke(((ArrayList)this.extra).get(index));
         }
         case 12: {
            String text = (String)arg;
            text.getClass();
            ((Function2)this.bound).invoke(text, ((ValueHolder)this.extra).value);
            return Unit.INSTANCE;
         }
         default: {
            int index = ((Number)arg).intValue();
            return ((IndexedItemMapper)this.bound).invoke(index, ((ArrayList)this.extra).get(index));
         }
      }
   }
}
