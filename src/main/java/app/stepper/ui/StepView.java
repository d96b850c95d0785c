/*
 * Runs a guided walkthrough of up to three steps over a host screen. The constructor reads the
 * targets keyed "step1", "step2" and "step3" from the given map, and start() shows the first one
 * present. Each showStepN method inflates that step's layout, wires its buttons, loads the shared
 * config with the step's target and look, then adds and shows progressView. A tap on the view, a
 * next button or a counter either moves to the next present step or calls endListener. currentStep
 * records which step is showing and drives onTouchEvent, so each showStepN sets it before any
 * touch can arrive.
 */
package app.stepper.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.res.ids.AppResources;

import java.util.HashMap;

/**
 * Lint's ViewConstructor check is silenced because the only constructor takes a step map instead
 * of an AttributeSet, so this view can be built in code but not inflated from XML.
 */
@SuppressLint("ViewConstructor")
public class StepView extends FrameLayout {
    /**
     * Counts every map entry, including keys other than the three step names, so the counter's
     * total can differ from the number of steps actually shown.
     */
    public final int stepCount;
    /**
     * Any of the three targets may be null; a null target means that step is skipped at every
     * branch in the flow.
     */
    public SpotlightOptions.TargetBounds firstStep;
    public SpotlightOptions.TargetBounds secondStep;
    public SpotlightOptions.TargetBounds thirdStep;
    public ProgressView progressView;
    public final HashMap<String, SpotlightOptions.TargetBounds> steps;
    // The step config is the tree's spotlight options and each step's target its target bounds (same members, other names)
    public final SpotlightOptions config = SpotlightOptions.create();
    public final Context context;
    public EndListener endListener;
    public View currentView;
    /**
     * Stays 0 until a step is shown; a tap while it is still 0 falls to the default branch in
     * onTouchEvent and ends the stepper.
     */
    public int currentStep = 0;

    public StepView(@NonNull Context context, @NonNull HashMap<String, SpotlightOptions.TargetBounds> steps) {
        super(context);
        this.steps = steps;
        stepCount = steps.size();
        this.context = context;
        this.firstStep = steps.get("step1");
        this.secondStep = steps.get("step2");
        this.thirdStep = steps.get("step3");
        progressView = new ProgressView(context);
    }

    public interface EndListener {
        void onEnd();
    }

    /**
     * Takes the first non-null target in order; with none, it clears the highlight and calls
     * endListener at once, so the listener must be set before start() for that case to be
     * reported.
     */
    public void start() {
        if (firstStep != null) {
            showStep1();
        } else if (secondStep != null) {
            showStep2();
        } else if (thirdStep != null) {
            showStep3();
        } else {
            progressView.removeHighlight();
            if (endListener != null) {
                endListener.onEnd();
            }
        }
    }

    public void setEndListener(EndListener endListener) {
        this.endListener = endListener;
    }

