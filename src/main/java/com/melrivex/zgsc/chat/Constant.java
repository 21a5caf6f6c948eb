/*
 * Declares no members of its own and only inherits from EaseConstant.
 */
package com.melrivex.zgsc.chat;

import com.hyphenate.easeui.EaseConstant;

public class Constant extends EaseConstant {
}
