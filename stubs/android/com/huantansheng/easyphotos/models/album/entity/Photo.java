// Stand-in for EasyPhotos: one picked image file, by its path.
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {
    /**
     * This stub keeps only the path, while the library's Photo also holds the uri, name, size,
     * type and other details of the picked file.
     */
    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
