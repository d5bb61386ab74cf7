/*
 * Declares Test, an empty class with no members or behavior.
 */
package com.dream.era.tools.edit.ffmpeg

class Test {
}
