package com.velnonor.logomaker.screens.background_gradient;

import app.data.fetch.GradientColorsFetch;
import app.data.fetch.MainLocalSourceHolderM;
import app.resources.ActivityLauncher;

import com.velnonor.logomaker.data.model.Result;

import java.util.List;

import s.a.w1.a0_2;
import s.a.w1.x_2;

import u.i.b.c_2;
import u.p.h0;

public final class GradientColorViewModel extends h0 {
    public final a0_2<Result<List<String>>> gradients;

    public GradientColorViewModel(MainLocalSourceHolderM gradientRepo) {
        // Built once per model from the gradient repository, so every reader of gradients shares
        // one flow object.
        this.gradients = ActivityLauncher.toStateFlow(ActivityLauncher.toFlow(new GradientColorsFetch(gradientRepo, null)), c_2.H(this), x_2.a.b, null);
    }
}
