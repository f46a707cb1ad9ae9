package com.velnonor.logomaker.screens.text_font;

import androidx.lifecycle.ViewModel;

import app.data.fetch.FontsFetch;
import app.data.fetch.MainLocalSourceHolderK;

import app.resources.a;

import com.velnonor.logomaker.data.model.Result;

import java.util.List;
import java.util.Objects;

import s.a.b0;
import s.a.w1.a0_2;
import s.a.w1.e;
import s.a.w1.x_2;

import u.i.b.c_2;

/**
 * Holds the font list as fonts, assigned once in the constructor from a fetch over fontRepo.
 */
public final class FontViewModel extends ViewModel {

    public final a0_2<Result<List<String>>> fonts;

    public FontViewModel(
            MainLocalSourceHolderK fontRepo
    ) {
        e ef = a.k(new FontsFetch(fontRepo, null));
        b0 scope = c_2.H(this);

        // Throws NullPointerException, before fonts is assigned, if x_2.a_4 is null.
        Objects.requireNonNull(x_2.a_4);
        fonts = a.i0(ef, scope, x_2.a.b, null);
    }

}
