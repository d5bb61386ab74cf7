package com.dream.era.global.api.model;

/**
 * Member settings returned by get_member_by_token; the fields and their JSON keys are those of
 * the app's network model.
 */
public class SettingsData extends com.garlerix.screen.record.network.model.SettingsData {
}
