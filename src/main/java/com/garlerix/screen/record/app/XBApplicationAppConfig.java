/*
 * Declares a package-private IAppConfig implementation with no members of its own.
 */
package com.garlerix.screen.record.app;

import com.dream.era.tools.edit.api.config.IAppConfig;

class XBApplicationAppConfig implements IAppConfig {
}
