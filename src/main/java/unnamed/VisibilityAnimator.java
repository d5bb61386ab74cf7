/*
 * Animator callbacks with two modes, chosen by the constructor. For a single AnimatedView (kind
 * 0), start sets visibility 0 and end applies the stored index as the view's visibility unless
 * cancel ran first. For an AnimationGroup (kind 1), start notifies the listener only once per run.
 * Each end advances index, and when index reaches the child count the listener's end fires and
 * index, done and running are reset for the next run.
 */
package unnamed;

public final class VisibilityAnimator extends CommonUtils {

	public final int kind;

	public final Object owner;

	public boolean done;

	public int index;

	public VisibilityAnimator(AnimationGroup group) {
		super();
		this.kind = 1;
		this.owner = group;
		this.done = false;
		this.index = 0;
	}

	public VisibilityAnimator(AnimatedView view, int index) {
		super();
		this.kind = 0;
		this.owner = view;
		this.index = index;
		this.done = false;
	}

	@Override
	public void cancel() {
		switch (this.kind) {
		case 0:

			this.done = true;
			break;

		default:

			break;

		}

	}

	@Override
	public final void start() {
		switch (this.kind) {
		case 0:

			((AnimatedView) this.owner).view.setVisibility(0);
			break;

		default:

			if (!this.done) {
				this.done = true;
				AnimatorListener listener = ((AnimationGroup) this.owner).listener;
				if (listener != null) {
					listener.onAnimationStart();
				}
			}
			break;

		}

	}

	@Override
	public final void end() {
		switch (this.kind) {
		case 0:

			if (!this.done) {
				((AnimatedView) this.owner).view.setVisibility(this.index);
			}
			break;

		default:

			int i = this.index + 1;
			this.index = i;
			AnimationGroup animationSet = (AnimationGroup) this.owner;
			// Example: with three children, the third end call makes index 3, which fires
			// onAnimationEnd and resets index to 0.
			if (i == animationSet.children.size()) {
				AnimatorListener listener = animationSet.listener;
				if (listener != null) {
					listener.onAnimationEnd();
				}
				this.index = 0;
				this.done = false;
				animationSet.running = false;
			}
			break;

		}

	}

}
