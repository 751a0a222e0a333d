/*
 * Holds an int dimension where Integer.MIN_VALUE means unset; toPixels converts a set value
 * through Dimensions and returns 0 for an unset one, as the no-argument constructor leaves it.
 */
package app.style;

import android.content.Context;

import app.units.Dimensions;
import app.value.IntValue;

public class DimensionValue implements IntValue {

    public int value = Integer.MIN_VALUE;

    public DimensionValue(int value) {
        this.value = value;
    }

    public DimensionValue() {

    }

    public int toPixels(Context context) {
        if  (value != Integer.MIN_VALUE) {
            return (int)Dimensions.toPixels(value, context);
        }
        return 0;
    }

    @Override
    public void release() {

    }

    @Override
    public int getValue() {
        return value;
    }
}
