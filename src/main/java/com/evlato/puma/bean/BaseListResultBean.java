package com.evlato.puma.bean;

import java.util.List;

/** One page of a list from the server. */
public class BaseListResultBean<T> {
    public List<T> content;
    public boolean has_next;
    public boolean red_point;
}
