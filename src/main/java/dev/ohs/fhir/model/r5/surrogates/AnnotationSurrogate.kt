/*
 * Holds an Annotation in a flat serializable form where each primitive's value and its Element sit
 * in paired fields (time/_time, text/_text). toModel and fromModel convert between this form and
 * the Annotation model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.serializers.AnnotationAuthorSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class AnnotationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(AnnotationAuthorSerializer::class) var author: Annotation.Author? = null,
  var time: String? = null,
  var _time: Element? = null,
  var text: String? = null,
  var _text: Element? = null
) {
  /**
   * A missing extension list becomes empty. Each value string is merged with its Element through
   * the of factories. The !! throws whenever Markdown.of returns null for the text pair.
   */
  fun toModel(): Annotation =
    Annotation(
      id = id,
      `extension` = `extension` ?: listOf(),
      author = author,
      time =
        DateTime.of(
          value = FhirDateTime.fromString(time),
          element = _time,
        ),
      text = Markdown.of(value = text, element = _text)!!
    )

  companion object {
    // An empty extension list is stored as null, matching the default. time and text are split
    // into a value string and an Element.
    fun fromModel(model: Annotation) =
      AnnotationSurrogate(
        id = model.id,
        `extension` = model.`extension`.ifEmpty { null },
        author = model.author,
        time = model.time?.value?.toString(),
        _time = model.time?.toElement(),
        text = model.text.value,
        _text = model.text.toElement()
      )
  }
}
