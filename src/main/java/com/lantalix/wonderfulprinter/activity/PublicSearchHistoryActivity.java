/*
 * Search screen with a saved history for each topic. Typing shows results in a web view, and
 * clearing the box brings back the history list. The KEY_TYPE extra serves two purposes: it is the
 * key-value store key for the history, and it selects which search URL search() builds. History is
 * loaded in onCreate, prepended and saved when the search key is pressed, and wiped by the clean
 * bar. The text watcher and clean listener use the adapter before its assignment line, but they
 * only fire on user input after onCreate has finished.
 */
package com.lantalix.wonderfulprinter.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.ActivityPublicSearchHistoryBinding;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.foundation.utils.KeyValueStore;
import com.lantalix.wonderfulprinter.foundation.utils.MyDefaultItemAnimator;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.ui.learnforeignlanguage.SearchAdapter;
import com.lantalix.wonderfulprinter.ui.webview.LantalixWebViewBridge;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

public class PublicSearchHistoryActivity extends BaseActivity {
    public ActivityPublicSearchHistoryBinding binding;
    public SearchAdapter adapter;
    /**
     * This is null if the KEY_TYPE extra was not supplied, and it is used both as the history
     * store key and as the URL selector.
     */
    public String keyType;
    /**
     * Defaults to 0 when launched through start(), which sets no SEARCH_TYPE. Only the Chinese URL
     * uses it.
     */
    public int searchType;
    /**
     * Holds the last URL built by search(). It keeps its previous value when keyType matches
     * neither topic.
     */
    public String searchUrl;

    public static void start(Context ctx, String keyType) {
        Intent intent = new Intent(ctx, PublicSearchHistoryActivity.class);
        intent.putExtra("KEY_TYPE", keyType);
        ctx.startActivity(intent);
    }

