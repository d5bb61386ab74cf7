/*
 * Updates three counters from events and derives one boolean flag per counter on the holder, true
 * when that count is above zero. The holder is published whenever any flag flips.
 */
package unnamed

class CounterHandler {

    fun handle(event: Any, first: Counter, second: Counter, third: Counter, holder: ConfigTarget) {
        when(event) {
            is GainEvent -> {
                second.count += 1
            }

            is LossEvent -> {
                // Loss and cancel events both decrement the same counter that gain events
                // increment.
                second.count -= 1
            }

            is CancelEvent -> {
                second.count -= 1
            }

            is AddEvent -> {
                first.count += 1
            }

            is RemoveEvent -> {
                first.count -= 1
            }

            is StartEvent -> {
                third.count += 1
            }

            is StopEvent -> {
                third.count -= 1
            }
        }

        // Unknown events change no counter, but the flags are still rechecked. Example: second is
        // at 1, a LossEvent makes it 0, isGained turns false and the holder is published once.
        var changed = false

        val newGained = second.count > 0
        if (holder.isGained != newGained) {
            holder.isGained = newGained
            changed = true
        }

        val newAdded = first.count > 0
        if (holder.isAdded != newAdded) {
            holder.isAdded = newAdded
            changed = true
        }

        val newStarted = third.count > 0
        if (holder.isStarted != newStarted) {
            holder.isStarted = newStarted
            changed = true
        }

        // Publishes only when one of the flags changed.
        if (changed) {
            ConfigPublisher.publish(holder)
        }
    }

}
