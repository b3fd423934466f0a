/*
 * Mirrors an ImplementationGuide definition template as a flat serializable record, pairing each
 * primitive's raw value with a companion Element field. toModel rebuilds the model from those
 * pairs, and fromModel splits the model back into them.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.ImplementationGuide
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ImplementationGuideDefinitionTemplateSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var code: String? = null,
  var _code: Element? = null,
  var source: String? = null,
  var _source: Element? = null,
  var scope: String? = null,
  var _scope: Element? = null,
) {
  /**
   * Code and source are required: if Code.of or String.of yields null for them, the !! throws a
   * NullPointerException, while scope may stay null. Missing extension lists become empty lists.
   */
  fun toModel(): ImplementationGuide.Definition.Template {
    return ImplementationGuide.Definition.Template(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      code = Code.of(code, _code)!!,
      source = dev.ohs.fhir.model.r4b.String.of(source, _source)!!,
      scope = dev.ohs.fhir.model.r4b.String.of(scope, _scope),
    )
  }

  companion object {
    fun fromModel(
      model: ImplementationGuide.Definition.Template,
    ): ImplementationGuideDefinitionTemplateSurrogate {
      return ImplementationGuideDefinitionTemplateSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code.value,
        _code = model.code.toElement(),
        source = model.source.value,
        _source = model.source.toElement(),
        scope = model.scope?.value,
        _scope = model.scope?.toElement(),
      )
    }
  }
}
