/*
 * Holds one DraftRepository in a public final field, and the constructor fails fast if it is given
 * null.
 */
package app.data.fetch;

import app.contract.DraftRepository;

import kotlin.jvm.internal.Intrinsics;

public final class MainLocalSourceHolderQ {
    public final DraftRepository mainLocalSource;

    public MainLocalSourceHolderQ(DraftRepository mainLocalSource) {
        Intrinsics.checkNotNullParameter(mainLocalSource, "mainLocalSource");
        this.mainLocalSource = mainLocalSource;
    }
}
