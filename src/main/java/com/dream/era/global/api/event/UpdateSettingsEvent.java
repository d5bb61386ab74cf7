/*
 * Carries no fields; an instance conveys meaning only through its type.
 */
package com.dream.era.global.api.event;

public class UpdateSettingsEvent {
}
