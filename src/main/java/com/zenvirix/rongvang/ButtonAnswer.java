/*
 * Scene2d group for one answer option, made of a background actor that follows the answer state
 * and a wrapped label reading "<prefix>. <text>". The group's setState and getState delegate to
 * the inner BABackground, which picks its texture in act(). In the Wrong and Right states, the
 * background alternates every 0.2 s between the texture of the last Normal or Selected state and
 * the result texture. All sizes come from the normal texture.
 */
package com.zenvirix.rongvang;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class ButtonAnswer extends Group {

    public enum AnswerState {
        Normal,
        Selected,
        Wrong,
        Right
    }

    BABackground background;
    Label label;

    String ashow = "";
    String answerId = "";
    String text = "";

    public ButtonAnswer(String aShow, Label.LabelStyle ls,
                        TextureRegion trNormal,
                        TextureRegion trSelected,
                        TextureRegion trWrong,
                        TextureRegion trRight
    ) {

        // The group takes the normal texture's size, and all four state textures are drawn at that
        // size.
        this.setBounds(0, 0, trNormal.getRegionWidth(), trNormal.getRegionHeight());

        this.ashow = aShow;

        background = new BABackground(trNormal, trSelected, trWrong, trRight);
        // Transform is enabled so scale and rotation applied to the group reach both children.
        setTransform(true);
        addActor(background);
        background.setState(AnswerState.Normal);


        // text is still empty here, so the label reads, for example, "A. " until setText is
        // called.
        label = new Label(aShow + ". " + text, ls);
        // The label starts 22 px from the left, spans 408 px and the full height, and wraps long
        // answers.
        label.setBounds(22, 0, 408, getHeight());
        label.setAlignment(Align.left);
        label.setWrap(true);
        addActor(label);

    }

    /**
     * answerId is stored but not displayed; only the prefix and text reach the label.
     */
    public void setText(String answerId, String text) {
        this.answerId = answerId;
        this.text = text;
        label.setText(ashow + ". " + text);
    }

    public void setState(AnswerState state) {
        background.setState(state);
    }

    public AnswerState getState() {
        return background.getState();
    }


    public class BABackground extends Actor {
        private TextureRegion trNormal;
        private TextureRegion trSelected;
        private TextureRegion trWrong;
        private TextureRegion trRight;

        /**
         * trOld remembers the last Normal or Selected texture as the blink partner; if Wrong or
         * Right is set first, it stays null and those phases draw nothing.
         */
        private TextureRegion trOld;
        private TextureRegion tr;

        private AnswerState state = null;

        /**
         * Countdown in seconds to the next blink flip; isOld is the current phase.
         */
        float timeDelay = 0f;

        Boolean isOld = true;


        public BABackground(TextureRegion trNormal, TextureRegion trSelected, TextureRegion trWrong, TextureRegion trRight
        ) {
            setBounds(0, 0, trNormal.getRegionWidth(), trNormal.getRegionHeight());

            this.trNormal = trNormal;
            this.trRight = trRight;
            this.trSelected = trSelected;
            this.trWrong = trWrong;
        }

        /**
         * The timer and phase are not reset here, so a blink carries on from wherever the previous
         * one stopped.
         */
        public void setState(AnswerState state) {
            this.state = state;
            if (this.state == AnswerState.Normal) trOld = trNormal;
            if (this.state == AnswerState.Selected) trOld = trSelected;
        }

        public AnswerState getState() {
            return this.state;
        }

        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);

            // tr stays null until the first act(), so nothing is drawn before then.
            if (tr != null)
                batch.draw(tr, getX(), getY(), getOriginX(), getOriginY(),
                        getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());

        }

        @Override
        public void act(float delta) {
            super.act(delta);
            if (state == AnswerState.Normal) tr = trNormal;
            if (state == AnswerState.Selected) tr = trSelected;

            // Wrong and Right blink between the previous texture and the result texture
            if (state == AnswerState.Wrong) {
                // On the first Wrong frame, timeDelay is 0, so isOld flips from true to false and
                // the wrong texture shows; 0.2 s later it flips back to trOld.
                timeDelay -= delta;
                if (timeDelay <= 0f) {
                    isOld = !isOld;
                    timeDelay = 0.2f;
                }
                if (isOld)
                    tr = trOld;
                else tr = trWrong;
            }

            if (state == AnswerState.Right) {
                // Same blink as Wrong, alternating with the right texture instead.
                timeDelay -= delta;
                if (timeDelay <= 0f) {
                    isOld = !isOld;
                    timeDelay = 0.2f;
                }
                if (isOld)
                    tr = trOld;
                else tr = trRight;
            }
        }
    }
}
