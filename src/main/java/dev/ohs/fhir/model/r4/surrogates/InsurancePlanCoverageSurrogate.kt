/*
 * Converts an insurance plan coverage between the domain model and a flat form that
 * kotlinx.serialization can encode. fromModel turns empty lists into null, and toModel turns null
 * lists back into empty ones, so an empty collection survives a round trip.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.InsurancePlan
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.InsurancePlanCoverageBenefitSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Each list field is nullable and defaults to null, but type has no default, so decoding input
 * that lacks a type fails. List elements are handled by the named element serializers.
 */
@Serializable
data class InsurancePlanCoverageSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept,
  var network: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var benefit:
    List<
      @Serializable(with = InsurancePlanCoverageBenefitSerializer::class)
      InsurancePlan.Coverage.Benefit
    >? =
    null,
) {
  /**
   * Each null list becomes an empty list, so the model never holds a null collection; id and type
   * pass through unchanged.
   */
  fun toModel(): InsurancePlan.Coverage =
    InsurancePlan.Coverage(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      network = network.orEmpty(),
      benefit = benefit.orEmpty(),
    )

  companion object {
    // The inverse of toModel. A coverage with no networks gives network = null here, and toModel
    // later turns that back into an empty list.
    fun fromModel(model: InsurancePlan.Coverage): InsurancePlanCoverageSurrogate =
      with(model) {
        InsurancePlanCoverageSurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          type = type,
          network = network.ifEmpty { null },
          benefit = benefit.ifEmpty { null },
        )
      }
  }
}
