/*
 * Marker interface with no members; an activity class can implement it only as a tag.
 */
package com.dream.era.common.lifecycle;

public interface NoViewActivity {
}
