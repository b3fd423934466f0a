/*
 * Converts a ClinicalUseDefinition.Warning to and from a flat serializable form that
 * kotlinx.serialization encodes. In that form the markdown description is split into its string
 * value, `description`, and its element data, `_description`. toModel rebuilds the warning from
 * these fields, and fromModel splits it again.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ClinicalUseDefinition
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ClinicalUseDefinitionWarningSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var description: String? = null,
  var _description: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept? = null,
) {
  /**
   * Null extension lists become empty lists, and Markdown.of joins the split description back
   * together.
   */
  fun toModel(): ClinicalUseDefinition.Warning {
    return ClinicalUseDefinition.Warning(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      description = Markdown.of(description, _description),
      code = code,
    )
  }

  companion object {
    /**
     * Empty extension lists become null, the reverse of toModel, so an empty list stays empty
     * after a round trip. With no description, the safe calls leave both description fields null.
     */
    fun fromModel(model: ClinicalUseDefinition.Warning): ClinicalUseDefinitionWarningSurrogate {
      return ClinicalUseDefinitionWarningSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        description = model.description?.value,
        _description = model.description?.toElement(),
        code = model.code,
      )
    }
  }
}
