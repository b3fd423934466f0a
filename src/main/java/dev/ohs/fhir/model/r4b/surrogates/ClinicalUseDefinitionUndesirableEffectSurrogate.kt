/*
 * Converts a ClinicalUseDefinition.UndesirableEffect to and from a data class that
 * kotlinx.serialization can encode. fromModel copies the model's fields in, and toModel rebuilds
 * the model from them. The two conversions are paired so that a missing extension list and an
 * empty one both come back as an empty list. Custom serializers on the extension, reference and
 * concept properties control how those values are encoded.
 */
package dev.ohs.fhir.model.r4b.surrogates

import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for [dev.ohs.fhir.model.r4b.ClinicalUseDefinition.UndesirableEffect].
 * Empty extension lists of the model are stored as null.
 */
@Serializable
public data class ClinicalUseDefinitionUndesirableEffectSurrogate(
  /**
   * Can be referenced from within an extension, a modifierExtension, or elsewhere from
   * within this structure
   */
  public var id: kotlin.String? = null,
  /** An Extension */
  public var extension: kotlin.collections.List<
      @kotlinx.serialization.Serializable(with = dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer::class)
      dev.ohs.fhir.model.r4b.Extension
    >? = null,
  /** An Extension */
  public var modifierExtension: kotlin.collections.List<
      @kotlinx.serialization.Serializable(with = dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer::class)
      dev.ohs.fhir.model.r4b.Extension
    >? = null,
  public var symptomConditionEffect:
    @kotlinx.serialization.Serializable(with = dev.ohs.fhir.model.r4b.serializers.CodeableReferenceSerializer::class)
    dev.ohs.fhir.model.r4b.CodeableReference? = null,
  public var classification:
    @kotlinx.serialization.Serializable(with = dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer::class)
    dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  public var frequencyOfOccurrence:
    @kotlinx.serialization.Serializable(with = dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer::class)
    dev.ohs.fhir.model.r4b.CodeableConcept? = null,
) {
  /**
   * The arguments are positional, so their order must match the model constructor's parameters.
   * orEmpty turns a null list, such as one from input that omits the key, into an empty list.
   */
  public fun toModel(): dev.ohs.fhir.model.r4b.ClinicalUseDefinition.UndesirableEffect =
    dev.ohs.fhir.model.r4b.ClinicalUseDefinition.UndesirableEffect(
      id,
      extension.orEmpty(),
      modifierExtension.orEmpty(),
      symptomConditionEffect,
      classification,
      frequencyOfOccurrence,
    )

  public companion object {
    // Lives in the companion object so callers can build a surrogate from a model without an
    // existing instance.
    public fun fromModel(model: dev.ohs.fhir.model.r4b.ClinicalUseDefinition.UndesirableEffect):
        ClinicalUseDefinitionUndesirableEffectSurrogate {
      val id = model.id

      // takeIf yields null for a zero-length list, so a model with no extensions gives null here.
      // This matches the property's default.
      val extension = model.extension.takeIf { it.isNotEmpty() }

      val modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() }

      val symptomConditionEffect = model.symptomConditionEffect

      val classification = model.classification

      val frequencyOfOccurrence = model.frequencyOfOccurrence

      // The arguments are positional in constructor order. Swapping two of the CodeableConcept
      // values would still compile.
      return ClinicalUseDefinitionUndesirableEffectSurrogate(
        id,
        extension,
        modifierExtension,
        symptomConditionEffect,
        classification,
        frequencyOfOccurrence,
      )
    }
  }
}
