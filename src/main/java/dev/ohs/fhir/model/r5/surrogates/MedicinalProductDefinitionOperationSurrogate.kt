/*
 * Converts a MedicinalProductDefinition.Operation to and from a flat kotlinx.serialization form,
 * where each nested FHIR type is encoded by its own serializer. fromModel turns empty lists into
 * null, and toModel turns null lists back into empty ones. All other fields pass through
 * unchanged.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.MedicinalProductDefinition
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding succeeds when any key is absent from the input.
 */
@Serializable
data class MedicinalProductDefinitionOperationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableReferenceSerializer::class)
  var type: CodeableReference? = null,
  @Serializable(with = PeriodSerializer::class)
  var effectiveDate: Period? = null,
  var organization: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var confidentialityIndicator: CodeableConcept? = null
) {
  /**
   * The model gets non-null lists because each missing list becomes emptyList(). Scalar fields
   * stay nullable as they are.
   */
  fun toModel(): MedicinalProductDefinition.Operation {
    return MedicinalProductDefinition.Operation(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      type = type,
      effectiveDate = effectiveDate,
      organization = organization ?: emptyList(),
      confidentialityIndicator = confidentialityIndicator
    )
  }

  companion object {
    /**
     * takeIf maps an empty list to null. For example, organization = emptyList() is stored as
     * null, and toModel restores it as an empty list, so a round trip keeps it.
     */
    fun fromModel(model:
        MedicinalProductDefinition.Operation): MedicinalProductDefinitionOperationSurrogate {
      return MedicinalProductDefinitionOperationSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        type = model.type,
        effectiveDate = model.effectiveDate,
        organization = model.organization.takeIf { it.isNotEmpty() },
        confidentialityIndicator = model.confidentialityIndicator
      )
    }
  }
}
