// Stand-in for the QuadFlask colour picker (com.github.QuadFlask:colorpicker, not served): the wheel types.
package com.flask.colorpicker;

public class ColorPickerView {
    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }
}
