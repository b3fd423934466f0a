/*
 * Converts an ExplanationOfBenefit process note to and from a flat serializable form, in which
 * each primitive field is held as a raw value plus an underscore-prefixed Element for its id and
 * extensions. toModel and fromModel map between the two forms.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.terminologies.NoteType
import kotlinx.serialization.Serializable

@Serializable
public data class ExplanationOfBenefitProcessNoteSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var number: Int? = null,
  public var _number: Element? = null,
  public var type: String? = null,
  public var _type: Element? = null,
  public var text: String? = null,
  public var _text: Element? = null,
  @Serializable(CodeableConceptSerializer::class)
  public var language: CodeableConcept? = null,
) {
  /**
   * Missing extension lists become empty lists. The type code is looked up through
   * NoteType.fromCode only when a code is present, so an _type element without a type code is
   * dropped. Number and text always pass both halves to their of factories.
   */
  public fun toModel(): ExplanationOfBenefit.ProcessNote = ExplanationOfBenefit.ProcessNote(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    number = PositiveInt.of(number, _number),
    type = type?.let { Enumeration.of(NoteType.fromCode(it), _type) },
    text = dev.ohs.fhir.model.r4.String.of(text, _text),
    language = language
  )

  public companion object {
    // Empty extension lists are stored as null. Each primitive is split into its value and its
    // toElement result, the reverse of toModel.
    public fun fromModel(model: ExplanationOfBenefit.ProcessNote): ExplanationOfBenefitProcessNoteSurrogate =
        ExplanationOfBenefitProcessNoteSurrogate(
          id = model.id,
          extension = model.extension.takeIf { it.isNotEmpty() },
          modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
          number = model.number?.value,
          _number = model.number?.toElement(),
          type = model.type?.value?.code,
          _type = model.type?.toElement(),
          text = model.text?.value,
          _text = model.text?.toElement(),
          language = model.language
        )
  }
}
