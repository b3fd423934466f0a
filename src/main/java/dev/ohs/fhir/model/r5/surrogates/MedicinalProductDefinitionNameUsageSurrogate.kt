/*
 * Mirrors one FHIR R5 medicinal product name usage entry as a kotlinx-serializable shape and
 * converts it to and from the model type. Extension lists are nullable here: fromModel maps empty
 * lists to null, and toModel maps null back to empty lists.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.MedicinalProductDefinition
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Country and language have no defaults, so decoding fails when either is absent; the other fields
 * default to null.
 */
@Serializable
data class MedicinalProductDefinitionNameUsageSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var country: CodeableConcept,
  @Serializable(with = CodeableConceptSerializer::class) var jurisdiction: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var language: CodeableConcept
) {
  /**
   * Arguments are passed by position, so their order must match the Usage constructor's parameter
   * order.
   */
  fun toModel(): MedicinalProductDefinition.Name.Usage =
    MedicinalProductDefinition.Name.Usage(
      id,
      extension ?: emptyList(),
      modifierExtension ?: emptyList(),
      country,
      jurisdiction,
      language
    )

  companion object {
    // For example, a model with no modifier extensions yields modifierExtension = null, and
    // toModel restores it as an empty list.
    fun fromModel(
      model: MedicinalProductDefinition.Name.Usage
    ): MedicinalProductDefinitionNameUsageSurrogate =
      MedicinalProductDefinitionNameUsageSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        country = model.country,
        jurisdiction = model.jurisdiction,
        language = model.language
      )
  }
}
