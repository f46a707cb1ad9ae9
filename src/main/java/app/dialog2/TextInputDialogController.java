/*
 * Shows a TextPickerDialog preset with the initial text and sticker tag, and registers itself as
 * that dialog's string listener. Non-empty results are then routed by tag to StickerTextListener
 * as either new-sticker or existing-sticker text.
 */
package app.dialog2;

import androidx.annotation.NonNull;

import app.base2.BaseController;
import app.contract.StickerTextListener;
import app.dialog.BaseDialogFragment;
import app.dialog.TextPickerDialog;

import androidx.fragment.app.FragmentManager;

public final class TextInputDialogController extends BaseController implements BaseDialogFragment.StringListener {

    public final FragmentManager fragmentManager;
    public final String initialText;
    public final String stickerTag;
    public StickerTextListener listener;

    public TextInputDialogController(@NonNull FragmentManager supportFragmentManager, String initialText, @NonNull String stickerTag) {
        fragmentManager = supportFragmentManager;
        this.initialText = initialText;
        this.stickerTag = stickerTag;
    }

    @Override
    public void onStringsPicked(@NonNull String inputText, @NonNull String stickerTag) {
        // Empty text is ignored. The tag "New_Sticker" goes to onNewStickerText and "Old_Sticker"
        // to onOldStickerText; any other tag, or a null listener, drops the text. The tag used
        // here is the callback's argument, not the stored field.
        if (inputText.length() > 0) {
            switch (stickerTag) {
                case "New_Sticker":
                    if (listener != null) listener.onNewStickerText(inputText);
                    break;
                case "Old_Sticker":
                    if (listener != null) listener.onOldStickerText(inputText);
            }
        }
    }

    /**
     * listener should be set before the user confirms, since results arrive through
     * onStringsPicked. Each call creates a new dialog under the tag "Tag_Text_Input_Dialog".
     */
    public void show() {
        TextPickerDialog dialog = new TextPickerDialog(initialText, stickerTag);
        dialog.stringListener = this;
        dialog.show(fragmentManager, "Tag_Text_Input_Dialog");
    }
}
