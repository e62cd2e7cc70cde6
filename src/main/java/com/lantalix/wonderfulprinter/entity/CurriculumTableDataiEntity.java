/*
 * Data holder for one course-table category: its id, owner uid, name, icon, sort position and the
 * list of course entries under it. The field names match the keys of the sample JSON in the
 * comments, so a renamed field no longer lines up with its key. The nested TimetableCourseListBean
 * holds each entry's id, name, order, timestamps and cat_id. No getter substitutes defaults, so
 * strings and the list stay null until they are set.
 */
package com.lantalix.wonderfulprinter.entity;

import java.util.List;

/**
 * 得到所有的课程表包括颜色
 */
public class CurriculumTableDataiEntity {

    /**
     * id : 6680
     * name : 蓝色边角底课
     * icon : null
     * list_order : 0
     * timetable_course_list : [{"id":13214,"name":"课程颜色_84","list_order":0,"created_at":"2021-05-13 10:30:00","updated_at":"2021-05-13 10:30:00","deleted_at":null,"cat_id":0}]
     */

    private int id;
    /**
     * Not in the sample JSON above, so it stays 0 unless something sets it.
     */
    private int uid;
    private String name;
    /**
     * Object, so whatever value is stored passes through without conversion; the sample shows null
     * here.
     */
    private Object icon;
    private int list_order;
    private List<TimetableCourseListBean> timetable_course_list;

    public Object getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getList_order() {
        return list_order;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, or null if it was never set, so callers must check for null
     * before iterating.
     */
    public List<TimetableCourseListBean> getTimetable_course_list() {
        return timetable_course_list;
    }

    public int getUid() {
        return uid;
    }

    public void setIcon(Object icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setList_order(int list_order) {
        this.list_order = list_order;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTimetable_course_list(List<TimetableCourseListBean> timetable_course_list) {
        this.timetable_course_list = timetable_course_list;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * One course entry under the category. created_at and updated_at are kept as plain "yyyy-MM-dd
     * HH:mm:ss" strings, as in the sample, and are never parsed here.
     */
    public static class TimetableCourseListBean {
        /**
         * id : 13214
         * name : 课程颜色_84
         * list_order : 0
         * created_at : 2021-05-13 10:30:00
         * updated_at : 2021-05-13 10:30:00
         * deleted_at : null
         * cat_id : 0
         */

        private int id;
        private String name;
        private int list_order;
        private String created_at;
        private String updated_at;
        /**
         * Object because the sample value is null; getDeleted_at returns it unchanged.
         */
        private Object deleted_at;
        private int cat_id;

        public int getCat_id() {
            return cat_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public Object getDeleted_at() {
            return deleted_at;
        }

        public int getId() {
            return id;
        }

        public int getList_order() {
            return list_order;
        }

        public String getName() {
            return name;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setCat_id(int cat_id) {
            this.cat_id = cat_id;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDeleted_at(Object deleted_at) {
            this.deleted_at = deleted_at;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setList_order(int list_order) {
            this.list_order = list_order;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }
    }
}
