/*
 * Callback contract for sticker edits: add, remove, clear, and reset.
 */
package editor.listener;

import app.sticker.editor.core.sticker.Sticker;

public interface EditListener {

	public void onReset();

	public void onAdd(Sticker sticker);
	
	public void onRemove(Sticker sticker);
	
	public void onClear();
}
