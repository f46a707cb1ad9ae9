package app.data.fetch;

import app.contract.DraftRepository;

import y.l.b.j;

/**
 * Keeps one DraftRepository, which is set at construction and never reassigned.
 */
public final class MainLocalSourceHolderT {
    public final DraftRepository mainLocalSource;

    public MainLocalSourceHolderT(DraftRepository mainLocalSource) {
        j.e(mainLocalSource, "mainLocalSource");
        this.mainLocalSource = mainLocalSource;
    }
}
