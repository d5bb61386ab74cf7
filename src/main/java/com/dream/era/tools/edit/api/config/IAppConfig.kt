/*
 * Declares IAppConfig, an interface with no members.
 */
package com.dream.era.tools.edit.api.config

interface IAppConfig {
}
