package app.editor.jobs;

import android.content.Context;

import app.prefs.EditorPrefs;

import com.velnonor.logomaker.screens.editor.EditorViewModel;

import u.p.e0;
import u.p.h0;

/**
 * Calls both providers on every a() call, so reuse of the context and prefs depends on the
 * providers. The e0 argument is ignored.
 */
public final class EditorViewModelFactory implements u.n.a.b {
    public final x.a.a<Context> contextProvider;
    public final x.a.a<EditorPrefs> repositoryProvider;

    @Override // u.n.a.b
    public h0 a(e0 e0Var) {
        return new EditorViewModel(this.contextProvider.get(), this.repositoryProvider.get());
    }

    public EditorViewModelFactory(x.a.a<Context> aVar, x.a.a<EditorPrefs> aVar2) {
        this.contextProvider = aVar;
        this.repositoryProvider = aVar2;
    }
}
