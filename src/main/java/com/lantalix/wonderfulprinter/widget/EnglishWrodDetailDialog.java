/*
 * Shows a full-screen, bottom-anchored dialog with one English word's details, fetched by key. The
 * user can play UK and US pronunciations, add the word to a glossary, or pick which parts to
 * print. onCreate wires the buttons, which starts loadWordDetail. A successful response reaches
 * bindWordDetail, which fills the text view and prepares two MediaPlayers. Collect loads the
 * user's glossaries, dismisses this dialog and opens a book picker; from the picker the user can
 * add the word or create a glossary, which loops back to the picker. Print opens a four-toggle
 * popup whose choices pass through a device-connection check to the preview screen, and every
 * RxJava subscription shares one CompositeDisposable that is cleared with the players on dismiss.
 */
package com.lantalix.wonderfulprinter.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.PreviewPrintLearnLanguageActivity;
import com.lantalix.wonderfulprinter.entity.EnglishWrodDetailEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.UserGlossaryListEntity;
import com.lantalix.wonderfulprinter.entity.WrongBookEntityNew;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity;
import com.lantalix.wonderfulprinter.ui.learnforeignlanguage.GlossaryDialogFragment;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import org.greenrobot.eventbus.EventBus;

import repository.StudyPlanRepository;

public class EnglishWrodDetailDialog extends Dialog {

    /**
     * Key sent to the repository for the detail and add-to-glossary requests, and appended into
     * the print preview request path.
     */
    public String wordKey;
    public MediaPlayer ukPlayer=new MediaPlayer();//英音播放器
    public MediaPlayer usPlayer=new MediaPlayer();// 美音播放器
    // Set once each player has finished its asynchronous prepare; a tap before that plays nothing.
    public boolean ukPrepared;
    public boolean usPrepared;
    public  EnglishSingleWordSelectContentPopups selectPopup;
    /**
     * Collects the subscriptions made here, in MoveToBookObserver and in addWordToBook;
     * releasePlayers clears it so results still pending are dropped after dismissal.
     */
    public CompositeDisposable disposables=new CompositeDisposable();
    /**
     * Stays null until a detail response with a true result arrives; onPrintClicked checks it, and
     * PreviewLaunchAction reads its id.
     */
    public EnglishWrodDetailEntity.WordBean wordBean;

    public EnglishWrodDetailDialog(@NonNull Context context,String wordKey) {
        super(context);
        this.wordKey=wordKey;
    }

    /**
     * Runs as the dismiss listener. Pending requests are disposed first so no callback binds into
     * a dismissed dialog, then both players are stopped and released; a released MediaPlayer
     * cannot be prepared again.
     */
    private void releasePlayers(DialogInterface dialogInterface) {
        disposables.clear();
        if (ukPlayer!=null){
            ukPlayer.stop();
            ukPlayer.release();
        }
        if (usPlayer!=null){
            usPlayer.stop();
            usPlayer.release();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_english_word_detail);
        bindButtons();
        setupWindow();
        // Registering here covers every dismiss path: the cancel button, a successful glossary
        // fetch and launching the preview.
        setOnDismissListener(this::releasePlayers);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports a page start to the tracking helper, keyed by this class's name.
        LantalixUtilKt.trackPageStart(getContext(), this.getClass().getName());
    }

    @Override
    public void onStop() {
        super.onStop();
        LantalixUtilKt.trackPageStart(getContext(), this.getClass().getName());
    }

    /**
     * Must run after setContentView, or findViewById finds none of the buttons; the detail request
     * starts at once, so content fills in when the response arrives.
     */
    public final void bindButtons() {
        findViewById(R.id.btn_print).setOnClickListener(this::onPrintClicked);
        findViewById(R.id.btn_collect).setOnClickListener(this::onCollectClicked);
        findViewById(R.id.btn_cancel).setOnClickListener(this::onCancelClicked);
        loadWordDetail(wordKey);
    }

