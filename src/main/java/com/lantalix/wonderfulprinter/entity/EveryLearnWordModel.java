package com.lantalix.wonderfulprinter.entity;

/**
 * Where a word of the daily list comes from.
 */
public enum EveryLearnWordModel {
    EveryDayWord,
    ChineseWord,
    EnglishWord
}
