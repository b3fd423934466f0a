/*
 * Represents attached content as an immutable data class in which every field is optional, so an
 * Attachment with no arguments can be constructed. toBuilder copies it into a no-argument Builder
 * and build converts it back. Each nested value goes through its own builder except the language
 * Enumeration, which is carried as is. Serialization uses AttachmentSerializer.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r4.terminologies.CommonLanguages
import kotlin.collections.List
import kotlinx.serialization.Serializable

/**
 * For referring to data content defined in other formats.
 */
@Serializable(with = AttachmentSerializer::class)
public data class Attachment(
  public override val id: kotlin.String? = null,
  public override val extension: List<Extension> = emptyList(),
  public val contentType: Code? = null,
  public val language: Enumeration<CommonLanguages>? = null,
  public val data: Base64Binary? = null,
  public val url: Url? = null,
  public val size: UnsignedInt? = null,
  public val hash: Base64Binary? = null,
  public val title: String? = null,
  public val creation: DateTime? = null,
) : Element() {
  /**
   * Builder takes no constructor arguments because no Attachment field is required. Every value is
   * assigned inside apply, and nulls stay null.
   */
  public fun toBuilder(): Builder =
    Builder().apply {
      id = this@Attachment.id
      extension = this@Attachment.extension.map { it.toBuilder() }.toMutableList()
      contentType = this@Attachment.contentType?.toBuilder()
      // Language has no builder form, so the attachment and the builder share the same Enumeration
      // instance.
      language = this@Attachment.language
      data = this@Attachment.data?.toBuilder()
      url = this@Attachment.url?.toBuilder()
      size = this@Attachment.size?.toBuilder()
      hash = this@Attachment.hash?.toBuilder()
      title = this@Attachment.title?.toBuilder()
      creation = this@Attachment.creation?.toBuilder()
    }

  public class Builder {
    public var id: kotlin.String? = null

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var contentType: Code.Builder? = null

    public var language: Enumeration<CommonLanguages>? = null

    public var data: Base64Binary.Builder? = null

    public var url: Url.Builder? = null

    public var size: UnsignedInt.Builder? = null

    public var hash: Base64Binary.Builder? = null

    public var title: String.Builder? = null

    public var creation: DateTime.Builder? = null

    /**
     * Each call creates a new Attachment. Values pass through without any check that size or hash
     * agree with data.
     */
    public fun build(): Attachment =
      Attachment(
        id = id,
        extension = extension.map { it.build() },
        contentType = contentType?.build(),
        language = language,
        data = data?.build(),
        url = url?.build(),
        size = size?.build(),
        hash = hash?.build(),
        title = title?.build(),
        creation = creation?.build(),
      )
  }
}