    /**
     * The window fills the screen with a transparent background, so the layout alone decides what
     * is visible, aligned to the bottom.
     */
    public final void setupWindow() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
        );
    }

    /**
     * Builds one spannable in this order: word, UK phonetic, US phonetic, explanations, then
     * example sentences. It runs on the main thread; the players below prepare asynchronously.
     */
    public final void bindWordDetail(EnglishWrodDetailEntity materialDetailEntity) {
        this.wordBean=materialDetailEntity.getWord();
        // The players are prepared before the text is built; a tap on a speaker icon before
        // onPrepared fires returns early because the flag is still false.
        prepareUkAudio(wordBean.getTts_en());
        prepareUsAudio(wordBean.getTts_us());
        SpanUtils spanUtils=new SpanUtils()
                .append(wordBean.getWord())
                .setFontSize(SizeUtils.sp2px(28)).appendLine().appendLine();
        // The UK section is skipped when its phonetic is null or empty; the click span attaches to
        // the speaker image appended just before it, so only the icon reacts to taps.
        if (!TextUtils.isEmpty(wordBean.getPh_en())) {
            spanUtils.append(getContext().getString(R.string.en_pronunciation,wordBean.getPh_en()));
            spanUtils.appendSpace(SizeUtils.dp2px(10));
            spanUtils.appendImage(R.drawable.ic_shengyin);
            spanUtils.setClickSpan(new ClickableSpan() {
                @Override
                public void onClick( @NonNull View widget) {
                    if (!ukPrepared) return;
                    // Rewinding while playing makes a second tap restart the audio from the
                    // beginning instead of being ignored.
                    if (ukPlayer.isPlaying()){
                        ukPlayer.seekTo(0);
                    }
                    ukPlayer.start();
                }
            });
        }
        if (!TextUtils.isEmpty(wordBean.getPh_us())) {
            // The 20dp gap is meant to separate the US part from the UK part, but it is added even
            // when the UK part was skipped.
            spanUtils.appendSpace(SizeUtils.dp2px(20));
            spanUtils.append(getContext().getString(R.string.us_pronunciation,wordBean.getPh_us()));
            spanUtils.appendSpace(SizeUtils.dp2px(10));
            spanUtils.appendImage(R.drawable.ic_shengyin);
            spanUtils.setClickSpan(new ClickableSpan() {
                @Override
                public void onClick( @NonNull View widget) {
                    if (!usPrepared) return;
                    if (usPlayer.isPlaying()){
                        usPlayer.seekTo(0);
                    }
                    usPlayer.start();
                }
            });
        }
        // Two line breaks before each explanation leave one blank line between entries.
        for (String explain : wordBean.getExplain()) {
            spanUtils.appendLine();
            spanUtils.appendLine();
            spanUtils.append(explain);
        }
        // Each example sentence puts its English line directly above its Chinese line.
        for (EnglishWrodDetailEntity.WordBean.SentenceBean sentenceBean : wordBean.getSentence()) {
            spanUtils.appendLine();
            spanUtils.appendLine();
            spanUtils.append(sentenceBean.getEnglish());
            spanUtils.appendLine();
            spanUtils.append(sentenceBean.getChinese());
        }
        TextView view =findViewById(R.id.tv_content);
        // Without LinkMovementMethod the TextView does not pass touches to ClickableSpans, and the
        // speaker icons would do nothing.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(spanUtils.create());
    }
    /**
     * An IOException from the source is only logged, and the player is left unprepared.
     */
    public final void prepareUkAudio(String ttsEn) {
        try {
            ukPlayer.setDataSource(ttsEn);
            ukPlayer.setOnPreparedListener(mp -> ukPrepared = true);
            ukPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Same steps as prepareUkAudio, applied to usPlayer and the usPrepared flag.
     */
    public final void prepareUsAudio(String ttsEn) {
        try {
            usPlayer.setDataSource(ttsEn);
            usPlayer.setOnPreparedListener(mp -> usPrepared = true);
            usPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call builds a new repository and runs the request on the io scheduler, delivering the
     * result on the main thread. Content is bound only when isResult is true. On a false result or
     * an error, only a log entry is written and wordBean stays null, so Print shows the
     * empty-content toast.
     */
    public final void loadWordDetail(String wordKey) {
        StudyPlanRepository materialRepository = new StudyPlanRepository();
        Single<Response<EnglishWrodDetailEntity>> detailSingle =materialRepository.getWordDetail(wordKey);
        detailSingle
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<EnglishWrodDetailEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Response<EnglishWrodDetailEntity> materialDetailEntityResponse) {
                        if (materialDetailEntityResponse.isResult()) {
                            bindWordDetail(materialDetailEntityResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e.getMessage());
                    }
                });
    }

    private void onCollectClicked(View view) {
        showMoveToBookDialog(wordKey);
    }

    /**
     * materialId is the word key. The glossary list is fetched again on every call, so a glossary
     * just created through showGlossaryDialog appears in the picker.
     */
    public final void showMoveToBookDialog(String materialId) {
        StudyPlanRepository studyPlanRepository=new StudyPlanRepository();
        Single<Response<List<UserGlossaryListEntity>>> single=studyPlanRepository.getUserGlossaryList();
        single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MoveToBookObserver(this,materialId));

    }

    /**
     * Holds the dialog and word key explicitly so the picker's listener can reach them later
     * through this observer.
     */
    public static class MoveToBookObserver implements SingleObserver<Response<List<UserGlossaryListEntity>>> {
        private final EnglishWrodDetailDialog dialog;
        private final String materialId;

        public MoveToBookObserver(EnglishWrodDetailDialog dialog, String materialId) {
            this.dialog=dialog;
            this.materialId=materialId;
        }

        @Override
        public void onSubscribe(Disposable d) {
            dialog.disposables.add(d);
        }

        @Override
        public void onSuccess(Response<List<UserGlossaryListEntity>> response) {
            // Each glossary is mapped to a WrongBookEntityNew with the same id, name and icon, in
            // response order.
            List<WrongBookEntityNew> list = new ArrayList<>();
            for (UserGlossaryListEntity datum : response.getData()) {
                list.add(new WrongBookEntityNew(datum.getId(), datum.getName(), datum.getIcon()));
            }

            MoveSeletedWrongBookDialog moveDialog = MoveSeletedWrongBookDialog.newInstance(list,dialog.getContext().getString(R.string.add_word_book));
            moveDialog.setOnClickListener(new MoveToBookListener(this));
            // After dismissing, the picker's listener keeps calling methods on this dismissed
            // instance to add the word or open the glossary creator.
            dialog.dismiss();
            // Requires the dialog's context to unwrap to a FragmentActivity; findActivity returns
            // null otherwise, and the cast and fragment manager lookup cannot proceed.
            moveDialog.show(((FragmentActivity)findActivity(dialog.getContext())).getSupportFragmentManager(),"MoveSeletedMaterialDialog");
        }

        @Override
        public void onError(Throwable e) {
            LogUtils.e(e.getMessage());
        }
    }
    /**
     * Confirming a book adds the word to it, and the picker's create action opens the glossary
     * creation fragment for the same word.
     */
    public static class MoveToBookListener implements MoveSeletedWrongBookDialog.WrongBookSelectListener {
        private final MoveToBookObserver observer;

        public MoveToBookListener(MoveToBookObserver observer) {
            this.observer=observer;
        }

        @Override
        public void onConfirm(int bookId) {
            observer.dialog.addWordToBook(bookId,observer.materialId);
        }

        @Override
        public void onCreate() {
           observer.dialog.showGlossaryDialog(observer.materialId);
        }
    }


    public final void addWordToBook(int bookId, String wordKey) {
        StudyPlanRepository studyPlanRepository = new StudyPlanRepository();
        studyPlanRepository.addGlossaryWord(bookId,1,wordKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Response<Object> objectResponse) {
                        // Success is judged by the errors code being 200 rather than by isResult
                        // as in loadWordDetail. On success, a reload event is posted so
                        // word-detail screens listening on EventBus refresh.
                        if (objectResponse.getErrors().getCode() == 200) {
                            ToastHelper.showToastRes(R.string.add_success);
                            EventBus.getDefault().post(new Event.NotifyLearLanguageWordDetailsFragmentReloadEvent());
                        }else {
                            ToastHelper.showToastRes(R.string.ERROR_NORMAL_ERROR);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e.getMessage());
                    }
                });
    }


    /**
     * Any fragment already under the same tag is removed before the new one is shown, so only one
     * creator is on screen. When a glossary is created, the picker is reopened, and its fresh
     * fetch includes the new entry; updates are ignored.
     */
    public final void showGlossaryDialog(String wordKey) {
        FragmentActivity activity= (FragmentActivity) findActivity(getContext());
        FragmentManager fragmentManager=activity.getSupportFragmentManager();
        GlossaryDialogFragment existFragment = (GlossaryDialogFragment) fragmentManager.findFragmentByTag("GlossaryDialogFragment");
        if (existFragment!=null) {
            fragmentManager.beginTransaction().remove(existFragment).commit();
        }
        GlossaryDialogFragment glossaryDialog = new GlossaryDialogFragment();
        glossaryDialog.setArguments(null);
        glossaryDialog.show(fragmentManager, "GlossaryDialogFragment");
        glossaryDialog.setResultListerner(new GlossaryDialogFragment.LantalixWrongBookListener() {
            @Override
            public void createResult(UserGlossaryListEntity item) {
                showMoveToBookDialog(wordKey);
            }

            @Override
            public void updateResult(int i, int position, String wrongBookName, String wrongBookIcon) {

            }
        });
    }
    /**
     * Walks the ContextWrapper chain through getBaseContext until it reaches an Activity. For
     * example, a ContextThemeWrapper around an Activity resolves after one recursive step. A null
     * context, or a chain ending in something that is neither a wrapper nor an Activity, yields
     * null.
     */
    public static Activity findActivity(Context context) {
        if (context == null){
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }
    private void onCancelClicked(View view) {
        dismiss();
    }

    /**
     * wordBean is set only after a successful detail load, so printing is blocked until the
     * content is shown.
     */
    private  void onPrintClicked(View view) {
        if (wordBean == null) {
            ToastHelper.showToastRes(R.string.empty_print_content);
        } else {
           showSelectPopup();
        }
    }

    /**
     * The popup is created once and then reused, so its callback and selectedCount carry over
     * between showings; it is attached to the current top activity, not the dialog's context.
     */
    public final void showSelectPopup() {
        if (selectPopup == null) {
            selectPopup = new EnglishSingleWordSelectContentPopups(com.blankj.utilcode.util.ActivityUtils.getTopActivity());
            selectPopup.setCallback(this::startPreview);
        }
        XPopup.Builder builder = new XPopup.Builder(com.blankj.utilcode.util.ActivityUtils.getTopActivity());
        builder.asCustom(selectPopup).show();
    }

    /**
     * The popup passes word, phoneticSymbol, translation and example in that order; they are
     * reordered here to match PreviewLaunchAction's constructor, and the launch runs through the
     * device-connection check.
     */
    private Unit startPreview( Boolean word,Boolean phoneticSymbol,Boolean translation,Boolean example) {
        ConnectDeviceActivity.Companion.doWithCheckConnect(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), true, new PreviewLaunchAction(this,phoneticSymbol,translation,word,example));
        return null;
    }
    public static class PreviewLaunchAction implements Function0<Unit> {
        private final EnglishWrodDetailDialog dialog;
        private final Boolean phoneticSymbol;
        private final Boolean translation;
        private final Boolean word;
        private final Boolean example;

        public PreviewLaunchAction(EnglishWrodDetailDialog dialog, Boolean phoneticSymbol, Boolean translation, Boolean word, Boolean example) {
            this.dialog=dialog;
            this.phoneticSymbol=phoneticSymbol;
            this.translation=translation;
            this.word=word;
            this.example=example;
        }

        @Override
        public Unit invoke() {
            LantalixUtilKt.trackEventBasic(dialog.getContext(),"F_学外语_单词_打印预览");
            String url= "http://oversea-api.printer.example/api/v2_0/study/foreign/word/"+dialog.wordKey+"/print";
            PreviewPrintLearnLanguageActivity.startEnglishPrint(
                    dialog.getContext(),
                    url,
                    dialog.wordKey,
                    dialog.wordBean.getId(),
                    phoneticSymbol,
                    translation,
                    word,
                    example

            );
            dialog.dismiss();
            dialog.dismiss();

            return null;
        }
    }

    /**
     * Bottom popup with four toggles for the parts to print; all start selected, matching the
     * initial selectedCount of 4.
     */
    public static class EnglishSingleWordSelectContentPopups extends BottomPopupView {
        /**
         * Number of toggles currently selected; toggleSelection keeps it in step and never lets it
         * drop below 1.
         */
        public int selectedCount = 4;
        public Function4<Boolean, Boolean, Boolean, Boolean, Unit> callback;

        public EnglishSingleWordSelectContentPopups(@NonNull Context context) {
            super(context);
        }
        @Override
        public void onCreate() {
            super.onCreate();
            View  wordView= findViewById(R.id.text_view_word);
            View  phoneticSymbolView= findViewById(R.id.text_view_phonetic_symbol);
            View  translationView= findViewById(R.id.text_view_translation);
            View  exampleView= findViewById(R.id.text_view_example);
            View  confirmBtn= findViewById(R.id.img_confirm);
            View  cancelBtn= findViewById(R.id.img_close);
            wordView.setSelected(true);
            phoneticSymbolView.setSelected(true);
            translationView.setSelected(true);
            exampleView.setSelected(true);

            cancelBtn.setOnClickListener((view) -> {
                onCloseClicked(view); });

            confirmBtn.setOnClickListener((view) -> {
                confirmSelection(wordView,phoneticSymbolView,translationView,exampleView,view); });

            wordView.setOnClickListener((view) -> {toggleSelection(view); });
            phoneticSymbolView.setOnClickListener((view) -> {
                toggleSelection(view); });
            translationView.setOnClickListener((view) -> {
                toggleSelection(view); });
            exampleView.setOnClickListener((view) -> {
                toggleSelection(view); });


        }
        private void onCloseClicked(View v) { dismiss(); }

        /**
         * Deselecting is refused with a toast when it would leave nothing selected. For example,
         * from 2 selected, one tap leaves 1; tapping that last one shows the toast and changes
         * nothing. Selecting always succeeds and increments the count.
         */
        public final void toggleSelection(View v) {
            if (v.isSelected()) {
                if (isOnlyOneSelected()) {
                    ToastUtils.showShort(R.string.atlast_select_one);
                } else {
                    v.setSelected(false);
                    selectedCount--;
                }
            } else {
                v.setSelected(true);
                selectedCount++;
            }
        }

        private void confirmSelection(View wordTextView,View phoneticSymbolTextView,View translationTextView,View exampleTextView,View v) {
            // Passes the selection states in the order word, phonetic, translation, example.
            // callback must already be set, which showSelectPopup does when it creates the popup.
            callback.invoke(wordTextView.isSelected(),phoneticSymbolTextView.isSelected(),translationTextView.isSelected(),exampleTextView.isSelected());
            dismiss();
        }
        public final boolean isOnlyOneSelected() { return selectedCount == 1; }


        @Override
        public int getImplLayoutId() {
            return R.layout.dialog_single_word_print_select_content;
        }

        public void setCallback(Function4<Boolean, Boolean, Boolean, Boolean, Unit> sKotlinUnit) {
            this.callback = sKotlinUnit;
        }


    }
}
