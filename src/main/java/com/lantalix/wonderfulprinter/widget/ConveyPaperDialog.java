/*
 * Shows a small centered dialog with an animated GIF and a text view. It builds its content and
 * sets its window size in the constructor, so imageView and textView are available right after
 * construction. The context must be an Activity because it is cast to Activity when the window is
 * sized.
 */
package com.lantalix.wonderfulprinter.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.lantalix.beautifulprinter.R;

public class ConveyPaperDialog extends Dialog {
    public TextView textView;
    public ImageView imageView;
    public Context context;

    public ConveyPaperDialog(@NonNull Context context) {
        // Theme 0 makes Dialog resolve the context's default dialog theme.
        this(context, 0);
    }

    public ConveyPaperDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // initView runs before applyLayoutParams, so the content is installed before the window
        // attributes are changed.
        initView();
        applyLayoutParams();
    }

    public final void applyLayoutParams() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        float scale = context.getResources().getDisplayMetrics().density;
        int width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        int height = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
        // The size is given in dp and scaled by density: 139 by 112 at density 3.0 becomes 417 by
        // 336 pixels.
        attributes.width = (int)(139 * scale);
        attributes.height =  (int)(112 * scale);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setAttributes(attributes);
    }

    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_conver_paper_dialog, null);
        setContentView(view);
        imageView = view.findViewById(R.id.image_view);
        textView = view.findViewById(R.id.text_view_dialog);
        // Lets the back key cancel the dialog.
        setCancelable(true);
        // The GIF load is tied to the dialog's context through Glide.with.
        Glide.with(getContext()).asGif().load(R.drawable.gif_convey_paper_dialog).into(imageView);
    }
}
