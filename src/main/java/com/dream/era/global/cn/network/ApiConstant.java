/*
 * Declares an empty public class with no fields, constants or methods.
 */
package com.dream.era.global.cn.network;

public class ApiConstant {
}
