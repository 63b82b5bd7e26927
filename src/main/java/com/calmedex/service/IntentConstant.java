package com.calmedex.service;

/** Keys under which screens hand images to each other. */
public class IntentConstant {
    public static final String COLLAGE_IMAGE_OUTPUT = "CollageImageOutput";
}
