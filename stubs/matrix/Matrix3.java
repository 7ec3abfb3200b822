// Stand-in for the image-editing library's 3x3 matrix helper (package `matrix`), written from its one caller
// (CropCallback): build from nine row-major values, invert, read the values back.
package matrix;

public class Matrix3 {
    /** Row-major, the order of android.graphics.Matrix.getValues/setValues. */
    private final float[] values;

    public Matrix3(float[] values) {
        this.values = values.clone();
    }

    /** The inverse through the adjugate; a singular matrix has none. */
    public Matrix3 invert() {
        float a = values[0], b = values[1], c = values[2];
        float d = values[3], e = values[4], f = values[5];
        float g = values[6], h = values[7], i = values[8];
        float det = a * (e * i - f * h) - b * (d * i - f * g) + c * (d * h - e * g);
        if (det == 0f) {
            throw new ArithmeticException("singular matrix");
        }
        float k = 1f / det;
        return new Matrix3(new float[]{
                (e * i - f * h) * k, (c * h - b * i) * k, (b * f - c * e) * k,
                (f * g - d * i) * k, (a * i - c * g) * k, (c * d - a * f) * k,
                (d * h - e * g) * k, (b * g - a * h) * k, (a * e - b * d) * k});
    }

    public float[] getValues() {
        return values.clone();
    }
}
