/*
 * Implements Iconics' ITypeface as a font with the prefix "xui" and a name but no content. getIcon
 * returns null for every key, the icon list is empty with a count of 0, and every descriptive
 * string is empty.
 */
package com.melrivex.zgsc.widget.iconfont;

import android.content.Context;
import android.graphics.Typeface;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

/**
 * The app's icon font for Iconics (registered by MyApp). The code names none of its icons, so it
 * maps no characters; its typeface is the default one.
 */
public class XUIIconFont implements ITypeface {

    /**
     * Iconics matches icon keys to a font by this prefix. No "xui" key resolves here, because
     * getIcon always returns null.
     */
    private static final String MAPPING_PREFIX = "xui";

    @Override
    public IIcon getIcon(String key) {
        return null;
    }

    @Override
    public HashMap<String, Character> getCharacters() {
        // Returns a new, empty map on each call.
        return new HashMap<>();
    }

    @Override
    public String getMappingPrefix() {
        return MAPPING_PREFIX;
    }

    @Override
    public String getFontName() {
        return "XUIIconFont";
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public int getIconCount() {
        return 0;
    }

    @Override
    public Collection<String> getIcons() {
        return Collections.emptyList();
    }

    @Override
    public String getAuthor() {
        return "";
    }

    @Override
    public String getUrl() {
        return "";
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public String getLicense() {
        return "";
    }

    @Override
    public String getLicenseUrl() {
        return "";
    }

    @Override
    public Typeface getTypeface(Context context) {
        return Typeface.DEFAULT;
    }
}
