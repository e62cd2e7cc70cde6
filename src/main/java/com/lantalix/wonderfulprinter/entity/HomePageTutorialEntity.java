/*
 * Groups two lists of topic entries, randoms and sticks, whose element types are the two nested
 * classes. Each nested class holds a background, a title and an integer topic_id. The two have
 * identical fields but are separate types, so a list of one cannot be assigned to the other.
 */
package com.lantalix.wonderfulprinter.entity;

import java.util.List;

public class HomePageTutorialEntity {
    /**
     * Null until setRandoms is called; the setter stores the given list reference, so later
     * changes to that list show through here.
     */
    private List<RandomsEntity> randoms;
    private List<SticksEntity> sticks;

    public List<RandomsEntity> getRandoms() {
        return randoms;
    }

    public List<SticksEntity> getSticks() {
        return sticks;
    }

    public void setRandoms(List<RandomsEntity> randoms) {
        this.randoms = randoms;
    }

    public void setSticks(List<SticksEntity> sticks) {
        this.sticks = sticks;
    }

    /**
     * Element type of the randoms list; it is kept separate from SticksEntity even though the
     * fields are the same.
     */
    public static class RandomsEntity {

        private String background;
        private String title;
        private int topic_id;

        public String getBackground() {
            return background;
        }

        public String getTitle() {
            return title;
        }

        public int getTopic_id() {
            return topic_id;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTopic_id(int topic_id) {
            this.topic_id = topic_id;
        }
    }

    /**
     * Element type of the sticks list, with the same fields as RandomsEntity.
     */
    public static class SticksEntity {

        private String background;
        private String title;
        private int topic_id;

        public String getBackground() {
            return background;
        }

        public String getTitle() {
            return title;
        }

        public int getTopic_id() {
            return topic_id;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTopic_id(int topic_id) {
            this.topic_id = topic_id;
        }
    }
}
