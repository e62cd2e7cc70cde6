package server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * The mistake notebook: a user's books (one per subject), the questions added to them with their
 * labels, the filtered lists, counts and the analysis computed from the stored questions, and the
 * picture calls, which hand the picture to Debian's tesseract (text recognition, the photo search
 * by the recognised words, and the clear note: tesseract's black-and-white copy of the picture);
 * they answer 5001 when tesseract cannot run.
 */
final class WrongBookFeature implements AppServer.Feature {

    static final String BOOKS = "wrongbooks";
    static final String QUESTIONS = "wrongbook_questions";
    static final String LABELS = "wrongbook_labels";
    static final String ICONS = "wrongbook_icons";
    static final int OCR_UNAVAILABLE = 5001;
    /** Clear notes each user may make. */
    static final int CLEAR_NOTE_USES = 10;
    static final int LABEL_REPEATED = 1038;
    static final String SEARCH_STATISTICS = "search_statistics";
    static final String SETTINGS = "wrongbook_settings";
    private static final String P = "/api/v2_0/wrongbooks/";
    private static final String[] LABEL_KINDS = {"reasonLabelIds", "questionTypeLabelIds", "customLabelIds", "quesFromLabelIds"};
    private static final String[] LABEL_LISTS = {"reason_labels", "question_type_labels", "custom_labels", "ques_from_labels"};
    private static final Pattern WORD = Pattern.compile("\\p{IsHan}|[\\p{L}\\p{N}]{2,}");

