/*
 * Holds an annotation: a required Markdown text plus an optional author, time, id and extensions,
 * serialized through AnnotationSerializer. toBuilder unpacks it into a mutable Builder, and build
 * packs the Builder back into an annotation. Author is a choice between a Reference and a model
 * String, and Author.from picks the case.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.AnnotationAuthorSerializer
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = AnnotationSerializer::class)
data class Annotation(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val author: Annotation.Author? = null,
  val time: DateTime? = null,
  val text: Markdown,
) : DataType() {
  /**
   * Builder takes text in its constructor because text is the only required field. Author is
   * carried over as the same immutable choice value, not as a builder.
   */
  fun toBuilder(): Builder =
    Builder(text.toBuilder()).also {
      it.id = id
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.author = author
      it.time = time?.toBuilder()
    }

  class Builder(
    var text: Markdown.Builder,
  ) {
    var id: kotlin.String? = null
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var author: Annotation.Author? = null
    var time: DateTime.Builder? = null

    fun build(): Annotation =
      Annotation(
        id = id,
        extension = extension.map { it.build() },
        author = author,
        time = time?.build(),
        text = text.build(),
      )
  }

  @Serializable(with = AnnotationAuthorSerializer::class)
  sealed interface Author {
    data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : Annotation.Author
    data class String(val value: dev.ohs.fhir.model.r5.String) : Annotation.Author

    fun asReference(): Reference? = this as? Reference
    fun asString(): String? = this as? String

    companion object {
      internal fun from(
        authorReference: dev.ohs.fhir.model.r5.Reference?,
        authorString: dev.ohs.fhir.model.r5.String?,
      ): Annotation.Author? =
        when {
          // A reference wins when both arguments are non-null, so the string is dropped. Two nulls
          // give null.
          authorReference != null -> Reference(authorReference)
          authorString != null -> String(authorString)
          else -> null
        }
    }
  }
}
