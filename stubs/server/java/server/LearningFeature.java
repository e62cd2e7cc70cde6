package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Learning: the knowledge library (papers filtered by the asked fields, grades, subjects, question
 * types, the user's grade), learn Chinese (editions, grades of an edition, composition, idiom and poem
 * tags), learn a foreign language (word books, words added to them, word libraries by category, the
 * study plan and its words of a day) and the font shop's pay orders. The pay stand-in answers unpaid.
 */
final class LearningFeature implements AppServer.Feature {

    /** Paper fields a knowledge-library query may filter on (the client's query map). */
    static final String[] PAPER_FILTERS = {"grade", "subject", "course_id", "year", "area", "type_name"};

    @Override
    public void register(Router router, Store store) {
        router.get("/api/v2_0/knowslib/getPapers", call -> {
            List<Map<String, Object>> papers = new ArrayList<>();
            synchronized (store.list("papers")) {
                for (Map<String, Object> paper : store.list("papers")) {
                    boolean matches = true;
                    for (String field : PAPER_FILTERS) {
                        String wanted = call.param(field);
                        if (wanted != null && !wanted.isEmpty() && !wanted.equals(text(paper.get(field)))) {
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
                Map<String, Object> book = ownBook(store, call, call.intParam("wordBookId", 0));
                Map<String, Object> word = new LinkedHashMap<>();
                word.put("book_id", book.get("id"));
                word.put("word", call.required("word"));
                word.put("type", call.intParam("type", 0));
                return Envelope.ok(store.add("book_words", word));
            });
        }
        router.post("/api/v2_0/study/deleteUserWordbooks", call -> {
            for (String id : call.required("wordBookIds").split(",")) {
                store.list("word_books").remove(ownBook(store, call, Integer.parseInt(id.trim())));
            }
            return Envelope.ok(true);
        });
        router.get("/api/v2_0/study/getUserCurrentStudy", call -> {
            List<Map<String, Object>> plans = filter(store, "study_plans", "uid", String.valueOf(call.requireUser().id));
            return Envelope.ok(plans.isEmpty() ? null : plans.get(plans.size() - 1));
        });
        router.post("/api/v2_0/study/createUserLearnPlaned", call -> {
            int bookId = call.intParam("bookId", 0);
            int daily = call.intParam("dailyCount", 0);
            if (store.find("word_libs", bookId) == null || daily <= 0) {
                return Envelope.error(Envelope.PARAMS_ERROR, "no word library " + bookId + " or no daily count");
            }
            Map<String, Object> plan = new LinkedHashMap<>();
            plan.put("uid", call.requireUser().id);
            plan.put("book_id", bookId);
            plan.put("daily_count", daily);
            return Envelope.ok(store.add("study_plans", plan));
        });
        router.get("/api/v2_0/study/getDayPlanedWords", call -> {
            Map<String, Object> plan = store.find("study_plans", call.intParam("studyId", 0));
            if (plan == null) {
                return Envelope.error(Envelope.NOT_FOUND, "no study plan");
            }
            List<Map<String, Object>> words = filter(store, "lib_words", "lib_id", text(plan.get("book_id")));
            int count = call.intParam("count", ((Number) plan.get("daily_count")).intValue());
            int from = Math.min(words.size(), (Math.max(1, call.intParam("page", 1)) - 1) * count);
            return Envelope.ok(new ArrayList<>(words.subList(from, Math.min(words.size(), from + count))));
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
            order.put("pay_status", 0);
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

    private static Map<String, Object> ownBook(Store store, Router.Call call, int id) {
        Map<String, Object> book = store.find("word_books", id);
        if (book == null || ((Number) book.get("uid")).intValue() != call.requireUser().id) {
            throw new Envelope.Failure(Envelope.error(Envelope.NOT_FOUND, "no word book " + id));
        }
        return book;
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