    @Override
    public void register(Router router, Store store) {
        router.get(P + "getSubjectIcons", call -> Envelope.ok(store.list(ICONS)));
        // the labels everyone has (no uid) and the user's own
        router.get(P + "getLabel", call -> {
            int uid = call.requireUser().id;
            List<Map<String, Object>> labels = new ArrayList<>();
            for (Map<String, Object> label : snapshot(store, LABELS)) {
                if (label.get("uid") == null || num(label.get("uid")) == uid) {
                    labels.add(label);
                }
            }
            return Envelope.ok(labels);
        });
        // creates a label of a type; a name the user already has in that type is refused
        router.get(P + "getTagInfo", call -> {
            int uid = call.requireUser().id;
            int type = Integer.parseInt(call.required("tagId"));
            String name = call.required("tagQuery").trim();
            for (Map<String, Object> label : snapshot(store, LABELS)) {
                if ((label.get("uid") == null || num(label.get("uid")) == uid)
                        && num(label.get("type")) == type && name.equals(label.get("name"))) {
                    return Envelope.error(LABEL_REPEATED, "label already exists");
                }
            }
            Map<String, Object> label = new LinkedHashMap<>();
            label.put("uid", uid);
            label.put("name", name);
            label.put("type", type);
            return Envelope.ok(store.add(LABELS, label));
        });
        // deletes one of the user's labels
        router.get(P + "isEnabled", call -> {
            Map<String, Object> label = store.find(LABELS, Integer.parseInt(call.required("tagId")));
            if (label == null || num(label.get("uid")) != call.requireUser().id) {
                return Envelope.error(Envelope.NOT_FOUND, "no such label");
            }
            store.list(LABELS).remove(label);
            return Envelope.ok(true);
        });
        // sets labels, difficulty and proficiency on several questions (questionIds comma separated)
        router.post(P + "batchAddQuestionLabels", call -> {
            List<Map<String, Object>> changed = new ArrayList<>();
            Map<String, String> form = new LinkedHashMap<>();
            for (String key : new String[]{"difficulty", "proficient", "reasonLabelIds", "questionTypeLabelIds", "customLabelIds", "quesFromLabelIds"}) {
                if (call.param(key) != null) form.put(key, call.param(key));
            }
            for (String id : call.required("questionIds").split(",")) {
                if (!id.isBlank()) {
                    Map<String, Object> q = ownQuestion(store, call, Integer.parseInt(id.trim()));
                    fill(store, q, form);
                    changed.add(q);
                }
            }
            return Envelope.ok(changed);
        });
        router.get(P + "getUserWrongBooks", call -> {
            Store.User user = call.requireUser();
            List<Map<String, Object>> books = new ArrayList<>();
            for (Map<String, Object> book : snapshot(store, BOOKS)) {
                if (num(book.get("uid")) == user.id) {
                    book.put("number", questionsOf(store, user.id, num(book.get("id"))).size());
                    books.add(book);
                }
            }
            return Envelope.ok(books);
        });
        // creates a book: the chosen subject icon ("userId") and its name
        router.get(P + "getUserWrongBook", call -> {
            Store.User user = call.requireUser();
            int iconId = Integer.parseInt(call.required("userId"));
            Map<String, Object> icon = store.find(ICONS, iconId);
            Map<String, Object> book = new LinkedHashMap<>();
            book.put("uid", user.id);
            book.put("k12_subject_id", iconId);
            book.put("name", call.required("bookQuery"));
            book.put("number", 0);
            book.put("icon_id", iconId);
            book.put("icon_url", icon == null ? null : icon.get("icon"));
            book.put("grade_id", 0);
            book.put("hidden", 0);
            return Envelope.ok(store.add(BOOKS, book));
        });
        // edits a book: id, icon, grade and name
        router.post(P + "submitWrongBook", call -> {
            Map<String, Object> book = ownBook(store, call, Integer.parseInt(call.required("subject")));
            int iconId = Integer.parseInt(call.required("book"));
            book.put("icon_id", iconId);
            Map<String, Object> icon = store.find(ICONS, iconId);
            if (icon != null) {
                book.put("icon_url", icon.get("icon"));
            }
            book.put("grade_id", Integer.parseInt(call.required("category")));
            book.put("name", call.required("sign"));
            return Envelope.ok(null);
        });
        // deletes a book and its questions
        router.post(P + "removeTag", call -> {
            Map<String, Object> book = ownBook(store, call, Integer.parseInt(call.required("sign").trim()));
            store.list(BOOKS).remove(book);
            store.list(QUESTIONS).removeAll(questionsOf(store, call.requireUser().id, num(book.get("id"))));
            return Envelope.ok(null);
        });
        router.post(P + "question/create", call -> {
            Store.User user = call.requireUser();
            Map<String, Object> book = null;
            if (call.param("wrongbookId") != null) {
                ownBook(store, call, Integer.parseInt(call.param("wrongbookId")));
            } else if (call.param("questionId") != null) {
                book = searchedBook(store, user, store.find(QUESTIONS, num(call.param("questionId"))));
            }
            Map<String, Object> question = new LinkedHashMap<>();
            question.put("uid", user.id);
            question.put("printed", 0);
            fill(store, question, call.form());
            // a question always carries its four label lists, empty when none is chosen
            for (String list : LABEL_LISTS) {
                question.putIfAbsent(list, new ArrayList<>());
            }
            if (book == null) return Envelope.ok(store.add(QUESTIONS, question));
            // a photo search's result: filed in the chosen book, with the found question's page
            question.put("wrongbook_id", book.get("id"));
            question.put("html_file_url", pageUrl(call, call.param("questionId")));
            Map<String, Object> reply = new LinkedHashMap<>(store.add(QUESTIONS, question));
            reply.put("wrongbook_name", book.get("name"));
            return Envelope.ok(reply);
        });
        router.post(P + "question/edit", call -> {
            Map<String, Object> question = ownQuestion(store, call, Integer.parseInt(call.required("questionId")));
            if (call.param("wrongbookId") != null) {
                ownBook(store, call, Integer.parseInt(call.param("wrongbookId")));
            }
            fill(store, question, call.form());
            return Envelope.ok(question);
        });
        // the question's page as the detail screen shows it: stem, answer, knowledge point, remarks
        router.get(P + "getAnswerText", call ->
                Envelope.ok(page(ownQuestion(store, call, Integer.parseInt(call.required("questionId"))))));
        // the same page on its own address, which the photo search's results open (view and print)
        router.get(P + "question/{id}/page", call -> {
            Map<String, Object> q = store.find(QUESTIONS, num(call.pathParam("id")));
            return q == null ? Envelope.error(Envelope.NOT_FOUND, "no question") : page(q);
        });
        // whether a book has been given its subject
        router.get(P + "isCollected", call ->
                Envelope.ok(num(ownBook(store, call, Integer.parseInt(call.required("tagId"))).get("k12_subject_id")) > 0));
        router.get(P + "getWrongBookDetail", call ->
                Envelope.ok(ownQuestion(store, call, Integer.parseInt(call.required("id")))));
        // the print log: the printed questions' ids, comma separated, are marked printed
        router.post(P + "removeWrongBook", call -> {
            for (String id : call.required("sign").split(",")) {
                if (!id.isBlank()) {
                    Map<String, Object> q = ownQuestion(store, call, Integer.parseInt(id.trim()));
                    q.put("printed", 1);
                    q.merge("print_count", 1, (a, b) -> num(a) + num(b));
                }
            }
            return Envelope.ok(null);
        });
        // deletes questions (ids comma separated) of a book
        router.post(P + "saveNote", call -> {
            int bookId = Integer.parseInt(call.required("note").trim());
            for (String id : call.required("sign").split(",")) {
                if (!id.isBlank()) {
                    Map<String, Object> q = ownQuestion(store, call, Integer.parseInt(id.trim()));
                    if (num(q.get("wrongbook_id")) == bookId) {
                        store.list(QUESTIONS).remove(q);
                    }
                }
            }
            return Envelope.ok(null);
        });
        // moves questions (ids comma separated) from one book to another
        router.post(P + "editQuestion", call -> {
            int from = Integer.parseInt(call.required("oldSubjectId"));
            int to = num(ownBook(store, call, Integer.parseInt(call.required("newSubjectId"))).get("id"));
            Map<String, Object> last = null;
            for (String id : call.required("questionIds").split(",")) {
                if (!id.isBlank()) {
                    Map<String, Object> q = ownQuestion(store, call, Integer.parseInt(id.trim()));
                    if (num(q.get("wrongbook_id")) == from) {
                        q.put("wrongbook_id", to);
                        last = q;
                    }
                }
            }
            return Envelope.ok(last);
        });
        // the book dialog's create: the chosen icon ("userId") and the typed name ("sign")
        router.get(P + "findWrongBook", call -> {
            Store.User user = call.requireUser();
            int iconId = Integer.parseInt(call.required("userId"));
            Map<String, Object> book = new LinkedHashMap<>();
            book.put("uid", user.id);
            book.put("name", call.required("sign"));
            book.put("number", 0);
            book.put("icon_id", iconId);
            Map<String, Object> icon = store.find(ICONS, iconId);
            book.put("icon_url", icon == null ? null : icon.get("icon"));
            book.put("grade_id", 0);
            book.put("hidden", 0);
            return Envelope.ok(store.add(BOOKS, book));
        });
        // the book dialog's edit: icon ("tagId"), book ("bookId") and name ("sign")
        router.post(P + "addTagToWrongBook", call -> {
            Map<String, Object> book = ownBook(store, call, Integer.parseInt(call.required("bookId")));
            int iconId = Integer.parseInt(call.required("tagId"));
            book.put("icon_id", iconId);
            Map<String, Object> icon = store.find(ICONS, iconId);
            if (icon != null) {
                book.put("icon_url", icon.get("icon"));
            }
            book.put("name", call.required("sign"));
            return Envelope.ok(null);
        });
        // the book manager: hidden book ids ("sign") and shown ones ("tagQuery"), comma separated
        router.post(P + "renameTag", call -> {
            String[][] groups = {{call.param("sign"), "1"}, {call.param("tagQuery"), "0"}};
            for (String[] group : groups) {
                for (String id : group[0] == null ? new String[0] : group[0].split(",")) {
                    if (!id.isBlank()) {
                        ownBook(store, call, Integer.parseInt(id.trim())).put("hidden", Integer.parseInt(group[1]));
                    }
                }
            }
            return Envelope.ok(null);
        });
        // moves questions (ids comma separated, "query") into the book "tag", from whichever book
        router.post(P + "updateRemark", call -> {
            int to = num(ownBook(store, call, Integer.parseInt(call.required("tag"))).get("id"));
            for (String id : call.required("query").split(",")) {
                if (!id.isBlank()) {
                    ownQuestion(store, call, Integer.parseInt(id.trim())).put("wrongbook_id", to);
                }
            }
            return Envelope.ok(null);
        });
        // whether the question search is off (the app then refuses photo searches): tesseract cannot run
        router.get(P + "checkStatus", call -> {
            try {
                return Envelope.ok(new ProcessBuilder("tesseract", "--version").redirectErrorStream(true)
                        .redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor() != 0);
            } catch (IOException e) {
                return Envelope.ok(true);
            }
        });
        // the user's automatic sync setting, kept per user
        router.post(P + "setAutoSync", call -> {
            int uid = call.requireUser().id;
            boolean enable = Boolean.parseBoolean(call.required("enable"));
            for (Map<String, Object> setting : snapshot(store, SETTINGS)) {
                if (num(setting.get("uid")) == uid) {
                    setting.put("auto_sync", enable);
                    return Envelope.ok(null);
                }
            }
            Map<String, Object> setting = new LinkedHashMap<>();
            setting.put("uid", uid);
            setting.put("auto_sync", enable);
            store.add(SETTINGS, setting);
            return Envelope.ok(null);
        });
        // the first of the user's questions that the list filters select, or none
        router.get(P + "queryWrongBook", call -> {
            List<Map<String, Object>> found = filter(store, call);
            return Envelope.ok(found.isEmpty() ? null : found.get(0));
        });
        // the clear notes the user has left (EditQuestionViewModel.clearNoteWithCheck goes on only above 0)
        router.get(P + "getWrongBookCount", call ->
                Envelope.ok(Math.max(0, CLEAR_NOTE_USES - store.count("clear_note/" + call.requireUser().id))));
        router.get(P + "listFilteredWrongBooks", call -> Envelope.ok(filter(store, call)));
        router.get(P + "listWrongBooks", call -> Envelope.ok(filter(store, call)));
        router.get(P + "getSubjectAnalysis", call -> {
            Store.User user = call.requireUser();
            // the analysis screen sends the book's grade as "subject" and the book's id as "range"
            int bookId = call.intParam("range", 0);
            int[] counts = new int[3];
            Map<Integer, Map<String, Object>> labels = new LinkedHashMap<>();
            for (Map<String, Object> q : questionsOf(store, user.id, bookId)) {
                int d = num(q.get("difficulty"));
                int p = num(q.get("proficient"));
                if (d == 1 && p == 1) counts[0]++;
                if (d == 1 && p == 2) counts[1]++;
                if (d == 2 && p == 1) counts[2]++;
                for (String list : LABEL_LISTS) {
                    for (Object o : (List<?>) q.getOrDefault(list, new ArrayList<>())) {
                        Map<?, ?> label = (Map<?, ?>) o;
                        labels.computeIfAbsent(num(label.get("id")), id -> {
                            Map<String, Object> c = new LinkedHashMap<>();
                            c.put("count", 0);
                            c.put("id", id);
                            c.put("name", label.get("name"));
                            c.put("type", label.get("type"));
                            return c;
                        }).merge("count", 1, (a, b) -> num(a) + num(b));
                    }
                }
            }
            Map<String, Object> analysis = new LinkedHashMap<>();
            analysis.put("difficulty1_proficient1", counts[0]);
            analysis.put("difficulty1_proficient2", counts[1]);
            analysis.put("difficulty2_proficient1", counts[2]);
            analysis.put("labels", new ArrayList<>(labels.values()));
            return Envelope.ok(analysis);
        });
        // the user's rank among the users of a grade by number of questions, with the user's books
        router.get(P + "getGradeIssueRank", call -> {
            Store.User user = call.requireUser();
            int grade = call.intParam("grade", 0);
            Map<Integer, Integer> perUser = new LinkedHashMap<>();
            List<Map<String, Object>> subjects = new ArrayList<>();
            for (Map<String, Object> book : snapshot(store, BOOKS)) {
                if (num(book.get("grade_id")) != grade) {
                    continue;
                }
                int uid = num(book.get("uid"));
                int n = questionsOf(store, uid, num(book.get("id"))).size();
                perUser.merge(uid, n, Integer::sum);
                if (uid == user.id) {
                    book.put("number", n);
                    subjects.add(book);
                }
            }
            int mine = perUser.getOrDefault(user.id, 0);
            int rank = 1;
            for (int n : perUser.values()) {
                if (n > mine) rank++;
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("rank", rank);
            result.put("subjects", subjects);
            return Envelope.ok(result);
        });
        // the photo search's feedback records: added with the searched picture, then modified
        router.post("/api/v2_0/stastics/searchSubject/add", call -> {
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("uid", call.requireUser().id);
            record.put("image", call.param("image"));
            record.put("result", num(call.param("result")));
            record.put("star", num(call.param("star")));
            return Envelope.ok(store.add(SEARCH_STATISTICS, record));
        });
        router.post("/api/v2_0/stastics/searchSubject/modify", call -> {
            Map<String, Object> record = store.find(SEARCH_STATISTICS, Integer.parseInt(call.required("staticId")));
            if (record == null || num(record.get("uid")) != call.requireUser().id) {
                return Envelope.error(Envelope.NOT_FOUND, "no such search record");
            }
            record.put("result", num(call.param("result")));
            record.put("star", num(call.param("star")));
            return Envelope.ok(record);
        });
        // the stored questions whose stem shares words with the text read in the picture
        // ("encoded", base64), most shared words first, each with its page
        router.post(P + "searchByImage", call -> {
            String text = recognise(Base64.getMimeDecoder().decode(call.required("encoded")));
            store.increment("wrongbooks/searchByImage");
            if (text == null) return Envelope.error(OCR_UNAVAILABLE, "text recognition is not available");
            Set<String> words = words(text);
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> q : snapshot(store, QUESTIONS)) {
                Set<String> shared = words(text(q, "title_word"));
                shared.retainAll(words);
                if (shared.isEmpty()) continue;
                String url = pageUrl(call, q.get("id"));
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("question_id", q.get("id"));
                result.put("html_view_url", url);
                result.put("html_print_url", url);
                result.put("shared", shared.size());
                found.add(result);
            }
            found.sort(Comparator.comparing(r -> -num(r.get("shared"))));
            found.forEach(r -> r.remove("shared"));
            return Envelope.ok(found);
        });
        // checks that the questions to export are the user's
        router.get(P + "getQuestionRequest", call -> {
            for (String id : call.required("questionIds").split(",")) {
                if (!id.isBlank()) ownQuestion(store, call, Integer.parseInt(id.trim()));
            }
            return Envelope.ok(null);
        });
        // the export: a PDF listing the questions; with content=true their answers and knowledge
        // too, after each question (typesetting=1) or all at the end; time=1 adds the dates
        router.get(P + "question/batch/export/questions", call -> {
            Store.User user = call.user();
            boolean content = Boolean.parseBoolean(call.param("content"));
            boolean after = call.intParam("typesetting", 1) == 1;
            List<String> lines = new ArrayList<>();
            List<String> tail = new ArrayList<>();
            int n = 0;
            for (String id : call.required("questionIds").split(",")) {
                Map<String, Object> q = id.isBlank() ? null : store.find(QUESTIONS, num(id));
                if (q == null || (user != null && num(q.get("uid")) != user.id)) continue;
                n++;
                lines.add(n + ". " + text(q, "title_word") + (call.intParam("time", 0) == 1 ? "  (" + q.get("created_at") + ")" : ""));
                if (content) {
                    List<String> extra = after ? lines : tail;
                    extra.add((after ? "   " : n + ". ") + "Answer: " + text(q, "answer_word"));
                    extra.add("   Knowledge: " + text(q, "knowledge_word"));
                }
            }
            lines.addAll(tail);
            return Pdf.of(lines);
        });
        // the clear note: the picture ("arg0", base64 JPEG) as tesseract's black-and-white copy, base64 JPEG
        router.post(P + "uploadImageForText", call -> {
            int uid = call.requireUser().id;
            byte[] clear = clearNote(Base64.getMimeDecoder().decode(call.required("arg0")));
            if (clear == null) {
                return Envelope.error(OCR_UNAVAILABLE, "text recognition is not available");
            }
            store.increment("clear_note/" + uid);
            return Envelope.ok(Base64.getEncoder().encodeToString(clear));
        });
        router.post("/img-service/ocr/parse", call -> {
            Multipart.Part image = Multipart.parse(call).get("image");
            if (image == null || image.data.length == 0) {
                return Envelope.error(Envelope.PARAMS_ERROR, "image is needed");
            }
            store.increment("ocr/parse");
            String text = recognise(image.data);
            return text == null ? Envelope.error(OCR_UNAVAILABLE, "text recognition is not available") : Envelope.ok(text);
        });
    }

