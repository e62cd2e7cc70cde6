/*
 * Mutable holder for one calendar date (year, month, day), an attached LearnPlanedModel and
 * several boolean display flags. Every field is read and written only through plain getters and
 * setters, with no validation or derived state. Whether the date is valid, and what range the
 * month uses, is left entirely to the code that fills it.
 */
package com.lantalix.wonderfulprinter.entity;

public class YearCalendarEntity {
    private boolean complete;

    /**
     * The field keeps its "is" prefix, but its accessors are isCurrentDay() and
     * setCurrentDay(boolean).
     */
    private boolean isCurrentDay;

    private int day;

    private boolean isEmpty;

    private boolean isEnd;

    private LearnPlanedModel model;

    /**
     * Stored exactly as passed, with no range check, so 0-based and 1-based months are both
     * accepted.
     */
    private int month;

    private boolean needInVisible;

    private boolean selectedDay;

    private boolean isStart;

    private int year;

    /**
     * Sets only six fields. The complete, isCurrentDay, selectedDay, isStart and isEnd flags stay
     * false until their setters are called.
     */
    public YearCalendarEntity(int year, int month, int day, boolean isEmpty, LearnPlanedModel model, boolean needInVisible) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.isEmpty = isEmpty;
        this.model = model;
        this.needInVisible = needInVisible;
    }

    /**
     * Leaves year, month and day at 0, model null and every flag false, so callers must fill it
     * through the setters.
     */
    public YearCalendarEntity() {
    }

    public int getDay() {
        return this.day;
    }

    public LearnPlanedModel getModel() {
        return this.model;
    }

    public int getMonth() {
        return this.month;
    }

    public int getYear() {
        return this.year;
    }

    public boolean isComplete() {
        return this.complete;
    }

    public boolean isCurrentDay() {
        return this.isCurrentDay;
    }

    public boolean isEmpty() {
        return this.isEmpty;
    }

    public boolean isEnd() {
        return this.isEnd;
    }

    public boolean isNeedInVisible() {
        return this.needInVisible;
    }

    public boolean isSelectedDay() {
        return this.selectedDay;
    }

    public boolean isStart() {
        return this.isStart;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public void setCurrentDay(boolean currentDay) {
        this.isCurrentDay = currentDay;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setEmpty(boolean empty) {
        this.isEmpty = empty;
    }

    public void setEnd(boolean end) {
        this.isEnd = end;
    }

    public void setModel(LearnPlanedModel model) {
        this.model = model;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setNeedInVisible(boolean needInVisible) {
        this.needInVisible = needInVisible;
    }

    public void setSelectedDay(boolean selectedDay) {
        this.selectedDay = selectedDay;
    }

    public void setStart(boolean start) {
        this.isStart = start;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
