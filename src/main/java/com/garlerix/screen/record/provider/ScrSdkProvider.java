/*
 * Subclasses the AndroidX FileProvider and overrides nothing, so all behavior is inherited.
 */
package com.garlerix.screen.record.provider;

import androidx.core.content.FileProvider;

public class ScrSdkProvider extends FileProvider {
}
