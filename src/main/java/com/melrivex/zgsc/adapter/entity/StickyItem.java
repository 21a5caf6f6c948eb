/*
 * An empty class with no fields or methods, so an instance carries nothing beyond its type.
 */
package com.melrivex.zgsc.adapter.entity;

public class StickyItem {
}
