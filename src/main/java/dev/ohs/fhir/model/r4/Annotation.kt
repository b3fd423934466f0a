/*
 * Holds a note as an immutable value: Markdown text is required, and the author, time, id and
 * extensions are optional. The author is a sealed choice between a Reference wrapper and a String
 * wrapper, and Author.from picks the variant from two nullable inputs. toBuilder copies the note
 * into a mutable Builder, turning each nested value into its builder, and Builder.build turns
 * everything back. Builder takes the text builder in its constructor because text has no default.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.AnnotationAuthorSerializer
import dev.ohs.fhir.model.r4.serializers.AnnotationSerializer
import kotlin.collections.List
import kotlinx.serialization.Serializable

/**
 * A  text note which also  contains information about who made the statement and when.
 */
@Serializable(with = AnnotationSerializer::class)
public data class Annotation(
  public override val id: kotlin.String? = null,
  public override val extension: List<Extension> = emptyList(),
  public val author: Annotation.Author? = null,
  public val time: DateTime? = null,
  public val text: Markdown,
) : Element() {
  @Serializable(with = AnnotationAuthorSerializer::class)
  public sealed interface Author {
    /**
     * Inside this interface the variant names Reference and String shadow the package types, so
     * the wrapped values are written with fully qualified names.
     */
    public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Author

    public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : Author

    public fun asReference(): Reference? = this as? Reference

    public fun asString(): String? = this as? String

    public companion object {
      /**
       * The reference is checked first. With both inputs non-null, from(r, s) returns Reference(r)
       * and drops s. With both inputs null it returns null.
       */
      internal fun from(
        referenceValue: dev.ohs.fhir.model.r4.Reference?,
        stringValue: dev.ohs.fhir.model.r4.String?,
      ): Author? =
        when {
          referenceValue != null -> Reference(referenceValue)
          stringValue != null -> String(stringValue)
          else -> null
        }
    }
  }

  public fun toBuilder(): Builder =
    Builder(text.toBuilder()).apply {
      id = this@Annotation.id
      extension = this@Annotation.extension.map { it.toBuilder() }.toMutableList()
      // The author variant has no builder form, so the builder holds the same instance as the
      // note.
      author = this@Annotation.author
      time = this@Annotation.time?.toBuilder()
    }

  public class Builder(
    public var text: Markdown.Builder,
  ) {
    public var id: kotlin.String? = null

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var author: Annotation.Author? = null

    public var time: DateTime.Builder? = null

    public fun build(): Annotation =
      Annotation(
        id = id,
        extension = extension.map { it.build() },
        author = author,
        time = time?.build(),
        text = text.build(),
      )
  }
}
