/*
 * Converts a Payee entry of ExplanationOfBenefit to and from a serializable form, with each nested
 * value encoded by its own serializer. toModel and fromModel are inverses except for extension
 * lists, where the surrogate uses null and the model uses an empty list.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ExplanationOfBenefitPayeeSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var type: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept? = null,
  public var party: @Serializable(with = ReferenceSerializer::class) Reference? = null,
) {
  /**
   * A null extension list becomes an empty list, so the model never holds null lists. The other
   * fields are copied unchanged.
   */
  public fun toModel(): ExplanationOfBenefit.Payee = ExplanationOfBenefit.Payee(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    type = type,
    party = party,
  )

  public companion object {
    // An empty list becomes null, so a surrogate with an explicit empty list returns as null after
    // a trip through the model.
    public fun fromModel(model: ExplanationOfBenefit.Payee): ExplanationOfBenefitPayeeSurrogate =
        ExplanationOfBenefitPayeeSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      type = model.type,
      party = model.party,
    )
  }
}
