/*
 * Has no members; the private constructor stops other classes creating instances.
 */
package com.melrivex.zgsc.utils;

public class Animators {

    private Animators() {
    	
    }
}
