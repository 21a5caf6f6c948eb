package com.xuexiang.xrouter.facade.template;

/** Stand-in for XRouter's ISyringe (library not served here): fills a target's arguments. */
public interface ISyringe {
    void inject(Object target);
}
