/*
 * Converts a ClinicalUseDefinition.Warning to and from a flat serializable shape, in which the
 * description's text and its element metadata are kept in the separate fields description and
 * _description. toModel joins these two fields back into one Markdown, and fromModel splits them
 * apart again.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.ClinicalUseDefinition
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ClinicalUseDefinitionWarningSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var description: String? = null,
  var _description: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept? = null,
) {
  /**
   * A null extension or modifierExtension, as when decoded input lacks those keys, becomes an
   * empty list, so the model never holds null lists.
   */
  public fun toModel(): ClinicalUseDefinition.Warning =
    ClinicalUseDefinition.Warning(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      description = Markdown.of(description, _description),
      code = code,
    )

  public companion object {
    // Both description fields are null when the model has no description; otherwise the text and
    // its element metadata come from the same Markdown.
    public fun fromModel(model: ClinicalUseDefinition.Warning): ClinicalUseDefinitionWarningSurrogate =
      ClinicalUseDefinitionWarningSurrogate(
        id = model.id,
        // Empty lists are stored as null so they are left out when encoding
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        description = model.description?.value,
        _description = model.description?.toElement(),
        code = model.code,
      )
  }
}