    // A tap anywhere moves on to the next available step, or ends the stepper
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger-up action advances, so one tap moves exactly one step instead of once
        // for each down or move event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (currentStep) {
                case 1:
                    // STEP1
                    progressView.removeHighlight();
                    if (secondStep != null) {
                        showStep2();
                    } else if (thirdStep != null) {
                        showStep3();
                    } else if (endListener != null) {
                        endListener.onEnd();
                    }
                    break;
                case 2:
                    progressView.removeHighlight();
                    // STEP2
                    if (thirdStep != null) {
                        showStep3();
                    } else if (endListener != null) {
                        // END OF STEP 2
                        endListener.onEnd();
                    }
                    break;
                // Step 3 has no later step, so it falls through into the default branch and ends.
                case 3:
                    // STEP3
                default:
                    // END of stepper
                    progressView.removeHighlight();
                    if (endListener != null) {
                        endListener.onEnd();
                    }
                    break;
            }
        }

        // Returning true for every action, ACTION_DOWN included, keeps this view receiving the
        // rest of each gesture, which is what lets ACTION_UP reach the switch above.
        return true;
    }

    /**
     * The last step has no counter and no next button, only a close button that ends the
     * walkthrough.
     */
    public final void showStep3() {
        currentStep = 3;
        currentView = LayoutInflater.from(context).inflate(AppResources.LayoutResources.stepThree, null, false);
        TextView close = currentView.findViewById(AppResources.ViewIds.closeButton);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressView.removeHighlight();
                if (endListener != null) {
                    endListener.onEnd();
                }
            }
        });

        // The single config object is reused by every step, and each showStepN overwrites the
        // target, shape, radius, image, position and view, so nothing from an earlier step carries
        // over.
        config.setTargetBounds(thirdStep);
        config.setShapeType(0);
        config.setRadius(13);
        config.setImageRes(AppResources.DrawableResources.stepThreeImage);
        config.setPosition(3);
        config.setView(currentView);

        progressView.setOptions(config);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        addView(progressView, layoutParams);

        progressView.show();
    }

    public final void showStep2() {
        currentStep = 2;
        currentView = LayoutInflater.from(context).inflate(AppResources.LayoutResources.stepTwo, null, false);
        TextView step = currentView.findViewById(AppResources.ViewIds.stepCounter);
        // This local shadows the field and is used only for the counter. For example, a map
        // holding only step2 and step3 passes 1 and 2 to the format, and a map with all three
        // passes 2 and 3.
        int currentStep = firstStep == null ? 1 : 2;
        step.setText(context.getResources().getString(
                AppResources.StringResources.stepCounterFormat,
                currentStep, stepCount));

        // Tapping the counter ends the whole walkthrough instead of advancing.
        step.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressView.removeHighlight();
                if (endListener != null) {
                    endListener.onEnd();
                }
            }
        });

        TextView btn = currentView.findViewById(AppResources.ViewIds.nextButton);

        // Without step 3 this is the last step, so the next button is relabelled with the finish
        // text, and its click ends the stepper.
        if (thirdStep == null) {
            btn.setText(AppResources.StringResources.finishText);
        }
        // Mirrors case 2 of onTouchEvent, so the button and a tap on the overlay lead to the same
        // place.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressView.removeHighlight();
                if (thirdStep != null) {
                    showStep3();
                } else if (endListener != null) {
                    // END OF STEP 2
                    endListener.onEnd();
                }
            }
        });

        config.setTargetBounds(secondStep);
        config.setShapeType(1);
        config.setRadius(6);
        config.setImageRes(AppResources.DrawableResources.stepTwoImage);
        config.setPosition(0);

        config.setView(currentView);

        progressView.setOptions(config);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        // progressView is added to this frame at full width and height every time a step is shown.
        addView(progressView, layoutParams);

        progressView.show();
    }

    public final void showStep1() {
        currentStep = 1;
        currentView = LayoutInflater.from(context).inflate(AppResources.LayoutResources.stepOne, null, false);

        TextView scanGoTo = currentView.findViewById(AppResources.ViewIds.stepDescription);
        // Each of the four arguments is a double-quote character, filling the format slots of the
        // step text.
        scanGoTo.setText(context.getResources().getString(
                AppResources.StringResources.stepOneText,
                "\"", "\"", "\"", "\""));

        TextView step = currentView.findViewById(AppResources.ViewIds.stepCounter);
        // Step 1 always shows position 1 against the full entry count.
        step.setText(context.getResources().getString(
                AppResources.StringResources.stepCounterFormat,
                1, stepCount));


        step.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressView.removeHighlight();
                if (endListener != null) {
                    endListener.onEnd();
                }
            }
        });

        TextView btn = currentView.findViewById(AppResources.ViewIds.nextButton);

        // The finish label is used only when neither later step exists.
        if (secondStep == null && thirdStep == null) {
            btn.setText(AppResources.StringResources.finishText);
        }

        // A missing step 2 jumps straight to step 3, the same order as case 1 in onTouchEvent.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressView.removeHighlight();
                if (secondStep != null) {
                    showStep2();
                } else if (thirdStep != null) {
                    showStep3();
                } else if (endListener != null) {
                    endListener.onEnd();
                }
            }
        });

        config.setTargetBounds(firstStep);
        config.setShapeType(1);
        config.setRadius(6);
        config.setImageRes(AppResources.DrawableResources.stepOneImage);
        config.setPosition(2);
        config.setView(currentView);

        progressView.setOptions(config);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        addView(progressView, layoutParams);

        progressView.show();
    }
}
