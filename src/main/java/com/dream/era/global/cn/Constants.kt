/*
 * Declares an empty class with no fields or methods.
 */
package com.dream.era.global.cn

class Constants