    /** A question's page: stem, answer, knowledge point and remarks. */
    private static String page(Map<String, Object> q) {
        StringBuilder html = new StringBuilder("<html><body>");
        String[][] parts = {{"title_word", "question"}, {"answer_word", "answer"}, {"knowledge_word", "knowledge"}, {"remarks", "remarks"}};
        for (String[] part : parts) {
            if (!text(q, part[0]).isEmpty()) {
                html.append("<div class=\"").append(part[1]).append("\">").append(escape(text(q, part[0]))).append("</div>");
            }
        }
        return html.append("</body></html>").toString();
    }

    /** The text tesseract reads in the picture (English and simplified Chinese), or null when it cannot run. */
    private static String recognise(byte[] picture) {
        byte[] out = tesseract(picture, "stdout", "-l", "eng+chi_sim");
        return out == null ? null : new String(out, StandardCharsets.UTF_8).strip();
    }

    /** The picture as tesseract sees it after thresholding (handwriting and shades dropped), as JPEG; null when it cannot run. */
    private static byte[] clearNote(byte[] picture) {
        byte[] tif = tesseract(picture, "clear", "-l", "eng", "-c", "tessedit_write_images=1");
        try {
            BufferedImage bw = tif == null ? null : ImageIO.read(new ByteArrayInputStream(tif));
            if (bw == null) return null;
            BufferedImage rgb = new BufferedImage(bw.getWidth(), bw.getHeight(), BufferedImage.TYPE_INT_RGB);
            rgb.getGraphics().drawImage(bw, 0, 0, null);
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            ImageIO.write(rgb, "jpg", jpeg);
            return jpeg.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Runs `tesseract FILE OUTPUT OPTIONS` on the picture written to a temporary folder; answers what
     * it prints (OUTPUT stdout), or the thresholded image it writes as OUTPUT.processed.tif; null
     * when tesseract cannot run or fails.
     */
    private static byte[] tesseract(byte[] picture, String output, String... options) {
        Path dir = null;
        try {
            dir = Files.createTempDirectory("ocr");
            Path file = Files.write(dir.resolve("picture"), picture);
            List<String> command = new ArrayList<>(List.of("tesseract", file.toString(),
                    output.equals("stdout") ? output : dir.resolve(output).toString()));
            command.addAll(List.of(options));
            Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            byte[] out = process.getInputStream().readAllBytes();
            Path image = dir.resolve(output + ".processed.tif");
            return process.waitFor() != 0 ? null : Files.exists(image) ? Files.readAllBytes(image) : out;
        } catch (IOException e) {
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        } finally {
            File[] files = dir == null ? null : dir.toFile().listFiles();
            for (File f : files == null ? new File[0] : files) f.delete();
            if (dir != null) dir.toFile().delete();
        }
    }

    /** The words of a text, lower case: runs of letters or digits, and each Chinese character. */
    private static Set<String> words(String text) {
        Set<String> words = new LinkedHashSet<>();
        Matcher m = WORD.matcher(text.toLowerCase());
        while (m.find()) words.add(m.group());
        return words;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String text(Map<String, Object> q, String key) {
        Object v = q.get(key);
        return v == null ? "" : v.toString();
    }

    private static List<Map<String, Object>> snapshot(Store store, String name) {
        synchronized (store.list(name)) {
            return new ArrayList<>(store.list(name));
        }
    }

    static int num(Object o) {
        if (o instanceof Number) return ((Number) o).intValue();
        try {
            return o == null ? 0 : (int) Double.parseDouble(o.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The user's questions, in one book or (book 0) in all. */
    private static List<Map<String, Object>> questionsOf(Store store, int uid, int bookId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> q : snapshot(store, QUESTIONS)) {
            if (num(q.get("uid")) == uid && (bookId == 0 || num(q.get("wrongbook_id")) == bookId)) {
                out.add(q);
            }
        }
        return out;
    }

    private static Map<String, Object> ownBook(Store store, Router.Call call, int id) {
        Map<String, Object> book = store.find(BOOKS, id);
        if (book == null || num(book.get("uid")) != call.requireUser().id) {
            throw new Envelope.Failure(Envelope.error(Envelope.NOT_FOUND, "no wrong book " + id));
        }
        return book;
    }

    /**
     * The user's book for a photo search's result: the one with the subject of the found question's
     * book, else the user's first; a user with no book is answered as for an unknown book.
     */
    private static Map<String, Object> searchedBook(Store store, Store.User user, Map<String, Object> found) {
        Map<String, Object> foundBook = found == null ? null : store.find(BOOKS, num(found.get("wrongbook_id")));
        int subject = foundBook == null ? 0 : num(foundBook.get("k12_subject_id"));
        Map<String, Object> first = null;
        for (Map<String, Object> book : snapshot(store, BOOKS)) {
            if (num(book.get("uid")) != user.id) continue;
            if (subject > 0 && num(book.get("k12_subject_id")) == subject) return book;
            if (first == null) first = book;
        }
        if (first == null) throw new Envelope.Failure(Envelope.error(Envelope.NOT_FOUND, "no wrong book"));
        return first;
    }

    /** A question's page address, as the photo search gives it. */
    private static String pageUrl(Router.Call call, Object id) {
        return "http://" + call.exchange.getRequestHeaders().getFirst("Host") + P + "question/" + id + "/page";
    }

    private static Map<String, Object> ownQuestion(Store store, Router.Call call, int id) {
        Map<String, Object> q = store.find(QUESTIONS, id);
        if (q == null || num(q.get("uid")) != call.requireUser().id) {
            throw new Envelope.Failure(Envelope.error(Envelope.NOT_FOUND, "no question " + id));
        }
        return q;
    }

    /** Copies the submitted fields under the names the question entity reads. */
    private static void fill(Store store, Map<String, Object> q, Map<String, String> form) {
        String[][] names = {
                {"wrongbookId", "wrongbook_id"}, {"titleImageUrl", "title_image_url"},
                {"titleImageWidth", "title_image_width"}, {"titleImageHeight", "title_image_height"},
                {"titleWordSwitch", "title_word_switch"}, {"titleWord", "title_word"}, {"photo", "photo"},
                {"contentImageUrl", "content_image_url"}, {"htmlFileUrl", "html_file_url"},
                {"answerImageUrl", "answerImageUrl"}, {"answerWord", "answer_word"},
                {"knowledgeImageUrl", "knowledgeImageUrl"}, {"knowledgeWord", "knowledge_word"},
                {"remarksImageUrl", "remarksImageUrl"}, {"remarks", "remarks"},
                {"difficulty", "difficulty"}, {"proficient", "proficient"}, {"from", "from"}};
        for (String[] n : names) {
            String v = form.get(n[0]);
            if (v != null) {
                q.put(n[1], v.matches("-?\\d+") ? (Object) Integer.parseInt(v) : v);
            }
        }
        for (int i = 0; i < LABEL_KINDS.length; i++) {
            String ids = form.get(LABEL_KINDS[i]);
            if (ids == null) continue;
            List<Map<String, Object>> labels = new ArrayList<>();
            for (String id : ids.split(",")) {
                Map<String, Object> label = id.isBlank() ? null : store.find(LABELS, num(id));
                if (label != null) labels.add(label);
            }
            q.put(LABEL_LISTS[i], labels);
        }
    }

    /** The list screen's filters: book, difficulty, proficiency, printed, labels, dates; paged. */
    private static List<Map<String, Object>> filter(Store store, Router.Call call) {
        Store.User user = call.requireUser();
        List<Integer> difficulty = numbers(call.param("difficulty"));
        List<Integer> proficient = numbers(call.param("proficient"));
        String printed = call.param("printed");
        String start = call.param("startTime");
        String stop = call.param("stopTime");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> q : questionsOf(store, user.id, call.intParam("wrongbookId", 0))) {
            if (!difficulty.isEmpty() && !difficulty.contains(num(q.get("difficulty")))) continue;
            if (!proficient.isEmpty() && !proficient.contains(num(q.get("proficient")))) continue;
            // printed: 0 all, 1 not printed, 2 printed
            if (printed != null && num(printed) == 1 && num(q.get("printed")) != 0) continue;
            if (printed != null && num(printed) == 2 && num(q.get("printed")) == 0) continue;
            String at = String.valueOf(q.get("created_at"));
            if (start != null && !start.isBlank() && at.compareTo(day(start)) < 0) continue;
            if (stop != null && !stop.isBlank() && at.substring(0, 10).compareTo(day(stop)) > 0) continue;
            if (!hasLabels(q, call)) continue;
            out.add(q);
        }
        int size = Math.max(1, call.intParam("pageSize", Integer.MAX_VALUE));
        int from = (int) Math.min(out.size(), (long) (Math.max(1, call.intParam("page", 1)) - 1) * size);
        return new ArrayList<>(out.subList(from, (int) Math.min(out.size(), (long) from + size)));
    }

    /** A comma list of numbers ("1,2"); none given, or 0 (all), is the empty list. */
    private static List<Integer> numbers(String list) {
        List<Integer> out = new ArrayList<>();
        for (String n : list == null ? new String[0] : list.split(",")) {
            if (!n.isBlank() && num(n) != 0) out.add(num(n));
        }
        return out;
    }

    private static boolean hasLabels(Map<String, Object> q, Router.Call call) {
        for (int i = 0; i < LABEL_KINDS.length; i++) {
            String ids = call.param(LABEL_KINDS[i]);
            if (ids == null || ids.isBlank()) continue;
            List<Integer> have = new ArrayList<>();
            for (Object o : (List<?>) q.getOrDefault(LABEL_LISTS[i], new ArrayList<>())) {
                have.add(num(((Map<?, ?>) o).get("id")));
            }
            boolean any = false;
            for (String id : ids.split(",")) {
                if (!id.isBlank() && have.contains(num(id))) any = true;
            }
            if (!any) return false;
        }
        return true;
    }

    /** A date given as yyyy-MM-dd..., or as seconds or milliseconds since 1970, as yyyy-MM-dd. */
    private static String day(String value) {
        String v = value.trim();
        if (v.matches("\\d+")) {
            long t = Long.parseLong(v);
            v = Store.timeAt(t < 100_000_000_000L ? t * 1000 : t);
        }
        return v.length() >= 10 ? v.substring(0, 10) : v;
    }
}
