/*
 * Carries an Organization.Qualification in a form kotlinx.serialization can encode and decode,
 * converting both ways through fromModel and toModel. The model holds empty lists where the
 * surrogate holds null, and the two methods translate between them so a round trip keeps the same
 * content.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Organization
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class OrganizationQualificationSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var identifier: List<Identifier>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept,
  @Serializable(with = PeriodSerializer::class) var period: Period? = null,
  @Serializable(with = ReferenceSerializer::class) var issuer: Reference? = null,
) {
  companion object {
    fun fromModel(model: Organization.Qualification) =
      with(model) {
        OrganizationQualificationSurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          identifier = identifier.ifEmpty { null },
          code = code,
          period = period,
          issuer = issuer,
        )
      }
  }

  fun toModel(): Organization.Qualification {
    return Organization.Qualification(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      code = code,
      period = period,
      issuer = issuer,
    )
  }
}
