/*
 * Shared listener for a playback control view: it refreshes parts of the view on player events,
 * reacts to a settings popup closing, and maps button clicks to player commands. Event flag 13 is
 * in every refresh check, so a set containing it refreshes everything. Command buttons act only
 * when the player reports the matching command as available, while the window buttons open a
 * settings window with their adapter. With no player attached, clicks do nothing.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

public final class PlayerControlClickListener implements PlaybackEventListener, View.OnClickListener, PopupWindow.OnDismissListener {
    public final PlaybackControlView playerView;

    public PlayerControlClickListener(PlaybackControlView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onEvents(PlaybackController player, BitFlagSet events) {
        // Each refresh runs when any of its listed flags is set; for example a set holding only 8
        // updates just the repeat button and the navigation.
        boolean hasEventInList = events.containsAny(4, 5, 13);
        PlaybackControlView playerView = this.playerView;
        if (hasEventInList) {
            playerView.updatePlayPauseButton();
        }
        if (events.containsAny(4, 5, 7, 13)) {
            playerView.updateProgress();
        }
        if (events.containsAny(8, 13)) {
            playerView.updateRepeatModeButton();
        }
        if (events.containsAny(9, 13)) {
            playerView.updateShuffleButton();
        }
        if (events.containsAny(8, 9, 11, 0, 16, 17, 13)) {
            playerView.updateNavigation();
        }
        if (events.containsAny(11, 0, 13)) {
            playerView.updateTimeline();
        }
        if (events.containsAny(12, 13)) {
            playerView.updatePlaybackSpeedList();
        }
        if (events.containsAny(2, 13)) {
            playerView.updateTrackLists();
        }
    }

    @Override
    public final void onDismiss() {
        PlaybackControlView playerView = this.playerView;
        if (playerView.needToHideBars) {
            // Hide callbacks are reset only when needToHideBars is set; window clicks below remove
            // them before showing a window.
            playerView.controlsManager.resetHideCallbacks();
        }
    }

    @Override
    public final void onClick(View view) {
        PlaybackControlView playerView = this.playerView;
        ImageView subtitleView = playerView.subtitleButton;
        View audioTrackView = playerView.audioTrackButton;
        View speedView = playerView.playbackSpeedButton;
        View settingsView = playerView.settingsButton;
        ControlsVisibilityManager controlsManager = playerView.controlsManager;
        PlaybackController player = playerView.player;
        // With no player attached every click is ignored, window buttons included; otherwise each
        // click first resets the hide callbacks.
        if (player != null) {
            controlsManager.resetHideCallbacks();
            if (playerView.nextButton == view) {
                if (player.isCommandAvailable(9)) {
                    player.seekToNext();
                    return;
                }
                return;
            }
            if (playerView.previousButton == view) {
                if (player.isCommandAvailable(7)) {
                    player.seekToPrevious();
                    return;
                }
                return;
            }
            if (playerView.fastForwardButton == view) {
                // Fast forward is also refused while the playback state is 4.
                if (player.getPlaybackState() != 4 && player.isCommandAvailable(12)) {
                    player.seekForward();
                    return;
                }
                return;
            }
            if (playerView.rewindButton == view) {
                if (player.isCommandAvailable(11)) {
                    player.seekBack();
                    return;
                }
                return;
            }
            if (playerView.playPauseButton == view) {
                // Shows-play state triggers the play action; otherwise a pause is sent, if command
                // 1 is available.
                if (LogTags.shouldShowPlayButton(player, playerView.showPlayButtonIfSuppressed)) {
                    LogTags.handlePlayButtonAction(player);
                    return;
                } else {
                    if (player.isCommandAvailable(1)) {
                        player.pause();
                        return;
                    }
                    return;
                }
            }
            if (playerView.repeatToggleButton == view) {
                if (player.isCommandAvailable(15)) {
                    int repeatMode = player.getRepeatMode();
                    int enabledModes = playerView.repeatToggleModes;
                    int newMode = repeatMode;
                    // pick the next repeat mode that is enabled, mode 0 is always allowed
                    for (int offset = 1; offset <= 2; offset++) {
                        int candidate = (repeatMode + offset) % 3;
                        if (candidate == 0) {
                            newMode = candidate;
                            break;
                        } else {
                            if (candidate == 1) {
                                if ((enabledModes & 1) != 0) {
                                    newMode = candidate;
                                    break;
                                }
                            } else if (candidate == 2 && (enabledModes & 2) != 0) {
                                newMode = candidate;
                                break;
                            }
                        }
                    }
                    player.setRepeatMode(newMode);
                    return;
                }
                return;
            }
            if (playerView.shuffleButton == view) {
                if (player.isCommandAvailable(14)) {
                    player.setShuffleModeEnabled(!player.getShuffleModeEnabled());
                    return;
                }
                return;
            }
            // The four window buttons stop the hide callbacks and show their adapter's window
            // anchored to the clicked button.
            if (settingsView == view) {
                controlsManager.removeHideCallbacks();
                playerView.displaySettingsWindow(playerView.settingsAdapter, settingsView);
                return;
            }
            if (speedView == view) {
                controlsManager.removeHideCallbacks();
                playerView.displaySettingsWindow(playerView.playbackSpeedAdapter, speedView);
            } else if (audioTrackView == view) {
                controlsManager.removeHideCallbacks();
                playerView.displaySettingsWindow(playerView.audioTrackAdapter, audioTrackView);
            } else if (subtitleView == view) {
                controlsManager.removeHideCallbacks();
                playerView.displaySettingsWindow(playerView.textTrackAdapter, subtitleView);
            }
        }
    }
}
