/*
 * Maps a Measure.Term to and from a serializable record, splitting its Markdown definition into
 * the text and an Element field.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Measure
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class MeasureTermSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept? = null,
  var definition: String? = null,
  var _definition: Element? = null,
) {
  /**
   * Wraps definition with Markdown.of from both the text and its Element, and replaces null
   * extension lists with empty ones. code goes through unchanged.
   */
  fun toModel(): Measure.Term =
    Measure.Term(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = code,
      definition = Markdown.of(definition, _definition),
    )

  companion object {
    // Writes the value and the toElement() of definition separately, where ?. leaves both null
    // when definition is absent. Empty extension lists become null, the inverse of orEmpty in
    // toModel.
    fun fromModel(model: Measure.Term): MeasureTermSurrogate =
      MeasureTermSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code,
        definition = model.definition?.value,
        _definition = model.definition?.toElement(),
      )
  }
}
