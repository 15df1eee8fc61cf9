package com.solvivo.shopping.widget.charting.components;

/**
 * Legend under the chart: per labelled data set a form in its colour and the label.
 */
public class Legend extends ComponentBase {
    public enum LegendForm {
        SQUARE, EMPTY
    }

    private LegendForm form = LegendForm.SQUARE;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }
}
