/*
 * Maps a DiagnosticReport.SupportingInfo to and from a flat serializable form. fromModel turns
 * empty extension lists into null, and toModel turns null back into empty lists, so a round trip
 * keeps the model's lists non-null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DiagnosticReport
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * type and reference have no defaults, so input that lacks either one fails to deserialize.
 */
@Serializable
internal data class DiagnosticReportSupportingInfoSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept,
  @Serializable(with = ReferenceSerializer::class) var reference: Reference,
) {
  fun toModel() =
    DiagnosticReport.SupportingInfo(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      type = type,
      reference = reference,
    )

  companion object {
    // Fields are copied one for one, and only the two extension lists change shape: an empty list
    // becomes null.
    fun fromModel(model: DiagnosticReport.SupportingInfo) =
      with(model) {
        DiagnosticReportSupportingInfoSurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          type = type,
          reference = reference,
        )
      }
  }
}
