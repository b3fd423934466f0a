/*
 * Converts an ExplanationOfBenefit.ProcessNote to and from a flat serializable form. fromModel
 * splits each primitive into a plain value and an underscore-prefixed Element, and toModel
 * recombines them.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * The number/_number and text/_text pairs carry one primitive each: the raw value and its Element.
 */
@Serializable
public data class ExplanationOfBenefitProcessNoteSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var number: Int? = null,
  var _number: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var type: CodeableConcept? = null,
  var text: String? = null,
  var _text: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var language: CodeableConcept? = null,
) {
  /**
   * Null extension lists come back as empty lists. PositiveInt.of and String.of each rebuild one
   * primitive from its value and its Element.
   */
  public fun toModel(): ExplanationOfBenefit.ProcessNote =
    ExplanationOfBenefit.ProcessNote(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      number = PositiveInt.of(value = number, element = _number),
      type = type,
      text = dev.ohs.fhir.model.r5.String.of(value = text, element = _text),
      language = language,
    )

  public companion object {
    // Empty extension lists are stored as null, so a round trip is stable. For example,
    // emptyList() becomes null here, and orEmpty() in toModel turns it back into emptyList().
    public fun fromModel(model: ExplanationOfBenefit.ProcessNote): ExplanationOfBenefitProcessNoteSurrogate =
      ExplanationOfBenefitProcessNoteSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        number = model.number?.value,
        _number = model.number?.toElement(),
        type = model.type,
        text = model.text?.value,
        _text = model.text?.toElement(),
        language = model.language,
      )
  }
}
