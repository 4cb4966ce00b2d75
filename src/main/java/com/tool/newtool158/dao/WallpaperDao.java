package com.tool.newtool158.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.tool.newtool158.entitys.WallpaperEntity;

import java.util.List;

@Dao
public interface WallpaperDao {
    @Query("SELECT * FROM wallpaper WHERE classes = :classes ORDER BY id")
    List<WallpaperEntity> findByClasses(String classes);

    @Query("SELECT * FROM wallpaper WHERE type LIKE '%' || :type || '%' ORDER BY id")
    List<WallpaperEntity> searchByType(String type);

    @Query("SELECT * FROM wallpaper WHERE id = :id")
    WallpaperEntity findById(int id);

    /**
     * Stores a new row or replaces the one with the same id, as the favourite toggle does.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(WallpaperEntity entity);
}
