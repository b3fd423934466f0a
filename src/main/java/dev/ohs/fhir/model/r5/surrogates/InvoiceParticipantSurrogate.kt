/*
 * Converts an invoice participant between the model type and a serializable form. toModel turns
 * missing extension lists into empty lists, and fromModel turns empty lists back into null, so the
 * model always holds non-null lists.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Invoice
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Actor has no default, so decoding input that lacks it fails, while the other fields may be
 * absent.
 */
@Serializable
data class InvoiceParticipantSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var role: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var actor: Reference,
) {
  /**
   * The id, role and actor fields pass through unchanged.
   */
  fun toModel(): Invoice.Participant =
    Invoice.Participant(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      role = role,
      actor = actor,
    )

  companion object {
    // Empty lists are stored as null so they are left out when serialized.
    fun fromModel(model: Invoice.Participant): InvoiceParticipantSurrogate =
      with(model) {
        // For example, a participant with no extensions yields extension = null and
        // modifierExtension = null.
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
