package tips;

import com.lantalix.wonderfulprinter.widget.PrintPreviewBottomSheetDialog;

/**
 * The shared tip-dialog listener handed to the print preview sheet. The sheet's listener type
 * declares no callbacks, so the one instance only marks that tips are wanted.
 */
public final class TipDialogListeners implements PrintPreviewBottomSheetDialog.TipDialogChangeListener {
    public static final TipDialogListeners INSTANCE = new TipDialogListeners();

    private TipDialogListeners() {
    }
}
