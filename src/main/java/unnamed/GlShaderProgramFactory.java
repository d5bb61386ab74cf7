/*
 * Supplies shader programs for an effect: every toGlShaderProgram call builds a new
 * EffectShaderProgram from the given context and from the config and options stored at
 * construction.
 */
package unnamed;

import android.content.Context;

public final class GlShaderProgramFactory implements ShaderProgramProvider {
  public final ShaderConfig config;
  public final ShaderOptions options;

  public GlShaderProgramFactory(ShaderConfig config, ShaderOptions options) {
    this.config = config;
    this.options = options;
  }

  @Override
  public final GlProgramHandle toGlShaderProgram(
      Context context,
      boolean useHdr) {
    return new EffectShaderProgram(context, config, options);
  }

}