    public static void startWithSearchType(Context ctx, String keyType, int searchType) {
        Intent intent = new Intent(ctx, PublicSearchHistoryActivity.class);
        intent.putExtra("KEY_TYPE", keyType);
        intent.putExtra("SEARCH_TYPE", searchType);
        ctx.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keyType = getIntent().getStringExtra("KEY_TYPE");
        searchType = getIntent().getIntExtra("SEARCH_TYPE", 0);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_public_search_history);
        binding.searchNew.tvCancel.setOnClickListener(v -> finish());
        // Clears the list on screen and deletes the stored history for this keyType, so it stays
        // empty after a restart.
        binding.llClean.setOnClickListener(v -> {
            adapter.setNewData(new ArrayList<>());
            KeyValueStore.removeKey(keyType);
            binding.llClean.setVisibility(View.GONE);
        });
        binding.searchNew.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke that leaves the box non-empty runs a new search. An empty box
                // shows the history list only if it has items, while the clean bar is shown either
                // way.
                if (s.length() > 0) {
                    binding.llClean.setVisibility(View.GONE);
                    binding.recycleViewSearch.setVisibility(View.GONE);
                    binding.commonWebView.setVisibility(View.VISIBLE);
                    search(s.toString());
                } else {
                    binding.llClean.setVisibility(View.VISIBLE);
                    binding.recycleViewSearch.setVisibility(adapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
                    binding.commonWebView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.searchNew.etSearch.setOnEditorActionListener(this::handleSearchKey);
        binding.recycleViewSearch.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchAdapter();
        binding.recycleViewSearch.setAdapter(adapter);
        binding.recycleViewSearch.setItemAnimator(new MyDefaultItemAnimator());

        adapter.setOnItemClickListener(this::onHistoryItemClick);

        // After a 300 ms delay this calls hideKeyboard, which opens the soft keyboard; the emitted
        // true value is ignored.
        autoDispose(Observable.just(true).delay(300, TimeUnit.MILLISECONDS).subscribe(this::hideKeyboard));
        loadHistory();
        // Pages loaded in the web view reach LantalixWebViewBridge under the name "lantalixApp", and
        // that name must match what the page calls.
        binding.commonWebView.getWebView().addJavascriptInterface(new LantalixWebViewBridge(this), "lantalixApp");
    }

    @Override
    public void onPause() {
        super.onPause();
        LantalixUtilKt.trackPageEnd(this, getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        LantalixUtilKt.trackPageStart(this, getClass().getName());
    }

    /**
     * Puts a tapped history word back into the box and searches it. setText also fires the text
     * watcher, which switches the view to the web view.
     */
    private void onHistoryItemClick(BaseQuickAdapter a, View v, int pos) {
        String word = (String) a.getItem(pos);
        binding.searchNew.etSearch.setText(word);
        search(word);
    }

    /**
     * Despite its name, this opens the soft keyboard. The Boolean is the value emitted by the
     * delayed Observable and is not used.
     */
    private void hideKeyboard(Boolean aBoolean) throws Exception {
        KeyboardUtils.showSoftInput(this);
    }

    private boolean handleSearchKey(TextView v, int id, KeyEvent keyEvent) {
        // Only a key-down of SEARCH or ENTER is handled. A null event or any other key returns
        // false, so default handling proceeds.
        if (keyEvent == null || (keyEvent.getKeyCode() != KeyEvent.KEYCODE_SEARCH && keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER) || keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        String key = binding.searchNew.etSearch.getText().toString();
        // Empty text consumes the key without searching or saving.
        if (TextUtils.isEmpty(key)) {
            return true;
        }
        search(key);
        List<String> data = adapter.getData();
        // New words are inserted at the front of the adapter's list, and a word already present is
        // neither moved nor saved again. For example, history [a,b,c,d,e] with key f becomes
        // [f,a,b,c,d,e], which saveHistory trims to [f,a,b,c,d].
        if (data != null && !data.contains(key)) {
            data.add(0, key);
            saveHistory(data);
        }
        return true;
    }

    /**
     * Only the LEARN_CHINESE and LEARN_ENGLISHI keyTypes build a URL, and each encodes the word
     * with Uri.encode. Any other keyType reloads whatever searchUrl already holds.
     */
    public final void search(String key) {
        if ("LEARN_CHINESE".equals(keyType)) {
            searchUrl = "https://search.example/api/v2_0/chinese/html/search?word=" + Uri.encode(key) + "&type=" + searchType;
        } else if ("LEARN_ENGLISHI".equals(keyType)) {
            searchUrl = "https://search.example/api/v2_0/study/foreign/search/word?word=" + Uri.encode(key);
        }
        binding.commonWebView.loadUrl(searchUrl);
    }

    public final void loadHistory() {
        // A null holder means nothing has been saved for this keyType yet. In that case an empty
        // list is shown and the clean bar is hidden.
        SearchHistoryHolder holder = KeyValueStore.getObjectByClass(keyType, PublicSearchHistoryActivity.SearchHistoryHolder.class);
        List<String> history = new ArrayList<>();
        if (holder != null) {
            history = holder.getWords();
        }
        adapter.setNewData(history);
        if (history.size() > 0) {
            binding.llClean.setVisibility(View.VISIBLE);
        } else {
            binding.llClean.setVisibility(View.GONE);
        }
    }

    public final void saveHistory(List<String> word) {
        // keep at most five entries
        if (word.size() > 5) {
            word.remove(5);
        }
        adapter.setNewData(word);
        KeyValueStore.putObject(keyType, new PublicSearchHistoryActivity.SearchHistoryHolder(word));
        binding.llClean.setVisibility(View.VISIBLE);
    }

    /**
     * KeyValueStore stores this wrapper under keyType. getWords replaces a null list with an empty
     * one, so loadHistory can call size() without checking for null.
     */
    public class SearchHistoryHolder {
        public List<String> words;

        public SearchHistoryHolder(List<String> words) {
            this.words = words;
        }

        public List<String> getWords() {
            if (words == null) {
                words = new ArrayList<>();
            }
            return words;
        }
    }
}
