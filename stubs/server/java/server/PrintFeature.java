package server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

/**
 * The print features' server calls: note / to-do / calendar / general templates, label
 * categories and templates, play-paper stickers (emoji, bubbles, themes), voice notes, fonts,
 * curriculum tables, collected web sites with the bookmarks page, and the print records
 * (report, history). Template and sticker pictures are plain PNGs drawn here at /static/<name>.png.
 */
final class PrintFeature implements AppServer.Feature {

    /** The seeded course table: where its cells start, their size, and how many days and courses. */
    private static final int COURSE_X = 34, COURSE_Y = 40, CELL_W = 70, CELL_H = 53, DAYS = 5, COURSES = 8;

    private static final Gson WHOLE_NUMBERS = new GsonBuilder().serializeNulls()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    @Override
    public void register(Router router, Store store) {
        seed(store);

        router.get("/static/{name}", call -> picture(call.pathParam("name")));

        // templates (note = type 1, to-do = type 2)
        router.get("/api/v2_0/template/getCategories", call -> Envelope.ok(withHost(call, store.list("template_categories"))));
        router.get("/api/v2_0/template/getTemplates", call -> {
            int type = call.intParam("type", 1);
            return Envelope.ok(withHost(call, where(store.list("templates"), "type", type)));
        });
        router.get("/api/v2_0/template/getCalendarTemplateList",
                call -> page(call, store.list("calendar_templates"), call.intParam("page", 0) + 1, 20));
        router.get("/api/v2_0/template/getCommonTemplateList", call -> {
            List<Map<String, Object>> all = store.list("common_templates");
            String category = call.param("categoryId");
            if (category != null && !category.isEmpty()) {
                all = where(all, "category_id", Integer.parseInt(category.trim()));
            }
            return page(call, all, call.intParam("page", 1), call.intParam("count", 20));
        });

        // labels
        router.get("/api/v2_0/label/getLabelCategories", call -> Envelope.ok(withHost(call, store.list("label_categories"))));
        router.get("/api/v2_0/label/requestTemplateList", call -> page(call,
                where(store.list("label_templates"), "category_id", call.intParam("categoryId", 0)),
                call.intParam("page", 0) + 1, 20));
        router.get("/api/v2_0/label/getTagTemplate", call -> found(withHost(call, store.find("label_templates", call.intParam("id", 0)))));

        // play paper
        router.get("/api/v2_0/editpaper/fetchEmojiBeans", call -> Envelope.ok(withHost(call, store.list("emoji_groups"))));
        router.get("/api/v2_0/editpaper/fetchBubbles", call -> Envelope.ok(withHost(call, store.list("bubble_groups"))));
        router.get("/api/v2_0/editpaper/getThemes",
                call -> Envelope.ok(withHost(call, where(store.list("themes"), "orientation", call.intParam("orientation", 1)))));
        router.get("/api/v2_0/editpaper/getMakeTagThemes", call -> Envelope.ok(withHost(call, store.list("tag_themes"))));
        router.post("/api/v2_0/editpaper/uploadVoice", call -> {
            Map<String, Object> voice = new LinkedHashMap<>();
            voice.put("seconds", call.intParam("seconds", 0));
            voice.put("url", call.required("url"));
            Map<String, Object> record = store.add("voices", voice);
            record.put("qr_url", "http://" + call.exchange.getRequestHeaders().getFirst("Host")
                    + "/voice/" + record.get("id"));
            return Envelope.ok(record);
        });

        // fonts: the user's own are the free ones and those with a paid order of the signed-in user
        router.get("/api/v2_0/font/getUserFonts", call -> {
            List<Object> paid = new ArrayList<>();
            Store.User user = call.user();
            for (Map<String, Object> order : user == null ? List.<Map<String, Object>>of()
                    : LearningFeature.filter(store, "pay_orders", "uid", String.valueOf(user.id))) {
                if (Integer.valueOf(1).equals(order.get("pay_status"))) {
                    paid.add(order.get("product_id"));
                }
            }
            List<Map<String, Object>> mine = new ArrayList<>(store.list("fonts"));
            mine.removeIf(font -> LearningFeature.price(font) > 0 && !paid.contains(font.get("id")));
            return Envelope.ok(mine);
        });
        router.get("/api/v2_0/font/fetchFontList", call -> Envelope.ok(store.list("fonts")));

        // curriculum tables
        router.get("/api/v2_0/curriculum/getCourseTemplates", call -> Envelope.ok(withHost(call, store.list("course_templates"))));
        router.get("/api/v2_0/curriculum/getCurriculumTables", call -> Envelope.ok(store.list("curriculum_tables")));
        router.get("/api/v2_0/curriculum/getSavedCurriculumTables", call -> {
            Store.User user = call.requireUser();
            return Envelope.ok(where(store.list("saved_curriculum"), "uid", user.id));
        });
        router.get("/api/v2_0/curriculum/getTimetableCourse", call -> {
            Map<String, Object> course = store.find("saved_curriculum", call.intParam("id", 0));
            if (course == null) {
                Map<String, Object> fields = new LinkedHashMap<>();
                Store.User user = call.user();
                fields.put("uid", user == null ? 0 : user.id);
                fields.put("name", call.param("str"));
                fields.put("content", "");
                course = store.add("saved_curriculum", fields);
            }
            return Envelope.ok(course);
        });
        router.post("/api/v2_0/curriculum/updateTimetableCourse", call -> {
            Map<String, Object> course = store.find("saved_curriculum", call.intParam("id", 0));
            if (course == null) {
                return Envelope.error(Envelope.NOT_FOUND, "no such table");
            }
            course.put("content", call.required("str"));
            course.put("updated_at", Store.now());
            return Envelope.ok(course);
        });
        router.post("/api/v2_0/curriculum/deleteCurriculum", call -> {
            Map<String, Object> course = store.find("saved_curriculum", call.intParam("id", 0));
            return Envelope.ok(course != null && store.list("saved_curriculum").remove(course));
        });

        // web sites and the bookmarks page
        router.get("/api/v2_0/website/getWebSites", call -> Envelope.ok(store.list("website_groups")));
        router.post("/api/v2_0/website/collectGroupWebSite", call -> {
            Map<String, Object> site = new LinkedHashMap<>();
            site.put("group_id", call.intParam("groupId", 0));
            site.put("name", call.required("name"));
            site.put("url", call.required("url"));
            return Envelope.ok(store.add("websites", site));
        });
        router.post("/api/v2_0/website/collectSingleWebSite", call -> {
            Map<String, Object> site = new LinkedHashMap<>();
            site.put("group_id", call.intParam("groupId", 0));
            site.put("name", call.required("name"));
            site.put("site_id", call.intParam("siteId", 0));
            return Envelope.ok(store.add("websites", site));
        });
        router.get("/api/userIn/website", call -> {
            StringBuilder html = new StringBuilder("<html><body><h3>Bookmarks</h3><ul>");
            for (Map<String, Object> site : store.list("websites")) {
                html.append("<li><a href=\"").append(site.get("url")).append("\">")
                        .append(site.get("name")).append("</a></li>");
            }
            return html.append("</ul></body></html>").toString();
        });

        // print records
        router.post("/api/v2_0/print/report", call -> Envelope.ok(store.add("print_records", new LinkedHashMap<>(call.form()))));
        router.post("/api/v2_0/print/uploadPrintHistory", call -> {
            Map<String, Object> record = new LinkedHashMap<>(call.form());
            Store.User user = call.user();
            record.put("uid", user == null ? 0 : user.id);
            // the list answers the record as PrintHistoryEntity reads it
            record.put("type_id", call.intParam("printFuncType", 0));
            record.put("image_url", call.param("url"));
            record.put("created_at", call.param("time"));
            return Envelope.ok(store.add("print_history", record));
        });
        router.get("/api/v2_0/print/getPrintTypes", call -> Envelope.ok(store.list("print_types")));
        router.get("/api/v2_0/print/getPrintList", call -> {
            int typeId = call.intParam("typeId", 0);
            Store.User user = call.requireUser();
            List<Map<String, Object>> all = new ArrayList<>(store.list("print_history"));
            all.removeIf(r -> !Integer.valueOf(user.id).equals(r.get("uid")));
            if (typeId != 0) {
                all.removeIf(r -> !String.valueOf(typeId).equals(String.valueOf(r.get("printFuncType"))));
            }
            return page(call, all, call.intParam("page", 1), 20);
        });
        router.post("/api/v2_0/print/deletePrint", call -> {
            Store.User user = call.requireUser();
            List<String> ids = List.of(call.required("ids").split(","));
            store.list("print_history").removeIf(r -> ids.contains(String.valueOf(r.get("id"))) && Integer.valueOf(user.id).equals(r.get("uid")));
            return Envelope.ok(null);
        });
    }

