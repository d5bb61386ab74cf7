/*
 * Holds the camera click listener so the snackbar result callback can reach its fragment.
 */
package com.garlerix.screen.record.ui.fragment

import com.garlerix.screen.record.permission.IPermissionListener

internal class SnackbarPermissionListener(val clickListener: MyVideoFragmentCameraFloatClickListener) : IPermissionListener {

}
