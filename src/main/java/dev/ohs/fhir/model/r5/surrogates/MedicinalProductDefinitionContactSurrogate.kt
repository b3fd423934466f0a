/*
 * Converts a MedicinalProductDefinition.Contact to and from a flat serializable form. Empty
 * extension lists in the model become null in the surrogate, and null lists become empty again on
 * the way back, so the two conversions round-trip.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.MedicinalProductDefinition
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Only contact has no default, so decoding input that lacks a contact fails, while every other
 * field may be absent.
 */
@Serializable
data class MedicinalProductDefinitionContactSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension:
    List<@Serializable(ExtensionSerializer::class) Extension>? =
    null,
  @Serializable(CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  @Serializable(ReferenceSerializer::class) var contact: Reference,
) {

  /**
   * A null extension or modifierExtension list from decoding becomes an empty list.
   */
  fun toModel(): MedicinalProductDefinition.Contact {
    return MedicinalProductDefinition.Contact(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      type = type,
      contact = contact,
    )
  }

  companion object {
    /**
     * ifEmpty { null } stores an empty list as null.
     */
    fun fromModel(model: MedicinalProductDefinition.Contact): MedicinalProductDefinitionContactSurrogate {
      return MedicinalProductDefinitionContactSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        contact = model.contact,
      )
    }
  }
}
