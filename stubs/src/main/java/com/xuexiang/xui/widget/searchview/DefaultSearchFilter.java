package com.xuexiang.xui.widget.searchview;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XUI's DefaultSearchFilter (library not served here): picks the suggestions that
 * match the typed text; a(item, constraint) is the match rule (by default: starts with it).
 */
public class DefaultSearchFilter {

    /** The match rule. */
    protected boolean filter(String item, String constraint) {
        return item.startsWith(constraint);
    }

    public List<String> filter(String[] items, String constraint) {
        List<String> result = new ArrayList<>();
        if (items == null || constraint == null || constraint.isEmpty()) {
            return result;
        }
        for (String item : items) {
            if (filter(item, constraint)) {
                result.add(item);
            }
        }
        return result;
    }
}
