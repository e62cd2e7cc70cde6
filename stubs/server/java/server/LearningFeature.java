package server;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Learning: the knowledge library (papers filtered by the asked fields, grades, subjects, question
 * types, the user's grade), learn Chinese (editions, grades of an edition, composition, idiom and poem
 * tags), learn a foreign language (word books and the words added to, moved between and removed from them, word
 * libraries by category and their words' details, the study plan, its words of a day and the days printed) and the
 * font shop's pay orders: an order with nothing to pay is paid, any other stays unpaid (no payment arrives here).
 */
final class LearningFeature implements AppServer.Feature {

    /** Parameters a knowledge-library query may filter on (the client's query map), each with the paper field it asks for. */
    static final Map<String, String> PAPER_FILTERS = Map.of("grade", "grade", "subjectId", "subject", "course_id", "course_id",
            "year", "year", "area", "area", "type_name", "type_name");

    @Override
    public void register(Router router, Store store) {
        router.get("/api/v2_0/knowslib/getPapers", call -> {
            List<Map<String, Object>> papers = new ArrayList<>();
            synchronized (store.list("papers")) {
                for (Map<String, Object> paper : store.list("papers")) {
                    boolean matches = true;
                    for (Map.Entry<String, String> filter : PAPER_FILTERS.entrySet()) {
                        String wanted = call.param(filter.getKey());
                        if (wanted != null && !wanted.isEmpty() && !wanted.equals(text(paper.get(filter.getValue())))) {
                            matches = false;
                        }
                    }
                    String keywords = call.param("keywords");
                    if (keywords != null && !text(paper.get("title")).contains(keywords)) {
                        matches = false;
                    }
                    if (matches) {
                        papers.add(paper);
                    }
                }
            }
            int page = Math.max(1, call.intParam("page", 1));
            int from = Math.min(papers.size(), (page - 1) * HomeFeature.PAGE_SIZE);
            return Envelope.page(new ArrayList<>(papers.subList(from, Math.min(papers.size(), from + HomeFeature.PAGE_SIZE))), papers.size());
        });
        router.get("/api/v2_0/knowslib/getAreas", call -> Envelope.ok(distinct(store, "papers", "area")));
        router.get("/api/v2_0/knowslib/getYears", call -> Envelope.ok(distinct(store, "papers", "year")));
        router.get("/api/v2_0/knowslib/getSubjects", call -> Envelope.ok(filter(store, "knows_subjects", "grade_id", call.param("gradeId"))));
        router.get("/api/v2_0/knowslib/requestSubjects", call -> Envelope.ok(store.list("knows_subjects")));
        router.get("/api/v2_0/knowslib/getGrades", call -> Envelope.ok(store.list("knows_grades")));
        router.get("/api/v2_0/knowslib/getUserGrades", call -> {
            Store.User user = call.requireUser();
            for (Map<String, Object> choice : filter(store, "user_grades", "uid", String.valueOf(user.id))) {
                return Envelope.ok(store.find("knows_grades", ((Number) choice.get("grade_id")).intValue()));
            }
            return Envelope.ok(null);
        });
        router.post("/api/v2_0/knowslib/updateUserGrades", call -> {
            Store.User user = call.requireUser();
            int gradeId = call.intParam("gradeId", 0);
            if (store.find("knows_grades", gradeId) == null) {
                return Envelope.error(Envelope.NOT_FOUND, "no grade " + gradeId);
            }
            store.list("user_grades").removeAll(filter(store, "user_grades", "uid", String.valueOf(user.id)));
            store.add("user_grades", Map.of("uid", user.id, "grade_id", gradeId));
            return Envelope.ok(null);
        });
        router.get("/api/v2_0/knowslib/getQuestionTypeList", call -> {
            List<Map<String, Object>> types = filter(store, "question_types", "grade_id", call.param("gradeId"));
            types.retainAll(filter(store, "question_types", "subject_id", call.param("subjectId")));
            return Envelope.ok(types);
        });
        router.post("/api/v2_0/knowslib/updatePrintCount", call ->
                Envelope.ok(Map.of("count", store.increment("knowslib/prints") + call.intParam("printCount", 1) - 1)));
        router.post("/api/v2_0/knowslib/updateQuestionPrintCount", call ->
                Envelope.ok(Map.of("count", store.increment("knowslib/question/" + call.required("questionId")))));
        router.post("/api/v2_0/knowslib/feedbackQuestion", call -> {
            Store.User user = call.user();
            return Envelope.ok(store.add("question_feedbacks", Map.of("uid", user == null ? 0 : user.id,
                    "question_id", call.intParam("questionId", 0))));
        });

        router.get("/api/v2_0/chinese/getEditions", call -> Envelope.ok(store.list("chinese_editions")));
        router.get("/api/v2_0/chinese/getGrades", call -> Envelope.ok(filter(store, "chinese_grades", "edition_id", call.param("editionId"))));
        for (String list : new String[]{"CompositionCegory", "CompositionGrade", "CompositionRecomment", "IdiomParentTags",
                "IdiomStruct", "PomeParentTags", "PomeChildTags", "PomeDynastys"}) {
            router.get("/api/v2_0/chinese/get" + list, call -> Envelope.ok(store.list("chinese_" + list)));
        }
        router.get("/api/v2_0/chinese/getIdiomChildTags", call -> Envelope.ok(filter(store, "chinese_IdiomChildTags", "parent_id", call.param("parentId"))));
        router.post("/api/v2_0/chinese/updateCompositionPrintCount", call ->
                Envelope.ok(Map.of("count", store.increment("chinese/composition/" + call.required("word")) + call.intParam("printCount", 1) - 1)));

        router.get("/api/v2_0/study/getWordBooksIcons", call -> Envelope.ok(store.list("word_book_icons")));
        router.get("/api/v2_0/study/getWordCategories", call -> Envelope.ok(store.list("word_categories")));
        router.get("/api/v2_0/study/getOfficialWordLibs", call -> Envelope.ok(filter(store, "word_libs", "category_id", call.param("categoryId"))));
        router.get("/api/v2_0/study/getWordLibs", call -> Envelope.ok(filter(store, "word_libs", "category_id", call.param("categoryId"))));
        for (String path : new String[]{"getUserGlossaryList", "getUserGlossaries", "getUserWordbookList"}) {
            router.get("/api/v2_0/study/" + path, call -> {
                List<Map<String, Object>> books = filter(store, "word_books", "uid", String.valueOf(call.requireUser().id));
                for (Map<String, Object> book : books) {
                    book.put("total", filter(store, "book_words", "book_id", text(book.get("id"))).size());
                }
                return Envelope.ok(books);
            });
        }
        router.post("/api/v2_0/study/createGlossary", call -> {
            Map<String, Object> book = new LinkedHashMap<>();
            book.put("uid", call.requireUser().id);
            book.put("name", call.required("name"));
            book.put("icon_id", call.intParam("iconId", 0));
            book.put("total", 0);
            return Envelope.ok(store.add("word_books", book));
        });
        for (String path : new String[]{"addGlossaryWord", "addWordToBook"}) {
            router.post("/api/v2_0/study/" + path, call -> {
                Map<String, Object> book = own(store, call, "word_books", call.intParam("wordBookId", 0));
                Map<String, Object> word = new LinkedHashMap<>();
                word.put("book_id", book.get("id"));
                word.put("word", call.required("word"));
                word.put("type", call.intParam("type", 0));
                return Envelope.ok(store.add("book_words", word));
            });
        }
        router.post("/api/v2_0/study/deleteUserWordbooks", call -> {
            for (String id : call.required("wordBookIds").split(",")) {
                store.list("word_books").remove(own(store, call, "word_books", Integer.parseInt(id.trim())));
            }
            return Envelope.ok(true);
        });
        router.get("/api/v2_0/study/getUserCurrentStudy", call -> {
            List<Map<String, Object>> plans = filter(store, "study_plans", "uid", String.valueOf(call.requireUser().id));
            return Envelope.ok(plans.isEmpty() ? null : planJson(store, plans.get(plans.size() - 1)));
        });
        router.post("/api/v2_0/study/createUserLearnPlaned", call -> {
            // the study plan screen sends the chosen library's type as bookId
            List<Map<String, Object>> libs = filter(store, "word_libs", "type", call.required("bookId"));
            int daily = call.intParam("dailyCount", 0);
            if (libs.isEmpty() || daily <= 0) {
                return Envelope.error(Envelope.PARAMS_ERROR, "no word library " + call.param("bookId") + " or no daily count");
            }
            Map<String, Object> plan = new LinkedHashMap<>();
            plan.put("uid", call.requireUser().id);
            plan.put("book_id", libs.get(0).get("id"));
            plan.put("daily_count", daily);
            plan.put("count", 0);
            // a user has one current plan: the new one replaces the one before
            store.list("study_plans").removeAll(filter(store, "study_plans", "uid", String.valueOf(call.requireUser().id)));
            return Envelope.ok(planJson(store, store.add("study_plans", plan)));
        });
        // The day's words of a plan: the every-day screen sends the plan's daily count as page and
        // the day (Unix seconds) as count; day n of the plan has the n-th daily count of words.
        router.get("/api/v2_0/study/getDayPlanedWords", call -> {
            Map<String, Object> plan = own(store, call, "study_plans", call.intParam("studyId", 0));
            List<Map<String, Object>> words = filter(store, "lib_words", "lib_id", text(plan.get("book_id")));
            int daily = ((Number) plan.get("daily_count")).intValue();
            long day = ChronoUnit.DAYS.between(LocalDate.parse(text(plan.get("created_at")).substring(0, 10)),
                    Instant.ofEpochSecond(call.intParam("count", 0)).atZone(ZoneId.systemDefault()).toLocalDate());
            int from = (int) Math.min(words.size(), Math.max(0, day) * daily);
            return Envelope.ok(new ArrayList<>(words.subList(from, Math.min(words.size(), from + daily))));
        });
        router.get("/api/v2_0/study/getBookPlanedStatus", call ->
                Envelope.ok(planJson(store, own(store, call, "study_plans", call.intParam("bookId", 0)))));
        router.post("/api/v2_0/study/updateBookPlanedDailyCount", call -> {
            Map<String, Object> plan = own(store, call, "study_plans", call.intParam("id", 0));
            int daily = call.intParam("dailyCount", 0);
            if (daily <= 0) {
                return Envelope.error(Envelope.PARAMS_ERROR, "no daily count");
            }
            plan.put("daily_count", daily);
            return Envelope.ok(planJson(store, plan));
        });
        router.post("/api/v2_0/study/deleteUserPlan", call ->
                Envelope.ok(store.list("study_plans").remove(own(store, call, "study_plans", call.intParam("id", 0)))));
        // A printed day: the print preview sends the plan as unitId and the day (Unix seconds) as day.
        router.post("/api/v2_0/study/printDayWords", call -> {
            Map<String, Object> plan = own(store, call, "study_plans", call.intParam("unitId", 0));
            String words = call.required("words");
            plan.put("count", ((Number) plan.getOrDefault("count", 0)).intValue() + words.split(",").length);
            return Envelope.ok(store.add("study_records", Map.of("study_id", plan.get("id"), "day", call.intParam("day", 0), "words", words)));
        });
        router.get("/api/v2_0/study/getStudyRecords", call -> {
            Map<String, Object> plan = own(store, call, "study_plans", call.intParam("studyId", 0));
            List<Integer> days = new ArrayList<>();
            for (Map<String, Object> record : filter(store, "study_records", "study_id", text(plan.get("id")))) {
                int day = ((Number) record.get("day")).intValue();
                if (day >= call.intParam("startTime", 0) && day <= call.intParam("endTime", Integer.MAX_VALUE)) {
                    days.add(day);
                }
            }
            return Envelope.ok(days);
        });
        router.get("/api/v2_0/study/getWordDetail", call -> {
            List<Map<String, Object>> found = filter(store, "lib_words", "word", call.required("word"));
            return found.isEmpty() ? Envelope.error(Envelope.NOT_FOUND, "no word " + call.param("word")) : Envelope.ok(Map.of("word", found.get(0)));
        });
        router.post("/api/v2_0/study/removeWord", call -> {
            String word = call.required("word");
            List<String> books = new ArrayList<>();
            filter(store, "word_books", "uid", String.valueOf(call.requireUser().id)).forEach(book -> books.add(text(book.get("id"))));
            return Envelope.ok(store.list("book_words").removeIf(w -> books.contains(text(w.get("book_id"))) && word.equals(w.get("word"))));
        });
        router.post("/api/v2_0/study/updateGlossary", call -> renameBook(store, call, call.intParam("bookId", 0)));
        router.post("/api/v2_0/study/changeWordbookName", call -> renameBook(store, call, call.intParam("wordBookId", 0)));
        router.post("/api/v2_0/study/deleteWordbook", call -> {
            Map<String, Object> book = own(store, call, "word_books", call.intParam("wordBookId", 0));
            store.list("book_words").removeAll(filter(store, "book_words", "book_id", text(book.get("id"))));
            return Envelope.ok(store.list("word_books").remove(book));
        });
        router.post("/api/v2_0/study/deleteWordsFromWordbook", call -> {
            Map<String, Object> book = own(store, call, "word_books", call.intParam("wordBookId", 0));
            return Envelope.ok(store.list("book_words").removeAll(wordsOf(store, book, call.required("wordIds"))));
        });
        router.post("/api/v2_0/study/moveWordsToWordbook", call -> {
            Map<String, Object> from = own(store, call, "word_books", call.intParam("fromWordBookId", 0));
            Map<String, Object> to = own(store, call, "word_books", call.intParam("toWordBookId", 0));
            List<Map<String, Object>> words = wordsOf(store, from, call.required("wordIds"));
            words.forEach(word -> word.put("book_id", to.get("id")));
            return Envelope.ok(!words.isEmpty());
        });

        router.post("/api/v2_0/pay/createOrder", call -> {
            Store.User user = call.requireUser();
            int productId = call.intParam("productId", 0);
            if (store.find("fonts", productId) == null) {
                return Envelope.error(Envelope.NOT_FOUND, "no product " + productId);
            }
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("uid", user.id);
            order.put("product_id", productId);
            order.put("pay_mode", call.intParam("payMode", 0));
            order.put("order_sn", "SN" + store.nextId());
            order.put("pay_token", "");
            // an order with nothing to pay is paid; any other stays unpaid until its payment arrives
            order.put("pay_status", price(store.find("fonts", productId)) > 0 ? 0 : 1);
            return Envelope.ok(store.add("pay_orders", order));
        });
        router.get("/api/v2_0/pay/queryPayResult", call -> {
            String sn = call.required("orderSn");
            for (Map<String, Object> order : new ArrayList<>(store.list("pay_orders"))) {
                if (sn.equals(order.get("order_sn"))) {
                    return Envelope.ok(Map.of("order_sn", sn, "pay_status", order.get("pay_status")));
                }
            }
            return Envelope.error(Envelope.NOT_FOUND, "no order " + sn);
        });
    }

    /** The user's record of the list (a word book, a study plan); another's or none is not found. */
    private static Map<String, Object> own(Store store, Router.Call call, String list, int id) {
        Map<String, Object> record = store.find(list, id);
        if (record == null || ((Number) record.get("uid")).intValue() != call.requireUser().id) {
            throw new Envelope.Failure(Envelope.error(Envelope.NOT_FOUND, "no " + list + " " + id));
        }
        return record;
    }

    private static Envelope renameBook(Store store, Router.Call call, int id) {
        Map<String, Object> book = own(store, call, "word_books", id);
        book.put("name", call.required("name"));
        book.put("icon_id", call.intParam("iconId", 0));
        return Envelope.ok(true);
    }

    /** The words of the book whose ids are in the comma list. */
    private static List<Map<String, Object>> wordsOf(Store store, Map<String, Object> book, String ids) {
        List<String> wanted = List.of(ids.replace(" ", "").split(","));
        List<Map<String, Object>> words = filter(store, "book_words", "book_id", text(book.get("id")));
        words.removeIf(word -> !wanted.contains(text(word.get("id"))));
        return words;
    }

    /** A study plan as the app reads it: its word library's name, icon and word count, and the words learned. */
    private static Map<String, Object> planJson(Store store, Map<String, Object> plan) {
        Map<String, Object> json = new LinkedHashMap<>(plan);
        Map<String, Object> lib = store.find("word_libs", ((Number) plan.get("book_id")).intValue());
        json.put("book_name", lib == null ? "" : lib.get("name"));
        json.put("icon", lib == null ? "" : lib.get("icon"));
        json.put("total", filter(store, "lib_words", "lib_id", text(plan.get("book_id"))).size());
        return json;
    }

    /** A product's price; none is free. */
    static double price(Map<String, Object> product) {
        return product != null && product.get("price") instanceof Number ? ((Number) product.get("price")).doubleValue() : 0;
    }

    /** The records whose field reads as the given value; all of them when no value is asked. */
    static List<Map<String, Object>> filter(Store store, String list, String field, String value) {
        List<Map<String, Object>> found = new ArrayList<>();
        synchronized (store.list(list)) {
            for (Map<String, Object> record : store.list(list)) {
                if (value == null || value.isEmpty() || value.equals(text(record.get(field)))) {
                    found.add(record);
                }
            }
        }
        return found;
    }

    private static List<Object> distinct(Store store, String list, String field) {
        List<Object> values = new ArrayList<>();
        for (Map<String, Object> record : filter(store, list, field, null)) {
            Object value = record.get(field);
            if (value != null && !values.contains(value)) {
                values.add(value);
            }
        }
        return values;
    }

    static String text(Object value) {
        if (value instanceof Number && ((Number) value).doubleValue() == ((Number) value).intValue()) {
            return String.valueOf(((Number) value).intValue());
        }
        return String.valueOf(value);
    }
}
