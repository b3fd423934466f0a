/*
 * Converts between the Annotation model and a flat serializable shape where each primitive is
 * split into a raw string and an underscore-prefixed Element; toModel rebuilds the model from
 * decoded fields, fromModel flattens it for encoding.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Markdown
import dev.ohs.fhir.model.r4.serializers.AnnotationAuthorSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class AnnotationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = AnnotationAuthorSerializer::class) var author: Annotation.Author? = null,
  var time: String? = null,
  var _time: Element? = null,
  var text: String? = null,
  var _text: Element? = null,
) {

  /**
   * The !! on text throws when Markdown.of yields null, so decoding requires text or _text to be
   * present.
   */
  fun toModel(): Annotation =
    Annotation(
      id = id,
      extension = extension.orEmpty(),
      author = author,
      time = DateTime.of(FhirDateTime.fromString(time), _time),
      text = Markdown.of(text, _text)!!,
    )

  companion object {

    // An empty extension list becomes null here, and toModel's orEmpty turns null back into an
    // empty list.
    fun fromModel(model: Annotation) =
      AnnotationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        author = model.author,
        time = model.time?.value?.toString(),
        _time = model.time?.toElement(),
        text = model.text.value,
        _text = model.text.toElement(),
      )
  }
}