    /** The picture paths of seeded records, made absolute on the host the app called. */
    private static Object withHost(Router.Call call, Object data) {
        String host = "http://" + call.exchange.getRequestHeaders().getFirst("Host");
        String json = Router.GSON.toJson(data).replace("\"/static/", "\"" + host + "/static/");
        return WHOLE_NUMBERS.fromJson(json, Object.class);
    }

    /** The records served before anyone adds one: one template of each kind. */
    private static void seed(Store store) {
        store.add("templates", map("name", "note", "type", 1, "top_img", "/static/top.png",
                "center_img", "/static/note_center.png", "bottom_img", "/static/bottom.png",
                "preview_img", "/static/preview.png", "preview_width", 384, "preview_height", 384,
                "margin_left", 16, "margin_right", 16, "style", 0, "font", 0));
        store.add("templates", map("name", "to-do", "type", 2, "top_img", "/static/top.png",
                "center_img", "/static/center.png", "bottom_img", "/static/bottom.png",
                "preview_img", "/static/preview.png", "preview_width", 384, "preview_height", 384,
                "margin_left", 16, "margin_right", 16, "style", 0, "font", 0));
        Map<String, Object> common = store.add("template_categories", map("name", "common", "language", 0, "layout", 1, "print_type_id", 23));
        store.add("calendar_templates", map("name", "month", "language", 0, "list_order", 1,
                "preview_image_url", "/static/preview.png", "preview_width", 384, "preview_height", 384, "template", "{}"));
        store.add("common_templates", map("category_id", common.get("id"), "name", "card", "language", 0, "list_order", 1,
                "preview_image_url", "/static/preview.png", "preview_width", 384, "preview_height", 384, "template", "{}"));
        Map<String, Object> labels = store.add("label_categories", map("name", "labels"));
        store.add("label_templates", map("category_id", labels.get("id"), "name", "name tag",
                "preview_image_url", "/static/preview.png"));
        store.add("themes", map("orientation", 1, "name", "plain", "preview_image_url", "/static/preview.png",
                "top_image_url", "/static/top.png", "center_image_url", "/static/center.png",
                "bottom_image_url", "/static/bottom.png", "top_width", 384, "top_height", 32,
                "bottom_width", 384, "bottom_height", 32, "left_spacing", 16, "right_spacing", 16));
        store.add("emoji_groups", map("name", "faces", "icon_url", "/static/emoji.png",
                "emoji_list", List.of(map("id", 1, "name", "smile", "image_url", "/static/emoji.png"))));
        // the table's cells (days x courses) fill its picture below the header row and column
        store.add("course_templates", map("name", "week", "image", "/static/course.png", "list_order", 1,
                "imgw", 384, "imgh", COURSE_Y + COURSES * CELL_H, "pointx", COURSE_X, "pointy", COURSE_Y,
                "width", CELL_W, "height", CELL_H, "courses", COURSES, "days", DAYS));
        store.add("website_groups", map("group_id", 0, "name", "default", "type", 0, "uid", 0, "websites", List.of()));
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static List<Map<String, Object>> where(List<Map<String, Object>> all, String key, int value) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (all) {
            for (Map<String, Object> record : all) {
                Object v = record.get(key);
                if (v instanceof Number && ((Number) v).intValue() == value) {
                    out.add(record);
                }
            }
        }
        return out;
    }

