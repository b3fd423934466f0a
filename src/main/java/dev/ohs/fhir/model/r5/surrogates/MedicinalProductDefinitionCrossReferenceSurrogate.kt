/*
 * Converts a medicinal product definition cross reference between the model type and a flat
 * serializable form, so kotlinx serialization can read and write it through the per-type
 * serializers. The two conversions mirror each other: the model always holds extension lists,
 * while the serializable form holds null for an empty list.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.MedicinalProductDefinition
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * product has no default, so input without it fails to decode.
 */
@Serializable
data class MedicinalProductDefinitionCrossReferenceSurrogate(
    var id: String? = null,
    var `extension`: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    @Serializable(with = CodeableReferenceSerializer::class) var product: CodeableReference,
    @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
) {
  /**
   * A missing extension list becomes an empty list.
   */
  fun toModel(): MedicinalProductDefinition.CrossReference =
      MedicinalProductDefinition.CrossReference(
          id = id,
          extension = `extension` ?: emptyList(),
          modifierExtension = modifierExtension ?: emptyList(),
          product = product,
          type = type,
      )

  companion object {
    // An empty list becomes null, so a round trip of an explicit empty list yields null.
    fun fromModel(
        model: MedicinalProductDefinition.CrossReference
    ): MedicinalProductDefinitionCrossReferenceSurrogate =
        MedicinalProductDefinitionCrossReferenceSurrogate(
            id = model.id,
            `extension` = model.extension.ifEmpty { null },
            modifierExtension = model.modifierExtension.ifEmpty { null },
            product = model.product,
            type = model.type,
        )
  }
}
