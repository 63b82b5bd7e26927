package com.calmedex.model.res;

/** Where a resource's icon and data live. */
public enum EResType {
    ASSET,
}
