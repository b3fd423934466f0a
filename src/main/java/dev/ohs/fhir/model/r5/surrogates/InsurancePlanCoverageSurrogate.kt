/*
 * Maps InsurancePlan.Coverage to and from a flat form that kotlinx.serialization can encode, with
 * each optional list held as a nullable field. fromModel fills the surrogate from a model and
 * toModel builds a model back from it, so a round trip keeps every element.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.InsurancePlan
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.InsurancePlanCoverageBenefitSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Annotations on each list element pick the serializer per item, and type has no default, so
 * decoding fails when it is missing.
 */
@Serializable
internal data class InsurancePlanCoverageSurrogate(
    public var id: String? = null,
    public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    @Serializable(with = CodeableConceptSerializer::class) public var type: CodeableConcept,
    public var network: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
    public var benefit: List<@Serializable(with = InsurancePlanCoverageBenefitSerializer::class) InsurancePlan.Coverage.Benefit>? = null,
) {
  /**
   * A null list becomes an empty one, so a decoded coverage without network gets network equal to
   * emptyList().
   */
  public fun toModel(): InsurancePlan.Coverage {
    return InsurancePlan.Coverage(
        id,
        extension ?: emptyList(),
        modifierExtension ?: emptyList(),
        type,
        network ?: emptyList(),
        benefit ?: emptyList(),
    )
  }

  public companion object {
    /**
     * takeIf turns an empty list into null, so empty and absent lists are stored the same way.
     */
    public fun fromModel(model: InsurancePlan.Coverage): InsurancePlanCoverageSurrogate {
      return InsurancePlanCoverageSurrogate(
          model.id,
          model.extension.takeIf { it.isNotEmpty() },
          model.modifierExtension.takeIf { it.isNotEmpty() },
          model.type,
          model.network.takeIf { it.isNotEmpty() },
          model.benefit.takeIf { it.isNotEmpty() },
      )
    }
  }
}
