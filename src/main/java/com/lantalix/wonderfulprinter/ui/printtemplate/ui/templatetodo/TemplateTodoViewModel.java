package com.lantalix.wonderfulprinter.ui.printtemplate.ui.templatetodo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.NetworkUtils;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import com.lantalix.wonderfulprinter.repository.legacy.db.Template;

import java.util.ArrayList;
import java.util.List;

import repository.TemplateRepository;

public class TemplateTodoViewModel extends BaseViewModel {

    /**
     * Starts as an empty list, not null, because refreshTemplateData reads this value and clears
     * it. A null value here would make that clear call throw.
     */
    private final MutableLiveData<List<Template>> templateLiveData = new MutableLiveData<>(new ArrayList<>());

    private final TemplateRepository templateRepository = new TemplateRepository();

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
        // Reuses and empties the list held by the LiveData instead of making a new one. After a
        // fetch, this is the fetched-plus-built-in list from the last emission, cleared and then
        // refilled.
        final List<Template> templates = templateLiveData.getValue();
        templates.clear();

        // built-in templates from the app's assets, listed after any fetched ones
        Template wordTemplate = getTemplate(
                999999999995L,
                2,
                222,
                290,
                80,
                100,
                "file:///android_asset/todo_templates/",
                "word"
        );

        Template todoTemplate = getTemplate(
                999999999996L,
                2,
                220,
                272,
                80,
                100,
                "file:///android_asset/todo_templates/",
                "todo"
        );

        Template homeworkTemplate = getTemplate(
                999999999999L,
                2,
                220,
                260,
                80,
                100,
                "file:///android_asset/todo_templates/",
                "homework"
        );

        // The three built-ins are set at once, synchronously. When connected, a request follows
        // and a new list of the fetched ones plus the built-ins replaces them.
        templates.add(wordTemplate);
        templates.add(todoTemplate);
        templates.add(homeworkTemplate);
        // setValue notifies observers even when it is given the same list instance again, so the
        // grid still redraws.
        templateLiveData.setValue(templates);
        if (NetworkUtils.isConnected()) {
            // Requests type 2, the same type given to the three built-ins.
            performRequestWithoutDialog(templateRepository.getTemplates(2),
                    list ->  {
                        // Copies the fetched list before appending the three built-ins, so two
                        // fetched templates give five in total, fetched first. This new list
                        // becomes the value that the next refresh clears in place.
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
