package com.calmedex.model.res;

/** A resource shown in a selector list: its name and its icon, found where resType says. */
public class TResInfo {
    public String name;
    public String icon;
    private EResType resType;

    public void setResType(EResType resType) {
        this.resType = resType;
    }
}
