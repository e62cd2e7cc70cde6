package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A material article: its title and its blocks, each with an optional title, text and materials.
 */
public class MaterialDetailEntity implements Serializable {

    public int id;
    public String title;
    public List<ItemsBean> items;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean implements Serializable {
        public String title;
        public String content;
        public List<MaterialSquareListEntity> material_posts;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public List<MaterialSquareListEntity> getMaterial_posts() {
            return material_posts;
        }
    }
}
