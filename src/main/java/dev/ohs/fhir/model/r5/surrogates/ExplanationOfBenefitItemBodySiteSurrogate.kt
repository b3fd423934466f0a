/*
 * Converts between the ExplanationOfBenefit.Item.BodySite model and a kotlinx-serializable mirror
 * of its fields. Decoding fills this class, then toModel builds the model; encoding goes the other
 * way through fromModel. Empty lists in the model and null lists here stand for the same thing.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so a missing key decodes without error. Each list element uses the
 * serializer named in its annotation.
 */
@Serializable
internal data class ExplanationOfBenefitItemBodySiteSurrogate(
  var id: kotlin.String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension:
    List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  var site: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
  var subSite: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
) {
  /**
   * Each null list becomes an empty list. The id is passed through as is, null included.
   */
  fun toModel(): ExplanationOfBenefit.Item.BodySite =
    ExplanationOfBenefit.Item.BodySite(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      site = site.orEmpty(),
      subSite = subSite.orEmpty(),
    )

  companion object {
    // This reverses toModel by turning each empty list into null. For example, a model with site =
    // [] gives site = null here, and toModel gives [] again.
    fun fromModel(model: ExplanationOfBenefit.Item.BodySite): ExplanationOfBenefitItemBodySiteSurrogate =
      with(model) {
        ExplanationOfBenefitItemBodySiteSurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          site = site.ifEmpty { null },
          subSite = subSite.ifEmpty { null },
        )
      }
  }
}
