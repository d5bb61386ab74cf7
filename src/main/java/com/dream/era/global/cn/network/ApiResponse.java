/*
 * Declares an empty generic class with type parameter T and no members.
 */
package com.dream.era.global.cn.network;

public class ApiResponse<T> {
}
