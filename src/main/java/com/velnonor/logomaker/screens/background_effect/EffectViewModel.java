package com.velnonor.logomaker.screens.background_effect;

import app.data.fetch.EffectsFetch;
import app.data.fetch.MainLocalSourceHolderI;
import app.resources.ActivityLauncher;

import com.velnonor.logomaker.data.model.Result;

import java.util.List;

import s.a.w1.a0_2;
import s.a.w1.x_2;

import u.i.b.c_2;
import u.p.h0;

public final class EffectViewModel extends h0 {
    public final a0_2<Result<List<String>>> effects;

    public EffectViewModel(MainLocalSourceHolderI effectRepo) {
        // Built once per model from the effect repository, so every reader of effects shares one
        // flow object.
        this.effects = ActivityLauncher.toStateFlow(ActivityLauncher.toFlow(new EffectsFetch(effectRepo, null)), c_2.H(this), x_2.a.b, null);
    }
}
