package pinyin;

import android.icu.text.Transliterator;

/**
 * Turns Chinese characters into their pinyin for sorting and grouping names. Each Chinese
 * character becomes its pinyin in upper case without tone marks; any other character is kept as
 * it is. The pieces are joined with the given separator, so "张a" with "," gives "ZHANG,a".
 */
public final class PinyinConverter {

    private static Transliterator transliterator;

    private PinyinConverter() {
    }

    private static synchronized Transliterator transliterator() {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin/Names; Latin-ASCII");
        }
        return transliterator;
    }

    public static boolean isChinese(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }

    public static String toPinyin(char c) {
        if (!isChinese(c)) {
            return String.valueOf(c);
        }
        return transliterator().transliterate(String.valueOf(c)).trim().toUpperCase();
    }

    public static String toPinyin(String str, String separator) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            sb.append(toPinyin(str.charAt(i)));
            if (i != str.length() - 1) {
                sb.append(separator);
            }
        }
        return sb.toString();
    }
}
