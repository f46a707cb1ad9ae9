package app.data.fetch;

import app.contract.DraftRepository;

import y.l.b.j;

/**
 * Keeps one DraftRepository, which is set at construction and never reassigned.
 */
public final class MainLocalSourceHolderE {
    public final DraftRepository mainLocalSource;

    public MainLocalSourceHolderE(DraftRepository mainLocalSource) {
        j.e(mainLocalSource, "mainLocalSource");
        this.mainLocalSource = mainLocalSource;
    }
}
