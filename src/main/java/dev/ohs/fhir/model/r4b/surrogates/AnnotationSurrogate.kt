/*
 * Maps an Annotation to and from a flat serializable form that keeps each primitive's value and
 * its element data in paired fields (time with _time, text with _text); toModel rebuilds the model
 * and fromModel flattens it.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.serializers.AnnotationAuthorSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class AnnotationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(AnnotationAuthorSerializer::class) var author: Annotation.Author? = null,
  var time: String? = null,
  var _time: Element? = null,
  var text: String? = null,
  var _text: Element? = null,
) {

  /**
   * Parses time with FhirDateTime.fromString; if Markdown.of returns null for text, the !! throws,
   * so text is required.
   */
  fun toModel() =
    Annotation(
      id = id,
      extension = extension.orEmpty(),
      author = author,
      time = DateTime.of(value = FhirDateTime.fromString(time), element = _time),
      text = Markdown.of(value = text, element = _text)!!,
    )

  companion object {
    fun fromModel(model: Annotation) =
      with(model) {
        // An empty extension list is stored as null, and toModel turns null back into an empty
        // list.
        AnnotationSurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          author = author,
          time = model.time?.value?.toString(),
          _time = model.time?.toElement(),
          text = model.text.value,
          _text = model.text.toElement(),
        )
      }
  }
}
