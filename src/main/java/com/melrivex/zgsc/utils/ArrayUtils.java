package com.melrivex.zgsc.utils;

/**
 * 数组参数共用方法
 */

public class ArrayUtils {

}
