/*
 * Wraps another Session and forwards readiness, targets, format, items, state queries and release
 * straight to it. It answers getConfig and getConfigSource from its own SessionConfig, and
 * getControls from a ControlsImpl built over the delegate's controls. The wrapper keeps no other
 * state, so every change made through it lands on the delegate.
 */
package unnamed;

import java.util.ArrayList;

public final class DelegatingSession implements Session {
    public final SessionConfig config;
    public final Session delegate;
    public final ControlsImpl controls;

    public DelegatingSession(Session delegateSession, SessionConfig sessionConfig) {
        this.delegate = delegateSession;
        this.config = sessionConfig;

        // The config's format is initialized during construction, after the delegate's controls
        // have been fetched and before the wrapping controls are created.
        StreamFormat format = sessionConfig.format;
        PlaybackListener baseControls = delegateSession.getControls();
        format.initialize();
        this.controls = new ControlsImpl(baseControls);
    }

    @Override
    public ConfigView getConfig() {
        return config;
    }

    @Override
    public boolean isReady() {
        return delegate.isReady();
    }

    @Override
    public void setReady(boolean ready) {
        delegate.setReady(ready);
    }

    @Override
    public void addTarget(CaptureTarget target) {
        delegate.addTarget(target);
    }

    @Override
    public void setTarget(CaptureTarget target) {
        delegate.setTarget(target);
    }

    @Override
    public void unsetTarget(CaptureTarget target) {
        delegate.unsetTarget(target);
    }

    @Override
    public PlaybackListener getControls() {
        return controls;
    }

    @Override
    public void setFormat(StreamFormat number) {
        delegate.setFormat(number);
    }

    @Override
    public void setEnabled(boolean enabled) {
        delegate.setEnabled(enabled);
    }

    @Override
    public void addItems(ArrayList list) {
        delegate.addItems(list);
    }

    @Override
    public void setItems(ArrayList list) {
        delegate.setItems(list);
    }

    @Override
    public boolean isActive() {
        return delegate.isActive();
    }

    @Override
    public boolean isRunning() {
        return delegate.isRunning();
    }

    @Override
    public StreamFormat getFormat() {
        return delegate.getFormat();
    }

    @Override
    public void removeTarget(CaptureTarget target) {
        delegate.removeTarget(target);
    }

    /**
     * Returns the same SessionConfig object as getConfig, under the ConfigSource type.
     */
    @Override
    public ConfigSource getConfigSource() {
        return config;
    }

    @Override
    public SessionState getStatus() {
        return delegate.getStatus();
    }

    @Override
    public ReleaseResult release() {
        return delegate.release();
    }
}
