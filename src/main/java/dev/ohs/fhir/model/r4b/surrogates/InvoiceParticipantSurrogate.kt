/*
 * Converts between Invoice.Participant and a serializable form with the same fields. The model
 * always holds extension lists, while the surrogate holds null where a list is empty, so toModel
 * and fromModel restore each other's shape.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Invoice
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * actor has no default, so decoding input that lacks it fails.
 */
@Serializable
internal data class InvoiceParticipantSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var role: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var actor: Reference,
) {
  /**
   * Null lists become empty lists, so the model never sees null extensions.
   */
  fun toModel(): Invoice.Participant =
    Invoice.Participant(id, extension ?: emptyList(), modifierExtension ?: emptyList(), role, actor)

  companion object {
    fun fromModel(model: Invoice.Participant): InvoiceParticipantSurrogate =
      model.run {
        InvoiceParticipantSurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          role = role,
          actor = actor,
        )
      }
  }
}
