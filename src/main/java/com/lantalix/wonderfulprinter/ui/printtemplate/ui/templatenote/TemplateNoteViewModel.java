/*
 * Builds the list of note templates: two built-ins served from the app's note_templates assets,
 * followed by templates fetched from TemplateRepository when a network connection is present.
 * refreshTemplateData emits the built-ins synchronously, then, if connected, requests Note
 * templates and emits a new list with the fetched templates first and the built-ins after them.
 * Observers therefore get up to two values per refresh, and only the built-ins while offline.
 */
package com.lantalix.wonderfulprinter.ui.printtemplate.ui.templatenote;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.NetworkUtils;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import com.lantalix.wonderfulprinter.repository.legacy.db.Template;
import com.lantalix.wonderfulprinter.ui.printtemplate.TemplateType;

import java.util.ArrayList;
import java.util.List;

import repository.TemplateRepository;

public class TemplateNoteViewModel extends BaseViewModel {

    /**
     * Each refresh sets newly built lists, and a list that has been set is not changed afterwards.
     */
    private MutableLiveData<List<Template>> templateLiveData = new MutableLiveData<>();

    private TemplateRepository templateRepository = new TemplateRepository();

    private Template getTemplate(long id, int type, int preview_width, int preview_height, int margin_left, int margin_right, String file_path_prefix, String template_name) {

        Template template = new Template();
        template.setId(id);
        template.setType(type);
        template.setPreview_width(preview_width);
        template.setPreview_height(preview_height);
        template.setMargin_left(margin_left);
        template.setMargin_right(margin_right);
        template.setPreview_img(file_path_prefix + template_name + "_preview.png");
        template.setTop_img(file_path_prefix + template_name + "_top.png");
        template.setCenter_img(file_path_prefix + template_name + "_middle.png");
        template.setBottom_img(file_path_prefix + template_name + "_bottom.png");

        return template;
    }

    public void refreshTemplateData() {
        // A new list for each call. The request callback below captures it so the built-ins can be
        // appended after the fetched templates.
        final List<Template> templates = new ArrayList<>();

        // built-in templates from the app's assets, listed after any fetched ones
        Template secretTemplate = getTemplate(
                999999999991L,
                TemplateType.Note.getCode(),
                220,
                272,
                100,
                100,
                "file:///android_asset/note_templates/",
                "secret"
        );

        // Same prefix, type and margins as the first built-in; only the name and the preview
        // height differ.
        Template knowledgeTemplate = getTemplate(
                999999999994L,
                TemplateType.Note.getCode(),
                220,
                310,
                100,
                100,
                "file:///android_asset/note_templates/",
                "knowledge"
        );

        // The two built-ins are emitted at once, synchronously. When connected, a request follows
        // and a new list of the fetched ones plus the built-ins replaces them.
        templates.add(secretTemplate);
        templates.add(knowledgeTemplate);
        // LiveData.setValue must run on the main thread, so refreshTemplateData must be called
        // from it.
        templateLiveData.setValue(templates);
        // Without a connection no request is made, and the built-ins remain the only list emitted.
        if (NetworkUtils.isConnected()) {
            performRequestWithoutDialog(templateRepository.getTemplates(TemplateType.Note.getCode()),
                    list -> {
                        // Copies the fetched list before appending, so the repository's list is
                        // never changed. Three fetched templates give a list of five, with the
                        // fetched ones first.
                        List<Template> fetched = new ArrayList<>((List<Template>) list);
                        fetched.addAll(templates);
                        templateLiveData.setValue(fetched);
                    });
        }
    }

    public LiveData<List<Template>> getTemplateLiveData() {
        return templateLiveData;
    }

}
