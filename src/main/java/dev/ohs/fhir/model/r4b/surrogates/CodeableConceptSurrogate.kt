/*
 * Converts an R4B CodeableConcept to and from a flat serializable form, where the text value and
 * its element metadata are carried in the separate text and _text fields. toModel rebuilds the
 * model and fromModel flattens it.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.serializers.CodingSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class CodeableConceptSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var coding: List<@Serializable(with = CodingSerializer::class) Coding>? = null,
  var text: String? = null,
  var _text: Element? = null,
) {
  /**
   * Null lists become empty lists, and text and _text are joined back into one value through
   * String.of.
   */
  fun toModel(): CodeableConcept =
    CodeableConcept(
      id = id,
      extension = extension ?: listOf(),
      coding = coding ?: listOf(),
      text = dev.ohs.fhir.model.r4b.String.of(value = text, element = _text),
    )

  companion object {
    // Empty lists are stored as null, so toModel turns them back into empty lists.
    fun fromModel(model: CodeableConcept): CodeableConceptSurrogate = CodeableConceptSurrogate(
      id = model.id,
      extension = model.extension.takeIf { it.isNotEmpty() },
      coding = model.coding.takeIf { it.isNotEmpty() },
      text = model.text?.value,
      _text = model.text?.toElement(),
    )
  }
}
