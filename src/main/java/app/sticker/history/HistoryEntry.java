/*
 * Records one edit-history step: a position, the EditAction that produced it and two lists named
 * undo and redo.
 */
package app.sticker.history;

import java.util.ArrayList;

import app.edit.tool.EditAction;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryEntry {

	public int index;
	public EditAction tag;
	public ArrayList<Object> undoStack;
	public ArrayList<Object> redoStack;

	/**
	 * A null tag, undo or redo makes checkNotNullParameter throw before any field is set; both
	 * lists are kept by reference, not copied.
	 */
	public HistoryEntry(int index, EditAction tag, ArrayList<Object> undo, ArrayList<Object> redo) {
		Intrinsics.checkNotNullParameter(tag, "tag");
		Intrinsics.checkNotNullParameter(undo, "undo");
		Intrinsics.checkNotNullParameter(redo, "redo");
		this.index = index;
		this.tag = tag;
		this.undoStack = undo;
		this.redoStack = redo;
	}
}
