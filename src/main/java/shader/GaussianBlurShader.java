/*
 * Generates a GPUImage fragment shader that averages texels along the step given by u_TexelWidth
 * and u_TexelHeight, one blur pass per direction set. Radius is normalised in the constructor,
 * then createFragmentShader unrolls one mirrored pair of samples per two texels of radius.
 */
package shader;

import java.util.Locale;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GaussianBlurShader extends GPUImageFilter
{
    public int blurRadius = 4;

    public GaussianBlurShader(int blurRadius)
    {
        // Odd radii round up, e.g. 3 becomes 4; anything below 2 then becomes 2, so at least one
        // offset pair exists.
        if (blurRadius % 2 != 0)
            blurRadius++;
        if (blurRadius < 2)
            blurRadius = 2;
        this.blurRadius = blurRadius;
    }

    public String createFragmentShader() {
        final StringBuilder sb = new StringBuilder();

        sb.append("precision mediump float;\n")
                .append("uniform sampler2D u_Texture0;\n")
                .append("varying vec2 v_TexCoord;\n")
                .append("uniform float u_TexelWidth;\n")
                .append("uniform float u_TexelHeight;\n");

        sb.append("void main(){\n");

        for (int i = 1; i <= blurRadius / 2; i++)
        {
            // Offsets 1.5, 3.5, and so on sit between texels 2i-1 and 2i, so under linear texture
            // filtering one sample blends both.
            final String reuse = String.format(Locale.US, "%.1f", (2 * i - 0.5f));
            sb.append("   vec2 object"+ i + " = vec2(" + reuse + " * u_TexelWidth, " + reuse + " * u_TexelHeight);\n");
        }

        sb.append("   vec4 sum = vec4(0,0,0,0);\n");

        // Equal weight per texel; each offset sample is weighted for two texels
        double weight = 1.0 / (1 + blurRadius * 2);
        sb.append("   sum += texture2D(u_Texture0, v_TexCoord) * " + String.format(Locale.US, "%.5f", weight) + ";");
        for (int i = 1; i <= blurRadius / 2; i++)
        {
            final double sideWeight = 2 * weight;
            sb.append("   sum += texture2D(u_Texture0, v_TexCoord - object" + i + ") * " + String.format(Locale.US, "%.5f", sideWeight) + ";");
            sb.append("   sum += texture2D(u_Texture0, v_TexCoord + object" + i + ") * " + String.format(Locale.US, "%.5f", sideWeight) + ";");
        }

        sb.append("   gl_FragColor = sum;\n");
        sb.append("}\n");


        return sb.toString();
    }
}
