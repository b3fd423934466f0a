package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitSupportingInfoTimingSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitSupportingInfoValueSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer

import kotlinx.serialization.Serializable

/**
 * Information code for an exception, special consideration, the condition, situation, prior or
 * concurrent issues.
 *
 * Often there are mutiple jurisdiction specific valuesets which are required.
 */
@Serializable
public data class ExplanationOfBenefitSupportingInfoSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
      null,
  /**
   * A number to uniquely identify supporting information entries.
   *
   * The number to uniquely identify supporting information entries.
   */
  public var sequence: Int? = null,
  /**
   * Extensions for sequence
   *
   * Extensions for [sequence]
   */
  public var _sequence: Element? = null,
  /**
   * Classification of the supplied information.
   *
   * The general class of the information supplied: information; exception; accident, employment;
   * onset, etc.This may contain a category for the local bill type codes.
   */
  @Serializable(with = CodeableConceptSerializer::class) public var category: CodeableConcept,
  /**
   * System and code pertaining to the specific information regarding special conditions relating to
   * the setting, treatment or patient  for which care is sought.
   *
   * The specific additional information as a code. Often a placeholder to communicate category
   * specific additional flags, categories or conditions.
   */
  @Serializable(with = CodeableConceptSerializer::class) public var code: CodeableConcept? = null,
  /**
   * The date when or period of timing related to the period such as a weight measurement.
   *
   * The date when or period to which this information refers.
   */
  @Serializable(with = ExplanationOfBenefitSupportingInfoTimingSerializer::class) public var
      timing: ExplanationOfBenefit.SupportingInfo.Timing? = null,
  /**
   * Additional information in the form of a data structure.
   *
   * Additional data or information such as resources, documents, images etc. including references
   * to the data or the actual inclusion of the data.
   */
  @Serializable(with = ExplanationOfBenefitSupportingInfoValueSerializer::class) public var value:
      ExplanationOfBenefit.SupportingInfo.Value? = null,
  /**
   * Explanation for the inofmration.
   *
   * Provides the reason in the situation where a reason code is required in addition to the content.
   */
  @Serializable(with = CodingSerializer::class) public var reason: Coding? = null,
) {
  /**
   * Converts to the model, turning absent extension lists into empty lists. The model needs a
   * sequence, so the !! throws a NullPointerException whenever PositiveInt.of returns null for the
   * given sequence and _sequence. Because sequence is nullable here, input that lacks it parses
   * without error but fails at this point.
   */
  public fun toModel(): ExplanationOfBenefit.SupportingInfo = ExplanationOfBenefit.SupportingInfo(
    id = id,
    extension = extension ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    sequence = PositiveInt.of(sequence, _sequence)!!,
    category = category,
    code = code,
    timing = timing,
    value = value,
    reason = reason,
  )

  public companion object {
    // Reverse of toModel. Empty lists become null so they are not written out. A round trip
    // therefore gives back empty lists, not null.
    public fun fromModel(model: ExplanationOfBenefit.SupportingInfo):
        ExplanationOfBenefitSupportingInfoSurrogate = with(model) {
      // Splits the sequence into its number and its Element, following the FHIR JSON rule that a
      // primitive's id and extensions go under the key with a leading underscore. toModel joins
      // the two again through PositiveInt.of.
      ExplanationOfBenefitSupportingInfoSurrogate(
        id = id,
        // empty lists are left out of the serialized form
        extension = extension.takeUnless { it.isEmpty() },
        modifierExtension = modifierExtension.takeUnless { it.isEmpty() },
        sequence = sequence.value,
        _sequence = sequence.toElement(),
        category = category,
        code = code,
        timing = timing,
        value = value,
        reason = reason,
      )
    }
  }
}
