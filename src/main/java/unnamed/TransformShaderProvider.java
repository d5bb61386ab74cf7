/*
 * Shader effect defined by a transformation matrix. Its default toGlShaderProgram builds a
 * MatrixShaderProgram with this provider as the only matrix entry.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;

import com.garlerix.screen.record.R;

import java.util.AbstractCollection;

public abstract interface TransformShaderProvider extends ShaderEffect {
    public Matrix getTransformationMatrix();

    /**
     * Default sampling filter value, returned unless an implementation overrides it.
     */
    public default int getSamplingFilter() {
        return 9729;
    }

    public default Size2 createSize(int width, int height) {
        return new Size2(width, height);
    }

    @Override
    public default ShaderProgram toGlShaderProgram(Context context, boolean useHdr) {
        FixedList matrixList = ListHelpers.of(this);
        AbstractCollection colorMatrices = FixedList.empty;
        FixedList emptyMatrices = MatrixShaderProgram.emptyMatrices;
        // The fragment shader is the copy shader when the color matrix list is empty and the
        // transformation shader otherwise. The vertex shader is always the transformation one.
        GlProgram program = MatrixShaderProgram.createProgram(context, R.raw.vertex_shader_transformation_es2, colorMatrices.isEmpty() ? R.raw.fragment_shader_copy_es2 : R.raw.fragment_shader_transformation_es2);

        // Both lists go through ListHelpers.copyOf, and useHdr is forwarded unchanged.
        return new MatrixShaderProgram(program, ListHelpers.copyOf(matrixList), ListHelpers.copyOf(colorMatrices), useHdr);
    }
}
