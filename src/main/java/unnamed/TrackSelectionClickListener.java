/*
 * Click handler for one track option. It overrides the player's track selection to that option's
 * single track within its group, re-enables that track type, stores the label in mode 0, and
 * closes the dialog.
 */
package unnamed;

import android.view.View;

public final class TrackSelectionClickListener implements View.OnClickListener {
    public final TrackSelectionDialog dialog;
    public final Player player;
    public final TrackGroupInfo trackGroup;
    public final TrackOption option;

    public TrackSelectionClickListener(TrackSelectionDialog dialog, Player player, TrackGroupInfo trackGroup, TrackOption option) {
        this.dialog = dialog;
        this.player = player;
        this.trackGroup = trackGroup;
        this.option = option;
    }

    @Override
    public final void onClick(View view) {
        // Nothing changes, and the dialog stays open, if the player does not report command 29 as
        // available.
        if (!player.isCommandAvailable(29)) {
            return;
        }
        TrackParametersBuilder builder = player.getTrackSelectionParameters().buildUpon();
        IndexList trackIndices = TrackUtils.indexListOf(option.trackIndex);
        // The override restricts the group to option.trackIndex only, and the option's track type
        // is enabled in case it had been disabled earlier.
        player.setTrackSelectionParameters(builder
                .addOverride(new TrackOverride(trackGroup, trackIndices))
                .setTrackTypeDisabled(option.group.mediaTrackGroup.type, false)
                .build());
        String label = option.label;
        // Only mode 0 stores the label, in slot 1 of the settings values; every other mode leaves
        // the settings untouched.
        switch (dialog.mode) {
            case 0:
                dialog.settings.state.values[1] = label;
                break;
            default:
                break;
        }
        // Runs for every mode once the selection has been applied.
        dialog.host.dialogWindow.dismiss();
    }
}
