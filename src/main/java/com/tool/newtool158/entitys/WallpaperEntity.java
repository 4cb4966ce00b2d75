package com.tool.newtool158.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * One wallpaper of the local store. A tab lists the rows whose classes is its title; url is the
 * image, picture the fallback image when url is empty.
 */
@Entity(tableName = "wallpaper")
public class WallpaperEntity implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String classes;
    public String type;
    public String url;
    public String picture;
    public boolean collect;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getPicture() {
        return picture;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }
}