    private static Envelope page(Router.Call call, List<Map<String, Object>> all, int page, int count) {
        int from = Math.max(0, (page - 1) * count);
        int to = Math.min(all.size(), from + count);
        List<?> rows = from >= to ? List.of() : (List<?>) withHost(call, new ArrayList<>(all.subList(from, to)));
        return Envelope.page(rows, all.size());
    }

    private static Envelope found(Object record) {
        if (record == null) {
            throw new Envelope.Failure(Envelope.error(Envelope.NOT_FOUND, "not found"));
        }
        return Envelope.ok(record);
    }

    /**
     * A 384 px wide PNG with a thin black frame, standing for a template or sticker picture; the
     * course table's picture has the lines of its cells; a note's middle is as tall as its writing area.
     */
    private static byte[] picture(String name) throws Exception {
        boolean course = name.startsWith("course");
        int height = course ? COURSE_Y + COURSES * CELL_H : name.startsWith("center") ? 8 : name.startsWith("note") ? 192 : name.startsWith("emoji") ? 64 : 32;
        int width = name.startsWith("emoji") ? 64 : 384;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        g.setColor(Color.BLACK);
        g.drawRect(0, 0, width - 1, height - 1);
        for (int day = 0; course && day <= DAYS; day++) {
            g.drawLine(COURSE_X + day * CELL_W, 0, COURSE_X + day * CELL_W, height);
        }
        for (int lesson = 0; course && lesson <= COURSES; lesson++) {
            g.drawLine(0, COURSE_Y + lesson * CELL_H, width, COURSE_Y + lesson * CELL_H);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
