/*
 * Converts an implementation guide definition template between its model form and a flat
 * serializable form, where each primitive is split into a raw value field and an
 * underscore-prefixed companion Element. toModel rebuilds the model from these pairs, and
 * fromModel flattens a model back into them.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.ImplementationGuide
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ImplementationGuideDefinitionTemplateSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class)
    Extension>? =
    null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class)
    Extension>? =
    null,
  public var code: String? = null,
  public var _code: Element? = null,
  public var source: String? = null,
  public var _source: Element? = null,
  public var scope: String? = null,
  public var _scope: Element? = null,
) {
  /**
   * Missing extension lists become empty lists. The `!!` on code and source throws a
   * NullPointerException whenever `of` returns null for that pair, so both are required. Scope may
   * stay null.
   */
  public fun toModel(): ImplementationGuide.Definition.Template {
    return ImplementationGuide.Definition.Template(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      code = Code.of(code, _code)!!,
      source = dev.ohs.fhir.model.r5.String.of(source, _source)!!,
      scope = dev.ohs.fhir.model.r5.String.of(scope, _scope)
    )
  }

  public companion object {
    /**
     * Empty extension lists become null, which toModel turns back into empty lists. Both scope
     * fields stay null when the model has no scope.
     */
    public fun fromModel(model: ImplementationGuide.Definition.Template):
      ImplementationGuideDefinitionTemplateSurrogate = ImplementationGuideDefinitionTemplateSurrogate(
      id = model.id,
      extension = model.extension.takeIf { it.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
      code = model.code.value,
      _code = model.code.toElement(),
      source = model.source.value,
      _source = model.source.toElement(),
      scope = model.scope?.value,
      _scope = model.scope?.toElement()
    )
  }
}
