/*
 * Builds the activity-level Hilt component. The builder is created with the app singleton
 * component and the activity-retained component, receives the Activity through activity(), and
 * build() then creates ActivityComponentImpl from the two parent components. activity() must be
 * called before build(), because build() checks that the activity was set.
 */
package com.music.mp3.audio.musicplayer;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

public final class ActivityComponentBuilderImpl implements ShowCaseApplication_HiltComponents.ActivityC.Builder {
    public Activity activity;
    public final AppSingletonComponent singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ActivityComponentBuilderImpl(AppSingletonComponent appSingletonComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonComponent = appSingletonComponent;
        this.activityRetainedComponent = activityRetainedComponentImpl;
    }

    @Override // dagger.hilt.android.internal.builders.ActivityComponentBuilder
    public final ActivityComponentBuilder activity(Activity activity) {
        // checkNotNull throws at once on a null activity, so a null is rejected here rather than
        // later when the component is built.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override // dagger.hilt.android.internal.builders.ActivityComponentBuilder
    public final ActivityComponent build() {
        // Throws IllegalStateException if activity() was never called on this builder.
        Preconditions.checkBuilderRequirement(this.activity, Activity.class);
        return new ActivityComponentImpl(this.singletonComponent, this.activityRetainedComponent);
    }
}
