/*
 * Declares an empty class named Test with no members and no behavior.
 */
package com.dream.era.ad.hw

class Test
