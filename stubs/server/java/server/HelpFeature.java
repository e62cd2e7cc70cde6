package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Help, feedback and about: the feedback themes, a submitted feedback (stored with its user), the
 * FAQ page the help screen opens (the stored questions of the asked language) and the pages the
 * about screen and the feedback page open (the user's own feedbacks listed).
 */
final class HelpFeature implements AppServer.Feature {

    @Override
    public void register(Router router, Store store) {
        router.get("/api/v2_0/feedback/feedbackTypes", call -> Envelope.ok(store.list("feedback_types")));
        router.post("/api/v2_0/feedback/submitFeedback", call -> submit(call, store, "themes"));
        // The overseas feedback screen's: its form has a contact and "theme", its reader looks at "success".
        router.post("/api/v2_0/feedback", call -> {
            Envelope answer = submit(call, store, "theme");
            Map<String, Object> legacy = new LinkedHashMap<>();
            legacy.put("success", answer.result);
            legacy.put("errors", answer.errors);
            return legacy;
        });
        router.get("/api/v2_0/faq", call -> {
            String language = call.param("language");
            StringBuilder html = page("FAQ");
            synchronized (store.list("faqs")) {
                for (Map<String, Object> faq : store.list("faqs")) {
                    Object at = faq.get("language");
                    if (at == null || language == null || String.valueOf(at).equals(language)) {
                        html.append("<h3>").append(escape(faq.get("question"))).append("</h3><p>")
                                .append(escape(faq.get("answer"))).append("</p>");
                    }
                }
            }
            return html.append("</body></html>").toString();
        });
        router.get("/api/v2_0/feedback/h5", call -> {
            Store.User user = call.user();
            StringBuilder html = page("Feedback");
            List<Map<String, Object>> mine = new ArrayList<>();
            synchronized (store.list("feedbacks")) {
                for (Map<String, Object> feedback : store.list("feedbacks")) {
                    if (user != null && ((Number) feedback.get("uid")).intValue() == user.id) {
                        mine.add(feedback);
                    }
                }
            }
            for (Map<String, Object> feedback : mine) {
                html.append("<p>").append(escape(feedback.get("created_at"))).append(": ")
                        .append(escape(feedback.get("content"))).append("</p>");
            }
            return html.append("</body></html>").toString();
        });
        router.get("/about/{name}", call -> {
            for (Map<String, Object> about : store.list("about_pages")) {
                if (call.pathParam("name").equals(about.get("name"))) {
                    return page(String.valueOf(about.get("title"))).append(escape(about.get("text")))
                            .append("</body></html>").toString();
                }
            }
            return Envelope.error(Envelope.NOT_FOUND, "no page " + call.pathParam("name"));
        });
    }

    private static Envelope submit(Router.Call call, Store store, String themes) {
        String content = call.required("content");
        if (content.isBlank()) {
            return Envelope.error(Envelope.PARAMS_ERROR, "content is empty");
        }
        Map<String, Object> feedback = new LinkedHashMap<>();
        Store.User user = call.user();
        feedback.put("uid", user == null ? 0 : user.id);
        feedback.put("themes", call.form().getOrDefault(themes, ""));
        feedback.put("content", content);
        feedback.put("images", call.form().getOrDefault("images", ""));
        feedback.put("device_type", call.intParam("deviceType", 0));
        feedback.put("contact", call.form().get("contact"));
        return Envelope.ok(store.add("feedbacks", feedback));
    }

    static StringBuilder page(String title) {
        return new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(escape(title))
                .append("</title></head><body>");
    }

    static String escape(Object text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
