/*
 * Converts a claim-response process note between its model form and a flat serializable shape in
 * which each primitive field is split into a raw value and an underscore-prefixed Element carrying
 * that value's metadata. fromModel flattens a model before encoding, and toModel rebuilds one
 * after decoding.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.ClaimResponse
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.terminologies.NoteType
import kotlinx.serialization.Serializable

@Serializable
internal data class ClaimResponseProcessNoteSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var number: Int? = null,
  var _number: Element? = null,
  var type: String? = null,
  var _type: Element? = null,
  var text: String? = null,
  var _text: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var language: CodeableConcept? = null,
) {
  /**
   * When type is null, the code lookup is skipped and the note gets no type. The non-null
   * assertion on text throws a NullPointerException whenever String.of yields null for the text
   * pair.
   */
  fun toModel(): ClaimResponse.ProcessNote {
    return ClaimResponse.ProcessNote(
      id,
      extension ?: emptyList(),
      modifierExtension ?: emptyList(),
      number = PositiveInt.of(number, _number),
      type =
        type?.let { Enumeration.Companion.of(NoteType.Companion.fromCode(it), _type) },
      text = dev.ohs.fhir.model.r4.String.Companion.of(text, _text)!!,
      language
    )
  }

  companion object {
    /**
     * Only the enum's code string is stored in type, while _type keeps the element metadata beside
     * it.
     */
    fun fromModel(model: ClaimResponse.ProcessNote): ClaimResponseProcessNoteSurrogate {
      return ClaimResponseProcessNoteSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        number = model.number?.value,
        _number = model.number?.toElement(),
        type = model.type?.value?.code,
        _type = model.type?.toElement(),
        text = model.text.value,
        _text = model.text.toElement(),
        language = model.language,
      )
    }
  }
}
