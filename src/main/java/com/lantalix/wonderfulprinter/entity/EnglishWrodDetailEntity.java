package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The detail of an English word: pronunciations, audio, meanings and example sentences.
 */
public class EnglishWrodDetailEntity implements Serializable {

    public WordBean word;

    public WordBean getWord() {
        return word;
    }

    public static class WordBean implements Serializable {
        public int id;
        public String word;
        public String ph_en;
        public String ph_us;
        public String tts_en;
        public String tts_us;
        public List<String> explain;
        public List<SentenceBean> sentence;

        public int getId() {
            return id;
        }

        public String getWord() {
            return word;
        }

        public String getPh_en() {
            return ph_en;
        }

        public String getPh_us() {
            return ph_us;
        }

        public String getTts_en() {
            return tts_en;
        }

        public String getTts_us() {
            return tts_us;
        }

        public List<String> getExplain() {
            return explain;
        }

        public List<SentenceBean> getSentence() {
            return sentence;
        }

        public static class SentenceBean implements Serializable {
            public String english;
            public String chinese;

            public String getEnglish() {
                return english;
            }

            public String getChinese() {
                return chinese;
            }
        }
    }
}
