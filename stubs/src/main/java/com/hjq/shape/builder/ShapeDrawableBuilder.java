// Replacement for ShapeView's ShapeDrawableBuilder, written from this app's calls.
package com.hjq.shape.builder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

/**
 * Draws a view's background as a GradientDrawable: solid colour (and one for the pressed state),
 * corner radius and stroke. Settings stay in the builder, so a later call changes one of them and
 * keeps the others; the first intoBackground() starts from the view's own shape background, if it
 * has one. A stroke colour without a width draws a 1dp stroke.
 */
public final class ShapeDrawableBuilder {

    private final View view;
    private GradientDrawable shape;
    private Integer solidColor;
    private Integer solidPressedColor;
    private Float radius;
    private Integer strokeColor;
    private Integer strokeWidth;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public ShapeDrawableBuilder setSolidPressedColor(int color) {
        solidPressedColor = color;
        return this;
    }

    public ShapeDrawableBuilder setRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeWidth(int width) {
        strokeWidth = width;
        return this;
    }

    public void intoBackground() {
        if (shape == null) {
            Drawable background = view.getBackground();
            shape = background instanceof GradientDrawable
                    ? (GradientDrawable) background.mutate() : new GradientDrawable();
        }
        apply(shape, solidColor);
        Drawable drawable = shape;
        if (solidPressedColor != null) {
            GradientDrawable pressed = (GradientDrawable) shape.getConstantState().newDrawable().mutate();
            apply(pressed, solidPressedColor);
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{android.R.attr.state_pressed}, pressed);
            states.addState(new int[]{}, shape);
            drawable = states;
        }
        view.setBackground(drawable);
        view.invalidate();
    }

    private void apply(GradientDrawable drawable, Integer solid) {
        if (solid != null) {
            drawable.setColor(solid);
        }
        if (radius != null) {
            drawable.setCornerRadius(radius);
        }
        if (strokeColor != null || strokeWidth != null) {
            int width = strokeWidth != null ? strokeWidth
                    : Math.round(view.getResources().getDisplayMetrics().density);
            drawable.setStroke(width, strokeColor != null ? strokeColor : Color.TRANSPARENT);
        }
    }
}
