/*
 * Serializable image record identified only by its path: equals and hashCode both read nothing but
 * path, so two items with the same path match in lists and sets.
 */
package com.lorrebex.fudaojunlib.imagePicker.bean;

import java.io.Serializable;

/**
 * 一张图片，以路径区分
 */
public class ImageItem implements Serializable {

    public String path;

    @Override
    public boolean equals(Object o) {
        // A null path on either side makes equals false.
        return o instanceof ImageItem && path != null && path.equals(((ImageItem) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
